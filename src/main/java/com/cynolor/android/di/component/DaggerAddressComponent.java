/*
 * Supplies an AddressActivity with its AddressPresenter. The builder must hold an AddressModule
 * and an AppComponent when build() is called, or an IllegalStateException is thrown. initialize
 * chains repository access into the AddressModel, the model into the module's contract Model, and
 * those with the module's View2 and three AppComponent services into the presenter. DoubleCheck
 * keeps one instance of each module-made object per component, while AppComponent lookups repeat
 * on each get().
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.AddressModule;
import com.cynolor.android.di.module.AddressViewFactory;
import com.cynolor.android.mvp.contract.AddressListContract;
import com.cynolor.android.mvp.model.AddressModel;
import com.cynolor.android.mvp.model.AddressModel_Factory;
import com.cynolor.android.mvp.presenter.AddressPresenter;
import com.cynolor.android.mvp.presenter.AddressPresenterFactory;
import com.cynolor.android.mvp.ui.activity.user.AddressActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAddressComponent implements AddressActivityInjector {
  private DataManagerProvider dataManagerProvider;
  private Provider<AddressModel> addressModelProvider;
  /**
   * Provides the AddressListContract.Model, and modelContractProvider provides the View2; both go
   * to the presenter in this order.
   */
  private Provider<AddressListContract.Model> viewProvider;
  private Provider<AddressListContract.View2> modelContractProvider;
  private RxErrorHandlerProvider rxErrorHandlerProvider;
  private ImageLoaderProvider imageLoaderProvider;
  private ApplicationProvider applicationProvider;
  private Provider<AddressPresenter> presenterProvider;
  /**
   * Private, so build() is the only caller and both builder inputs are non-null by then.
   */
  private DaggerAddressComponent(AddressComponentBuilder builder) {
    initialize(builder);
  }
  public static AddressComponentBuilder builder() {
    return new AddressComponentBuilder();
  }
  @SuppressWarnings("unchecked")
  private void initialize(final AddressComponentBuilder builder) {
    // Assigned first because the model factory on the next line consumes it.
    this.dataManagerProvider = new DataManagerProvider(builder.appComponent);
    this.addressModelProvider = DoubleCheck.provider( AddressModel_Factory.create( dataManagerProvider));
    // Fully qualified because this module-package AddressPresenterFactory differs from the
    // imported presenter-package one; it builds the contract Model from the cached AddressModel.
    this.viewProvider = DoubleCheck.provider(com.cynolor.android.di.module.AddressPresenterFactory.create(builder.addressModule, addressModelProvider));
    // Needs no provider, only the module.
    this.modelContractProvider = DoubleCheck.provider(AddressViewFactory.create(builder.addressModule));
    // These three are not cached, so the AppComponent answers each get().
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Assigned last since it depends on all five providers above; cached, so one presenter per
    // component.
    this.presenterProvider = DoubleCheck.provider(AddressPresenterFactory.create(viewProvider, modelContractProvider, rxErrorHandlerProvider, imageLoaderProvider, applicationProvider));
  }
  /**
   * presenterProvider.get() resolves the chain on first use, and the same activity is returned
   * afterward.
   */
  private AddressActivity injectActivity(AddressActivity activity) {
    // hands the presenter to the activity
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    return activity;
  }
  @Override
  public void inject(AddressActivity activity) {
    injectActivity(activity);
  }
  public static final class AddressComponentBuilder {
    private AddressModule addressModule;
    private AppComponent appComponent;
    private AddressComponentBuilder() {}
    /**
     * The module is checked first, so if both are missing the exception names only the module.
     */
    public AddressActivityInjector build() {
      if (addressModule == null) {
        throw new IllegalStateException(AddressModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddressComponent(this);
    }
    public AddressComponentBuilder addressModule(AddressModule addressModule) {
      // A null here fails at once with NullPointerException.
      this.addressModule = Preconditions.checkNotNull(addressModule);
      return this;
    }
    public AddressComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
  /**
   * Each wrapper stores the AppComponent and performs its lookup only inside get(), throwing
   * NullPointerException with this message if the result is null.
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
   * Returns appComponent.appManager() for the presenter factory's fourth parameter.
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
