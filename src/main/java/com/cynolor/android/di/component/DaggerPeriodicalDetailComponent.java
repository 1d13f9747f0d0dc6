/*
 * Builds what a DetailFragment needs and injects its PeriodicalDetailPresenter. The caller sets a
 * PeriodicalDetailModule and, through the builder method named initialize, an AppComponent, then
 * calls build(). The component's own initialize links the providers: the repository manager feeds
 * PeriodicalDetailModel, and the module supplies the contract Model and View2. These, with the
 * RxErrorHandler, AppManager and Application, go into the presenter factory. inject() pulls the
 * presenter and sets it on the fragment, and DoubleCheck makes the model, contract Model, View2
 * and presenter single per component.
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.PeriodicalDetailModelFactory;
import com.cynolor.android.di.module.PeriodicalDetailModule;
import com.cynolor.android.di.module.PeriodicalDetailViewFactory;
import com.cynolor.android.mvp.contract.PeriodicalDetailContract;
import com.cynolor.android.mvp.model.PeriodicalDetailModel;
import com.cynolor.android.mvp.model.PeriodicalDetailModel_Factory;
import com.cynolor.android.mvp.presenter.PeriodicalDetailPresenter;
import com.cynolor.android.mvp.presenter.PeriodicalDetailPresenterFactory;
import com.cynolor.android.mvp.ui.fragment.periodical.DetailFragment;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerPeriodicalDetailComponent implements PeriodicalDetailFragmentInjector {
    private AppManagerProvider appManagerProvider;

    /**
     * Lazily built once per component from the repository manager.
     */
    private Provider<PeriodicalDetailModel> modelProvider;

    /**
     * Holds PeriodicalDetailContract.Model, which the module derives from modelProvider, even
     * though the name says view.
     */
    private Provider<PeriodicalDetailContract.Model> viewProvider;

    /**
     * The View2 comes from the module alone.
     */
    private Provider<PeriodicalDetailContract.View2> secondViewProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private ApplicationProvider applicationProvider;

    private Provider<PeriodicalDetailPresenter> presenterProvider;

    /**
     * Reads the builder's two fields once, so the builder can be changed or reused afterwards
     * without affecting this component.
     */
    private DaggerPeriodicalDetailComponent(PeriodicalDetailComponentBuilder builder) {
        initialize(builder);
    }

    public static PeriodicalDetailComponentBuilder builder() {
        return new PeriodicalDetailComponentBuilder();
    }

    /**
     * Steps run in dependency order, so no factory receives a provider field that is still null.
     */
    private void initialize(final PeriodicalDetailComponentBuilder builder) {
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        this.modelProvider = DoubleCheck.provider(PeriodicalDetailModel_Factory.create(appManagerProvider));
        this.viewProvider =
                DoubleCheck.provider(PeriodicalDetailModelFactory.create(builder.periodicalDetailModule, modelProvider));
        // The same module instance feeds both this factory and the contract Model factory.
        this.secondViewProvider = DoubleCheck.provider(PeriodicalDetailViewFactory.create(builder.periodicalDetailModule));
        // No DoubleCheck here: every get() goes back to the AppComponent.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.presenterProvider =
                DoubleCheck.provider(
                        PeriodicalDetailPresenterFactory.create(
                                viewProvider,
                                secondViewProvider,
                                rxErrorHandlerProvider,
                                imageLoaderProvider,
                                applicationProvider));
    }

    @Override
    public void inject(DetailFragment fragment) {
        injectDetailFragment(fragment);
    }

    private DetailFragment injectDetailFragment(DetailFragment instance) {
        // The first call builds the presenter, and every later inject on this component reuses it,
        // so fragments injected by one component share a presenter.
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    public static final class PeriodicalDetailComponentBuilder {
        private PeriodicalDetailModule periodicalDetailModule;

        private AppComponent appComponent;

        private PeriodicalDetailComponentBuilder() {
        }

        /**
         * A missing module is reported before a missing AppComponent. Both throw
         * IllegalStateException naming the type.
         */
        public PeriodicalDetailFragmentInjector build() {
            if (periodicalDetailModule == null) {
                throw new IllegalStateException(PeriodicalDetailModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPeriodicalDetailComponent(this);
        }

        /**
         * Null throws NullPointerException at once, and the last module set is kept.
         */
        public PeriodicalDetailComponentBuilder periodicalDetailModule(PeriodicalDetailModule periodicalDetailModule) {
            this.periodicalDetailModule = Preconditions.checkNotNull(periodicalDetailModule);
            return this;
        }

        /**
         * Despite the name, this sets the AppComponent and shares nothing with the component's
         * private initialize(builder). Null is rejected.
         */
        public PeriodicalDetailComponentBuilder initialize(AppComponent appComponent) {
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
            // get() throws NullPointerException with this message if application() is null.
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Named for the app manager, but it yields repositoryManager(), the model factory's input.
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
     * Provides appManager(), the presenter factory's fourth input.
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
            // Like the other three, a null from the AppComponent becomes a NullPointerException at
            // get() time.
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
