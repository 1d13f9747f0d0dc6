/*
 * Wires the message detail screen so that inject() gives MessageDetailActivity a presenter built
 * over a CommentContract2 model and view. Adapter providers pull the repository manager, error
 * handler, app manager and Application from the AppComponent held by the Builder. The model, view
 * and presenter providers are DoubleCheck-wrapped, so each is created on first use and then reused
 * for the life of this component. build() refuses to run until both a MessageDetailModule and an
 * AppComponent have been supplied.
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.MessageDetailModelFactory;
import com.cynolor.android.di.module.MessageDetailModule;
import com.cynolor.android.di.module.MessageDetailViewFactory;
import com.cynolor.android.mvp.contract.CommentContract2;
import com.cynolor.android.mvp.model.MessageDetailModel;
import com.cynolor.android.mvp.model.MessageDetailModel_Factory;
import com.cynolor.android.mvp.presenter.MessageDetailPresenter;
import com.cynolor.android.mvp.presenter.MessageDetailPresenterFactory;
import com.cynolor.android.mvp.ui.activity.message.MessageDetailActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public  final class MessageDetailComponentImpl implements MessageDetailActivityInjector {
	private Provider<MessageDetailModel> messageDetailModelProvider;
	private RepositoryManagerProvider repositoryManagerProvider;
	private Provider<CommentContract2.Model> modelProvider;
	private Provider<CommentContract2.View2> viewProvider;
	private RxErrorHandlerProvider errorHandlerProvider;
	private ImageLoaderProvider imageLoaderProvider;
	private ApplicationProvider applicationProvider;
	/**
	 * Memoized: the presenter, and through it the model and view, is created once per component
	 * instance and handed to every injected activity.
	 */
	private Provider<MessageDetailPresenter> presenterProvider;

	private MessageDetailComponentImpl(Builder builder) {
		// Builds only the provider graph; AppComponent methods are first called when a provider's
		// get() runs during injection.
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	private void initialize(final Builder builder) {
		// Must precede messageDetailModelProvider, whose factory receives the current value of
		// this field.
		this.repositoryManagerProvider =
				new RepositoryManagerProvider(builder.appComponent);

		this.messageDetailModelProvider =
				DoubleCheck.provider(
				MessageDetailModel_Factory.create(repositoryManagerProvider));

		// The module factory gets the memoized MessageDetailModel provider rather than a new
		// instance per request.
		this.modelProvider =
				DoubleCheck.provider(
				MessageDetailModelFactory.create(
						builder.messageDetailModule, messageDetailModelProvider));

		this.viewProvider =
				DoubleCheck.provider(
				MessageDetailViewFactory.create(builder.messageDetailModule));

		// Unlike the providers above, these adapters keep no value; each get() calls into the
		// AppComponent again.
		this.errorHandlerProvider =
				new RxErrorHandlerProvider(builder.appComponent);

		this.imageLoaderProvider =
				new ImageLoaderProvider(builder.appComponent);

		this.applicationProvider =
				new ApplicationProvider(builder.appComponent);

		// Kept last since it captures every provider assigned above; moving it earlier would
		// capture null fields.
		this.presenterProvider =
				DoubleCheck.provider(
				MessageDetailPresenterFactory.create(
						modelProvider,
						viewProvider,
						errorHandlerProvider,
						imageLoaderProvider,
						applicationProvider));
	}

	private MessageDetailActivity injectMessageDetailActivity(MessageDetailActivity instance) {
		// Triggers presenter creation on the first call only; a second activity injected by the
		// same component receives the identical presenter.
		com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
		return instance;
	}

	@Override
	public void inject(MessageDetailActivity activity) {
		injectMessageDetailActivity(activity);
	}

	/**
	 * Both inputs are mandatory; setters throw NullPointerException on null and build() throws
	 * IllegalStateException for anything left unset.
	 */
	public static final class Builder {
		private MessageDetailModule messageDetailModule;

		private com.jess.arms.di.component.AppComponent appComponent;

		private Builder() {
		}

		public Builder messageDetailModule(MessageDetailModule messageDetailModule) {
			this.messageDetailModule = Preconditions.checkNotNull(messageDetailModule);
			return this;
		}

		public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}

		/**
		 * Validation order is module first, then AppComponent, which decides which class name
		 * appears in the message when both are missing.
		 */
		public MessageDetailActivityInjector build() {
			if (messageDetailModule == null) {
				throw new IllegalStateException(MessageDetailModule.class.getCanonicalName()
						+ " must be set");
			}
			if (appComponent == null) {
				throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName()
						+ " must be set");
			}
			return new MessageDetailComponentImpl(this);
		}
	}

	/**
	 * Delays the AppComponent.application() call until get(), where a null result raises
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

	/**
	 * Returns the AppComponent's AppManager, checked for null on every call.
	 */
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
	 * Source of the IRepositoryManager that MessageDetailModel_Factory receives; fetched from the
	 * AppComponent at each get().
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
	 * Provides the RxErrorHandler given to the presenter factory, with the same per-call null
	 * check as the other adapters.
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
