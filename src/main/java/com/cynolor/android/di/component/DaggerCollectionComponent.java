package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.CollectionModule;
import com.cynolor.android.di.module.CollectionPresenterFactory;
import com.cynolor.android.di.module.CollectionViewFactory;
import com.cynolor.android.mvp.contract.CollectionListContract;
import com.cynolor.android.mvp.model.CollectionModel;
import com.cynolor.android.mvp.model.CollectionModel_Factory;
import com.cynolor.android.mvp.presenter.CollectionPresenter;
import com.cynolor.android.mvp.presenter.CollectionResourcePresenterFactory;
import com.cynolor.android.mvp.ui.activity.collection.CollectionResourceActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCollectionComponent implements CollectionResourceActivityInjector {
    private RepositoryManagerProvider repositoryManagerProvider;
    private Provider<CollectionModel> collectionModelProvider;
    private Provider<CollectionListContract.Model> modelProvider;
    private Provider<CollectionListContract.View2> viewProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private AppManagerProvider appManagerProvider;
    private ApplicationProvider applicationProvider;
    private Provider<CollectionPresenter> collectionPresenterProvider;

    private DaggerCollectionComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        collectionModelProvider = DoubleCheck.provider(CollectionModel_Factory.create(repositoryManagerProvider));
        modelProvider = DoubleCheck.provider(CollectionPresenterFactory.create(builder.collectionModule, collectionModelProvider));
        viewProvider = DoubleCheck.provider(CollectionViewFactory.create(builder.collectionModule));
        rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        appManagerProvider = new AppManagerProvider(builder.appComponent);
        applicationProvider = new ApplicationProvider(builder.appComponent);
        collectionPresenterProvider = DoubleCheck.provider(CollectionResourcePresenterFactory.create(modelProvider, viewProvider, rxErrorHandlerProvider, appManagerProvider, applicationProvider));
    }

    private CollectionResourceActivity injectCollectionResourceActivity(CollectionResourceActivity activity) {
        com.jess.arms.a.c_2.a(activity, collectionPresenterProvider.get());
        return activity;
    }

    @Override
    public void inject(CollectionResourceActivity activity) {
        injectCollectionResourceActivity(activity);
    }

    private static class ApplicationProvider implements Provider<Application> {
        private final com.jess.arms.b.a.a_2 appComponent;

        ApplicationProvider(com.jess.arms.b.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.a(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppManagerProvider implements Provider<com.jess.arms.c.d> {
        private final com.jess.arms.b.a.a_2 appComponent;

        AppManagerProvider(com.jess.arms.b.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.c.d get() {
            return Preconditions.checkNotNull(appComponent.b(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final com.jess.arms.b.a.a_2 appComponent;

        RxErrorHandlerProvider(com.jess.arms.b.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.d(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RepositoryManagerProvider implements Provider<com.jess.arms.c.j> {
        private final com.jess.arms.b.a.a_2 appComponent;

        RepositoryManagerProvider(com.jess.arms.b.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.c.j get() {
            return Preconditions.checkNotNull(appComponent.c(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        private CollectionModule collectionModule;
        private com.jess.arms.b.a.a_2 appComponent;

        private Builder() {}

        public CollectionResourceActivityInjector build() {
            if (collectionModule == null) {
                throw new IllegalStateException(CollectionModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.b.a.a_2.class.getCanonicalName() + " must be set");
            }
            return new DaggerCollectionComponent(this);
        }

        public Builder collectionModule(CollectionModule collectionModule) {
            this.collectionModule = Preconditions.checkNotNull(collectionModule);
            return this;
        }

        public Builder appComponent(com.jess.arms.b.a.a_2 appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
