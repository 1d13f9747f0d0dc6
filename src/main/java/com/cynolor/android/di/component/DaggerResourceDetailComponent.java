/*
 * Builds the object graph behind a ResourceDetailActivity. A ResourceModule and an AppComponent
 * enter through the Builder; initialize turns them into providers for the model, the contract
 * model, the view and finally the presenter; and inject() places the presenter in the activity.
 * The model, contract model, view and presenter are cached per component, while the
 * AppComponent-backed providers look their value up on each request.
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.ResourceDetailViewFactory;
import com.cynolor.android.di.module.ResourceModelFactory;
import com.cynolor.android.di.module.ResourceModule;
import com.cynolor.android.mvp.contract.ResourceDetailContract;
import com.cynolor.android.mvp.model.ResourceModel;
import com.cynolor.android.mvp.model.ResourceModel_Factory;
import com.cynolor.android.mvp.presenter.ResourceDetailPresenter;
import com.cynolor.android.mvp.presenter.ResourceDetailPresenterFactory;
import com.cynolor.android.mvp.ui.activity.resource.ResourceDetailActivity;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerResourceDetailComponent implements ResourceDetailActivityInjector {
  /**
   * Kept as its concrete type and passed to ResourceModel_Factory, so the model gets its
   * repository manager from the AppComponent.
   */
  private AppManagerProvider appManagerProvider;

  private Provider<ResourceModel> resourceModelProvider;

  private Provider<ResourceDetailContract.Model> contractModelProvider;

  private Provider<ResourceDetailContract.View2> viewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private ApplicationProvider applicationProvider;

  private Provider<ResourceDetailPresenter> presenterProvider;

  private DaggerResourceDetailComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Assigned first because the next line's factory captures it; each later step likewise depends
    // only on fields set before it.
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    // Wrapped in DoubleCheck, so repeated get() calls return the first ResourceModel built, not a
    // new one.
    this.resourceModelProvider = DoubleCheck.provider(ResourceModel_Factory.create(appManagerProvider));

    this.contractModelProvider = DoubleCheck.provider(ResourceModelFactory.create(builder.resourceModule, resourceModelProvider));

    // The module alone yields the view, with no AppComponent input. Caching keeps it to one
    // instance per component.
    this.viewProvider = DoubleCheck.provider(ResourceDetailViewFactory.create(builder.resourceModule));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // The presenter factory receives five providers in a fixed order: contract model, view, error
    // handler, app manager and Application. Wrapping it makes the presenter a single instance for
    // this component.
    this.presenterProvider =
        DoubleCheck.provider(
            ResourceDetailPresenterFactory.create(
                contractModelProvider,
                viewProvider,
                errorHandlerProvider,
                imageLoaderProvider,
                applicationProvider));
  }

  private ResourceDetailActivity injectResourceDetailActivity(ResourceDetailActivity instance) {
    // presenterProvider.get() builds the presenter on first use and returns the same one
    // afterward; BaseActivity_MembersInjector writes it into the activity.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(ResourceDetailActivity activity) {
    // Modifies the activity in place; the returned instance is not used.
    injectResourceDetailActivity(activity);
  }

  public static final class Builder {
    private ResourceModule resourceModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * checkNotNull turns a null module into an immediate NullPointerException here, not a later
     * failure.
     */
    public Builder resourceModule(ResourceModule resourceModule) {
      this.resourceModule = Preconditions.checkNotNull(resourceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both inputs are required. A missing module is reported before a missing AppComponent, so a
     * Builder with neither set names the module.
     */
    public ResourceDetailActivityInjector build() {
      if (resourceModule == null) {
        throw new IllegalStateException(ResourceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerResourceDetailComponent(this);
    }
  }

  /**
   * Does no caching of its own: every get() calls repositoryManager() and throws
   * NullPointerException if that returns null.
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

  private static class ImageLoaderProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Gives back appManager() from the AppComponent, rejecting null in the same way.
     */
    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Fetches the Application from the AppComponent on each call, guarded against null.
     */
    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
