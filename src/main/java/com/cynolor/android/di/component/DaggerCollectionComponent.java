/*
 * Builds the object graph that gives a CollectionResourceActivity its CollectionPresenter. A
 * Builder collects a CollectionModule and an AppComponent, and build() refuses to continue until
 * both are set. The constructor then wires a chain of providers: repository manager to
 * CollectionModel, then to the contract Model, the module to the contract View2, and both of those
 * plus three AppComponent-backed providers into the presenter. Wiring creates no objects; they are
 * made on the first inject call, and the memoized providers keep returning the same instances for
 * the life of this component.
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.CollectionModule;
import com.cynolor.android.di.module.CollectionPresenterFactory;
import com.cynolor.android.di.module.CollectionViewFactory;
import com.cynolor.android.mvp.contract.CollectionListContract;
import com.cynolor.android.mvp.model.CollectionModel;
import com.cynolor.android.mvp.model.CollectionModel_Factory;
import com.cynolor.android.mvp.presenter.CollectionPresenter;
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
    /**
     * Memoized through DoubleCheck like the model and view providers, so repeated inject calls on
     * one component share a single presenter, while a new component gives a new one.
     */
    private Provider<CollectionPresenter> collectionPresenterProvider;

    private DaggerCollectionComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Providers are assigned in dependency order because each factory keeps the provider objects
     * passed to it; a field read here before its own assignment would be kept as null and fail
     * only at the first get.
     */
    private void initialize(Builder builder) {
        repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        collectionModelProvider = DoubleCheck.provider(CollectionModel_Factory.create(repositoryManagerProvider));
        modelProvider = DoubleCheck.provider(CollectionPresenterFactory.create(builder.collectionModule, collectionModelProvider));
        viewProvider = DoubleCheck.provider(CollectionViewFactory.create(builder.collectionModule));
        // The error handler, app manager and application providers are not memoized; each get goes
        // back to the AppComponent.
        rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        appManagerProvider = new AppManagerProvider(builder.appComponent);
        applicationProvider = new ApplicationProvider(builder.appComponent);
        // The presenter is built from the two memoized contract providers plus the three
        // AppComponent providers, and DoubleCheck runs this factory at most once per component.
        collectionPresenterProvider = DoubleCheck.provider(com.cynolor.android.mvp.presenter.CollectionPresenterFactory.create(modelProvider, viewProvider, rxErrorHandlerProvider, appManagerProvider, applicationProvider));
    }

    /**
     * The first get builds the presenter, and with it whatever it needs from the other providers.
     * It then hands the presenter to the activity's mPresenter member through the base-activity
     * members injector.
     */
    private CollectionResourceActivity injectCollectionResourceActivity(CollectionResourceActivity activity) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(activity, collectionPresenterProvider.get());
        return activity;
    }

    @Override
    public void inject(CollectionResourceActivity activity) {
        // Discards the activity returned by the helper; injecting the same or another activity
        // again supplies the same memoized presenter.
        injectCollectionResourceActivity(activity);
    }

    /**
     * Adapts the AppComponent's application() accessor to a Provider; the three classes below
     * follow the same pattern for the app manager, error handler and repository manager.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            // A null from the AppComponent becomes a NullPointerException with this message when
            // get is called, not when the component is built.
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Setters may be called in any order and more than once, and the last value wins.
     */
    public static final class Builder {
        private CollectionModule collectionModule;
        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {}

        public CollectionResourceActivityInjector build() {
            // Missing inputs surface as IllegalStateException naming the class. For example, never
            // calling collectionModule(...) fails here rather than later with a null module inside
            // the factories.
            if (collectionModule == null) {
                throw new IllegalStateException(CollectionModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCollectionComponent(this);
        }

        public Builder collectionModule(CollectionModule collectionModule) {
            // Null is rejected at once with NullPointerException, so a field that has been set is
            // never null.
            this.collectionModule = Preconditions.checkNotNull(collectionModule);
            return this;
        }

        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
