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
import com.jess.arms.b.a.a_2;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerPeriodicalDetailComponent implements PeriodicalDetailFragmentInjector {
    private AppManagerProvider appManagerProvider;

    private Provider<PeriodicalDetailModel> modelProvider;

    private Provider<PeriodicalDetailContract.Model> viewProvider;

    private Provider<PeriodicalDetailContract.View2> secondViewProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private ApplicationProvider applicationProvider;

    private Provider<PeriodicalDetailPresenter> presenterProvider;

    private DaggerPeriodicalDetailComponent(PeriodicalDetailComponentBuilder builder) {
        initialize(builder);
    }

    public static PeriodicalDetailComponentBuilder builder() {
        return new PeriodicalDetailComponentBuilder();
    }

    private void initialize(final PeriodicalDetailComponentBuilder builder) {
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        this.modelProvider = DoubleCheck.provider(PeriodicalDetailModel_Factory.create(appManagerProvider));
        this.viewProvider =
                DoubleCheck.provider(PeriodicalDetailModelFactory.create(builder.periodicalDetailModule, modelProvider));
        this.secondViewProvider = DoubleCheck.provider(PeriodicalDetailViewFactory.create(builder.periodicalDetailModule));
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
        com.jess.arms.a.h.a(instance, presenterProvider.get());
        return instance;
    }

    public static final class PeriodicalDetailComponentBuilder {
        private PeriodicalDetailModule periodicalDetailModule;

        private a_2 appComponent;

        private PeriodicalDetailComponentBuilder() {
        }

        public PeriodicalDetailFragmentInjector build() {
            if (periodicalDetailModule == null) {
                throw new IllegalStateException(PeriodicalDetailModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(a_2.class.getCanonicalName() + " must be set");
            }
            return new DaggerPeriodicalDetailComponent(this);
        }

        public PeriodicalDetailComponentBuilder periodicalDetailModule(PeriodicalDetailModule periodicalDetailModule) {
            this.periodicalDetailModule = Preconditions.checkNotNull(periodicalDetailModule);
            return this;
        }

        public PeriodicalDetailComponentBuilder appComponent(a_2 appComponent) {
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
