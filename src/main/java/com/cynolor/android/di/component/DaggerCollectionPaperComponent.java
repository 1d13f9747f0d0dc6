package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.CollectionModelFactory;
import com.cynolor.android.di.module.CollectionModule;
import com.cynolor.android.di.module.CollectionViewFactory;
import com.cynolor.android.mvp.contract.CollectionListContract;
import com.cynolor.android.mvp.model.CollectionModel;
import com.cynolor.android.mvp.model.CollectionModel_Factory;
import com.cynolor.android.mvp.presenter.CollectionPresenter;
import com.cynolor.android.mvp.presenter.CollectionPresenter_Factory;
import com.cynolor.android.mvp.ui.activity.collection.CollectionPaperActivity;
import com.jess.arms.a.c_2;
import com.jess.arms.b.a.a_2;
import com.jess.arms.c.d;
import com.jess.arms.c.j;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCollectionPaperComponent implements CollectionPaperActivityInjector {
  private ImageLoaderProvider imageLoaderProvider;

  private Provider<CollectionModel> collectionModel;

  private Provider<CollectionListContract.Model> collectionRepository;

  private Provider<CollectionListContract.View2> collectionView;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  private ApplicationProvider applicationProvider;

  private Provider<CollectionPresenter> collectionPresenter;

  private DaggerCollectionPaperComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.collectionModel =
        DoubleCheck.provider(CollectionModel_Factory.create(imageLoaderProvider));
    this.collectionRepository =
        DoubleCheck.provider(
            CollectionModelFactory.create(builder.collectionModule, collectionModel));
    this.collectionView =
        DoubleCheck.provider(CollectionViewFactory.create(builder.collectionModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.collectionPresenter =
        DoubleCheck.provider(
            CollectionPresenter_Factory.create(
                collectionRepository,
                collectionView,
                rxErrorHandlerProvider,
                appManagerProvider,
                applicationProvider));
  }

  private CollectionPaperActivity injectActivity(CollectionPaperActivity instance) {
    c_2.a(instance, collectionPresenter.get());
    return instance;
  }

  @Override
  public void inject(CollectionPaperActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private CollectionModule collectionModule;

    private a_2 appComponent;

    private Builder() {}

    public CollectionPaperActivityInjector build() {
      if (collectionModule == null) {
        throw new IllegalStateException(CollectionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerCollectionPaperComponent(this);
    }

    public Builder collectionModule(CollectionModule collectionModule) {
      this.collectionModule = Preconditions.checkNotNull(collectionModule);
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
