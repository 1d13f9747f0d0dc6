/*
 * Assembles the dependencies of an AddOrderActivity and sets its AddOrderPresenter. A builder
 * collects an AddOrderModule and an AppComponent, and build() stops without either. Construction
 * then wires all providers once. Services from the AppComponent are fetched on every get(). The
 * model, the module's contract objects and the presenter are each made at most once per component,
 * and inject only assigns the presenter.
 */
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
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * One instance can serve any number of inject calls, and all of them receive the same cached
 * presenter.
 */
public final class DaggerAddOrderComponent implements AddOrderComponent {
  private DataManagerProvider dataManagerProvider;
  private Provider<AddOrderModel> addOrderModelProvider;
  /**
   * Holds the AddressContract.Model produced by AddOrderModelFactory; the View2 is held by
   * modelContractProvider.
   */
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
    // The repository wrapper comes first because the model factory on the next line consumes it.
    this.dataManagerProvider = new DataManagerProvider(builder.appComponent);
    this.addOrderModelProvider = DoubleCheck.provider( AddOrderModel_Factory.create( dataManagerProvider));
    // Hands the module the single cached AddOrderModel so it can produce the contract Model.
    this.viewProvider = DoubleCheck.provider(AddOrderModelFactory.create(builder.addOrderModule, addOrderModelProvider));
    // Built from the module alone, with no other provider.
    this.modelContractProvider = DoubleCheck.provider(AddOrderViewFactory.create(builder.addOrderModule));
    // Left uncached, so every get() on these repeats the AppComponent call.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Argument order is contract Model, View2, error handler, AppManager, Application; each must
    // already be assigned above.
    this.presenterProvider = DoubleCheck.provider(AddOrderPresenterFactory.create(viewProvider, modelContractProvider, rxErrorHandlerProvider, imageLoaderProvider, applicationProvider));
  }
  /**
   * presenterProvider.get() triggers the chain on first use; the activity is returned with only
   * its presenter changed.
   */
  private AddOrderActivity injectActivity(AddOrderActivity activity) {
    // hands the presenter to the activity
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    return activity;
  }
  @Override
  public void inject(AddOrderActivity activity) {
    injectActivity(activity);
  }
  public static final class AddOrderComponentBuilder {
    private AddOrderModule addOrderModule;
    private AppComponent appComponent;
    private AddOrderComponentBuilder() {}
    /**
     * Throws IllegalStateException naming the first missing input, checking the module before the
     * AppComponent.
     */
    public AddOrderComponent build() {
      if (addOrderModule == null) {
        throw new IllegalStateException(AddOrderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddOrderComponent(this);
    }
    public AddOrderComponentBuilder addOrderModule(AddOrderModule addOrderModule) {
      // Rejects null at once with NullPointerException instead of leaving it for build().
      this.addOrderModule = Preconditions.checkNotNull(addOrderModule);
      return this;
    }
    public AddOrderComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
  /**
   * The four static wrappers keep only the AppComponent reference and call it inside get().
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;
    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    @Override
    public Application get() {
      // A null application is turned into a NullPointerException carrying this message.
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
   * Supplies appComponent.appManager() as the presenter factory's fourth argument.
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
