/*
 * Wires the "mine comment ask" fragment so that inject() sets a MineCommentAskPresenter on
 * MineCommentAskFragment through the base fragment's members injector. A MineCommentAskModel over
 * the AppComponent's repository manager is turned by the module into an AskCommentContract model,
 * and the module also provides the view. The error handler, app manager and Application reach the
 * presenter through adapter providers that read the AppComponent. DoubleCheck makes the model,
 * view and presenter single instances per component, and build() demands both a
 * MineCommentAskModule and an AppComponent.
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.MineCommentAskModelFactory;
import com.cynolor.android.di.module.MineCommentAskModule;
import com.cynolor.android.di.module.MineCommentAskViewFactory;
import com.cynolor.android.mvp.contract.AskCommentContract;
import com.cynolor.android.mvp.model.MineCommentAskModel;
import com.cynolor.android.mvp.model.MineCommentAskModel_Factory;
import com.cynolor.android.mvp.presenter.MineCommentAskPresenter;
import com.cynolor.android.mvp.presenter.MineCommentAskPresenterFactory;
import com.cynolor.android.mvp.ui.fragment.comment.MineCommentAskFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public  final class MineCommentAskComponentImpl implements MineCommentAskFragmentInjector {
	private Provider<MineCommentAskModel> mineCommentAskModelProvider;
	private RepositoryManagerProvider repositoryManagerProvider;
	private Provider<AskCommentContract.Model> modelProvider;
	private Provider<AskCommentContract.View2> viewProvider;
	private RxErrorHandlerProvider errorHandlerProvider;
	private ImageLoaderProvider imageLoaderProvider;
	private ApplicationProvider applicationProvider;
	/**
	 * Memoized: each fragment injected through the same component instance receives the same
	 * presenter.
	 */
	private Provider<MineCommentAskPresenter> presenterProvider;

	private MineCommentAskComponentImpl(Builder builder) {
		// Sets up the provider graph only; model, view and presenter are created lazily on the
		// first inject().
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	private void initialize(final Builder builder) {
		// Assigned first because the next factory call reads this field; swapping them would hand
		// MineCommentAskModel_Factory a null.
		this.repositoryManagerProvider =
				new RepositoryManagerProvider(builder.appComponent);

		this.mineCommentAskModelProvider =
				DoubleCheck.provider(
				MineCommentAskModel_Factory.create(repositoryManagerProvider));

		// Built from the memoized MineCommentAskModel provider, so the module-produced model wraps
		// one shared instance.
		this.modelProvider =
				DoubleCheck.provider(
				MineCommentAskModelFactory.create(
						builder.mineCommentAskModule, mineCommentAskModelProvider));

		this.viewProvider =
				DoubleCheck.provider(
				MineCommentAskViewFactory.create(builder.mineCommentAskModule));

		// The AppComponent adapters hold no cached value and query the AppComponent on every
		// get().
		this.errorHandlerProvider =
				new RxErrorHandlerProvider(builder.appComponent);

		this.imageLoaderProvider =
				new ImageLoaderProvider(builder.appComponent);

		this.applicationProvider =
				new ApplicationProvider(builder.appComponent);

		// Must follow every provider it captures; each field passed here is read at this moment,
		// not later.
		this.presenterProvider =
				DoubleCheck.provider(
				MineCommentAskPresenterFactory.create(
						modelProvider,
						viewProvider,
						errorHandlerProvider,
						imageLoaderProvider,
						applicationProvider));
	}

	private MineCommentAskFragment injectMineCommentAskFragment(MineCommentAskFragment instance) {
		// Uses the fragment base class's injector rather than the activity one; the first get()
		// builds the presenter, and later calls return it unchanged.
		com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
		return instance;
	}

	@Override
	public void inject(MineCommentAskFragment fragment) {
		injectMineCommentAskFragment(fragment);
	}

	/**
	 * Both fields are required; the setters reject null with NullPointerException, and build()
	 * reports an unset field with IllegalStateException.
	 */
	public static final class Builder {
		private MineCommentAskModule mineCommentAskModule;

		private com.jess.arms.di.component.AppComponent appComponent;

		private Builder() {
		}

		public Builder mineCommentAskModule(MineCommentAskModule mineCommentAskModule) {
			this.mineCommentAskModule = Preconditions.checkNotNull(mineCommentAskModule);
			return this;
		}

		public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}

		/**
		 * The module is checked ahead of the AppComponent, so that order decides which class name
		 * the error message carries.
		 */
		public MineCommentAskFragmentInjector build() {
			if (mineCommentAskModule == null) {
				throw new IllegalStateException(MineCommentAskModule.class.getCanonicalName()
						+ " must be set");
			}
			if (appComponent == null) {
				throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName()
						+ " must be set");
			}
			return new MineCommentAskComponentImpl(this);
		}
	}

	/**
	 * Reads the Application from the AppComponent only when get() is called; a null result throws
	 * NullPointerException with the attached message.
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
		 * Returns the AppComponent's AppManager, failing on null every time it is asked.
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
	 * Source of the IRepositoryManager for MineCommentAskModel_Factory, re-read from the
	 * AppComponent on each get().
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
	 * Supplies the RxErrorHandler passed to the presenter factory, fetched and null-checked on
	 * each call.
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
