/*
 * Creates the hot news screen's presenter and its dependencies through Dagger providers and passes
 * that presenter to HotNewsActivity. The AppComponent given to the builder supplies the repository
 * manager, error handler, AppManager and Application, and HotNewsListModule supplies the contract
 * Model and View2. The repository manager builds HotNewsListModel, the module turns that into the
 * contract Model, and all five inputs go into HotNewsListPresenterFactory. The builder must
 * receive both inputs before build(), and only build() can reach the private constructor.
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.HotNewsListModelFactory;
import com.cynolor.android.di.module.HotNewsListModule;
import com.cynolor.android.di.module.HotNewsListViewFactory;
import com.cynolor.android.mvp.contract.HotNewsContract;
import com.cynolor.android.mvp.model.HotNewsListModel;
import com.cynolor.android.mvp.model.HotNewsListModel_Factory;
import com.cynolor.android.mvp.presenter.HotNewsListPresenter;
import com.cynolor.android.mvp.presenter.HotNewsListPresenterFactory;
import com.cynolor.android.mvp.ui.activity.system.HotNewsActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the hot news list presenter from its module and the app component
 * and injects it into the activity.
 */
public final class HotNewsComponent implements HotNewsActivityInjector {
  private HotNewsCacheManagerProvider cacheManagerProvider;

  /**
   * Wrapped in DoubleCheck, so HotNewsListModel_Factory runs at most once per component.
   */
  private Provider<HotNewsListModel> modelProvider;

  private Provider<HotNewsContract.Model> viewProvider;

  /**
   * View2 comes from the module alone, with no app-component input, and is cached once built.
   */
  private Provider<HotNewsContract.View2> viewBinderProvider;

  /**
   * Not cached: each get() asks the app component for its RxErrorHandler again.
   */
  private HotNewsErrorHandlerProvider errorHandlerProvider;

  private HotNewsImageLoaderProvider imageLoaderProvider;

  private HotNewsApplicationProvider applicationProvider;

  /**
   * Cached presenter; every inject() on this component receives the same instance.
   */
  private Provider<HotNewsListPresenter> presenterProvider;

  /**
   * Private, so the only path in is build(), which has already rejected a missing module or
   * AppComponent.
   */
  private HotNewsComponent(HotNewsComponentBuilder builder) {
    initialize(builder);
  }

  public static HotNewsComponentBuilder newBuilder() {
    return new HotNewsComponentBuilder();
  }

  /**
   * Field assignment order matters, because each provider is read at the moment it is passed to a
   * factory. Assigning presenterProvider before viewProvider, for example, would give the
   * presenter factory a null provider.
   */
  private void initialize(final HotNewsComponentBuilder builder) {

    this.cacheManagerProvider = new HotNewsCacheManagerProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(
            HotNewsListModel_Factory.create(
                cacheManagerProvider));

    this.viewProvider =
        DoubleCheck.provider(HotNewsListModelFactory.create(builder.module, modelProvider));

    this.viewBinderProvider = DoubleCheck.provider(HotNewsListViewFactory.create(builder.module));

    this.errorHandlerProvider = new HotNewsErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new HotNewsImageLoaderProvider(builder.appComponent);

    this.applicationProvider = new HotNewsApplicationProvider(builder.appComponent);

    // No presenter is created here; DoubleCheck waits for the first get() before calling the
    // wrapped factory.
    this.presenterProvider =
        DoubleCheck.provider(
            HotNewsListPresenterFactory.create(
                viewProvider,
                viewBinderProvider,
                errorHandlerProvider,
                imageLoaderProvider,
                applicationProvider));
  }

  private HotNewsActivity injectHotNewsActivity(HotNewsActivity instance) {
    // This get() is where the presenter and the objects it depends on first come into being, so a
    // null from the app component would surface during injection.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(HotNewsActivity activity) {
    injectHotNewsActivity(activity);
  }

  /**
   * Adapts AppComponent.application() to Provider; a null result throws NullPointerException
   * carrying the shown message.
   */
  private static class HotNewsApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    HotNewsApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class HotNewsImageLoaderProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    HotNewsImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for AppComponent.rxErrorHandler(), failing fast on null.
   */
  private static class HotNewsErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    HotNewsErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class HotNewsCacheManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    HotNewsCacheManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Holds the module and AppComponent until build(); a setter called twice keeps its latest value.
   */
  public static final class HotNewsComponentBuilder {
    private HotNewsListModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private HotNewsComponentBuilder() {}

    public HotNewsComponentBuilder hotNewsListModule(HotNewsListModule module) {
      // Rejects null immediately with NullPointerException, so build() sees null only when this
      // setter was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public HotNewsComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks the module before the AppComponent; with both unset, the IllegalStateException names
     * HotNewsListModule.
     */
    public HotNewsActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(HotNewsListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new HotNewsComponent(this);
    }
  }
}
