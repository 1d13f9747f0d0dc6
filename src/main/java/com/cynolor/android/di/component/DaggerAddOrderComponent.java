package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.AddOrderModelFactory;
import com.cynolor.android.di.module.AddOrderModule;
import com.cynolor.android.di.module.AddOrderViewFactory;
import com.cynolor.android.mvp.contract.AddressContract;
import com.cynolor.android.mvp.model.AddOrderModel;
import com.cynolor.android.mvp.model.AddOrderModel_Factory;
import com.cynolor.android.mvp.presenter.AddOrderPresenter;
import com.cynolor.android.mvp.presenter.AddOrderPresenterFactory;
import com.cynolor.android.mvp.ui.activity.user.AddOrderActivity;
import com.jess.arms.a.c_2;
import com.jess.arms.b.a.a_2;
import com.jess.arms.c.d;
import com.jess.arms.c.j;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAddOrderComponent implements AddOrderComponent {
  private DataManagerProvider dataManagerProvider;
  private Provider<AddOrderModel> addOrderModelProvider;
  private Provider<AddressContract.Model> viewProvider;
  private Provider<AddressContract.View2> modelContractProvider;
  private RxErrorHandlerProvider rxErrorHandlerProvider;
  private ImageLoaderProvider imageLoaderProvider;
  private ApplicationProvider applicationProvider;
  private Provider<AddOrderPresenter> presenterProvider;
  private DaggerAddOrderComponent(AddOrderComponentBuilder builder) {
    initialize(builder);
  }
  public static AddOrderComponentBuilder builder() {
    return new AddOrderComponentBuilder();
  }
  @SuppressWarnings("unchecked")
  private void initialize(final AddOrderComponentBuilder builder) {
    this.dataManagerProvider = new DataManagerProvider(builder.appComponent);
    this.addOrderModelProvider = DoubleCheck.provider( AddOrderModel_Factory.create( dataManagerProvider));
    this.viewProvider = DoubleCheck.provider(AddOrderModelFactory.create(builder.addOrderModule, addOrderModelProvider));
    this.modelContractProvider = DoubleCheck.provider(AddOrderViewFactory.create(builder.addOrderModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.presenterProvider = DoubleCheck.provider(AddOrderPresenterFactory.create(viewProvider, modelContractProvider, rxErrorHandlerProvider, imageLoaderProvider, applicationProvider));
  }
  private AddOrderActivity injectActivity(AddOrderActivity activity) {
    // hands the presenter to the activity
    c_2.a(activity, presenterProvider.get());
    return activity;
  }
  @Override
  public void inject(AddOrderActivity activity) {
    injectActivity(activity);
  }
  public static final class AddOrderComponentBuilder {
    private AddOrderModule addOrderModule;
    private a_2 appComponent;
    private AddOrderComponentBuilder() {}
    public AddOrderComponent build() {
      if (addOrderModule == null) {
        throw new IllegalStateException(AddOrderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddOrderComponent(this);
    }
    public AddOrderComponentBuilder addOrderModule(AddOrderModule addOrderModule) {
      this.addOrderModule = Preconditions.checkNotNull(addOrderModule);
      return this;
    }
    public AddOrderComponentBuilder appComponent(a_2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
  private static class ApplicationProvider implements Provider<Application> {
    private final a_2 appComponent;
    ApplicationProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }
    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.a(),"Cannot return null from a non-@Nullable component method");
    }
  }
  private static class DataManagerProvider implements Provider<j> {
    private final a_2 appComponent;
    DataManagerProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }
    @Override
    public j get() {
      return Preconditions.checkNotNull(appComponent.c(),"Cannot return null from a non-@Nullable component method");
    }
  }
  private static class ImageLoaderProvider implements Provider<d> {
    private final a_2 appComponent;
    ImageLoaderProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }
    @Override
    public d get() {
      return Preconditions.checkNotNull(appComponent.b(),"Cannot return null from a non-@Nullable component method");
    }
  }
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final a_2 appComponent;
    RxErrorHandlerProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }
    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.d(),"Cannot return null from a non-@Nullable component method");
    }
  }
}
