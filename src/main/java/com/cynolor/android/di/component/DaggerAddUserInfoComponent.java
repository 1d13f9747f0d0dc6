/*
 * Gives an AddUserInfoActivity its AddUserInfoPresenter. The builder takes an AddUserInfoModule
 * and an AppComponent, and both are required before build() constructs the component. initialize
 * links providers in dependency order: repository access feeds the AddUserInfoModel, the model
 * feeds the module's contract Model, and those together with the View2 and three AppComponent
 * services feed the presenter. Everything but the AppComponent wrappers is cached per component.
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.AddUserInfoModule;
import com.cynolor.android.di.module.AddUserInfoViewFactory;
import com.cynolor.android.mvp.contract.AddUserInfoContract;
import com.cynolor.android.mvp.model.AddUserInfoModel;
import com.cynolor.android.mvp.model.AddUserInfoModel_Factory;
import com.cynolor.android.mvp.presenter.AddUserInfoPresenter;
import com.cynolor.android.mvp.presenter.AddUserInfoPresenterFactory;
import com.cynolor.android.mvp.ui.activity.user.AddUserInfoActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * All providers are set once by the constructor and are read afterwards only through
 * presenterProvider.
 */
public final class DaggerAddUserInfoComponent implements AddUserInfoActivityInjector {
  private DataManagerProvider dataManagerProvider;
  private Provider<AddUserInfoModel> addUserInfoModelProvider;
  /**
   * Carries the AddUserInfoContract.Model, while modelContractProvider carries the View2, which is
   * the reverse of what the names suggest.
   */
  private Provider<AddUserInfoContract.Model> viewProvider;
  private Provider<AddUserInfoContract.View2> modelContractProvider;
  private RxErrorHandlerProvider rxErrorHandlerProvider;
  private ImageLoaderProvider imageLoaderProvider;
  private ApplicationProvider applicationProvider;
  private Provider<AddUserInfoPresenter> presenterProvider;
  /**
   * Reachable only from build(), so builder.appComponent and builder.addUserInfoModule are
   * non-null here.
   */
  private DaggerAddUserInfoComponent(AddUserInfoComponentBuilder builder) {
    initialize(builder);
  }
  public static AddUserInfoComponentBuilder builder() {
    return new AddUserInfoComponentBuilder();
  }
  @SuppressWarnings("unchecked")
  private void initialize(final AddUserInfoComponentBuilder builder) {
    // Must precede the model factory below, which receives it as an argument.
    this.dataManagerProvider = new DataManagerProvider(builder.appComponent);
    this.addUserInfoModelProvider = DoubleCheck.provider( AddUserInfoModel_Factory.create( dataManagerProvider));
    // The module-package AddUserInfoPresenterFactory, distinct from the imported presenter one,
    // builds the contract Model from the cached model.
    this.viewProvider = DoubleCheck.provider(com.cynolor.android.di.module.AddUserInfoPresenterFactory.create(builder.addUserInfoModule, addUserInfoModelProvider));
    // Takes only the module, so the View2 is fixed by the module instance passed to the builder.
    this.modelContractProvider = DoubleCheck.provider(AddUserInfoViewFactory.create(builder.addUserInfoModule));
    // These wrappers are uncached, so the AppComponent is queried on each get().
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Wrapped in DoubleCheck, so the presenter is created once and reused by every inject on this
    // component.
    this.presenterProvider = DoubleCheck.provider(AddUserInfoPresenterFactory.create(viewProvider, modelContractProvider, rxErrorHandlerProvider, imageLoaderProvider, applicationProvider));
  }
  /**
   * The first get() here resolves every cached provider above; later calls only return the stored
   * presenter.
   */
  private AddUserInfoActivity injectActivity(AddUserInfoActivity activity) {
    // hands the presenter to the activity
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    return activity;
  }
  @Override
  public void inject(AddUserInfoActivity activity) {
    injectActivity(activity);
  }
  public static final class AddUserInfoComponentBuilder {
    private AddUserInfoModule addUserInfoModule;
    private AppComponent appComponent;
    private AddUserInfoComponentBuilder() {}
    /**
     * Checks the module before the AppComponent and throws IllegalStateException with the missing
     * class's name.
     */
    public AddUserInfoActivityInjector build() {
      if (addUserInfoModule == null) {
        throw new IllegalStateException(AddUserInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddUserInfoComponent(this);
    }
    public AddUserInfoComponentBuilder addUserInfoModule(AddUserInfoModule addUserInfoModule) {
      // NullPointerException is thrown here for a null module, before build() runs.
      this.addUserInfoModule = Preconditions.checkNotNull(addUserInfoModule);
      return this;
    }
    public AddUserInfoComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
  /**
   * Wrappers like this one defer to the AppComponent on each get() and reject a null answer with a
   * NullPointerException.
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
   * Returns appComponent.appManager() as the fourth presenter argument.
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
