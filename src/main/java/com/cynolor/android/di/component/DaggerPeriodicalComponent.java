/*
 * Gives a PeriodicalActivity its PeriodicalPresenter. Through the builder, the caller sets a
 * PeriodicalModule and an AppComponent, and build() then creates the component. Its initialize
 * chains the providers: the repository manager feeds PeriodicalModel, and the module turns that
 * into a PaperCollectContract.Model and also supplies PaperCollectContract.View2. The presenter
 * factory combines them with the RxErrorHandler, AppManager and Application. inject() resolves the
 * presenter and sets it on the activity, and DoubleCheck caches the model, contract Model, View2
 * and presenter per component.
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.PeriodicalModelFactory;
import com.cynolor.android.di.module.PeriodicalModule;
import com.cynolor.android.di.module.PeriodicalViewFactory;
import com.cynolor.android.mvp.contract.PaperCollectContract;
import com.cynolor.android.mvp.model.PeriodicalModel;
import com.cynolor.android.mvp.model.PeriodicalModel_Factory;
import com.cynolor.android.mvp.presenter.PeriodicalPresenter;
import com.cynolor.android.mvp.presenter.PeriodicalPresenterFactory;
import com.cynolor.android.mvp.ui.activity.hot.PeriodicalActivity;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerPeriodicalComponent implements PeriodicalActivityInjector {
    /**
     * Its type is a provider of IRepositoryManager, read from the AppComponent.
     */
    private AppManagerProvider appManagerProvider;

    private Provider<PeriodicalModel> modelProvider;

    /**
     * Carries PaperCollectContract.Model from the module, despite its view name.
     */
    private Provider<PaperCollectContract.Model> viewProvider;

    private Provider<PaperCollectContract.View2> secondViewProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private ApplicationProvider applicationProvider;

    /**
     * One presenter per component, created lazily on the first get().
     */
    private Provider<PeriodicalPresenter> presenterProvider;

    private DaggerPeriodicalComponent(PeriodicalComponentBuilder builder) {
        initialize(builder);
    }

    public static PeriodicalComponentBuilder builder() {
        return new PeriodicalComponentBuilder();
    }

    /**
     * Every provider here is assigned before any line that passes it on. Moving a line up would
     * pass a null field to a factory.
     */
    private void initialize(final PeriodicalComponentBuilder builder) {
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // DoubleCheck defers the factory to the first get() and then returns the stored model.
        this.modelProvider = DoubleCheck.provider(PeriodicalModel_Factory.create(appManagerProvider));
        this.viewProvider = DoubleCheck.provider(PeriodicalModelFactory.create(builder.periodicalModule, modelProvider));
        this.secondViewProvider = DoubleCheck.provider(PeriodicalViewFactory.create(builder.periodicalModule));
        // Three uncached wrappers around the same AppComponent.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // The argument order is contract Model, View2, error handler, AppManager, Application, and
        // it must match what the factory's create expects.
        this.presenterProvider = DoubleCheck.provider(PeriodicalPresenterFactory.create(viewProvider, secondViewProvider, rxErrorHandlerProvider, imageLoaderProvider, applicationProvider));
    }

    @Override
    public void inject(PeriodicalActivity activity) {
        injectPeriodicalActivity(activity);
    }

    private PeriodicalActivity injectPeriodicalActivity(PeriodicalActivity instance) {
        // Repeated calls on this component hand the same presenter to each activity, since
        // DoubleCheck returns the cached one.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    public static final class PeriodicalComponentBuilder {
        private PeriodicalModule periodicalModule;

        private AppComponent appComponent;

        /**
         * Only builder() can create one.
         */
        private PeriodicalComponentBuilder() {
        }

        /**
         * Checks the module before the AppComponent. Either one missing gives an
         * IllegalStateException with that type's canonical name.
         */
        public PeriodicalActivityInjector build() {
            if (periodicalModule == null) {
                throw new IllegalStateException(PeriodicalModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPeriodicalComponent(this);
        }

        /**
         * Rejects null with NullPointerException. Calling this again replaces the module.
         */
        public PeriodicalComponentBuilder periodicalModule(PeriodicalModule periodicalModule) {
            this.periodicalModule = Preconditions.checkNotNull(periodicalModule);
            return this;
        }

        /**
         * Same null rule. Both this and the module must be set before build().
         */
        public PeriodicalComponentBuilder appComponent(AppComponent appComponent) {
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
            // A null application() makes get() throw NullPointerException with this message.
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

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
     * Despite the image loader name, each get() returns appComponent.appManager().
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
            // The fourth provider, with the same null guard, here for rxErrorHandler().
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
