/*
 * Injects a LoginByPassActivity with a LoginByPassPresenter built from a LoginByPassModule and an
 * AppComponent. After builder(), the caller sets both through loginByPassModule(...) and
 * appComponent(...) and calls build(), which rejects either one if it is missing. initialize
 * chains the providers: the repository manager feeds LoginByPassModel, and the module turns that
 * into LoginByPasswordContract.Model and also supplies View2. Those, plus the RxErrorHandler,
 * AppManager and Application, go to the presenter factory. The model, contract Model, View2 and
 * presenter sit behind DoubleCheck, so each is made once per component and shared by every inject
 * call.
 */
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
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerLoginByPassComponent implements LoginByPassActivityInjector {
    /**
     * Supplies the IRepositoryManager from the AppComponent, which is the model factory's sole
     * input.
     */
    private AppManagerProvider appManagerProvider;

    private Provider<LoginByPassModel> modelProvider;

    /**
     * Holds the contract Model the module builds from modelProvider, despite the view name.
     */
    private Provider<LoginByPasswordContract.Model> viewProvider;

    /**
     * Holds the View2 that the module supplies with no other input.
     */
    private Provider<LoginByPasswordContract.View2> secondViewProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private ApplicationProvider applicationProvider;

    private Provider<LoginByPassPresenter> presenterProvider;

    /**
     * The builder is read only here, so later builder changes do not reach this component.
     */
    private DaggerLoginByPassComponent(LoginByPassComponentBuilder builder) {
        initialize(builder);
    }

    public static LoginByPassComponentBuilder builder() {
        return new LoginByPassComponentBuilder();
    }

    private void initialize(final LoginByPassComponentBuilder builder) {
        // Must come first: modelProvider on the next line takes it, and a field read before
        // assignment would be null.
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        this.modelProvider = DoubleCheck.provider(LoginByPassModel_Factory.create(appManagerProvider));
        this.viewProvider =
                DoubleCheck.provider(LoginByPassModelFactory.create(builder.loginByPassModule, modelProvider));
        this.secondViewProvider = DoubleCheck.provider(LoginByPassViewFactory.create(builder.loginByPassModule));
        // These read the AppComponent on each get() with no caching. checkNotNull turns a null
        // result into a NullPointerException.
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
        // The presenter is created on the first call and reused afterwards. The members injector
        // then sets it on the activity.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    public static final class LoginByPassComponentBuilder {
        private LoginByPassModule loginByPassModule;

        private AppComponent appComponent;

        private LoginByPassComponentBuilder() {
        }

        /**
         * Returns the component typed as its injector. A missing module throws first, then a
         * missing AppComponent, both as IllegalStateException.
         */
        public LoginByPassActivityInjector build() {
            if (loginByPassModule == null) {
                throw new IllegalStateException(LoginByPassModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLoginByPassComponent(this);
        }

        /**
         * Null fails here with NullPointerException instead of at build(). The last value set
         * wins.
         */
        public LoginByPassComponentBuilder loginByPassModule(LoginByPassModule loginByPassModule) {
            this.loginByPassModule = Preconditions.checkNotNull(loginByPassModule);
            return this;
        }

        /**
         * Null is rejected here too. This AppComponent is the one all four nested providers are
         * given.
         */
        public LoginByPassComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Gives the Application for the presenter factory's last argument.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Named after the app manager, but it returns repositoryManager().
     */
    private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns appManager() despite the image loader name.
     */
    private static class ImageLoaderProvider implements Provider<com.jess.arms.integration.AppManager> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            // Throws NullPointerException with the message if rxErrorHandler() yields null.
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
