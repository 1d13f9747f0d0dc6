package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.PeriodicalListModelFactory;
import com.cynolor.android.di.module.PeriodicalListModule;
import com.cynolor.android.di.module.PeriodicalListViewFactory;
import com.cynolor.android.mvp.contract.PeriodicalListContract;
import com.cynolor.android.mvp.model.PeriodicalListModel_Factory;
import com.cynolor.android.mvp.presenter.AffectoiQueryPresenter;
import com.cynolor.android.mvp.presenter.AffectoiQueryPresenter_Factory;
import com.cynolor.android.mvp.ui.activity.hot.AffectoiQueryActivity;
import com.jess.arms.a.c_2;
import com.jess.arms.b.a.a_2;
import com.jess.arms.c.d;
import com.jess.arms.c.j;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAffectoiQueryComponent implements AffectoiQueryActivityInjector {
  private ImageLoaderProvider imageLoaderProvider;

  private Provider<com.cynolor.android.mvp.model.PeriodicalListModel>
      affectoiQueryModel;

  private Provider<PeriodicalListContract.Model> affectoiQueryRepository;

  private Provider<PeriodicalListContract.View2> affectoiQueryView;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  private ApplicationProvider applicationProvider;

  private Provider<AffectoiQueryPresenter> affectoiQueryPresenter;

  private DaggerAffectoiQueryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.affectoiQueryModel =
        DoubleCheck.provider(PeriodicalListModel_Factory.create(imageLoaderProvider));
    this.affectoiQueryRepository =
        DoubleCheck.provider(
            PeriodicalListModelFactory.create(builder.affectoiQueryModule, affectoiQueryModel));
    this.affectoiQueryView =
        DoubleCheck.provider(PeriodicalListViewFactory.create(builder.affectoiQueryModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.affectoiQueryPresenter =
        DoubleCheck.provider(
            AffectoiQueryPresenter_Factory.create(
                affectoiQueryRepository,
                affectoiQueryView,
                rxErrorHandlerProvider,
                appManagerProvider,
                applicationProvider));
  }

  private AffectoiQueryActivity injectActivity(AffectoiQueryActivity instance) {
    c_2.a(instance, affectoiQueryPresenter.get());
    return instance;
  }

  @Override
  public void inject(AffectoiQueryActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private PeriodicalListModule affectoiQueryModule;

    private a_2 appComponent;

    private Builder() {}

    public AffectoiQueryActivityInjector build() {
      if (affectoiQueryModule == null) {
        throw new IllegalStateException(
            PeriodicalListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerAffectoiQueryComponent(this);
    }

    public Builder affectoiQueryModule(PeriodicalListModule affectoiQueryModule) {
      this.affectoiQueryModule = Preconditions.checkNotNull(affectoiQueryModule);
      return this;
    }

    public Builder appComponent(a_2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final a_2 appComponent;

    ApplicationProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<d> {
    private final a_2 appComponent;

    AppManagerProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public d get() {
      return Preconditions.checkNotNull(
          appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final a_2 appComponent;

    RxErrorHandlerProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<j> {
    private final a_2 appComponent;

    ImageLoaderProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public j get() {
      return Preconditions.checkNotNull(
          appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
