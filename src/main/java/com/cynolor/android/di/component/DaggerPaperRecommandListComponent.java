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
import com.jess.arms.b.a.a_2;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerPaperRecommandListComponent implements RecommandPaperListActivityInjector {
  private AppManagerProvider appManagerProvider;

  private Provider<PaperRecommandListModel> paperRecommandListModelProvider;

  private Provider<PaperPageContract.Model> contractModelProvider;

  private Provider<PaperPageContract.View> viewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private ApplicationProvider applicationProvider;

  private Provider<RecommandPaperListPresenter> presenterProvider;

  private DaggerPaperRecommandListComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.paperRecommandListModelProvider =
        DoubleCheck.provider(PaperRecommandListModel_Factory.create(appManagerProvider));

    this.contractModelProvider =
        DoubleCheck.provider(PaperRecommandListModelFactory.create(builder.paperRecommandListModule, paperRecommandListModelProvider));

    this.viewProvider = DoubleCheck.provider(PaperRecommandListViewFactory.create(builder.paperRecommandListModule));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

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
    com.jess.arms.a.c_2.a(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(RecommandPaperListActivity activity) {
    injectRecommandPaperListActivity(activity);
  }

  public static final class Builder {
    private PaperRecommandListModule paperRecommandListModule;

    private a_2 appComponent;

    private Builder() {}

    public Builder paperRecommandListModule(PaperRecommandListModule paperRecommandListModule) {
      this.paperRecommandListModule = Preconditions.checkNotNull(paperRecommandListModule);
      return this;
    }

    public Builder appComponent(a_2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public RecommandPaperListActivityInjector build() {
      if (paperRecommandListModule == null) {
        throw new IllegalStateException(PaperRecommandListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerPaperRecommandListComponent(this);
    }
  }

  private static class AppManagerProvider implements Provider<com.jess.arms.c.j> {
    private final a_2 appComponent;

    AppManagerProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.j get() {
      return Preconditions.checkNotNull(appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final a_2 appComponent;

    ErrorHandlerProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<com.jess.arms.c.d> {
    private final a_2 appComponent;

    ImageLoaderProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.d get() {
      return Preconditions.checkNotNull(appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final a_2 appComponent;

    ApplicationProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
