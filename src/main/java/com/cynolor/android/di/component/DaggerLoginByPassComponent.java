package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.LoginByPassModelFactory;
import com.cynolor.android.di.module.LoginByPassModule;
import com.cynolor.android.di.module.LoginByPassViewFactory;
import com.cynolor.android.mvp.contract.LoginByPasswordContract;
import com.cynolor.android.mvp.model.LoginByPassModel;
import com.cynolor.android.mvp.model.LoginByPassModel_Factory;
import com.cynolor.android.mvp.presenter.LoginByPassPresenter;
import com.cynolor.android.mvp.presenter.LoginByPassPresenterFactory;
import com.cynolor.android.mvp.ui.activity.user.LoginByPassActivity;
import com.jess.arms.b.a.a_2;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerLoginByPassComponent implements LoginByPassActivityInjector {
    private AppManagerProvider appManagerProvider;

    private Provider<LoginByPassModel> modelProvider;

    private Provider<LoginByPasswordContract.Model> viewProvider;

    private Provider<LoginByPasswordContract.View2> secondViewProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private ApplicationProvider applicationProvider;

    private Provider<LoginByPassPresenter> presenterProvider;

    private DaggerLoginByPassComponent(LoginByPassComponentBuilder builder) {
        initialize(builder);
    }

    public static LoginByPassComponentBuilder builder() {
        return new LoginByPassComponentBuilder();
    }

    private void initialize(final LoginByPassComponentBuilder builder) {
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        this.modelProvider = DoubleCheck.provider(LoginByPassModel_Factory.create(appManagerProvider));
        this.viewProvider =
                DoubleCheck.provider(LoginByPassModelFactory.create(builder.loginByPassModule, modelProvider));
        this.secondViewProvider = DoubleCheck.provider(LoginByPassViewFactory.create(builder.loginByPassModule));
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.presenterProvider =
                DoubleCheck.provider(
                        LoginByPassPresenterFactory.create(
                                viewProvider,
                                secondViewProvider,
                                rxErrorHandlerProvider,
                                imageLoaderProvider,
                                applicationProvider));
    }

    @Override
    public void inject(LoginByPassActivity activity) {
        injectLoginByPassActivity(activity);
    }

    private LoginByPassActivity injectLoginByPassActivity(LoginByPassActivity instance) {
        com.jess.arms.a.c_2.a(instance, presenterProvider.get());
        return instance;
    }

    public static final class LoginByPassComponentBuilder {
        private LoginByPassModule loginByPassModule;

        private a_2 appComponent;

        private LoginByPassComponentBuilder() {
        }

        public LoginByPassActivityInjector build() {
            if (loginByPassModule == null) {
                throw new IllegalStateException(LoginByPassModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(a_2.class.getCanonicalName() + " must be set");
            }
            return new DaggerLoginByPassComponent(this);
        }

        public LoginByPassComponentBuilder loginByPassModule(LoginByPassModule loginByPassModule) {
            this.loginByPassModule = Preconditions.checkNotNull(loginByPassModule);
            return this;
        }

        public LoginByPassComponentBuilder appComponent(a_2 appComponent) {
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
            return Preconditions.checkNotNull(appComponent.a(), "Cannot return null from a non-@Nullable component method");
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

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final a_2 appComponent;

        RxErrorHandlerProvider(a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.d(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
