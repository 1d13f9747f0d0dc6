/*
 * Connects a ResourceListActivity to a ResourceListPresenter. The Builder requires a
 * ResourceListModule and an AppComponent. initialize chains the repository manager into the model
 * and then the contract model, takes the view from the module, and combines these with the error
 * handler, app manager and Application providers into a cached presenter provider. inject() passes
 * that presenter to the activity.
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.ResourceListModelFactory;
import com.cynolor.android.di.module.ResourceListModule;
import com.cynolor.android.di.module.ResourceListViewFactory;
import com.cynolor.android.mvp.contract.ResourceListContract;
import com.cynolor.android.mvp.model.ResourceListModel;
import com.cynolor.android.mvp.model.ResourceListModel_Factory;
import com.cynolor.android.mvp.presenter.ResourceListPresenter;
import com.cynolor.android.mvp.presenter.ResourceListPresenterFactory;
import com.cynolor.android.mvp.ui.activity.resource.ResourceListActivity;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerResourceListComponent implements ResourceListActivityInjector {
  private AppManagerProvider appManagerProvider;

  private Provider<ResourceListModel> resourceListModelProvider;

  private Provider<ResourceListContract.Model> contractModelProvider;

  private Provider<ResourceListContract.View2> viewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private ApplicationProvider applicationProvider;

  private Provider<ResourceListPresenter> presenterProvider;

  /**
   * Only build() calls this, after confirming that both Builder fields are non-null.
   */
  private DaggerResourceListComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    // DoubleCheck returns one ResourceListModel for the life of this component, created on the
    // first get().
    this.resourceListModelProvider = DoubleCheck.provider(ResourceListModel_Factory.create(appManagerProvider));

    // The module turns the cached model into the contract model the presenter sees; this step
    // needs resourceListModelProvider already assigned above.
    this.contractModelProvider =
        DoubleCheck.provider(ResourceListModelFactory.create(builder.resourceListModule, resourceListModelProvider));

    this.viewProvider = DoubleCheck.provider(ResourceListViewFactory.create(builder.resourceListModule));

    // Not cached, so a new call to rxErrorHandler() happens every time the presenter factory asks
    // for one.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    this.presenterProvider =
        DoubleCheck.provider(
            ResourceListPresenterFactory.create(
                contractModelProvider,
                viewProvider,
                errorHandlerProvider,
                imageLoaderProvider,
                applicationProvider));
  }

  /**
   * Calling get() here is what builds the model, view and presenter, all on the first injection. A
   * second activity injected by this component gets the same presenter.
   */
  private ResourceListActivity injectResourceListActivity(ResourceListActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(ResourceListActivity activity) {
    injectResourceListActivity(activity);
  }

  public static final class Builder {
    private ResourceListModule resourceListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Rejects null with NullPointerException and overwrites any module set earlier.
     */
    public Builder resourceListModule(ResourceListModule resourceListModule) {
      this.resourceListModule = Preconditions.checkNotNull(resourceListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming whichever required input is absent, checking the module
     * before the AppComponent.
     */
    public ResourceListActivityInjector build() {
      if (resourceListModule == null) {
        throw new IllegalStateException(ResourceListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerResourceListComponent(this);
    }
  }

  /**
   * Adapts the AppComponent to a Provider so the model factory can pull the repository manager
   * lazily.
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
      // A null rxErrorHandler() from the AppComponent becomes a NullPointerException carrying this
      // message.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
   * Supplies the Application, looked up afresh from the AppComponent on each get().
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
