/*
 * Builds the goods search list fragment's presenter from a SearchGoodModule and the AppComponent
 * and injects it into the fragment. The Builder requires both inputs before construction.
 * initialize then links repository manager, model, view and presenter providers in dependency
 * order. Model, view and presenter are each created once per component, while the app-level
 * services are read from the AppComponent on each request.
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.SearchGoodModelFactory;
import com.cynolor.android.di.module.SearchGoodModule;
import com.cynolor.android.di.module.SearchGoodViewFactory;
import com.cynolor.android.mvp.contract.SearchGoodsContract;
import com.cynolor.android.mvp.model.SearchGoodModel;
import com.cynolor.android.mvp.model.SearchGoodModel_Factory;
import com.cynolor.android.mvp.presenter.SearchGoodPresenter;
import com.cynolor.android.mvp.presenter.SearchGoodPresenterFactory;
import com.cynolor.android.mvp.ui.fragment.search.GoodListFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerGoodSearchComponent implements GoodListFragmentInjector {
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Caches the concrete search model, built from the repository manager and wrapped by the
   * module's model factory below.
   */
  private Provider<SearchGoodModel> searchGoodModelProvider;

  private Provider<SearchGoodsContract.Model> modelProvider;

  private Provider<SearchGoodsContract.View2> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private ApplicationProvider applicationProvider;

  private Provider<SearchGoodPresenter> presenterProvider;

  private DaggerGoodSearchComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order follows dependencies: a provider is passed to a factory only after its field has
   * been assigned, so reordering would pass null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    // The first get() constructs the model, and DoubleCheck returns the same instance afterwards,
    // even across threads.
    this.searchGoodModelProvider =
        DoubleCheck.provider(
            SearchGoodModel_Factory.create(repositoryManagerProvider));
    this.modelProvider =
        DoubleCheck.provider(SearchGoodModelFactory.create(builder.searchGoodModule, searchGoodModelProvider));
    this.viewProvider =
        DoubleCheck.provider(
            SearchGoodViewFactory.create(builder.searchGoodModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The cached presenter means every inject call on one component hands the fragment the same
    // presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            SearchGoodPresenterFactory.create(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                imageLoaderProvider,
                applicationProvider));
  }

  /**
   * Goes through the base fragment's members injector, not the activity one, because the target is
   * a fragment.
   */
  private GoodListFragment injectGoodListFragment(GoodListFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(GoodListFragment fragment) {
    injectGoodListFragment(fragment);
  }

  /**
   * Setters throw NullPointerException on null and overwrite any earlier value; completeness is
   * checked only in build().
   */
  public static final class Builder {
    private SearchGoodModule searchGoodModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    public Builder searchGoodModule(SearchGoodModule searchGoodModule) {
      this.searchGoodModule = Preconditions.checkNotNull(searchGoodModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks the module before the app component, so with both missing, the message names
     * SearchGoodModule.
     */
    public GoodListFragmentInjector build() {
      if (searchGoodModule == null) {
        throw new IllegalStateException(SearchGoodModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGoodSearchComponent(this);
    }
  }

  /**
   * Asks the app component for the repository manager on every get(); a null answer becomes a
   * NullPointerException with the message below.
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
   * Uses the same uncached, null-checked lookup for the error handler.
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
   * Provides the AppManager, read fresh on each call.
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
   * Returns the app component's Application, guarded against null.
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
