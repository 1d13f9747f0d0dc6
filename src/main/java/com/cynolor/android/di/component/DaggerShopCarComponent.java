/*
 * Connects a ShoppingCartActivity to a ShopCarPresenter through linked Dagger providers. A Builder
 * needs a ShopCarModule and an AppComponent, and build rejects a builder missing either one.
 * Inside, the AppComponent's repository manager feeds ShopCarModel, the module wraps that model as
 * a ShopCarContract.Model and supplies a View2, and both go to the presenter factory together with
 * AppComponent's RxErrorHandler, AppManager and Application. DoubleCheck caches the model, the
 * contract model and the presenter, so one component yields one of each, however many times inject
 * runs.
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.ShopCarModelFactory;
import com.cynolor.android.di.module.ShopCarModule;
import com.cynolor.android.di.module.ShopCarViewFactory;
import com.cynolor.android.mvp.contract.ShopCarContract;
import com.cynolor.android.mvp.model.ShopCarModel;
import com.cynolor.android.mvp.model.ShopCarModel_Factory;
import com.cynolor.android.mvp.presenter.ShopCarPresenter;
import com.cynolor.android.mvp.presenter.ShopCarPresenterFactory;
import com.cynolor.android.mvp.ui.activity.goods.ShoppingCartActivity;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerShopCarComponent implements ShoppingCartActivityInjector {
  private ApplicationProvider applicationProvider;

  private AppManagerProvider appManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private Provider<ShopCarModel> modelProvider;

  /**
   * Holds the ShopCarContract.Model that the module builds from modelProvider.
   */
  private Provider<ShopCarContract.Model> viewProvider;

  /**
   * Holds the module's ShopCarContract.View2.
   */
  private Provider<ShopCarContract.View2> factoryProvider;

  private Provider<ShopCarPresenter> presenterProvider;

  private DaggerShopCarComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * The assignment order follows the dependencies: the model needs appManagerProvider, the
   * contract model needs modelProvider, and the presenter needs the other five. Moving a line
   * below its consumer would hand null to a create call. No object is made yet, because
   * DoubleCheck waits for the first get.
   */
  private void initialize(final Builder builder) {  
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider((Provider) ShopCarModel_Factory.create(appManagerProvider));
    this.viewProvider = DoubleCheck.provider((Provider) ShopCarModelFactory.create(builder.shopCarModule, modelProvider));
    this.factoryProvider = DoubleCheck.provider((Provider) ShopCarViewFactory.create(builder.shopCarModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Every later get on presenterProvider returns the first presenter built, so the presenter
    // factory runs at most once.
    this.presenterProvider = DoubleCheck.provider((Provider) ShopCarPresenterFactory.create(viewProvider, factoryProvider, rxErrorHandlerProvider, imageLoaderProvider, applicationProvider));
  }

  @Override
  public void inject(ShoppingCartActivity activity) {
    injectActivity(activity);
  }


  /**
   * The presenter is resolved here, which on the first call also builds the model and contract
   * model, and then stored in the activity's mPresenter field.
   */
  private ShoppingCartActivity injectActivity(ShoppingCartActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ShopCarModule shopCarModule;
  
    private AppComponent appComponent;
  
    private Builder() {  
    }
  
    public Builder shopCarModule(ShopCarModule shopCarModule) {  
      // A null module fails here with NullPointerException rather than later in build.
      this.shopCarModule = Preconditions.checkNotNull(shopCarModule);
      return this;
    }
  
    /**
     * Stores the AppComponent that all four inner providers read; nothing is wired until build.
     */
    public Builder initialize(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  
    /**
     * Fails with IllegalStateException naming the first unset class, checking ShopCarModule before
     * AppComponent.
     */
    public ShoppingCartActivityInjector build() {  
      if (shopCarModule == null) {  
        throw new IllegalStateException(ShopCarModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {  
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShopCarComponent(this);
    }
  }

  /**
   * Reads application() on every get with no caching, and a null result throws
   * NullPointerException.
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
   * Provides IRepositoryManager, the input to ShopCarModel_Factory.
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
   * Fetches the RxErrorHandler anew on each get; null is turned into NullPointerException.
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
