/*
 * Supplies PaperListFragment with a HotPaperListPresenter assembled from Dagger providers.
 * PaperListModule provides the contract Model and View2, and the AppComponent provides the
 * repository manager, RxErrorHandler, AppManager and Application. The repository manager yields
 * PaperListModel, the module converts it into the contract Model, and HotPaperListPresenterFactory
 * combines it with the rest. Callers obtain the builder from builder(), set both inputs, and call
 * build() before any inject().
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.PaperListModelFactory;
import com.cynolor.android.di.module.PaperListModule;
import com.cynolor.android.di.module.PaperListViewFactory;
import com.cynolor.android.mvp.contract.PaperListContract;
import com.cynolor.android.mvp.model.PaperListModel;
import com.cynolor.android.mvp.model.PaperListModel_Factory;
import com.cynolor.android.mvp.presenter.HotPaperListPresenter;
import com.cynolor.android.mvp.presenter.HotPaperListPresenterFactory;
import com.cynolor.android.mvp.ui.fragment.hot.PaperListFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the hot paper list presenter from its module and the app component
 * and injects it into the fragment.
 */
public final class PaperListComponent implements PaperListFragmentInjector {
  private PaperListCacheManagerProvider cacheManagerProvider;

  /**
   * DoubleCheck keeps the first PaperListModel, so the factory runs at most once per component.
   */
  private Provider<PaperListModel> modelProvider;

  /**
   * Contract Model that PaperListModelFactory builds from the module and modelProvider, cached
   * after first use.
   */
  private Provider<PaperListContract.Model> viewProvider;

  private Provider<PaperListContract.View2> viewBinderProvider;

  /**
   * Not cached: every get() fetches the RxErrorHandler from the app component again.
   */
  private PaperListErrorHandlerProvider errorHandlerProvider;

  private PaperListImageLoaderProvider imageLoaderProvider;

  private PaperListApplicationProvider applicationProvider;

  /**
   * Once its first get() has run, this returns the same HotPaperListPresenter to every later
   * caller.
   */
  private Provider<HotPaperListPresenter> presenterProvider;

  /**
   * Private constructor; build() is its only caller and has already rejected missing inputs.
   */
  private PaperListComponent(PaperListComponentBuilder builder) {
    initialize(builder);
  }

  public static PaperListComponentBuilder builder() {
    return new PaperListComponentBuilder();
  }

  /**
   * Each provider must be assigned before the line that passes it, because Java evaluates the
   * field at the call, and an unassigned field would pass null. The builder is read only here, so
   * editing it after build() has no effect on this component.
   */
  private void initialize(final PaperListComponentBuilder builder) {

    this.cacheManagerProvider = new PaperListCacheManagerProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(PaperListModel_Factory.create(cacheManagerProvider));

    this.viewProvider = DoubleCheck.provider(PaperListModelFactory.create(builder.module, modelProvider));

    this.viewBinderProvider = DoubleCheck.provider(PaperListViewFactory.create(builder.module));

    this.errorHandlerProvider = new PaperListErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new PaperListImageLoaderProvider(builder.appComponent);

    this.applicationProvider = new PaperListApplicationProvider(builder.appComponent);

    // Wrapping with DoubleCheck delays the factory's get() until the first
    // presenterProvider.get().
    this.presenterProvider =
        DoubleCheck.provider(
            HotPaperListPresenterFactory.create(
                viewProvider,
                viewBinderProvider,
                errorHandlerProvider,
                imageLoaderProvider,
                applicationProvider));
  }

  private PaperListFragment injectPaperListFragment(PaperListFragment instance) {
    // Fragments go through BaseFragment_MembersInjector; the get() here triggers construction of
    // the presenter chain on the first injection.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * For example, injecting two PaperListFragment instances through one component hands both the
   * same presenter.
   */
  @Override
  public void inject(PaperListFragment fragment) {
    injectPaperListFragment(fragment);
  }

  /**
   * Adapts AppComponent.application(), throwing NullPointerException with the message below when
   * it returns null.
   */
  private static class PaperListApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    PaperListApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges AppComponent.appManager() to the presenter factory with the same null check.
   */
  private static class PaperListImageLoaderProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    PaperListImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PaperListErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    PaperListErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PaperListCacheManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    PaperListCacheManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Setters may run more than once, and the last value wins; each build() makes a new component
   * with its own cached objects.
   */
  public static final class PaperListComponentBuilder {
    private PaperListModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private PaperListComponentBuilder() {}

    public PaperListComponentBuilder paperListModule(PaperListModule module) {
      // Throws NullPointerException for a null module, so build() sees null only if this was never
      // called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public PaperListComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module check comes before the AppComponent check, so an empty builder reports
     * PaperListModule as missing.
     */
    public PaperListFragmentInjector build() {
      if (module == null) {
        throw new IllegalStateException(PaperListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PaperListComponent(this);
    }
  }
}
