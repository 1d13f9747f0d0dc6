/*
 * Wires and injects the EditUserInfoPresenter into an EditUserInfoActivity. The Builder takes an
 * EditUserInfoModule and an AppComponent, and both are required. The constructor links providers
 * from the AppComponent's repository manager through EditUserInfoModel into the UserInfoContract
 * Model, takes the View2 from the module, and feeds both, with the error handler, app manager and
 * application, into the presenter factory. Objects are built lazily on the first inject, and the
 * DoubleCheck-wrapped ones are then reused by this component instance.
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.EditUserInfoModelFactory;
import com.cynolor.android.di.module.EditUserInfoModule;
import com.cynolor.android.di.module.EditUserInfoViewFactory;
import com.cynolor.android.mvp.contract.UserInfoContract;
import com.cynolor.android.mvp.model.EditUserInfoModel;
import com.cynolor.android.mvp.model.EditUserInfoModel_Factory;
import com.cynolor.android.mvp.presenter.EditUserInfoPresenter;
import com.cynolor.android.mvp.presenter.EditUserInfoPresenterFactory;
import com.cynolor.android.mvp.ui.activity.user.EditUserInfoActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerEditUserInfoComponent implements EditUserInfoActivityInjector {
    private RepositoryManagerProvider repositoryManagerProvider;
    private Provider<EditUserInfoModel> editUserInfoModelProvider;
    private Provider<UserInfoContract.Model> modelProvider;
    private Provider<UserInfoContract.View2> viewProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private AppManagerProvider appManagerProvider;
    private ApplicationProvider applicationProvider;
    /**
     * Only one presenter exists per component because this provider is memoized; building a second
     * component yields a separate presenter, model and view.
     */
    private Provider<EditUserInfoPresenter> editUserInfoPresenterProvider;

    private DaggerEditUserInfoComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider must be created after the providers it is passed, because the factories keep
     * those references; swapping two lines would hand a factory a null provider that breaks only
     * at the first get.
     */
    private void initialize(Builder builder) {
        repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        // Memoized, so the presenter and anything else reading this model provider within the
        // component see one EditUserInfoModel.
        editUserInfoModelProvider = DoubleCheck.provider(EditUserInfoModel_Factory.create(repositoryManagerProvider));
        modelProvider = DoubleCheck.provider(EditUserInfoModelFactory.create(builder.editUserInfoModule, editUserInfoModelProvider));
        viewProvider = DoubleCheck.provider(EditUserInfoViewFactory.create(builder.editUserInfoModule));
        // These three hold the AppComponent and ask it again on every get; they add no caching of
        // their own.
        rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        appManagerProvider = new AppManagerProvider(builder.appComponent);
        applicationProvider = new ApplicationProvider(builder.appComponent);
        editUserInfoPresenterProvider = DoubleCheck.provider(EditUserInfoPresenterFactory.create(modelProvider, viewProvider, rxErrorHandlerProvider, appManagerProvider, applicationProvider));
    }

    /**
     * Requesting the presenter builds it, pulling in whatever it needs from the other providers,
     * then sets the activity's mPresenter member through the base-activity members injector.
     */
    private EditUserInfoActivity injectEditUserInfoActivity(EditUserInfoActivity activity) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(activity, editUserInfoPresenterProvider.get());
        return activity;
    }

    @Override
    public void inject(EditUserInfoActivity activity) {
        // The returned activity is ignored; calling inject again reuses the memoized presenter.
        injectEditUserInfoActivity(activity);
    }

    /**
     * Turns AppComponent accessors into Providers; this class and the three after it differ only
     * in which accessor they call.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            // Throws NullPointerException with this message if the AppComponent returns null, at
            // get time rather than at build time.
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
     * Collects the module and AppComponent; setters can be chained in any order, and a later call
     * replaces the earlier value.
     */
    public static final class Builder {
        private EditUserInfoModule editUserInfoModule;
        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {}

        public EditUserInfoActivityInjector build() {
            // For example, building without calling editUserInfoModule(...) throws
            // IllegalStateException here with the module's canonical class name followed by "must
            // be set".
            if (editUserInfoModule == null) {
                throw new IllegalStateException(EditUserInfoModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerEditUserInfoComponent(this);
        }

        public Builder editUserInfoModule(EditUserInfoModule editUserInfoModule) {
            // A null argument throws NullPointerException immediately, so build() only needs to
            // check for a setter never being called.
            this.editUserInfoModule = Preconditions.checkNotNull(editUserInfoModule);
            return this;
        }

        /**
         * This Builder method named initialize stores the AppComponent. Provider wiring happens in
         * the component's private initialize, which the constructor runs from build().
         */
        public Builder initialize(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
