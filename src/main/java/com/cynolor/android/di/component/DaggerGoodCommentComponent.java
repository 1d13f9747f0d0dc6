/*
 * Wires the goods comment activity's presenter from a GoodCommentModule and the shared
 * AppComponent and injects it. The Builder gathers both inputs, and build rejects a missing one.
 * initialize then chains repository manager, model, view and presenter providers. The model, view
 * and presenter are single instances per component, while the error handler, AppManager and
 * Application are looked up on the app component whenever asked for.
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.GoodCommentModelFactory;
import com.cynolor.android.di.module.GoodCommentModule;
import com.cynolor.android.di.module.GoodCommentViewFactory;
import com.cynolor.android.mvp.contract.GoodCommentsContract;
import com.cynolor.android.mvp.model.GoodCommentModel;
import com.cynolor.android.mvp.model.GoodCommentModel_Factory;
import com.cynolor.android.mvp.presenter.GoodCommentPresenter;
import com.cynolor.android.mvp.presenter.GoodCommentPresenterFactory;
import com.cynolor.android.mvp.ui.activity.goods.GoodCommentActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerGoodCommentComponent implements GoodCommentActivityInjector {
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Holds the concrete comment model, created once from the repository manager and then adapted by
   * the module into the contract model.
   */
  private Provider<GoodCommentModel> goodCommentModelProvider;

  private Provider<GoodCommentsContract.Model> modelProvider;

  /**
   * The view comes from the module alone and needs nothing from the app component.
   */
  private Provider<GoodCommentsContract.View2> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private ApplicationProvider applicationProvider;

  private Provider<GoodCommentPresenter> presenterProvider;

  private DaggerGoodCommentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment uses only providers set on earlier lines. Reordering the steps would give a
   * factory a null field.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    // The DoubleCheck wrapper means the model is constructed on the first get() only, and later
    // gets reuse it.
    this.goodCommentModelProvider =
        DoubleCheck.provider(
            GoodCommentModel_Factory.create(repositoryManagerProvider));
    this.modelProvider =
        DoubleCheck.provider(GoodCommentModelFactory.create(builder.goodCommentModule, goodCommentModelProvider));
    this.viewProvider =
        DoubleCheck.provider(
            GoodCommentViewFactory.create(builder.goodCommentModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The cached presenter gets its model and view plus the three app-level providers; one
    // component therefore serves one presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            GoodCommentPresenterFactory.create(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                imageLoaderProvider,
                applicationProvider));
  }

  /**
   * Writes the presenter into the activity through the base activity's members injector; the
   * presenter is created on this first get().
   */
  private GoodCommentActivity injectGoodCommentActivity(GoodCommentActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(GoodCommentActivity activity) {
    injectGoodCommentActivity(activity);
  }

  /**
   * Setters refuse null straight away, and a later call overwrites an earlier one. Nothing is
   * checked for completeness until build().
   */
  public static final class Builder {
    private GoodCommentModule goodCommentModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    public Builder goodCommentModule(GoodCommentModule goodCommentModule) {
      this.goodCommentModule = Preconditions.checkNotNull(goodCommentModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks the module first: with neither input set, the exception names GoodCommentModule, not
     * the app component.
     */
    public GoodCommentActivityInjector build() {
      if (goodCommentModule == null) {
        throw new IllegalStateException(GoodCommentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGoodCommentComponent(this);
    }
  }

  /**
   * Nothing is cached here; each get() asks the app component again and throws
   * NullPointerException if it answers null.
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
   * Uses the same uncached lookup for the error handler.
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
   * Supplies the AppManager, looked up on every call with the same null guard.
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
   * Returns the app component's Application, failing fast on null.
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
