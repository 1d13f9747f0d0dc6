/*
 * Supplies a MineFragment with its MineFragmentPresenter. The Builder requires an AddIconModule,
 * held as mineModule, and an AppComponent. On construction, providers are chained: repository
 * manager into AddIconModel, that model plus the module into the MineShareContract Model, the
 * module into the View2, and those with the error handler, app manager and application into the
 * presenter factory. Nothing is instantiated until inject runs, after which memoized instances are
 * reused for this component's lifetime.
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.AddIconModule;
import com.cynolor.android.di.module.AddIconPresenterFactory;
import com.cynolor.android.di.module.MineViewFactory;
import com.cynolor.android.mvp.contract.MineShareContract;
import com.cynolor.android.mvp.model.AddIconModel;
import com.cynolor.android.mvp.model.AddIconModel_Factory;
import com.cynolor.android.mvp.presenter.MineFragmentPresenter;
import com.cynolor.android.mvp.presenter.MineFragmentPresenterFactory;
import com.cynolor.android.mvp.ui.fragment.home.MineFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMineComponent implements MineFragmentInjector {
    private RepositoryManagerProvider repositoryManagerProvider;
    private Provider<AddIconModel> addIconModelProvider;
    private Provider<MineShareContract.Model> modelProvider;
    private Provider<MineShareContract.View2> viewProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private AppManagerProvider appManagerProvider;
    private ApplicationProvider applicationProvider;
    /**
     * DoubleCheck-wrapped, so every inject on this component supplies the same presenter; a fresh
     * component is needed for a fresh presenter.
     */
    private Provider<MineFragmentPresenter> mineFragmentPresenterProvider;

    private DaggerMineComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each factory keeps the provider it is given, so a provider must be assigned
     * before it is passed on, or a null is kept and fails at the first get.
     */
    private void initialize(Builder builder) {
        repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        // Memoized, so one AddIconModel serves this component.
        addIconModelProvider = DoubleCheck.provider(AddIconModel_Factory.create(repositoryManagerProvider));
        // Uses the module stored in the Builder field mineModule, set by addIconModule(...).
        modelProvider = DoubleCheck.provider(AddIconPresenterFactory.create(builder.mineModule, addIconModelProvider));
        viewProvider = DoubleCheck.provider(MineViewFactory.create(builder.mineModule));
        // Not memoized; each get asks the AppComponent again.
        rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        appManagerProvider = new AppManagerProvider(builder.appComponent);
        applicationProvider = new ApplicationProvider(builder.appComponent);
        mineFragmentPresenterProvider = DoubleCheck.provider(MineFragmentPresenterFactory.create(modelProvider, viewProvider, rxErrorHandlerProvider, appManagerProvider, applicationProvider));
    }

    /**
     * Getting the presenter builds the chain behind it, then assigns the presenter to the
     * fragment's mPresenter member through the base-fragment members injector.
     */
    private MineFragment injectMineFragment(MineFragment fragment) {
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(fragment, mineFragmentPresenterProvider.get());
        return fragment;
    }

    @Override
    public void inject(MineFragment fragment) {
        // The helper's return value is unused; repeated injects hand out the same memoized
        // presenter.
        injectMineFragment(fragment);
    }

    /**
     * Exposes AppComponent accessors as Providers; this class and the three after it share the
     * same shape.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            // A null result throws NullPointerException with this message when get runs.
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
     * Setters can be chained in any order, and the last value given wins.
     */
    public static final class Builder {
        private AddIconModule mineModule;
        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {}

        public MineFragmentInjector build() {
            // Skipping addIconModule(...) leaves mineModule null, and build() throws
            // IllegalStateException naming AddIconModule.
            if (mineModule == null) {
                throw new IllegalStateException(AddIconModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMineComponent(this);
        }

        public Builder addIconModule(AddIconModule mineModule) {
            // Rejects null with NullPointerException right away, so the null checks in build()
            // catch only setters that were never called.
            this.mineModule = Preconditions.checkNotNull(mineModule);
            return this;
        }

        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
