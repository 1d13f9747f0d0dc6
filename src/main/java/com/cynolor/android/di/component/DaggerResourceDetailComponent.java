package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.ResourceDetailViewFactory;
import com.cynolor.android.di.module.ResourceModelFactory;
import com.cynolor.android.di.module.ResourceModule;
import com.cynolor.android.mvp.contract.ResourceDetailContract;
import com.cynolor.android.mvp.model.ResourceModel;
import com.cynolor.android.mvp.model.ResourceModel_Factory;
import com.cynolor.android.mvp.presenter.ResourceDetailPresenter;
import com.cynolor.android.mvp.presenter.ResourceDetailPresenterFactory;
import com.cynolor.android.mvp.ui.activity.resource.ResourceDetailActivity;
import com.jess.arms.b.a.a_2;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerResourceDetailComponent implements ResourceDetailActivityInjector {
  private AppManagerProvider appManagerProvider;

  private Provider<ResourceModel> resourceModelProvider;

  private Provider<ResourceDetailContract.Model> contractModelProvider;

  private Provider<ResourceDetailContract.View> viewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private ApplicationProvider applicationProvider;

  private Provider<ResourceDetailPresenter> presenterProvider;

  private DaggerResourceDetailComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.resourceModelProvider = DoubleCheck.provider(ResourceModel_Factory.create(appManagerProvider));

    this.contractModelProvider = DoubleCheck.provider(ResourceModelFactory.create(builder.resourceModule, resourceModelProvider));

    this.viewProvider = DoubleCheck.provider(ResourceDetailViewFactory.create(builder.resourceModule));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    this.presenterProvider =
        DoubleCheck.provider(
            ResourceDetailPresenterFactory.create(
                contractModelProvider,
                viewProvider,
                errorHandlerProvider,
                imageLoaderProvider,
                applicationProvider));
  }

  private ResourceDetailActivity injectResourceDetailActivity(ResourceDetailActivity instance) {
    com.jess.arms.a.c_2.a(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(ResourceDetailActivity activity) {
    injectResourceDetailActivity(activity);
  }

  public static final class Builder {
    private ResourceModule resourceModule;

    private a_2 appComponent;

    private Builder() {}

    public Builder resourceModule(ResourceModule resourceModule) {
      this.resourceModule = Preconditions.checkNotNull(resourceModule);
      return this;
    }

    public Builder appComponent(a_2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ResourceDetailActivityInjector build() {
      if (resourceModule == null) {
        throw new IllegalStateException(ResourceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerResourceDetailComponent(this);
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
