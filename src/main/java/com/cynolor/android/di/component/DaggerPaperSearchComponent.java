/*
 * Builds the objects that give a SearchPaperFragment its SearchPaperListPresenter. A Builder
 * collects a SearchPaperModule and an AppComponent, and build refuses to proceed without either.
 * The constructor then wires all providers once, in initialize. The repository manager,
 * RxErrorHandler, AppManager and Application are read from the AppComponent on every request. The
 * model, view and presenter are wrapped in DoubleCheck, so each exists at most once per component
 * instance. inject fetches the presenter and hands it to the fragment through the base-fragment
 * members injector.
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.SearchPaperModelFactory;
import com.cynolor.android.di.module.SearchPaperModule;
import com.cynolor.android.di.module.SearchPaperViewFactory;
import com.cynolor.android.mvp.contract.PaperListContract;
import com.cynolor.android.mvp.model.SearchPaperModel;
import com.cynolor.android.mvp.model.SearchPaperModel_Factory;
import com.cynolor.android.mvp.presenter.SearchPaperListPresenter;
import com.cynolor.android.mvp.presenter.SearchPaperListPresenterFactory;
import com.cynolor.android.mvp.ui.fragment.search.SearchPaperFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerPaperSearchComponent implements SearchPaperFragmentInjector {
  /**
   * Reads the repository manager from the AppComponent on each get; it is the only input to the
   * SearchPaperModel factory.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Cached SearchPaperModel; modelProvider exposes this same object under the
   * PaperListContract.Model type.
   */
  private Provider<SearchPaperModel> searchPaperModelProvider;

  private Provider<PaperListContract.Model> modelProvider;

  /**
   * Cached view from the SearchPaperModule, so every get returns the view the module was
   * constructed with.
   */
  private Provider<PaperListContract.View2> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Supplies the AppComponent's AppManager, which is the fourth argument to the presenter factory.
   */
  private ImageLoaderProvider imageLoaderProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached presenter: the first get creates it and every later inject on this component receives
   * the same instance.
   */
  private Provider<SearchPaperListPresenter> presenterProvider;

  private DaggerPaperSearchComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters, because each provider must be assigned before the provider that consumes it,
   * ending with the presenter, which takes five. DoubleCheck defers each wrapped factory's get
   * until the first request, so nothing wrapped is resolved while wiring.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.searchPaperModelProvider =
        DoubleCheck.provider(
            SearchPaperModel_Factory.create(repositoryManagerProvider));
    this.modelProvider =
        DoubleCheck.provider(SearchPaperModelFactory.create(builder.searchPaperModule, searchPaperModelProvider));
    this.viewProvider =
        DoubleCheck.provider(
            SearchPaperViewFactory.create(builder.searchPaperModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            SearchPaperListPresenterFactory.create(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                imageLoaderProvider,
                applicationProvider));
  }

  /**
   * presenterProvider.get creates the presenter on the first call and returns the cached one
   * afterwards; BaseFragment_MembersInjector.injectMPresenter then receives it together with the
   * fragment. For example, injecting two fragments through one component gives both the same
   * presenter.
   */
  private SearchPaperFragment injectSearchPaperFragment(SearchPaperFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(SearchPaperFragment fragment) {
    injectSearchPaperFragment(fragment);
  }

  /**
   * Both setters must be called before build. A null argument to either setter throws
   * NullPointerException at once, and build throws IllegalStateException naming whichever value is
   * still unset, checking the module first.
   */
  public static final class Builder {
    private SearchPaperModule searchPaperModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    public Builder searchPaperModule(SearchPaperModule searchPaperModule) {
      this.searchPaperModule = Preconditions.checkNotNull(searchPaperModule);
      return this;
    }

    /**
     * Only stores the AppComponent; the providers are wired later, when build calls the component
     * constructor.
     */
    public Builder initialize(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Returns the component typed as SearchPaperFragmentInjector, so callers see only inject.
     */
    public SearchPaperFragmentInjector build() {
      if (searchPaperModule == null) {
        throw new IllegalStateException(SearchPaperModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPaperSearchComponent(this);
    }
  }

  /**
   * Forwards each get to the AppComponent without caching and turns a null result into a
   * NullPointerException carrying the message below.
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
   * Reads the AppComponent's RxErrorHandler on each get; a null result fails with
   * NullPointerException.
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
   * Reads the AppComponent's AppManager on each get; a null result fails the same way.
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
   * Reads the Application from the AppComponent on each get, rejecting null.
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
