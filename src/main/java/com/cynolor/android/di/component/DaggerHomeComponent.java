/*
 * Wires the home fragment's presenter in three stages. The HomeComponentBuilder collects a
 * HomeModule and the AppComponent. The constructor chains cached model, view and presenter
 * providers on top of four uncached app-level lookups. inject then sets the presenter field. Each
 * component instance yields one presenter.
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.HomeModelFactory;
import com.cynolor.android.di.module.HomeModule;
import com.cynolor.android.di.module.HomeViewFactory;
import com.cynolor.android.mvp.contract.HomeContract;
import com.cynolor.android.mvp.model.HomeModel;
import com.cynolor.android.mvp.model.HomeModel_Factory;
import com.cynolor.android.mvp.presenter.HomePresenter;
import com.cynolor.android.mvp.presenter.HomePresenterFactory;
import com.cynolor.android.mvp.ui.fragment.home.HomeFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the home screen's presenter from its module and the app component
 * and injects it into the fragment.
 */
public final class DaggerHomeComponent implements HomeFragmentInjector {
  /**
   * Despite the field name, this reads the repository manager from the app component; the concrete
   * model is built from it.
   */
  private HomeCacheManagerProvider cacheManagerProvider;

  private Provider<HomeModel> modelProvider;

  /**
   * Holds the contract-typed model produced by the module, not a view, and is passed to the
   * presenter factory as its first argument.
   */
  private Provider<HomeContract.Model> viewProvider;

  /**
   * Holds the module's view; it is the presenter factory's second argument.
   */
  private Provider<HomeContract.View2> viewBinderProvider;

  private HomeErrorHandlerProvider errorHandlerProvider;

  private HomeImageLoaderProvider imageLoaderProvider;

  private HomeApplicationProvider applicationProvider;

  private Provider<HomePresenter> presenterProvider;

  private DaggerHomeComponent(HomeComponentBuilder builder) {
    initialize(builder);
  }

  public static HomeComponentBuilder builder() {
    return new HomeComponentBuilder();
  }

  /**
   * Each line uses only fields assigned before it: the cache manager feeds the model, the model
   * feeds the module, and all feed the presenter. Moving the presenter step earlier would pass
   * null providers.
   */
  private void initialize(final HomeComponentBuilder builder) {

    this.cacheManagerProvider = new HomeCacheManagerProvider(builder.appComponent);
    // DoubleCheck builds the model on the first get() and returns that same object afterwards.
    this.modelProvider =
        DoubleCheck.provider(HomeModel_Factory.create(cacheManagerProvider));

    this.viewProvider = DoubleCheck.provider(HomeModelFactory.create(builder.module, modelProvider));

    this.viewBinderProvider = DoubleCheck.provider(HomeViewFactory.create(builder.module));

    this.errorHandlerProvider = new HomeErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new HomeImageLoaderProvider(builder.appComponent);

    this.applicationProvider = new HomeApplicationProvider(builder.appComponent);

    // The presenter is cached too, so repeated injects on one component reuse it.
    this.presenterProvider =
        DoubleCheck.provider(
            HomePresenterFactory.create(
                viewProvider,
                viewBinderProvider,
                errorHandlerProvider,
                imageLoaderProvider,
                applicationProvider));
  }

  /**
   * Uses the base fragment's members injector to set the presenter; this first get() creates the
   * whole cached chain's presenter.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  /**
   * Looks up the Application on every get(), and a null from the app component raises
   * NullPointerException.
   */
  private static class HomeApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    HomeApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the AppManager with the same per-call, null-checked lookup.
   */
  private static class HomeImageLoaderProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    HomeImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the error handler, read from the app component each time.
   */
  private static class HomeErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    HomeErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the repository manager from the app component, unchanged, with a null check.
   */
  private static class HomeCacheManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    HomeCacheManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The module is set through homeModule. Both setters reject null immediately and overwrite
   * earlier values.
   */
  public static final class HomeComponentBuilder {
    private HomeModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private HomeComponentBuilder() {}

    public HomeComponentBuilder homeModule(HomeModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public HomeComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module is checked before the app component, so with neither set, the
     * IllegalStateException names HomeModule.
     */
    public HomeFragmentInjector build() {
      if (module == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }
  }
}
