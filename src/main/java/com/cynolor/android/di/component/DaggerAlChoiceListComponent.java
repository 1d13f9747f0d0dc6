package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.AlChoiceModelFactory;
import com.cynolor.android.di.module.AlChoiceModule;
import com.cynolor.android.di.module.AlChoiceViewFactory;
import com.cynolor.android.mvp.contract.AlChoiceListContract;
import com.cynolor.android.mvp.model.AlChoiceModel;
import com.cynolor.android.mvp.model.AlChoiceModel_Factory;
import com.cynolor.android.mvp.presenter.AlChoicePresenter;
import com.cynolor.android.mvp.presenter.AlChoicePresenter_Factory;
import com.cynolor.android.mvp.ui.activity.choice.AlChoiceListActivity;
import com.jess.arms.a.c_2;
import com.jess.arms.b.a.a_2;
import com.jess.arms.c.d;
import com.jess.arms.c.j;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAlChoiceListComponent implements AlChoiceListActivityInjector {
  private ImageLoaderProvider imageLoaderProvider;

  private Provider<AlChoiceModel> alChoiceModel;

  private Provider<AlChoiceListContract.Model> alChoiceRepository;

  private Provider<AlChoiceListContract.View2> alChoiceView;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  private ApplicationProvider applicationProvider;

  private Provider<AlChoicePresenter> alChoicePresenter;

  private DaggerAlChoiceListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.alChoiceModel =
        DoubleCheck.provider(AlChoiceModel_Factory.create(imageLoaderProvider));
    this.alChoiceRepository =
        DoubleCheck.provider(
            AlChoiceModelFactory.create(builder.alChoiceListModule, alChoiceModel));
    this.alChoiceView =
        DoubleCheck.provider(AlChoiceViewFactory.create(builder.alChoiceListModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.alChoicePresenter =
        DoubleCheck.provider(
            AlChoicePresenter_Factory.create(
                alChoiceRepository,
                alChoiceView,
                rxErrorHandlerProvider,
                appManagerProvider,
                applicationProvider));
  }

  private AlChoiceListActivity injectActivity(AlChoiceListActivity instance) {
    c_2.a(instance, alChoicePresenter.get());
    return instance;
  }

  @Override
  public void inject(AlChoiceListActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private AlChoiceModule alChoiceListModule;

    private a_2 appComponent;

    private Builder() {}

    public AlChoiceListActivityInjector build() {
      if (alChoiceListModule == null) {
        throw new IllegalStateException(AlChoiceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerAlChoiceListComponent(this);
    }

    public Builder alChoiceListModule(AlChoiceModule alChoiceListModule) {
      this.alChoiceListModule = Preconditions.checkNotNull(alChoiceListModule);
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
