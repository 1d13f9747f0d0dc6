/*
 * Assembles the objects AddressEditActivity needs. A Builder collects an AddressEditModule and an
 * AppComponent. initialize chains providers from the app-level services through the model, the
 * contract Model and View2, up to AddressEditPresenter, and inject hands that presenter to the
 * activity. At build time only provider wrappers are created; the first inject call constructs the
 * real chain. Each DoubleCheck provider keeps one instance per component, so every inject on the
 * same component shares the model, view and presenter.
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.AddressEditModule;
import com.cynolor.android.di.module.AddressEditViewFactory;
import com.cynolor.android.mvp.contract.AddressEditContract;
import com.cynolor.android.mvp.model.AddressEditModel_Factory;
import com.cynolor.android.mvp.presenter.AddressEditPresenter;
import com.cynolor.android.mvp.presenter.AddressEditPresenterFactory;
import com.cynolor.android.mvp.ui.activity.user.AddressEditActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAddressEditComponent implements AddressEditActivityInjector {
  private ImageLoaderProvider imageLoaderProvider;

  /**
   * Memoized AddressEditModel, built from the repository-manager provider and then passed into the
   * factory behind addressEditRepository.
   */
  private Provider<com.cynolor.android.mvp.model.AddressEditModel> addressEditModel;

  private Provider<AddressEditContract.Model> addressEditRepository;

  private Provider<AddressEditContract.View2> addressEditView;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Read by injectActivity; its first get() pulls the repository, view, error handler, app manager
   * and application through their providers.
   */
  private Provider<AddressEditPresenter> addressEditPresenter;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both inputs
   * are present.
   */
  private DaggerAddressEditComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call receives the current value of the fields passed to it. A
   * provider must therefore be assigned above every line that uses it, or the factory would
   * capture null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    // DoubleCheck makes the first get() build the model and every later get() return that same
    // object, with thread-safe locking.
    this.addressEditModel =
        DoubleCheck.provider(AddressEditModel_Factory.create(imageLoaderProvider));
    // The factory from the module package, not the presenter one with the same simple name, turns
    // the module plus the model provider into the contract Model.
    this.addressEditRepository =
        DoubleCheck.provider(
            com.cynolor.android.di.module.AddressEditPresenterFactory.create(builder.addressEditModule, addressEditModel));
    this.addressEditView =
        DoubleCheck.provider(AddressEditViewFactory.create(builder.addressEditModule));
    // These three adapters are not memoized; each get() asks the AppComponent again.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.addressEditPresenter =
        DoubleCheck.provider(
            AddressEditPresenterFactory.create(
                addressEditRepository,
                addressEditView,
                rxErrorHandlerProvider,
                appManagerProvider,
                applicationProvider));
  }

  private AddressEditActivity injectActivity(AddressEditActivity instance) {
    // With one component injecting two activities, both receive the identical presenter because of
    // the DoubleCheck wrapper.
    BaseActivity_MembersInjector.injectMPresenter(instance, addressEditPresenter.get());
    return instance;
  }

  @Override
  public void inject(AddressEditActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private AddressEditModule addressEditModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the class whose setter was never called, so initialize
     * never reads a null input.
     */
    public AddressEditActivityInjector build() {
      if (addressEditModule == null) {
        throw new IllegalStateException(AddressEditModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddressEditComponent(this);
    }

    public Builder addressEditModule(AddressEditModule addressEditModule) {
      // A null argument fails here with NullPointerException, so build only has to detect the
      // never-set case.
      this.addressEditModule = Preconditions.checkNotNull(addressEditModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Calls application() on every request and throws NullPointerException with this message if
     * the AppComponent returns null.
     */
    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the AppComponent's IRepositoryManager, the single input AddressEditModel_Factory
   * receives.
   */
  private static class ImageLoaderProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
