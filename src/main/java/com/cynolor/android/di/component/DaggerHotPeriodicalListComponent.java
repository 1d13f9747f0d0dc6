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
import com.jess.arms.b.a.a_2;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerHotPeriodicalListComponent implements FragmentAcInjector {
    private AppManagerProvider appManagerProvider;

    private Provider<PeriodicalListModel> modelProvider;

    private Provider<PeriodicalListContract.Model> viewProvider;

    private Provider<PeriodicalListContract.View2> secondViewProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private ApplicationProvider applicationProvider;

    private Provider<HotPeriodicalListPresenter> presenterProvider;

    private DaggerHotPeriodicalListComponent(HotPeriodicalListComponentBuilder builder) {
        initialize(builder);
    }

    public static HotPeriodicalListComponentBuilder builder() {
        return new HotPeriodicalListComponentBuilder();
    }

    private void initialize(final HotPeriodicalListComponentBuilder builder) {
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        this.modelProvider = DoubleCheck.provider(PeriodicalListModel_Factory.create(appManagerProvider));
        this.viewProvider =
                DoubleCheck.provider(PeriodicalListModelFactory.create(builder.hotPeriodicalListModule, modelProvider));
        this.secondViewProvider = DoubleCheck.provider(PeriodicalListViewFactory.create(builder.hotPeriodicalListModule));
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
        com.jess.arms.a.j.a(instance, presenterProvider.get());
        return instance;
    }

    public static final class HotPeriodicalListComponentBuilder {
        private PeriodicalListModule hotPeriodicalListModule;

        private a_2 appComponent;

        private HotPeriodicalListComponentBuilder() {
        }

        public FragmentAcInjector build() {
            if (hotPeriodicalListModule == null) {
                throw new IllegalStateException(PeriodicalListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(a_2.class.getCanonicalName() + " must be set");
            }
            return new DaggerHotPeriodicalListComponent(this);
        }

        public HotPeriodicalListComponentBuilder hotPeriodicalListModule(PeriodicalListModule hotPeriodicalListModule) {
            this.hotPeriodicalListModule = Preconditions.checkNotNull(hotPeriodicalListModule);
            return this;
        }

        public HotPeriodicalListComponentBuilder appComponent(a_2 appComponent) {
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
