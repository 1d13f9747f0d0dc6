/*
 * Injects an AskListFragment with a SearchAskPresenter. A SearchAskModule and an AppComponent go
 * into the Builder, and build() stops unless both are set. initialize chains the repository
 * manager into the search model and the contract model, takes the view from the module, and joins
 * them with three AppComponent providers into one cached presenter. Unlike the activity
 * components, the presenter is set through BaseFragment_MembersInjector.
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.SearchAskModelFactory;
import com.cynolor.android.di.module.SearchAskModule;
import com.cynolor.android.di.module.SearchAskViewFactory;
import com.cynolor.android.mvp.contract.AskListContract;
import com.cynolor.android.mvp.model.SearchAskModel;
import com.cynolor.android.mvp.model.SearchAskModel_Factory;
import com.cynolor.android.mvp.presenter.SearchAskPresenter;
import com.cynolor.android.mvp.presenter.SearchAskPresenterFactory;
import com.cynolor.android.mvp.ui.fragment.search.AskListFragment;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSearchAskComponent implements AskListFragmentInjector {
  private AppManagerProvider appManagerProvider;

  private Provider<SearchAskModel> searchAskModelProvider;

  private Provider<AskListContract.Model> contractModelProvider;

  private Provider<AskListContract.View2> viewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private ApplicationProvider applicationProvider;

  private Provider<SearchAskPresenter> presenterProvider;

  private DaggerSearchAskComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    // Depends on appManagerProvider, assigned just above. DoubleCheck makes the SearchAskModel a
    // single per-component instance.
    this.searchAskModelProvider = DoubleCheck.provider(SearchAskModel_Factory.create(appManagerProvider));

    this.contractModelProvider = DoubleCheck.provider(SearchAskModelFactory.create(builder.searchAskModule, searchAskModelProvider));

    this.viewProvider = DoubleCheck.provider(SearchAskViewFactory.create(builder.searchAskModule));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // The presenter is built from providers assigned on the preceding lines, so this must stay
    // last. Caching means each fragment injected by one component shares a presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            SearchAskPresenterFactory.create(
                contractModelProvider,
                viewProvider,
                errorHandlerProvider,
                imageLoaderProvider,
                applicationProvider));
  }

  private AskListFragment injectAskListFragment(AskListFragment instance) {
    // Uses the fragment base class injector. The first get() creates the presenter, and later
    // calls return the same object.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(AskListFragment fragment) {
    // Updates the fragment in place and ignores the returned reference.
    injectAskListFragment(fragment);
  }

  public static final class Builder {
    private SearchAskModule searchAskModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws NullPointerException on null; a second call replaces the stored module.
     */
    public Builder searchAskModule(SearchAskModule searchAskModule) {
      this.searchAskModule = Preconditions.checkNotNull(searchAskModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Fails with IllegalStateException on the first missing input, checking the module first, then
     * returns a new component with fresh cached providers.
     */
    public AskListFragmentInjector build() {
      if (searchAskModule == null) {
        throw new IllegalStateException(SearchAskModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchAskComponent(this);
    }
  }

  /**
   * Each get() returns repositoryManager() from the AppComponent, with null rejected by
   * NullPointerException.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the AppComponent's appManager(), null-checked, for the presenter factory's fourth
   * argument.
   */
  private static class ImageLoaderProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provides the Application from the AppComponent, checked for null on each call.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
