/*
 * Builds the brand search activity's presenter from a SearchBrandModule and the app-wide
 * AppComponent, then sets it on the activity. The Builder collects both inputs, and build refuses
 * to go on without either one. The constructor links providers in dependency order: repository
 * manager, then model, then presenter. Model, view and presenter are cached per component
 * instance, while the app-level services are fetched from the AppComponent on each request.
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.SearchBrandModelFactory;
import com.cynolor.android.di.module.SearchBrandModule;
import com.cynolor.android.di.module.SearchBrandViewFactory;
import com.cynolor.android.mvp.contract.SearchBrandContract;
import com.cynolor.android.mvp.model.SearchBrandModel;
import com.cynolor.android.mvp.model.SearchBrandModel_Factory;
import com.cynolor.android.mvp.presenter.SearchBrandPresenter;
import com.cynolor.android.mvp.presenter.SearchBrandPresenterFactory;
import com.cynolor.android.mvp.ui.activity.goods.BrandSearchActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerBrandSearchComponent implements BrandSearchActivityInjector {
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Caches the concrete model built from the repository manager; it is handed to the module's
   * model factory, which yields the contract-typed model below.
   */
  private Provider<SearchBrandModel> searchBrandModelProvider;

  private Provider<SearchBrandContract.Model> modelProvider;

  private Provider<SearchBrandContract.View2> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Supplies the AppManager from the app component to the presenter factory.
   */
  private ImageLoaderProvider imageLoaderProvider;

  private ApplicationProvider applicationProvider;

  private Provider<SearchBrandPresenter> presenterProvider;

  private DaggerBrandSearchComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters because each provider is built from fields assigned above it. Moving the
   * presenter line earlier would pass null providers to its factory.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    // DoubleCheck makes the first get() build the model, and later calls return that same
    // instance, thread-safely.
    this.searchBrandModelProvider =
        DoubleCheck.provider(
            SearchBrandModel_Factory.create(repositoryManagerProvider));
    this.modelProvider =
        DoubleCheck.provider(SearchBrandModelFactory.create(builder.searchBrandModule, searchBrandModelProvider));
    this.viewProvider =
        DoubleCheck.provider(
            SearchBrandViewFactory.create(builder.searchBrandModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The presenter is cached as well, so repeated inject calls on one component hand out the same
    // presenter, while a new component yields a new one.
    this.presenterProvider =
        DoubleCheck.provider(
            SearchBrandPresenterFactory.create(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                imageLoaderProvider,
                applicationProvider));
  }

  /**
   * Sets the activity's presenter field through the base activity's members injector. The first
   * get() here is where the cached presenter is created.
   */
  private BrandSearchActivity injectBrandSearchActivity(BrandSearchActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(BrandSearchActivity activity) {
    injectBrandSearchActivity(activity);
  }

  /**
   * Both setters reject null at once with NullPointerException, and a second call replaces the
   * earlier value.
   */
  public static final class Builder {
    private SearchBrandModule searchBrandModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    public Builder searchBrandModule(SearchBrandModule searchBrandModule) {
      this.searchBrandModule = Preconditions.checkNotNull(searchBrandModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module is checked before the app component, so with both missing, the
     * IllegalStateException names SearchBrandModule.
     */
    public BrandSearchActivityInjector build() {
      if (searchBrandModule == null) {
        throw new IllegalStateException(SearchBrandModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBrandSearchComponent(this);
    }
  }

  /**
   * Reads the repository manager from the app component on every get() instead of keeping it; a
   * null result raises NullPointerException with the message below.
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
   * Uses the same uncached lookup for the error handler, with the same null check.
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
   * Fetches the AppManager on every call and fails fast if the app component returns null.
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
   * Returns the Application held by the app component, with the same null guard as the other
   * lookups.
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
