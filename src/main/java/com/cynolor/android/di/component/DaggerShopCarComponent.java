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
import com.jess.arms.b.a.a_2;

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

  private Provider<ShopCarContract.Model> viewProvider;

  private Provider<ShopCarContract.View2> factoryProvider;

  private Provider<ShopCarPresenter> presenterProvider;

  private DaggerShopCarComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider((Provider) ShopCarModel_Factory.create(appManagerProvider));
    this.viewProvider = DoubleCheck.provider((Provider) ShopCarModelFactory.create(builder.shopCarModule, modelProvider));
    this.factoryProvider = DoubleCheck.provider((Provider) ShopCarViewFactory.create(builder.shopCarModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.presenterProvider = DoubleCheck.provider((Provider) ShopCarPresenterFactory.create(viewProvider, factoryProvider, rxErrorHandlerProvider, imageLoaderProvider, applicationProvider));
  }

  @Override
  public void inject(ShoppingCartActivity activity) {
    injectActivity(activity);
  }


  private ShoppingCartActivity injectActivity(ShoppingCartActivity instance) {
    com.jess.arms.a.c_2.a(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ShopCarModule shopCarModule;
  
    private a_2 appComponent;
  
    private Builder() {  
    }
  
    public Builder setShopCarModule(ShopCarModule shopCarModule) {  
      this.shopCarModule = Preconditions.checkNotNull(shopCarModule);
      return this;
    }
  
    public Builder setAppComponent(a_2 appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  
    public ShoppingCartActivityInjector build() {  
      if (shopCarModule == null) {  
        throw new IllegalStateException(ShopCarModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {  
        throw new IllegalStateException(a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerShopCarComponent(this);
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
