/*
 * Wires the meetings screen so that inject() hands MeetingsActivity a presenter built from
 * providers set up once in initialize(). Four small adapter providers read the repository manager,
 * error handler, app manager and Application from the AppComponent given to the Builder. The
 * model, view and presenter providers are wrapped in DoubleCheck, so each creates its value on
 * first get() and returns that same instance afterwards for this component. The Builder needs both
 * a MeetingsModule and an AppComponent, and build() fails if either is missing.
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.MeetingsModelFactory;
import com.cynolor.android.di.module.MeetingsModule;
import com.cynolor.android.di.module.MeetingsViewFactory;
import com.cynolor.android.mvp.contract.MeetingListContract;
import com.cynolor.android.mvp.model.MeetingsModel;
import com.cynolor.android.mvp.model.MeetingsModel_Factory;
import com.cynolor.android.mvp.presenter.MeetingsPresenter;
import com.cynolor.android.mvp.presenter.MeetingsPresenterFactory;
import com.cynolor.android.mvp.ui.activity.hot.MeetingsActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public  final class MeetingsComponentImpl implements MeetingsActivityInjector {
	private Provider<MeetingsModel> meetingsModelProvider;
	private RepositoryManagerProvider repositoryManagerProvider;
	private Provider<MeetingListContract.Model> modelProvider;
	private Provider<MeetingListContract.View2> viewProvider;
	private RxErrorHandlerProvider errorHandlerProvider;
	private ImageLoaderProvider imageLoaderProvider;
	private ApplicationProvider applicationProvider;
	/**
	 * Memoized, so every inject() on one component instance receives the same presenter object.
	 */
	private Provider<MeetingsPresenter> presenterProvider;

	/**
	 * Only provider objects are created here; no model, view or presenter exists until the first
	 * inject() calls presenterProvider.get().
	 */
	private MeetingsComponentImpl(Builder builder) {
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	private void initialize(final Builder builder) {
		// Must be assigned first: the factory call below reads this field, so moving it later
		// would pass null into MeetingsModel_Factory.
		this.repositoryManagerProvider =
				new RepositoryManagerProvider(builder.appComponent);

		this.meetingsModelProvider =
				DoubleCheck.provider(
				MeetingsModel_Factory.create(repositoryManagerProvider));

		// Takes the memoized MeetingsModel provider, so whatever the module produces is built over
		// one shared MeetingsModel for this component.
		this.modelProvider =
				DoubleCheck.provider(
				MeetingsModelFactory.create(builder.meetingsModule, meetingsModelProvider));

		this.viewProvider =
				DoubleCheck.provider(
				MeetingsViewFactory.create(builder.meetingsModule));

		// These three adapters are not memoized; each get() asks the AppComponent again and
		// null-checks the answer.
		this.errorHandlerProvider =
				new RxErrorHandlerProvider(builder.appComponent);

		this.imageLoaderProvider =
				new ImageLoaderProvider(builder.appComponent);

		this.applicationProvider =
				new ApplicationProvider(builder.appComponent);

		// Assigned last because it captures all five providers above; each field must already hold
		// its provider when this factory is created.
		this.presenterProvider =
				DoubleCheck.provider(
				MeetingsPresenterFactory.create(
						modelProvider,
						viewProvider,
						errorHandlerProvider,
						imageLoaderProvider,
						applicationProvider));
	}

	private MeetingsActivity injectMeetingsActivity(MeetingsActivity instance) {
		// The first get() builds the presenter, and later injections reuse it, so two activities
		// injected through one component share a presenter.
		com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
		return instance;
	}

	@Override
	public void inject(MeetingsActivity activity) {
		injectMeetingsActivity(activity);
	}

	/**
	 * Collects the two required inputs; each setter rejects null at once through
	 * Preconditions.checkNotNull, so a null fails at the call rather than at build().
	 */
	public static final class Builder {
		private MeetingsModule meetingsModule;

		private com.jess.arms.di.component.AppComponent appComponent;

		private Builder() {
		}

		public Builder meetingsModule(MeetingsModule meetingsModule) {
			this.meetingsModule = Preconditions.checkNotNull(meetingsModule);
			return this;
		}

		public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}

		/**
		 * The module is checked before the AppComponent, so when both are missing the exception
		 * names MeetingsModule.
		 */
		public MeetingsActivityInjector build() {
			if (meetingsModule == null) {
				throw new IllegalStateException(MeetingsModule.class.getCanonicalName()
						+ " must be set");
			}
			if (appComponent == null) {
				throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName()
						+ " must be set");
			}
			return new MeetingsComponentImpl(this);
		}
	}

	/**
	 * A null Application from the AppComponent is only detected when get() runs, which throws
	 * NullPointerException with the given message, not when the component is built.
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

		public com.jess.arms.integration.AppManager getImageLoader() {
			return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object get() {
			return getImageLoader();
		}
	}

	/**
	 * Feeds MeetingsModel_Factory with the AppComponent's IRepositoryManager, fetched anew on each
	 * get().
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
	 * Supplies the RxErrorHandler passed to the presenter factory, read from the AppComponent on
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
