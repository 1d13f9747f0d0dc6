/*
 * Connects CollectionPeriodicalActivity to a CollectionPresenter assembled from a CollectionModule
 * and the AppComponent's services. build checks that the Builder received both inputs before
 * constructing the component. initialize wires memoized providers in order: repository manager to
 * CollectionModel, module plus model to the contract Model, module to the View2, and all of these
 * with the error handler, app manager and application to the presenter. inject reads the
 * presenter, so the whole chain is constructed lazily on that first call. After that, each
 * memoized piece is reused for the life of this component.
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.CollectionModule;
import com.cynolor.android.di.module.CollectionViewFactory;
import com.cynolor.android.mvp.contract.CollectionListContract;
import com.cynolor.android.mvp.model.CollectionModel;
import com.cynolor.android.mvp.model.CollectionModel_Factory;
import com.cynolor.android.mvp.presenter.CollectionPresenter;
import com.cynolor.android.mvp.presenter.CollectionPresenterFactory;
import com.cynolor.android.mvp.ui.activity.collection.CollectionPeriodicalActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCollectionPeriodicalComponent implements CollectionPeriodicalActivityInjector {
  private ImageLoaderProvider imageLoaderProvider;

  /**
   * CollectionModel held once per component and fed to collectionRepository.
   */
  private Provider<CollectionModel> collectionModel;

  private Provider<CollectionListContract.Model> collectionRepository;

  private Provider<CollectionListContract.View2> collectionView;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Presenter provider that injectActivity resolves; each get() after the first returns the cached
   * presenter.
   */
  private Provider<CollectionPresenter> collectionPresenter;

  /**
   * Only Builder.build calls this, with both inputs verified non-null.
   */
  private DaggerCollectionPeriodicalComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Later lines depend on earlier fields because create captures the provider references passed
   * in. Placing a consumer above its input would hand that factory null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.collectionModel =
        DoubleCheck.provider(CollectionModel_Factory.create(imageLoaderProvider));
    // Uses the module-package CollectionPresenterFactory (qualified because the presenter package
    // has one with the same simple name) to wrap module and model as CollectionListContract.Model.
    this.collectionRepository =
        DoubleCheck.provider(
            com.cynolor.android.di.module.CollectionPresenterFactory.create(builder.collectionModule, collectionModel));
    this.collectionView =
        DoubleCheck.provider(CollectionViewFactory.create(builder.collectionModule));
    // Uncached adapters; every get() consults the AppComponent again.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.collectionPresenter =
        DoubleCheck.provider(
            CollectionPresenterFactory.create(
                collectionRepository,
                collectionView,
                rxErrorHandlerProvider,
                appManagerProvider,
                applicationProvider));
  }

  private CollectionPeriodicalActivity injectActivity(CollectionPeriodicalActivity instance) {
    // Actual construction occurs on the first get() here. Any further activity injected by this
    // component receives that same presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, collectionPresenter.get());
    return instance;
  }

  @Override
  public void inject(CollectionPeriodicalActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private CollectionModule collectionModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Rejects an unset module or AppComponent with IllegalStateException naming the missing class.
     */
    public CollectionPeriodicalActivityInjector build() {
      if (collectionModule == null) {
        throw new IllegalStateException(CollectionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCollectionPeriodicalComponent(this);
    }

    public Builder collectionModule(CollectionModule collectionModule) {
      // A null argument raises NullPointerException immediately.
      this.collectionModule = Preconditions.checkNotNull(collectionModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Queries application() every time and throws NullPointerException with this message if the
     * AppComponent returns null.
     */
    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Applies the same non-null check to the AppComponent's AppManager.
     */
    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delivers the AppComponent's IRepositoryManager to CollectionModel_Factory, its only input.
   */
  private static class ImageLoaderProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
