/*
 * Wires the "mine ask" screen so that inject() places a MineAskPresenter into MineAskActivity. A
 * MineAskModel built on the AppComponent's repository manager is adapted by the MineAskModule into
 * an AskFeedContract model, and the module also supplies the view. The presenter additionally
 * receives the error handler, app manager and Application through adapter providers over the
 * AppComponent. Model, view and presenter are memoized with DoubleCheck, and the Builder requires
 * both a MineAskModule and an AppComponent.
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.MineAskModelFactory;
import com.cynolor.android.di.module.MineAskModule;
import com.cynolor.android.di.module.MineAskViewFactory;
import com.cynolor.android.mvp.contract.AskFeedContract;
import com.cynolor.android.mvp.model.MineAskModel;
import com.cynolor.android.mvp.model.MineAskModel_Factory;
import com.cynolor.android.mvp.presenter.MineAskPresenter;
import com.cynolor.android.mvp.presenter.MineAskPresenterFactory;
import com.cynolor.android.mvp.ui.activity.mine.MineAskActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public  final class MineAskComponentImpl implements MineAskActivityInjector {
	private Provider<MineAskModel> mineAskModelProvider;
	private RepositoryManagerProvider repositoryManagerProvider;
	private Provider<AskFeedContract.Model> modelProvider;
	private Provider<AskFeedContract.View2> viewProvider;
	private RxErrorHandlerProvider errorHandlerProvider;
	private ImageLoaderProvider imageLoaderProvider;
	private ApplicationProvider applicationProvider;
	/**
	 * Memoized, so repeated inject() calls on one component instance hand out a single presenter.
	 */
	private Provider<MineAskPresenter> presenterProvider;

	private MineAskComponentImpl(Builder builder) {
		// Creates providers only; nothing is fetched from the AppComponent until injection calls
		// get().
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	private void initialize(final Builder builder) {
		// Must come before mineAskModelProvider, because MineAskModel_Factory.create reads this
		// field as it is at that moment.
		this.repositoryManagerProvider =
				new RepositoryManagerProvider(builder.appComponent);

		this.mineAskModelProvider =
				DoubleCheck.provider(
				MineAskModel_Factory.create(repositoryManagerProvider));

		// Wraps the module's output in DoubleCheck so the AskFeedContract model is created once,
		// over the single memoized MineAskModel.
		this.modelProvider =
				DoubleCheck.provider(
				MineAskModelFactory.create(
						builder.mineAskModule, mineAskModelProvider));

		this.viewProvider =
				DoubleCheck.provider(
				MineAskViewFactory.create(builder.mineAskModule));

		// These adapters are not memoized; a get() on any of them calls the AppComponent again.
		this.errorHandlerProvider =
				new RxErrorHandlerProvider(builder.appComponent);

		this.imageLoaderProvider =
				new ImageLoaderProvider(builder.appComponent);

		this.applicationProvider =
				new ApplicationProvider(builder.appComponent);

		// Depends on all five providers above, so it has to remain the final assignment.
		this.presenterProvider =
				DoubleCheck.provider(
				MineAskPresenterFactory.create(
						modelProvider,
						viewProvider,
						errorHandlerProvider,
						imageLoaderProvider,
						applicationProvider));
	}

	private MineAskActivity injectMineAskActivity(MineAskActivity instance) {
		// presenterProvider.get() creates the presenter on the first injection and returns that
		// same object on every later one.
		com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
		return instance;
	}

	@Override
	public void inject(MineAskActivity activity) {
		injectMineAskActivity(activity);
	}

	/**
	 * Each setter null-checks its argument immediately; build() then checks that neither field was
	 * left unset.
	 */
	public static final class Builder {
		private MineAskModule mineAskModule;

		private com.jess.arms.di.component.AppComponent appComponent;

		private Builder() {
		}

		public Builder mineAskModule(MineAskModule mineAskModule) {
			this.mineAskModule = Preconditions.checkNotNull(mineAskModule);
			return this;
		}

		public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}

		/**
		 * The module check runs first, so missing both inputs reports MineAskModule in the
		 * IllegalStateException.
		 */
		public MineAskActivityInjector build() {
			if (mineAskModule == null) {
				throw new IllegalStateException(MineAskModule.class.getCanonicalName()
						+ " must be set");
			}
			if (appComponent == null) {
				throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName()
						+ " must be set");
			}
			return new MineAskComponentImpl(this);
		}
	}

	/**
	 * Turns AppComponent.application() into a Provider; a null return fails at get() with a
	 * NullPointerException rather than at build().
	 */
	private static class ApplicationProvider implements Provider {
		private final com.jess.arms.di.component.AppComponent appComponent;

		ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		public Application getApplication() {
			return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object get() {
			return getApplication();
		}
	}

	private static class ImageLoaderProvider implements Provider {
		private final com.jess.arms.di.component.AppComponent appComponent;

		ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		/**
		 * Fetches the AppComponent's AppManager on every call, rejecting null.
		 */
		public com.jess.arms.integration.AppManager getImageLoader() {
			return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object get() {
			return getImageLoader();
		}
	}

	/**
	 * Supplies MineAskModel_Factory with the IRepositoryManager, read from the AppComponent on
	 * each get().
	 */
	private static class RepositoryManagerProvider implements Provider {
		private final com.jess.arms.di.component.AppComponent appComponent;

		RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		public com.jess.arms.integration.IRepositoryManager getRepositoryManager() {
			return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object get() {
			return getRepositoryManager();
		}
	}

	/**
	 * Gives the presenter factory the AppComponent's RxErrorHandler, null-checked each time it is
	 * requested.
	 */
	private static class RxErrorHandlerProvider implements Provider {
		private final com.jess.arms.di.component.AppComponent appComponent;

		RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		public RxErrorHandler getRxErrorHandler() {
			return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object get() {
			return getRxErrorHandler();
		}
	}
}
