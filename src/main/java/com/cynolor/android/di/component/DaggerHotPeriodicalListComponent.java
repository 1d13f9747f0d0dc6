/*
 * Builds the graph that gives a PeriodicalListFragment its HotPeriodicalListPresenter. A caller
 * sets a PeriodicalListModule and an AppComponent on the builder and calls build(). initialize
 * then chains the providers: the AppComponent's repository manager feeds PeriodicalListModel, and
 * the module turns that into the contract Model and also supplies the View2. Those two, with three
 * more AppComponent values, reach the presenter factory. inject() takes the presenter from that
 * chain and sets it on the fragment.
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.PeriodicalListModelFactory;
import com.cynolor.android.di.module.PeriodicalListModule;
import com.cynolor.android.di.module.PeriodicalListViewFactory;
import com.cynolor.android.mvp.contract.PeriodicalListContract;
import com.cynolor.android.mvp.model.PeriodicalListModel;
import com.cynolor.android.mvp.model.PeriodicalListModel_Factory;
import com.cynolor.android.mvp.presenter.HotPeriodicalListPresenter;
import com.cynolor.android.mvp.presenter.HotPeriodicalListPresenterFactory;
import com.cynolor.android.mvp.ui.fragment.hot.PeriodicalListFragment;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerHotPeriodicalListComponent implements PeriodicalListFragmentInjector {
    /**
     * Despite the name, this supplies the IRepositoryManager, which is the only input the model
     * factory gets.
     */
    private AppManagerProvider appManagerProvider;

    private Provider<PeriodicalListModel> modelProvider;

    /**
     * Holds the contract Model that the module derives from modelProvider, though it is named as a
     * view.
     */
    private Provider<PeriodicalListContract.Model> viewProvider;

    private Provider<PeriodicalListContract.View2> secondViewProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private ApplicationProvider applicationProvider;

    private Provider<HotPeriodicalListPresenter> presenterProvider;

    private DaggerHotPeriodicalListComponent(HotPeriodicalListComponentBuilder builder) {
        // All providers are created here, once. The builder's fields are read only now, so
        // changing the builder after build() leaves this component unchanged.
        initialize(builder);
    }

    public static HotPeriodicalListComponentBuilder builder() {
        return new HotPeriodicalListComponentBuilder();
    }

    /**
     * Order matters: each field is assigned before any later line passes it on, for example
     * modelProvider before viewProvider, and all five inputs before presenterProvider. Reading a
     * field earlier would pass null.
     */
    private void initialize(final HotPeriodicalListComponentBuilder builder) {
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Nothing is built yet. DoubleCheck calls the wrapped factory only on the first get() and
        // returns that cached result afterwards.
        this.modelProvider = DoubleCheck.provider(PeriodicalListModel_Factory.create(appManagerProvider));
        this.viewProvider =
                DoubleCheck.provider(PeriodicalListModelFactory.create(builder.hotPeriodicalListModule, modelProvider));
        this.secondViewProvider = DoubleCheck.provider(PeriodicalListViewFactory.create(builder.hotPeriodicalListModule));
        // These three are not wrapped in DoubleCheck, so each get() asks the AppComponent again.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.presenterProvider =
                DoubleCheck.provider(
                        HotPeriodicalListPresenterFactory.create(
                                viewProvider,
                                secondViewProvider,
                                rxErrorHandlerProvider,
                                imageLoaderProvider,
                                applicationProvider));
    }

    @Override
    public void inject(PeriodicalListFragment fragment) {
        injectHotPeriodicalListFragment(fragment);
    }

    private PeriodicalListFragment injectHotPeriodicalListFragment(PeriodicalListFragment instance) {
        // The first get() creates the presenter through its factory. Later inject calls on this
        // component receive the same cached instance, so every fragment injected by one component
        // shares it.
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    public static final class HotPeriodicalListComponentBuilder {
        private PeriodicalListModule hotPeriodicalListModule;

        private AppComponent appComponent;

        private HotPeriodicalListComponentBuilder() {
        }

        /**
         * The module is checked before the AppComponent, so when both are missing the exception
         * names the module. Each failure is an IllegalStateException carrying the missing type's
         * canonical name.
         */
        public PeriodicalListFragmentInjector build() {
            if (hotPeriodicalListModule == null) {
                throw new IllegalStateException(PeriodicalListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerHotPeriodicalListComponent(this);
        }

        /**
         * checkNotNull throws NullPointerException here, before build() runs. A second call
         * replaces the earlier module.
         */
        public HotPeriodicalListComponentBuilder periodicalListModule(PeriodicalListModule hotPeriodicalListModule) {
            this.hotPeriodicalListModule = Preconditions.checkNotNull(hotPeriodicalListModule);
            return this;
        }

        public HotPeriodicalListComponentBuilder appComponent(AppComponent appComponent) {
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
            // A null from the AppComponent becomes a NullPointerException with this message when
            // get() runs, not when the component is built.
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
     * Named for images, yet it returns appComponent.appManager(). The presenter factory takes it
     * as its fourth argument.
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
            // Same null rule as the other providers: the rxErrorHandler() result must not be null.
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
