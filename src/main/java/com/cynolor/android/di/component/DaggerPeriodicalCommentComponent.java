/*
 * Connects a PeriodicalCommentFragment to a CommentFragmentPresenter. A Builder holds a
 * PeriodicalCommentModule and an AppComponent. The constructor builds providers in the order their
 * consumers need them: repository manager, model, the module's CommentContract.Model and View2,
 * then the presenter. The presenter also takes the error handler, the app manager and the
 * application. inject() puts the cached presenter into the fragment through the fragment base
 * class's member injector.
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.PeriodicalCommentModelFactory;
import com.cynolor.android.di.module.PeriodicalCommentModule;
import com.cynolor.android.di.module.PeriodicalCommentViewFactory;
import com.cynolor.android.mvp.contract.CommentContract;
import com.cynolor.android.mvp.model.PeriodicalCommentModel;
import com.cynolor.android.mvp.model.PeriodicalCommentModel_Factory;
import com.cynolor.android.mvp.presenter.CommentFragmentPresenter;
import com.cynolor.android.mvp.presenter.CommentFragmentPresenterFactory;
import com.cynolor.android.mvp.ui.fragment.periodical.PeriodicalCommentFragment;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerPeriodicalCommentComponent implements PeriodicalCommentFragmentInjector {
  /**
   * Cached by DoubleCheck, so this component holds at most one PeriodicalCommentModel.
   */
  private Provider<PeriodicalCommentModel> modelProvider;

  /**
   * A CommentContract.Model derived from the module and modelProvider; cached.
   */
  private Provider<CommentContract.Model> viewProvider;

  /**
   * Comes from the module alone and is cached.
   */
  private Provider<CommentContract.View2> presentationProvider;

  /**
   * This and the next three providers hold no instance; every get() asks the AppComponent.
   */
  private ErrorHandlerProvider errorHandlerProvider;

  private ManagerProvider managerProvider;

  private ApplicationProvider applicationProvider;

  private ServiceProvider serviceProvider;

  private Provider<CommentFragmentPresenter> presenterProvider;

  private DaggerPeriodicalCommentComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns an empty Builder; module(...) and initialize(...) must both be called before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory receives the field value current at that moment. So serviceProvider must exist
   * before the model, the model before viewProvider, and every presenter input before
   * presenterProvider; otherwise null would be passed in.
   */
  private void initialize(final Builder builder) {
    this.serviceProvider = new ServiceProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(
            PeriodicalCommentModel_Factory.create(
                serviceProvider));
    this.viewProvider =
        DoubleCheck.provider(
            PeriodicalCommentModelFactory.create(
                builder.module,
                modelProvider));
    this.presentationProvider =
        DoubleCheck.provider(PeriodicalCommentViewFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.managerProvider = new ManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Cached, so a fragment injected twice from one component, or two fragments, share one
    // presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            CommentFragmentPresenterFactory.create(
                viewProvider,
                presentationProvider,
                errorHandlerProvider,
                managerProvider,
                applicationProvider));
  }

  @Override
  public void inject(PeriodicalCommentFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * The first get() here creates the presenter; later calls return it unchanged.
   */
  private PeriodicalCommentFragment injectFragment(PeriodicalCommentFragment instance) {
    // Hands the presenter to the fragment's base class.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Setters reject null with NullPointerException and return this; repeating a setter replaces the
   * value.
   */
  public static final class Builder {
    private PeriodicalCommentModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder module(PeriodicalCommentModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Stores the AppComponent; not the same as the component's private initialize(Builder).
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks the module before the AppComponent, so with neither set the error names
     * PeriodicalCommentModule.
     */
    public PeriodicalCommentFragmentInjector build() {
      if (module == null) {
        throw new IllegalStateException(
            PeriodicalCommentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPeriodicalCommentComponent(this);
    }
  }

  /**
   * Calls AppComponent.application() on each get() and throws NullPointerException with the given
   * message if it is null.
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

  /**
   * Same adapter for the RxErrorHandler.
   */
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
   * Same adapter for the AppManager.
   */
  private static class ManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final AppComponent appComponent;

    ManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }

  }

  /**
   * Same adapter for the repository manager, the first provider built in initialize.
   */
  private static class ServiceProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final AppComponent appComponent;

    ServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }

  }
}
