/*
 * Supplies a LoginByCodeActivity with its LoginByCodePresenter. Before build(), the builder must
 * receive a LoginByCodeModule and an AppComponent; the AppComponent goes in through the builder
 * method named initialize. The component then links its providers: the repository manager becomes
 * a LoginByCodeModel, and the module derives the contract Model from it and supplies View2. Both
 * join the AppComponent's RxErrorHandler, AppManager and Application in the presenter factory.
 * inject() fetches the presenter and sets it on the activity, and DoubleCheck keeps one presenter
 * per component.
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.LoginByCodeModelFactory;
import com.cynolor.android.di.module.LoginByCodeModule;
import com.cynolor.android.di.module.LoginByCodeViewFactory;
import com.cynolor.android.mvp.contract.LoginByCodeContract;
import com.cynolor.android.mvp.model.LoginByCodeModel;
import com.cynolor.android.mvp.model.LoginByCodeModel_Factory;
import com.cynolor.android.mvp.presenter.LoginByCodePresenter;
import com.cynolor.android.mvp.presenter.LoginByCodePresenterFactory;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerLoginByCodeComponent implements LoginByCodeActivityInjector {
    private AppManagerProvider appManagerProvider;

    /**
     * Cached by DoubleCheck, so there is one model per component. Its only input is the repository
     * manager from appManagerProvider.
     */
    private Provider<LoginByCodeModel> modelProvider;

    /**
     * Despite the name, this holds LoginByCodeContract.Model, which the module derives from
     * modelProvider.
     */
    private Provider<LoginByCodeContract.Model> viewProvider;

    private Provider<LoginByCodeContract.View2> secondViewProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private ApplicationProvider applicationProvider;

    private Provider<LoginByCodePresenter> presenterProvider;

    private DaggerLoginByCodeComponent(LoginByCodeComponentBuilder builder) {
        initialize(builder);
    }

    public static LoginByCodeComponentBuilder builder() {
        return new LoginByCodeComponentBuilder();
    }

    /**
     * Each provider is built from fields already set above it. Swapping lines, for example putting
     * viewProvider before modelProvider, would hand null to the factory.
     */
    private void initialize(final LoginByCodeComponentBuilder builder) {
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        this.modelProvider = DoubleCheck.provider(LoginByCodeModel_Factory.create(appManagerProvider));
        this.viewProvider =
                DoubleCheck.provider(LoginByCodeModelFactory.create(builder.loginByCodeModule, modelProvider));
        this.secondViewProvider = DoubleCheck.provider(LoginByCodeViewFactory.create(builder.loginByCodeModule));
        // Not memoized: each get() below re-reads the AppComponent.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // The presenter factory takes five providers in this order. The contract Model and View2
        // come from the module, and the rest come from the AppComponent.
        this.presenterProvider =
                DoubleCheck.provider(
                        LoginByCodePresenterFactory.create(
                                viewProvider,
                                secondViewProvider,
                                rxErrorHandlerProvider,
                                imageLoaderProvider,
                                applicationProvider));
    }

    @Override
    public void inject(LoginByCodeActivity activity) {
        injectLoginByCodeActivity(activity);
    }

    private LoginByCodeActivity injectLoginByCodeActivity(LoginByCodeActivity instance) {
        // The first get() makes the presenter, and DoubleCheck returns that same one afterwards,
        // so repeated inject calls on this component share one presenter.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    public static final class LoginByCodeComponentBuilder {
        private LoginByCodeModule loginByCodeModule;

        private AppComponent appComponent;

        private LoginByCodeComponentBuilder() {
        }

        /**
         * Fails fast on a missing module first, then on a missing AppComponent, each as an
         * IllegalStateException naming that type.
         */
        public LoginByCodeActivityInjector build() {
            if (loginByCodeModule == null) {
                throw new IllegalStateException(LoginByCodeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLoginByCodeComponent(this);
        }

        /**
         * A null argument throws NullPointerException at once. Calling this twice keeps the last
         * module.
         */
        public LoginByCodeComponentBuilder loginByCodeModule(LoginByCodeModule loginByCodeModule) {
            this.loginByCodeModule = Preconditions.checkNotNull(loginByCodeModule);
            return this;
        }

        /**
         * Despite its name, this only stores the AppComponent and rejects null. It is unrelated to
         * the component's private initialize(builder).
         */
        public LoginByCodeComponentBuilder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            // If application() returns null, get() throws NullPointerException with this message.
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Its type shows it yields the IRepositoryManager, which the model factory needs.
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
     * Returns the AppManager, not an image loader, on each call.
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
            // Asks the AppComponent each time, with the same checkNotNull guard as the other three
            // providers.
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
