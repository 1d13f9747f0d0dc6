/*
 * Injects a ShopActivity with a ShopActivityPresenter built from linked Dagger providers. The
 * Builder must receive a ShopModule and an AppComponent before build succeeds. A ShopModel made
 * from the AppComponent's repository manager is passed through the module to become a
 * GoodCategoryContract.Model, the module also supplies a View2, and the presenter combines these
 * with the RxErrorHandler, AppManager and Application read from AppComponent. DoubleCheck caches
 * the model, contract and presenter, so each is created once per component on first use.
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.ShopModelFactory;
import com.cynolor.android.di.module.ShopModule;
import com.cynolor.android.di.module.ShopViewFactory;
import com.cynolor.android.mvp.contract.GoodCategoryContract;
import com.cynolor.android.mvp.model.ShopModel;
import com.cynolor.android.mvp.model.ShopModel_Factory;
import com.cynolor.android.mvp.presenter.ShopActivityPresenter;
import com.cynolor.android.mvp.presenter.ShopActivityPresenterFactory;
import com.cynolor.android.mvp.ui.activity.goods.ShopActivity;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerShopComponent implements ShopActivityInjector {
  private ApplicationProvider applicationProvider;

  private AppManagerProvider appManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private Provider<ShopModel> modelProvider;

  /**
   * Supplies GoodCategoryContract.Model, built by the module from modelProvider.
   */
  private Provider<GoodCategoryContract.Model> viewProvider;

  /**
   * Supplies the module's GoodCategoryContract.View2.
   */
  private Provider<GoodCategoryContract.View2> factoryProvider;

  private Provider<ShopActivityPresenter> presenterProvider;

  private DaggerShopComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Providers are created before the factories that consume them, since passing a still-null field
   * would break the chain. appManagerProvider feeds the model, the model feeds the contract model,
   * and five providers feed the presenter. DoubleCheck defers all construction until the first
   * get.
   */
  private void initialize(final Builder builder) {  
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider((Provider) ShopModel_Factory.create(appManagerProvider));
    this.viewProvider = DoubleCheck.provider((Provider) ShopModelFactory.create(builder.shopModule, modelProvider));
    this.factoryProvider = DoubleCheck.provider((Provider) ShopViewFactory.create(builder.shopModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Because the presenter is cached, its factory reads the five providers at most once for this
    // component.
    this.presenterProvider = DoubleCheck.provider((Provider) ShopActivityPresenterFactory.create(viewProvider, factoryProvider, rxErrorHandlerProvider, imageLoaderProvider, applicationProvider));
  }

  @Override
  public void inject(ShopActivity activity) {
    injectActivity(activity);
  }


  /**
   * On the first call this triggers building the model, contract and presenter, then places the
   * presenter in mPresenter. Each activity injected by this component shares one presenter.
   */
  private ShopActivity injectActivity(ShopActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ShopModule shopModule;
  
    private AppComponent appComponent;
  
    private Builder() {  
    }
  
    public Builder shopModule(ShopModule shopModule) {  
      // Rejects null immediately with NullPointerException.
      this.shopModule = Preconditions.checkNotNull(shopModule);
      return this;
    }
  
    /**
     * Only stores the AppComponent; the providers are wired later, in build.
     */
    public Builder initialize(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  
    /**
     * Checks ShopModule first and then AppComponent, throwing IllegalStateException with the
     * missing class's canonical name.
     */
    public ShopActivityInjector build() {  
      if (shopModule == null) {  
        throw new IllegalStateException(ShopModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {  
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShopComponent(this);
    }
  }

  /**
   * Each get calls application() again with no caching; a null result throws NullPointerException
   * with the message.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {  
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provides IRepositoryManager, the only dependency of ShopModel_Factory.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {  
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provides AppManager from appComponent.appManager().
   */
  private static class ImageLoaderProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {  
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Looks up the RxErrorHandler on each get and turns null into NullPointerException.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {  
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
