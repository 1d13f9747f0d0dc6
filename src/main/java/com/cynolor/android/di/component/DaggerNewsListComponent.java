/*
 * Wires up NewsListFragment. The Builder takes a NewsListModule and AppComponent; initialize
 * chains repository manager to NewsListModel, NewsContract Model, module-supplied View2 and the
 * presenter, with DoubleCheck caching model, view and presenter. inject hands the cached presenter
 * to the fragment, so one component yields one shared presenter however many times inject runs.
 * AppComponent values pass through small adapters that call the app component on each request and
 * reject null.
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.NewsListModelFactory;
import com.cynolor.android.di.module.NewsListModule;
import com.cynolor.android.di.module.NewsListViewFactory;
import com.cynolor.android.mvp.contract.NewsContract;
import com.cynolor.android.mvp.model.NewsListModel;
import com.cynolor.android.mvp.model.NewsListModel_Factory;
import com.cynolor.android.mvp.presenter.NewsListPresenter;
import com.cynolor.android.mvp.presenter.NewsListPresenterFactory;
import com.cynolor.android.mvp.ui.fragment.hot.NewsListFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * build() returns it typed as HotListFragmentInjector, whose inject here takes a NewsListFragment.
 */
public final class DaggerNewsListComponent implements HotListFragmentInjector {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<NewsListModel> newsListModelProvider;

  private Provider<NewsContract.Model> modelProvider;

  private Provider<NewsContract.View2> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private ApplicationProvider applicationProvider;

  /**
   * The single cached presenter every inject on this component receives.
   */
  private Provider<NewsListPresenter> presenterProvider;

  private DaggerNewsListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order, because each provider captures the ones assigned
   * before it. The presenter is created last, and only on the first inject.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.newsListModelProvider =
        DoubleCheck.provider(
            NewsListModel_Factory.create(repositoryManagerProvider));
    // Combines newsListModule with the cached concrete model to supply NewsContract.Model.
    this.modelProvider =
        DoubleCheck.provider(
            NewsListModelFactory.create(builder.newsListModule, newsListModelProvider));
    this.viewProvider =
        DoubleCheck.provider(
            NewsListViewFactory.create(builder.newsListModule));
    // Direct adapters with no caching; the presenter factory gets them as its third to fifth
    // arguments.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            NewsListPresenterFactory.create(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                imageLoaderProvider,
                applicationProvider));
  }

  private NewsListFragment injectNewsListFragment(NewsListFragment instance) {
    // The first call runs the presenter factory; later calls return the stored presenter.
    // Injecting fragments x and y on one component gives both the same presenter.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(NewsListFragment fragment) {
    injectNewsListFragment(fragment);
  }

  /**
   * newsListModule and appComponent must both be set before build(). Passing null to either setter
   * throws NullPointerException at once.
   */
  public static final class Builder {
    private NewsListModule newsListModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    public Builder newsListModule(NewsListModule newsListModule) {
      this.newsListModule = Preconditions.checkNotNull(newsListModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Reports the first missing input with IllegalStateException, checking newsListModule before
     * appComponent.
     */
    public HotListFragmentInjector build() {
      if (newsListModule == null) {
        throw new IllegalStateException(NewsListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewsListComponent(this);
    }
  }

  /**
   * Calls appComponent.repositoryManager() on every get(), keeping no value of its own.
   */
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // A null from the app component stops here with a NullPointerException carrying this
      // message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
   * Returns appComponent.appManager() typed as AppManager.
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
   * Returns appComponent.application(), refusing null.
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
