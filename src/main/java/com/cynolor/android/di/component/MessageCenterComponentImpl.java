/*
 * Wires the message center screen so that inject() gives MessageCenterActivity a freshly created
 * SystemMessagePresenter. The model and view come from memoized DoubleCheck providers, with the
 * model built on the AppComponent's repository manager. After construction the presenter is
 * field-injected with the error handler, app manager and Application, read directly from the
 * stored AppComponent. The Builder needs both a SystemMsgModule and an AppComponent before
 * build().
 */
package com.cynolor.android.di.component;

import com.cynolor.android.di.module.SystemMsgModelFactory;
import com.cynolor.android.di.module.SystemMsgModule;
import com.cynolor.android.di.module.SystemMsgViewFactory;
import com.cynolor.android.mvp.contract.SystemMessageContract;
import com.cynolor.android.mvp.model.SystemMsgModel;
import com.cynolor.android.mvp.model.SystemMsgModel_Factory;
import com.cynolor.android.mvp.presenter.SystemMessageMembersInjector;
import com.cynolor.android.mvp.presenter.SystemMessagePresenter;
import com.cynolor.android.mvp.presenter.SystemMessagePresenterFactory;
import com.cynolor.android.mvp.ui.activity.system.MessageCenterActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public  final class MessageCenterComponentImpl implements MessageCenterActivityInjector {
	/**
	 * Read by injectSystemMessagePresenter each time a presenter is created; assigned at the end
	 * of initialize(), before any inject() can run.
	 */
	private com.jess.arms.di.component.AppComponent appComponent;
	private RepositoryManagerProvider repositoryManagerProvider;
	private Provider<SystemMsgModel> systemMsgModelProvider;
	private Provider<SystemMessageContract.Model> modelProvider;
	private Provider<SystemMessageContract.View2> viewProvider;

	private MessageCenterComponentImpl(Builder builder) {
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Sets three members after construction; each value is null-checked, so a null from the
	 * AppComponent throws NullPointerException in the middle of activity injection.
	 */
	private SystemMessagePresenter injectSystemMessagePresenter(SystemMessagePresenter instance) {
		SystemMessageMembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
		SystemMessageMembersInjector.injectAppManager(instance, Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
		SystemMessageMembersInjector.injectApplication(instance, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
		return instance;
	}

	private void initialize(final Builder builder) {
		// Assigned before systemMsgModelProvider because that factory call reads this field;
		// reversing the order would pass null.
		this.repositoryManagerProvider =
				new RepositoryManagerProvider(builder.appComponent);

		this.systemMsgModelProvider =
				DoubleCheck.provider(
				SystemMsgModel_Factory.create(repositoryManagerProvider));

		// Memoized together with the view below, so every presenter this component creates shares
		// one model and one view.
		this.modelProvider =
				DoubleCheck.provider(
				SystemMsgModelFactory.create(builder.systemMsgModule, systemMsgModelProvider));

		this.viewProvider =
				DoubleCheck.provider(
				SystemMsgViewFactory.create(builder.systemMsgModule));

		this.appComponent = builder.appComponent;
	}

	// The presenter is not scoped: a new one is built for every injection.
	private SystemMessagePresenter createPresenter() {
		// The memoized providers return the same model and view on each call, so only the
		// presenter object itself differs between injections.
		SystemMessagePresenter systemMessagePresenter =
				SystemMessagePresenterFactory.create(modelProvider.get(), viewProvider.get());
		systemMessagePresenter = injectSystemMessagePresenter(systemMessagePresenter);
		return systemMessagePresenter;
	}

	private MessageCenterActivity injectMessageCenterActivity(MessageCenterActivity instance) {
		com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, createPresenter());
		return instance;
	}

	@Override
	public void inject(MessageCenterActivity activity) {
		injectMessageCenterActivity(activity);
	}

	/**
	 * Both setters reject null immediately, and build() throws IllegalStateException for any input
	 * never set, checking the module before the AppComponent.
	 */
	public static final class Builder {
		private SystemMsgModule systemMsgModule;

		private com.jess.arms.di.component.AppComponent appComponent;

		private Builder() {
		}

		public Builder systemMsgModule(SystemMsgModule systemMsgModule) {
			this.systemMsgModule = Preconditions.checkNotNull(systemMsgModule);
			return this;
		}

		public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}

		public MessageCenterActivityInjector build() {
			if (systemMsgModule == null) {
				throw new IllegalStateException(SystemMsgModule.class.getCanonicalName()
						+ " must be set");
			}
			if (appComponent == null) {
				throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName()
						+ " must be set");
			}
			return new MessageCenterComponentImpl(this);
		}
	}

	/**
	 * Re-reads the repository manager from the AppComponent on every get() and throws
	 * NullPointerException if it is null; this is the only adapter here, because the other
	 * AppComponent values are read directly in injectSystemMessagePresenter.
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
}
