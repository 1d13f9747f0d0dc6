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
import com.jess.arms.b.a.a_2;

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

  private Provider<GoodCategoryContract.Model> viewProvider;

  private Provider<GoodCategoryContract.View2> factoryProvider;

  private Provider<ShopActivityPresenter> presenterProvider;

  private DaggerShopComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider((Provider) ShopModel_Factory.create(appManagerProvider));
    this.viewProvider = DoubleCheck.provider((Provider) ShopModelFactory.create(builder.shopModule, modelProvider));
    this.factoryProvider = DoubleCheck.provider((Provider) ShopViewFactory.create(builder.shopModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.presenterProvider = DoubleCheck.provider((Provider) ShopActivityPresenterFactory.create(viewProvider, factoryProvider, rxErrorHandlerProvider, imageLoaderProvider, applicationProvider));
  }

  @Override
  public void inject(ShopActivity activity) {
    injectActivity(activity);
  }


  private ShopActivity injectActivity(ShopActivity instance) {
    com.jess.arms.a.c_2.a(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ShopModule shopModule;
  
    private a_2 appComponent;
  
    private Builder() {  
    }
  
    public Builder setShopModule(ShopModule shopModule) {  
      this.shopModule = Preconditions.checkNotNull(shopModule);
      return this;
    }
  
    public Builder setAppComponent(a_2 appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  
    public ShopActivityInjector build() {  
      if (shopModule == null) {  
        throw new IllegalStateException(ShopModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {  
        throw new IllegalStateException(a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerShopComponent(this);
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final a_2 appComponent;

    ApplicationProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {  
      return Preconditions.checkNotNull(appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<com.jess.arms.c.j> {
    private final a_2 appComponent;

    AppManagerProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.j get() {  
      return Preconditions.checkNotNull(appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<com.jess.arms.c.d> {
    private final a_2 appComponent;

    ImageLoaderProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.d get() {  
      return Preconditions.checkNotNull(appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final a_2 appComponent;

    RxErrorHandlerProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {  
      return Preconditions.checkNotNull(appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
