/*
 * Supplies a RecommandPaperListActivity with its presenter. The Builder collects a
 * PaperRecommandListModule and an AppComponent, and build() refuses to go on unless both are set.
 * The constructor then wires a chain of providers: the repository manager feeds the model, the
 * model and the module feed the contract model, the module feeds the view, and those plus three
 * AppComponent-backed providers feed the presenter. inject() fetches the presenter from that chain
 * and stores it in the activity through BaseActivity_MembersInjector.
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.PaperRecommandListModelFactory;
import com.cynolor.android.di.module.PaperRecommandListModule;
import com.cynolor.android.di.module.PaperRecommandListViewFactory;
import com.cynolor.android.mvp.contract.PaperPageContract;
import com.cynolor.android.mvp.model.PaperRecommandListModel;
import com.cynolor.android.mvp.model.PaperRecommandListModel_Factory;
import com.cynolor.android.mvp.presenter.RecommandPaperListPresenter;
import com.cynolor.android.mvp.presenter.RecommandPaperListPresenterFactory;
import com.cynolor.android.mvp.ui.activity.hot.RecommandPaperListActivity;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerPaperRecommandListComponent implements RecommandPaperListActivityInjector {
  private AppManagerProvider appManagerProvider;

  private Provider<PaperRecommandListModel> paperRecommandListModelProvider;

  private Provider<PaperPageContract.Model> contractModelProvider;

  private Provider<PaperPageContract.View2> viewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private ApplicationProvider applicationProvider;

  private Provider<RecommandPaperListPresenter> presenterProvider;

  /**
   * Private, so the only way to create this is Builder.build(), which has already rejected a
   * missing module or AppComponent; initialize therefore never reads a null builder field.
   */
  private DaggerPaperRecommandListComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The steps run in dependency order. Each factory call below takes provider fields assigned
    // above it, and a field read before its assignment would still be null and be captured as
    // null.
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    // DoubleCheck.provider keeps the first value its delegate produces and returns that same
    // instance on every later get(), so one component holds at most one model.
    this.paperRecommandListModelProvider =
        DoubleCheck.provider(PaperRecommandListModel_Factory.create(appManagerProvider));

    this.contractModelProvider =
        DoubleCheck.provider(PaperRecommandListModelFactory.create(builder.paperRecommandListModule, paperRecommandListModelProvider));

    this.viewProvider = DoubleCheck.provider(PaperRecommandListViewFactory.create(builder.paperRecommandListModule));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // Also cached. The first inject() builds the presenter from the five providers, and any later
    // inject() on this same component reuses it. For example, inject(a) followed by inject(b)
    // leaves a and b sharing one presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            RecommandPaperListPresenterFactory.create(
                contractModelProvider,
                viewProvider,
                errorHandlerProvider,
                imageLoaderProvider,
                applicationProvider));
  }

  private RecommandPaperListActivity injectRecommandPaperListActivity(RecommandPaperListActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(RecommandPaperListActivity activity) {
    injectRecommandPaperListActivity(activity);
  }

  public static final class Builder {
    private PaperRecommandListModule paperRecommandListModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder paperRecommandListModule(PaperRecommandListModule paperRecommandListModule) {
      // Preconditions.checkNotNull throws NullPointerException for a null argument, so this setter
      // can never store null; calling it again replaces the earlier module.
      this.paperRecommandListModule = Preconditions.checkNotNull(paperRecommandListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks the module first, then the AppComponent, and throws IllegalStateException naming the
     * first one missing. Each successful call returns a new component with its own cached model,
     * view and presenter.
     */
    public RecommandPaperListActivityInjector build() {
      if (paperRecommandListModule == null) {
        throw new IllegalStateException(PaperRecommandListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPaperRecommandListComponent(this);
    }
  }

  private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // If the AppComponent returns null, this throws a NullPointerException with the message
      // below instead of passing the null on to the model factory.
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

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
