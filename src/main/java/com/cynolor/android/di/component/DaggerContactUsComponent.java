/*
 * Connects a ContactUsActivity to its AddContactUsPresenter. A builder gathers a ContactUsModule
 * and an AppComponent, and build() throws IllegalStateException if either is absent. initialize
 * then chains providers: repository access into ContactUsModel, the model through
 * ContactUsModelFactory into the AddContactContract.Model, and those with the module's View2 and
 * three AppComponent services into the presenter. The model, contract objects and presenter are
 * cached once per component.
 */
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
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * A component may inject many activities, and each gets the same cached presenter.
 */
public final class DaggerContactUsComponent implements ContactUsComponent {
  private DataManagerProvider dataManagerProvider;
  private Provider<ContactUsModel> contactUsModelProvider;
  /**
   * Holds the AddContactContract.Model, while modelContractProvider holds the View2; the presenter
   * factory receives them in that order.
   */
  private Provider<AddContactContract.Model> viewProvider;
  private Provider<AddContactContract.View2> modelContractProvider;
  private RxErrorHandlerProvider rxErrorHandlerProvider;
  private ImageLoaderProvider imageLoaderProvider;
  private ApplicationProvider applicationProvider;
  private Provider<AddContactUsPresenter> presenterProvider;
  /**
   * Called only from build(), after both inputs have been checked for null.
   */
  private DaggerContactUsComponent(ContactUsComponentBuilder builder) {
    initialize(builder);
  }
  public static ContactUsComponentBuilder builder() {
    return new ContactUsComponentBuilder();
  }
  @SuppressWarnings("unchecked")
  private void initialize(final ContactUsComponentBuilder builder) {
    // Must precede the model factory, which takes it as its argument.
    this.dataManagerProvider = new DataManagerProvider(builder.appComponent);
    this.contactUsModelProvider = DoubleCheck.provider( ContactUsModel_Factory.create( dataManagerProvider));
    // ContactUsModelFactory asks the module for the contract Model, given the single cached
    // ContactUsModel.
    this.viewProvider = DoubleCheck.provider(ContactUsModelFactory.create(builder.contactUsModule, contactUsModelProvider));
    this.modelContractProvider = DoubleCheck.provider(ContactUsViewFactory.create(builder.contactUsModule));
    // Not wrapped in DoubleCheck, so each get() on these three calls the AppComponent again.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Last, because it needs every provider above; an earlier assignment would pass null fields.
    this.presenterProvider = DoubleCheck.provider(AddContactUsPresenterFactory.create(viewProvider, modelContractProvider, rxErrorHandlerProvider, imageLoaderProvider, applicationProvider));
  }
  /**
   * The first presenterProvider.get() resolves the whole chain, and later calls return the stored
   * presenter.
   */
  private ContactUsActivity injectActivity(ContactUsActivity activity) {
    // hands the presenter to the activity
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    return activity;
  }
  @Override
  public void inject(ContactUsActivity activity) {
    injectActivity(activity);
  }
  public static final class ContactUsComponentBuilder {
    private ContactUsModule contactUsModule;
    private AppComponent appComponent;
    private ContactUsComponentBuilder() {}
    /**
     * Checks run module first, so the message names the ContactUsModule when both are unset.
     */
    public ContactUsComponent build() {
      if (contactUsModule == null) {
        throw new IllegalStateException(ContactUsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerContactUsComponent(this);
    }
    public ContactUsComponentBuilder contactUsModule(ContactUsModule contactUsModule) {
      // A null module fails here with NullPointerException instead of later in build().
      this.contactUsModule = Preconditions.checkNotNull(contactUsModule);
      return this;
    }
    public ContactUsComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
  /**
   * Every wrapper defers to the AppComponent inside get() and converts a null result into a
   * NullPointerException with this message.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;
    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(),"Cannot return null from a non-@Nullable component method");
    }
  }
  private static class DataManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;
    DataManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(),"Cannot return null from a non-@Nullable component method");
    }
  }
  /**
   * Returns appComponent.appManager() as the presenter factory's fourth argument.
   */
  private static class ImageLoaderProvider implements Provider<AppManager> {
    private final AppComponent appComponent;
    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(),"Cannot return null from a non-@Nullable component method");
    }
  }
  /**
   * Fills the presenter factory's third argument, after the two contract providers.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;
    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(),"Cannot return null from a non-@Nullable component method");
    }
  }
}
