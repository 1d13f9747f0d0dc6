/*
 * Wires the dependencies that give a CommentDetailActivity its CommentDetailPresenter. The Builder
 * gathers a PeriodicalCommentDetailModule and an AppComponent. The constructor then creates
 * providers in dependency order: first the repository manager, then the model, then the module's
 * two contract objects, and last the presenter. The presenter also takes the error handler, the
 * app manager and the application. Each inject() call hands the cached presenter to the activity's
 * base class.
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.PeriodicalCommentDetailModelFactory;
import com.cynolor.android.di.module.PeriodicalCommentDetailModule;
import com.cynolor.android.di.module.PeriodicalCommentDetailViewFactory;
import com.cynolor.android.mvp.contract.AddCommentContract;
import com.cynolor.android.mvp.model.PeriodicalCommentDetailModel;
import com.cynolor.android.mvp.model.PeriodicalCommentDetailModel_Factory;
import com.cynolor.android.mvp.presenter.CommentDetailPresenter;
import com.cynolor.android.mvp.presenter.CommentDetailPresenterFactory;
import com.cynolor.android.mvp.ui.activity.hot.CommentDetailActivity;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCommentDetailComponent implements CommentDetailActivityInjector {
  /**
   * DoubleCheck caches the result of the first get(), so this component yields one model.
   */
  private Provider<PeriodicalCommentDetailModel> modelProvider;

  /**
   * An AddCommentContract.Model built from the module plus modelProvider; also cached.
   */
  private Provider<AddCommentContract.Model> viewProvider;

  /**
   * The View2 comes from the module alone, with no AppComponent input.
   */
  private Provider<AddCommentContract.View2> presentationProvider;

  /**
   * This and the next three providers are uncached: each get() asks the AppComponent again.
   */
  private ErrorHandlerProvider errorHandlerProvider;

  private ManagerProvider managerProvider;

  private ApplicationProvider applicationProvider;

  private ServiceProvider serviceProvider;

  private Provider<CommentDetailPresenter> presenterProvider;

  private DaggerCommentDetailComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns an empty Builder; both setters are required before build().
   */
  public static Builder provideView() {
    return new Builder();
  }

  /**
   * Each field is read when it is passed to the next factory. So serviceProvider must come before
   * modelProvider, modelProvider before viewProvider, and all five presenter inputs before
   * presenterProvider; reordering would pass null to a factory.
   */
  private void initialize(final Builder builder) {
    this.serviceProvider = new ServiceProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(
            PeriodicalCommentDetailModel_Factory.create(
                serviceProvider));
    this.viewProvider =
        DoubleCheck.provider(
            PeriodicalCommentDetailModelFactory.create(
                builder.module,
                modelProvider));
    this.presentationProvider =
        DoubleCheck.provider(PeriodicalCommentDetailViewFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.managerProvider = new ManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Cached, so repeated inject() calls on one component share a single presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            CommentDetailPresenterFactory.create(
                viewProvider,
                presentationProvider,
                errorHandlerProvider,
                managerProvider,
                applicationProvider));
  }

  @Override
  public void inject(CommentDetailActivity activity) {
    injectActivity(activity);
  }

  /**
   * The first call creates the presenter; later calls reuse it.
   */
  private CommentDetailActivity injectActivity(CommentDetailActivity instance) {
    // Hands the presenter to the activity's base class.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Each setter throws NullPointerException on null and returns this for chaining; a second call
   * overwrites the first value.
   */
  public static final class Builder {
    private PeriodicalCommentDetailModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder periodicalCommentDetailModule(PeriodicalCommentDetailModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Stores the AppComponent; unrelated to the component's private initialize(Builder).
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module is checked first, so with neither set the IllegalStateException names
     * PeriodicalCommentDetailModule.
     */
    public CommentDetailActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(
            PeriodicalCommentDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommentDetailComponent(this);
    }
  }

  /**
   * Each get() calls AppComponent.application() again and throws NullPointerException with the
   * given message if it returns null.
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
   * Same pattern for the RxErrorHandler the presenter receives.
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
   * Same pattern for the AppManager.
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
   * Same pattern for the repository manager, which the model factory needs first.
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
