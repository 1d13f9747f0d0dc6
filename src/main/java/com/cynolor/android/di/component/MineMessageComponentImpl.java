/*
 * Wires the user message screen so that inject() gives MineMessageActivity a MineMessagePresenter.
 * The presenter uses a UserMessageContract model, which the MineAddMessageModule builds over a
 * MineAddMessageModel backed by the AppComponent's repository manager, plus a view from that same
 * module. Adapter providers supply the error handler, app manager and Application from the
 * AppComponent. Model, view and presenter are memoized with DoubleCheck, and the Builder needs
 * both a MineAddMessageModule and an AppComponent before build().
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.MineAddMessageModelFactory;
import com.cynolor.android.di.module.MineAddMessageModule;
import com.cynolor.android.di.module.MineAddMessageViewFactory;
import com.cynolor.android.mvp.contract.UserMessageContract;
import com.cynolor.android.mvp.model.MineAddMessageModel;
import com.cynolor.android.mvp.model.MineAddMessageModel_Factory;
import com.cynolor.android.mvp.presenter.MineMessagePresenter;
import com.cynolor.android.mvp.presenter.MineMessagePresenterFactory;
import com.cynolor.android.mvp.ui.activity.mine.MineMessageActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public  final class MineMessageComponentImpl implements MineMessageActivityInjector {
	private Provider<MineAddMessageModel> mineAddMessageModelProvider;
	private RepositoryManagerProvider repositoryManagerProvider;
	private Provider<UserMessageContract.Model> modelProvider;
	private Provider<UserMessageContract.View2> viewProvider;
	private RxErrorHandlerProvider errorHandlerProvider;
	private ImageLoaderProvider imageLoaderProvider;
	private ApplicationProvider applicationProvider;
	/**
	 * Memoized, so all activities injected through one component instance share one presenter and
	 * its model and view.
	 */
	private Provider<MineMessagePresenter> presenterProvider;

	private MineMessageComponentImpl(Builder builder) {
		// Only wires providers; the AppComponent is first consulted when injection asks the
		// presenter provider for a value.
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	private void initialize(final Builder builder) {
		// Must be set before mineAddMessageModelProvider, whose factory captures this field's
		// value at call time.
		this.repositoryManagerProvider =
				new RepositoryManagerProvider(builder.appComponent);

		this.mineAddMessageModelProvider =
				DoubleCheck.provider(
				MineAddMessageModel_Factory.create(repositoryManagerProvider));

		// The module receives the memoized MineAddMessageModel provider, so the
		// UserMessageContract model it yields is built over one shared instance.
		this.modelProvider =
				DoubleCheck.provider(
				MineAddMessageModelFactory.create(
						builder.mineAddMessageModule, mineAddMessageModelProvider));

		this.viewProvider =
				DoubleCheck.provider(
				MineAddMessageViewFactory.create(builder.mineAddMessageModule));

		// These adapters are plain pass-throughs: every get() calls the AppComponent again and
		// null-checks the result.
		this.errorHandlerProvider =
				new RxErrorHandlerProvider(builder.appComponent);

		this.imageLoaderProvider =
				new ImageLoaderProvider(builder.appComponent);

		this.applicationProvider =
				new ApplicationProvider(builder.appComponent);

		// Placed last because it needs all five providers above already assigned; reordering would
		// capture nulls.
		this.presenterProvider =
				DoubleCheck.provider(
				MineMessagePresenterFactory.create(
						modelProvider,
						viewProvider,
						errorHandlerProvider,
						imageLoaderProvider,
						applicationProvider));
	}

	private MineMessageActivity injectMineMessageActivity(MineMessageActivity instance) {
		// The first get() creates the presenter; every later injection on this component reuses
		// that object.
		com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
		return instance;
	}

	@Override
	public void inject(MineMessageActivity activity) {
		injectMineMessageActivity(activity);
	}

	/**
	 * The setters fail fast on null arguments, and build() fails with IllegalStateException if
	 * either setter was never called.
	 */
	public static final class Builder {
		private MineAddMessageModule mineAddMessageModule;

		private com.jess.arms.di.component.AppComponent appComponent;

		private Builder() {
		}

		public Builder mineAddMessageModule(MineAddMessageModule mineAddMessageModule) {
			this.mineAddMessageModule = Preconditions.checkNotNull(mineAddMessageModule);
			return this;
		}

		public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}

		/**
		 * MineAddMessageModule is checked before the AppComponent, so that name appears in the
		 * message when both are absent.
		 */
		public MineMessageActivityInjector build() {
			if (mineAddMessageModule == null) {
				throw new IllegalStateException(MineAddMessageModule.class.getCanonicalName()
						+ " must be set");
			}
			if (appComponent == null) {
				throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName()
						+ " must be set");
			}
			return new MineMessageComponentImpl(this);
		}
	}

	/**
	 * Supplies the Application lazily; a null from the AppComponent surfaces as
	 * NullPointerException at get(), not at build().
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
		 * Returns the AppComponent's AppManager, null-checked on each call.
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
	 * Feeds MineAddMessageModel_Factory with the IRepositoryManager, fetched from the AppComponent
	 * on every get().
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
	 * Hands the presenter factory the AppComponent's RxErrorHandler, read and null-checked each
	 * time it is requested.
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
