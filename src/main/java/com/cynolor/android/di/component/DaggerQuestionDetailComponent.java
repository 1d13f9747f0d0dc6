/*
 * Hands a QuestionDetailActivity its presenter. The Builder gathers a QuestionDetailModule and an
 * AppComponent, and build() checks both before constructing the component. initialize links
 * providers from the repository manager through the model and the contract model, alongside the
 * view, into one cached presenter provider. Each inject() call reads that provider and sets the
 * activity's presenter field.
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.QuestionDetailModelFactory;
import com.cynolor.android.di.module.QuestionDetailModule;
import com.cynolor.android.di.module.QuestionDetailViewFactory;
import com.cynolor.android.mvp.contract.QuestionContract;
import com.cynolor.android.mvp.model.QuestionDetailModel;
import com.cynolor.android.mvp.model.QuestionDetailModel_Factory;
import com.cynolor.android.mvp.presenter.QuestionDetailPresenter;
import com.cynolor.android.mvp.presenter.QuestionDetailPresenterFactory;
import com.cynolor.android.mvp.ui.activity.message.QuestionDetailActivity;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerQuestionDetailComponent implements QuestionDetailActivityInjector {
  private AppManagerProvider appManagerProvider;

  private Provider<QuestionDetailModel> questionDetailModelProvider;

  private Provider<QuestionContract.Model> contractModelProvider;

  private Provider<QuestionContract.View2> viewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private ApplicationProvider applicationProvider;

  private Provider<QuestionDetailPresenter> presenterProvider;

  private DaggerQuestionDetailComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The order matters: every create() call below takes fields set on earlier lines, so moving a
    // line above the one that assigns its input would pass a null provider.
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.questionDetailModelProvider =
        DoubleCheck.provider(QuestionDetailModel_Factory.create(appManagerProvider));

    this.contractModelProvider =
        DoubleCheck.provider(QuestionDetailModelFactory.create(builder.questionDetailModule, questionDetailModelProvider));

    // The view is taken from the module given to the Builder. DoubleCheck caching means every
    // lookup through this component sees the same view object.
    this.viewProvider = DoubleCheck.provider(QuestionDetailViewFactory.create(builder.questionDetailModule));

    // This provider and the next two have no DoubleCheck wrapper, so each get() asks the
    // AppComponent afresh.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    this.presenterProvider =
        DoubleCheck.provider(
            QuestionDetailPresenterFactory.create(
                contractModelProvider,
                viewProvider,
                errorHandlerProvider,
                imageLoaderProvider,
                applicationProvider));
  }

  private QuestionDetailActivity injectQuestionDetailActivity(QuestionDetailActivity instance) {
    // The first call runs the whole provider chain to build the presenter. Later calls, even for a
    // different activity instance, receive the cached presenter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(QuestionDetailActivity activity) {
    injectQuestionDetailActivity(activity);
  }

  /**
   * Holds the two required inputs until build(). Setters return this so they can be chained, and a
   * repeated setter call overwrites the previous value.
   */
  public static final class Builder {
    private QuestionDetailModule questionDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder questionDetailModule(QuestionDetailModule questionDetailModule) {
      this.questionDetailModule = Preconditions.checkNotNull(questionDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A Builder missing either input fails here with IllegalStateException instead of failing
     * later inside initialize.
     */
    public QuestionDetailActivityInjector build() {
      if (questionDetailModule == null) {
        throw new IllegalStateException(QuestionDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerQuestionDetailComponent(this);
    }
  }

  private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // Reads repositoryManager() each time and rejects null with NullPointerException. This is
      // the only AppComponent value the model factory receives.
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
     * Each get() returns the AppComponent's appManager(), null-checked. It fills the presenter
     * factory's fourth slot.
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
     * Returns the AppComponent's Application on each get() and is the last argument passed to the
     * presenter factory.
     */
    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
