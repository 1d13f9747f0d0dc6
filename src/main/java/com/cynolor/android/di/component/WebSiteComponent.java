/*
 * Assembles the providers that equip a WebSiteActivity with its WebSitePresenter. Callers obtain a
 * Builder, set a WebSiteModule and an AppComponent, and call build(), which rejects either input
 * if it is missing; the constructor then runs initialize once. The AppComponent's repository
 * manager, app manager, error handler and application are pulled through thin adapters, while the
 * model, repository, view and presenter are cached per component through DoubleCheck. Injection
 * simply stores the cached presenter into the activity via BaseActivity_MembersInjector.
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.WebSiteModule;
import com.cynolor.android.di.module.WebSitePresenterFactory;
import com.cynolor.android.di.module.WebSiteViewFactory;
import com.cynolor.android.mvp.contract.SaveCountContract;
import com.cynolor.android.mvp.model.WebSiteModel;
import com.cynolor.android.mvp.model.WebSiteModel_Factory;
import com.cynolor.android.mvp.presenter.WebSitePresenter;
import com.cynolor.android.mvp.ui.activity.system.WebSiteActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WebSiteComponent implements WebSiteActivityInjector {
  /**
   * Cached model provider built from the repository-manager adapter; it is used only to create
   * repositoryProvider in initialize.
   */
  private Provider<WebSiteModel> webSiteModelProvider;

  private Provider<SaveCountContract.Model> repositoryProvider;

  private Provider<SaveCountContract.View2> viewProvider;

  private ApplicationProvider applicationProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Returns the AppComponent's AppManager; passed to the presenter factory in the position after
   * the error handler.
   */
  private ServiceProvider imageLoaderProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  /**
   * Built last because it depends on all four other providers; the instance it creates is shared
   * by every injection through this component.
   */
  private Provider<WebSitePresenter> presenterProvider;

  /**
   * Private so that a component can only come from build(), which guarantees the module and
   * AppComponent are set.
   */
  private WebSiteComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created before the factories that consume it, so the model precedes the
   * repository and the presenter is last; reordering would give a factory a null field. Only the
   * four module-or-model-derived providers are memoized, and the adapter providers query the
   * AppComponent on every get().
   */
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.webSiteModelProvider = DoubleCheck.provider(WebSiteModel_Factory.create(appManagerProvider));
    this.repositoryProvider =
        DoubleCheck.provider(WebSitePresenterFactory.create(builder.module, webSiteModelProvider));
    this.viewProvider = DoubleCheck.provider(WebSiteViewFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ServiceProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(com.cynolor.android.mvp.presenter.WebSitePresenterFactory.create(repositoryProvider, viewProvider, errorHandlerProvider, imageLoaderProvider, applicationProvider));
  }

  @Override
  public void inject(WebSiteActivity activity) {
    // The returned instance is not needed here; injection works by side effect on the activity
    // passed in.
    injectActivity(activity);
  }

  private WebSiteActivity injectActivity(WebSiteActivity instance) {
    // The first get() creates the presenter, and any later injection through the same component
    // reuses it.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Holds the two mandatory inputs. Passing null to either setter fails at once with
   * NullPointerException, and build() refuses with IllegalStateException if one was never set.
   */
  public static final class Builder {
    private WebSiteModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder module(WebSiteModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public WebSiteActivityInjector build() {
      // The module is checked first, so with both inputs unset, the error names WebSiteModule.
      if (module == null) {
        throw new IllegalStateException(WebSiteModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new WebSiteComponent(this);
    }
  }

  /**
   * Wraps AppComponent.application(); a null from the component is turned into a
   * NullPointerException here.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent component;

    ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return provide();
    }

    public Application provide() {
      return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provides the IRepositoryManager that WebSiteModel_Factory receives as its only argument.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final AppComponent component;

    AppManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return provide();
    }

    public com.jess.arms.integration.IRepositoryManager provide() {
      return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ServiceProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final AppComponent component;

    ServiceProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return provide();
    }

    public com.jess.arms.integration.AppManager provide() {
      return Preconditions.checkNotNull(component.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps AppComponent.rxErrorHandler(); the result is not cached, so each get() calls the
   * component again.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent component;

    ErrorHandlerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      return provide();
    }

    public RxErrorHandler provide() {
      return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
