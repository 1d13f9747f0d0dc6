package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.AddUserInfoModelFactory;
import com.cynolor.android.di.module.AddUserInfoModule;
import com.cynolor.android.di.module.AddUserInfoViewFactory;
import com.cynolor.android.mvp.contract.AddUserInfoContract;
import com.cynolor.android.mvp.model.AddUserInfoModel;
import com.cynolor.android.mvp.model.AddUserInfoModel_Factory;
import com.cynolor.android.mvp.presenter.AddUserInfoPresenter;
import com.cynolor.android.mvp.presenter.AddUserInfoPresenterFactory;
import com.cynolor.android.mvp.ui.activity.user.AddUserInfoActivity;
import com.jess.arms.a.c_2;
import com.jess.arms.b.a.a_2;
import com.jess.arms.c.d;
import com.jess.arms.c.j;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAddUserInfoComponent implements AddUserInfoActivityInjector {
  private DataManagerProvider dataManagerProvider;
  private Provider<AddUserInfoModel> addUserInfoModelProvider;
  private Provider<AddUserInfoContract.Model> viewProvider;
  private Provider<AddUserInfoContract.View2> modelContractProvider;
  private RxErrorHandlerProvider rxErrorHandlerProvider;
  private ImageLoaderProvider imageLoaderProvider;
  private ApplicationProvider applicationProvider;
  private Provider<AddUserInfoPresenter> presenterProvider;
  private DaggerAddUserInfoComponent(AddUserInfoComponentBuilder builder) {
    initialize(builder);
  }
  public static AddUserInfoComponentBuilder builder() {
    return new AddUserInfoComponentBuilder();
  }
  @SuppressWarnings("unchecked")
  private void initialize(final AddUserInfoComponentBuilder builder) {
    this.dataManagerProvider = new DataManagerProvider(builder.appComponent);
    this.addUserInfoModelProvider = DoubleCheck.provider( AddUserInfoModel_Factory.create( dataManagerProvider));
    this.viewProvider = DoubleCheck.provider(AddUserInfoModelFactory.create(builder.addUserInfoModule, addUserInfoModelProvider));
    this.modelContractProvider = DoubleCheck.provider(AddUserInfoViewFactory.create(builder.addUserInfoModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.presenterProvider = DoubleCheck.provider(AddUserInfoPresenterFactory.create(viewProvider, modelContractProvider, rxErrorHandlerProvider, imageLoaderProvider, applicationProvider));
  }
  private AddUserInfoActivity injectActivity(AddUserInfoActivity activity) {
    // hands the presenter to the activity
    c_2.a(activity, presenterProvider.get());
    return activity;
  }
  @Override
  public void inject(AddUserInfoActivity activity) {
    injectActivity(activity);
  }
  public static final class AddUserInfoComponentBuilder {
    private AddUserInfoModule addUserInfoModule;
    private a_2 appComponent;
    private AddUserInfoComponentBuilder() {}
    public AddUserInfoActivityInjector build() {
      if (addUserInfoModule == null) {
        throw new IllegalStateException(AddUserInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddUserInfoComponent(this);
    }
    public AddUserInfoComponentBuilder addUserInfoModule(AddUserInfoModule addUserInfoModule) {
      this.addUserInfoModule = Preconditions.checkNotNull(addUserInfoModule);
      return this;
    }
    public AddUserInfoComponentBuilder appComponent(a_2 appComponent) {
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
