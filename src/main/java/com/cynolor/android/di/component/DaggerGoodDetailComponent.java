/*
 * Builds two presenters for the goods detail activity, one for the goods detail and one for
 * addresses, and injects both. The Builder needs a GoodDetailModule, an AddressModule and the
 * AppComponent. initialize builds the detail chain first and the address chain after it. Both
 * chains draw on one shared repository manager provider and on the same error handler, AppManager
 * and Application providers. Each model, view and presenter is cached once per component instance.
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.AddressModule;
import com.cynolor.android.di.module.AddressViewFactory;
import com.cynolor.android.di.module.GoodDetailModelFactory;
import com.cynolor.android.di.module.GoodDetailModule;
import com.cynolor.android.di.module.GoodDetailViewFactory;
import com.cynolor.android.mvp.contract.AddressListContract;
import com.cynolor.android.mvp.contract.GoodDetailContract;
import com.cynolor.android.mvp.model.AddressModel;
import com.cynolor.android.mvp.model.AddressModel_Factory;
import com.cynolor.android.mvp.model.GoodDetailModel;
import com.cynolor.android.mvp.model.GoodDetailModel_Factory;
import com.cynolor.android.mvp.presenter.AddressPresenter;
import com.cynolor.android.mvp.presenter.AddressPresenterFactory;
import com.cynolor.android.mvp.presenter.GoodDetailPresenter;
import com.cynolor.android.mvp.presenter.GoodDetailPresenterFactory;
import com.cynolor.android.mvp.ui.activity.goods.GoodDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerGoodDetailComponent implements GoodDetailActivityInjector {
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Caches the concrete detail model; the module's model factory below turns it into the contract
   * model.
   */
  private Provider<GoodDetailModel> goodDetailModelProvider;

  private Provider<GoodDetailContract.Model> modelProvider;

  private Provider<GoodDetailContract.View2> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private ApplicationProvider applicationProvider;

  private Provider<GoodDetailPresenter> presenterProvider;

  /**
   * The address chain has its own model, built from the same repository manager provider as the
   * detail model.
   */
  private Provider<AddressModel> addressModelProvider;

  /**
   * Contract-typed address model, produced by the AddressModule from the concrete model above.
   */
  private Provider<AddressListContract.Model> addressModelContractProvider;

  private Provider<AddressListContract.View2> addressViewProvider;

  private Provider<AddressPresenter> addressPresenterProvider;

  private DaggerGoodDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every step reads only fields assigned on earlier lines, and the address steps reuse providers
   * made for the detail chain. Moving a line above its inputs would pass null into a factory.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.goodDetailModelProvider =
        DoubleCheck.provider(
            GoodDetailModel_Factory.create(repositoryManagerProvider));
    this.modelProvider =
        DoubleCheck.provider(GoodDetailModelFactory.create(builder.goodDetailModule, goodDetailModelProvider));
    this.viewProvider =
        DoubleCheck.provider(
            GoodDetailViewFactory.create(builder.goodDetailModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The detail presenter is cached, so every inject on this component reuses one instance.
    this.presenterProvider =
        DoubleCheck.provider(
            GoodDetailPresenterFactory.create(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                imageLoaderProvider,
                applicationProvider));
    this.addressModelProvider =
        DoubleCheck.provider(
            AddressModel_Factory.create(repositoryManagerProvider));
    // Written with its full package because the simple name AddressPresenterFactory is already
    // imported from the presenter package. This module-side factory returns the contract model,
    // not a presenter.
    this.addressModelContractProvider =
        DoubleCheck.provider(com.cynolor.android.di.module.AddressPresenterFactory.create(builder.addressModule, addressModelProvider));
    this.addressViewProvider =
        DoubleCheck.provider(
            AddressViewFactory.create(builder.addressModule));
    // Shares the detail presenter's error handler, AppManager and Application providers; only the
    // model and view providers differ.
    this.addressPresenterProvider =
        DoubleCheck.provider(
            AddressPresenterFactory.create(
                addressModelContractProvider,
                addressViewProvider,
                rxErrorHandlerProvider,
                imageLoaderProvider,
                applicationProvider));
  }

  /**
   * Sets the base presenter field first and then the address presenter. The fully qualified
   * injector from the activity package is a different type from the GoodDetailActivityInjector
   * interface that this class implements. Each get() creates its presenter on first use.
   */
  private GoodDetailActivity injectGoodDetailActivity(GoodDetailActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    com.cynolor.android.mvp.ui.activity.goods.GoodDetailActivityInjector.injectAddressPresenter(instance, addressPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(GoodDetailActivity activity) {
    injectGoodDetailActivity(activity);
  }

  /**
   * Null arguments are rejected at once, and calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private GoodDetailModule goodDetailModule;

    private AddressModule addressModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    public Builder goodDetailModule(GoodDetailModule goodDetailModule) {
      this.goodDetailModule = Preconditions.checkNotNull(goodDetailModule);
      return this;
    }

    public Builder addressModule(AddressModule addressModule) {
      this.addressModule = Preconditions.checkNotNull(addressModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks run in the order detail module, address module, app component, so the exception names
     * the first one missing. For example, with only the app component set, it names
     * GoodDetailModule.
     */
    public GoodDetailActivityInjector build() {
      if (goodDetailModule == null) {
        throw new IllegalStateException(GoodDetailModule.class.getCanonicalName() + " must be set");
      }
      if (addressModule == null) {
        throw new IllegalStateException(AddressModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGoodDetailComponent(this);
    }
  }

  /**
   * Fetches the repository manager from the app component on every get() and throws
   * NullPointerException on a null result; both models depend on it.
   */
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Uses the same uncached lookup for the error handler, which both presenters share.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the AppManager to both presenter factories, with the same null guard.
   */
  private static class ImageLoaderProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the Application to both presenters, failing fast on null.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
