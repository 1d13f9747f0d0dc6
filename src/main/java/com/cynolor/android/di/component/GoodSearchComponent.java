/*
 * Assembles the good search screen's objects through Dagger providers and hands the finished
 * presenter to the activity. The builder collects a GoodSearchModule and an AppComponent, and
 * build() refuses to continue if either is missing. initialize() then chains the providers: the
 * repository manager feeds GoodSearchModel, which feeds the contract Model, and that Model, the
 * module's View2, the error handler, AppManager and Application together feed GoodSearchPresenter.
 * The model, contract Model, View2 and presenter providers are cached through DoubleCheck, while
 * the app-component lookups run again on every get().
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.GoodSearchModelFactory;
import com.cynolor.android.di.module.GoodSearchModule;
import com.cynolor.android.di.module.GoodSearchViewFactory;
import com.cynolor.android.mvp.contract.GoodSearchContract;
import com.cynolor.android.mvp.model.GoodSearchModel;
import com.cynolor.android.mvp.model.GoodSearchModel_Factory;
import com.cynolor.android.mvp.presenter.GoodSearchPresenter;
import com.cynolor.android.mvp.presenter.GoodSearchPresenterFactory;
import com.cynolor.android.mvp.ui.activity.goods.GoodSearchActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the good search screen's presenter from its module and the app component
 * and injects it into the activity.
 */
public final class GoodSearchComponent implements GoodSearchActivityInjector {
  /**
   * Calls AppComponent.repositoryManager() on every get(), since it is not wrapped in DoubleCheck;
   * it is the only input of the model factory.
   */
  private GoodSearchCacheManagerProvider cacheManagerProvider;

  /**
   * DoubleCheck caches the first GoodSearchModel built, so each component holds at most one.
   */
  private Provider<GoodSearchModel> modelProvider;

  /**
   * Contract Model that the module's GoodSearchModelFactory derives from modelProvider; it is also
   * cached after its first build.
   */
  private Provider<GoodSearchContract.Model> viewProvider;

  private Provider<GoodSearchContract.View2> viewBinderProvider;

  private GoodSearchErrorHandlerProvider errorHandlerProvider;

  private GoodSearchImageLoaderProvider imageLoaderProvider;

  private GoodSearchApplicationProvider applicationProvider;

  /**
   * Root of the chain: its first get() drives the factories above, and later calls return the same
   * presenter.
   */
  private Provider<GoodSearchPresenter> presenterProvider;

  private GoodSearchComponent(GoodSearchComponentBuilder builder) {
    initialize(builder);
  }

  public static GoodSearchComponentBuilder newBuilder() {
    return new GoodSearchComponentBuilder();
  }

  /**
   * Builder fields are read only here, so changing the builder after build() does not reach this
   * component. Java reads each field at the moment it is passed, so a provider must be assigned
   * above any line that passes it; otherwise null would be handed on.
   */
  private void initialize(final GoodSearchComponentBuilder builder) {

    this.cacheManagerProvider = new GoodSearchCacheManagerProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(
            GoodSearchModel_Factory.create(
                cacheManagerProvider));

    this.viewProvider =
        DoubleCheck.provider(GoodSearchModelFactory.create(builder.module, modelProvider));

    this.viewBinderProvider = DoubleCheck.provider(GoodSearchViewFactory.create(builder.module));

    this.errorHandlerProvider = new GoodSearchErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new GoodSearchImageLoaderProvider(builder.appComponent);

    this.applicationProvider = new GoodSearchApplicationProvider(builder.appComponent);

    // DoubleCheck defers the factory's get() until the first presenterProvider.get(), so no
    // presenter exists before inject() runs.
    this.presenterProvider =
        DoubleCheck.provider(
            GoodSearchPresenterFactory.create(
                viewProvider,
                viewBinderProvider,
                errorHandlerProvider,
                imageLoaderProvider,
                applicationProvider));
  }

  private GoodSearchActivity injectGoodSearchActivity(GoodSearchActivity instance) {
    // For example, injecting two GoodSearchActivity instances through one component gives both the
    // same presenter, because the provider caches it.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(GoodSearchActivity activity) {
    injectGoodSearchActivity(activity);
  }

  /**
   * Wraps AppComponent.application(); a null result throws NullPointerException with the message
   * below instead of reaching the presenter.
   */
  private static class GoodSearchApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GoodSearchApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies AppComponent.appManager() to the presenter factory, with the same null check.
   */
  private static class GoodSearchImageLoaderProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GoodSearchImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GoodSearchErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GoodSearchErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GoodSearchCacheManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GoodSearchCacheManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Setters may be called repeatedly, and the last value is kept; one builder can build several
   * components, each with its own presenter.
   */
  public static final class GoodSearchComponentBuilder {
    private GoodSearchModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private GoodSearchComponentBuilder() {}

    public GoodSearchComponentBuilder module(GoodSearchModule module) {
      // A null argument throws NullPointerException here, so a stored module is never null.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public GoodSearchComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module is checked first, so when nothing is set the exception names GoodSearchModule.
     */
    public GoodSearchActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(GoodSearchModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new GoodSearchComponent(this);
    }
  }
}
