/*
 * Wires PaperDetailActivity to a PaperDetailPresenter that is built lazily from a chain of Dagger
 * providers. The builder takes a PaperDetailModule and an AppComponent, build() insists on both,
 * and the private constructor delegates to initialize(). There, the repository manager from the
 * AppComponent produces PaperDetailModel, which the module adapts into the contract Model. The
 * presenter factory receives that Model, the module's View2, the RxErrorHandler, AppManager and
 * Application. DoubleCheck makes the model, contract Model, View2 and presenter singletons per
 * component instance.
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.PaperDetailModelFactory;
import com.cynolor.android.di.module.PaperDetailModule;
import com.cynolor.android.di.module.PaperDetailViewFactory;
import com.cynolor.android.mvp.contract.PaperDetailContract;
import com.cynolor.android.mvp.model.PaperDetailModel;
import com.cynolor.android.mvp.model.PaperDetailModel_Factory;
import com.cynolor.android.mvp.presenter.PaperDetailPresenter;
import com.cynolor.android.mvp.presenter.PaperDetailPresenterFactory;
import com.cynolor.android.mvp.ui.activity.hot.PaperDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the paper detail presenter from its module and the app component
 * and injects it into the activity.
 */
public final class PaperDetailComponent implements PaperDetailActivityInjector {
  /**
   * A plain provider, so AppComponent.repositoryManager() is called again on each get() rather
   * than cached.
   */
  private PaperDetailCacheManagerProvider cacheManagerProvider;

  private Provider<PaperDetailModel> modelProvider;

  /**
   * Contract Model produced by PaperDetailModelFactory from the module and modelProvider, then
   * held by DoubleCheck.
   */
  private Provider<PaperDetailContract.Model> viewProvider;

  private Provider<PaperDetailContract.View2> viewBinderProvider;

  private PaperDetailErrorHandlerProvider errorHandlerProvider;

  /**
   * Yields the AppManager from the app component and is passed as the presenter factory's fourth
   * argument.
   */
  private PaperDetailImageLoaderProvider imageLoaderProvider;

  private PaperDetailApplicationProvider applicationProvider;

  /**
   * After its first get(), this keeps returning the same PaperDetailPresenter for the life of the
   * component.
   */
  private Provider<PaperDetailPresenter> presenterProvider;

  private PaperDetailComponent(PaperDetailComponentBuilder builder) {
    initialize(builder);
  }

  public static PaperDetailComponentBuilder newBuilder() {
    return new PaperDetailComponentBuilder();
  }

  /**
   * The builder's fields are copied into providers only here, so later builder changes do not
   * affect this component. Each line uses fields assigned above it; Java would pass null for any
   * field not yet set.
   */
  private void initialize(final PaperDetailComponentBuilder builder) {

    this.cacheManagerProvider = new PaperDetailCacheManagerProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(
            PaperDetailModel_Factory.create(
                cacheManagerProvider));

    this.viewProvider =
        DoubleCheck.provider(PaperDetailModelFactory.create(builder.module, modelProvider));

    this.viewBinderProvider = DoubleCheck.provider(PaperDetailViewFactory.create(builder.module));

    this.errorHandlerProvider = new PaperDetailErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new PaperDetailImageLoaderProvider(builder.appComponent);

    this.applicationProvider = new PaperDetailApplicationProvider(builder.appComponent);

    // DoubleCheck calls the factory's get() only on the first presenterProvider.get(), so building
    // the component creates no presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            PaperDetailPresenterFactory.create(
                viewProvider,
                viewBinderProvider,
                errorHandlerProvider,
                imageLoaderProvider,
                applicationProvider));
  }

  private PaperDetailActivity injectPaperDetailActivity(PaperDetailActivity instance) {
    // Example: two activities injected through one component share the one cached presenter; a
    // second component would build its own.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(PaperDetailActivity activity) {
    injectPaperDetailActivity(activity);
  }

  /**
   * Turns AppComponent.application() into a Provider and throws NullPointerException with the
   * message below if it returns null.
   */
  private static class PaperDetailApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    PaperDetailApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PaperDetailImageLoaderProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    PaperDetailImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PaperDetailErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    PaperDetailErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges AppComponent.repositoryManager() with the same null check; this is what
   * PaperDetailModel_Factory receives.
   */
  private static class PaperDetailCacheManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    PaperDetailCacheManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two required inputs; one builder may produce several components, each with
   * separate cached objects.
   */
  public static final class PaperDetailComponentBuilder {
    private PaperDetailModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private PaperDetailComponentBuilder() {}

    public PaperDetailComponentBuilder paperDetailModule(PaperDetailModule module) {
      // A null module throws NullPointerException here instead of being stored.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Supplies the AppComponent that all four app-component providers read from; a null argument
     * throws NullPointerException.
     */
    public PaperDetailComponentBuilder initialize(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module check runs first, so when neither input has been set the IllegalStateException
     * message names PaperDetailModule.
     */
    public PaperDetailActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(PaperDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PaperDetailComponent(this);
    }
  }
}
