package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.ContactUsModelFactory;
import com.cynolor.android.di.module.ContactUsModule;
import com.cynolor.android.di.module.ContactUsViewFactory;
import com.cynolor.android.mvp.contract.AddContactContract;
import com.cynolor.android.mvp.model.ContactUsModel;
import com.cynolor.android.mvp.model.ContactUsModel_Factory;
import com.cynolor.android.mvp.presenter.AddContactUsPresenter;
import com.cynolor.android.mvp.presenter.AddContactUsPresenterFactory;
import com.cynolor.android.mvp.ui.activity.system.ContactUsActivity;
import com.jess.arms.a.c_2;
import com.jess.arms.b.a.a_2;
import com.jess.arms.c.d;
import com.jess.arms.c.j;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerContactUsComponent implements ContactUsComponent {
  private DataManagerProvider dataManagerProvider;
  private Provider<ContactUsModel> contactUsModelProvider;
  private Provider<AddContactContract.Model> viewProvider;
  private Provider<AddContactContract.View2> modelContractProvider;
  private RxErrorHandlerProvider rxErrorHandlerProvider;
  private ImageLoaderProvider imageLoaderProvider;
  private ApplicationProvider applicationProvider;
  private Provider<AddContactUsPresenter> presenterProvider;
  private DaggerContactUsComponent(ContactUsComponentBuilder builder) {
    initialize(builder);
  }
  public static ContactUsComponentBuilder builder() {
    return new ContactUsComponentBuilder();
  }
  @SuppressWarnings("unchecked")
  private void initialize(final ContactUsComponentBuilder builder) {
    this.dataManagerProvider = new DataManagerProvider(builder.appComponent);
    this.contactUsModelProvider = DoubleCheck.provider( ContactUsModel_Factory.create( dataManagerProvider));
    this.viewProvider = DoubleCheck.provider(ContactUsModelFactory.create(builder.contactUsModule, contactUsModelProvider));
    this.modelContractProvider = DoubleCheck.provider(ContactUsViewFactory.create(builder.contactUsModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.presenterProvider = DoubleCheck.provider(AddContactUsPresenterFactory.create(viewProvider, modelContractProvider, rxErrorHandlerProvider, imageLoaderProvider, applicationProvider));
  }
  private ContactUsActivity injectActivity(ContactUsActivity activity) {
    // hands the presenter to the activity
    c_2.a(activity, presenterProvider.get());
    return activity;
  }
  @Override
  public void inject(ContactUsActivity activity) {
    injectActivity(activity);
  }
  public static final class ContactUsComponentBuilder {
    private ContactUsModule contactUsModule;
    private a_2 appComponent;
    private ContactUsComponentBuilder() {}
    public ContactUsComponent build() {
      if (contactUsModule == null) {
        throw new IllegalStateException(ContactUsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerContactUsComponent(this);
    }
    public ContactUsComponentBuilder contactUsModule(ContactUsModule contactUsModule) {
      this.contactUsModule = Preconditions.checkNotNull(contactUsModule);
      return this;
    }
    public ContactUsComponentBuilder appComponent(a_2 appComponent) {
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
