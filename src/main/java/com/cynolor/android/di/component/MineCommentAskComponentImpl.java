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
	private Provider<MineCommentAskPresenter> presenterProvider;

	private MineCommentAskComponentImpl(Builder builder) {
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	private void initialize(final Builder builder) {
		this.repositoryManagerProvider =
				new RepositoryManagerProvider(builder.appComponent);

		this.mineCommentAskModelProvider =
				DoubleCheck.provider(
				MineCommentAskModel_Factory.create(repositoryManagerProvider));

		this.modelProvider =
				DoubleCheck.provider(
				MineCommentAskModelFactory.create(
						builder.mineCommentAskModule, mineCommentAskModelProvider));

		this.viewProvider =
				DoubleCheck.provider(
				MineCommentAskViewFactory.create(builder.mineCommentAskModule));

		this.errorHandlerProvider =
				new RxErrorHandlerProvider(builder.appComponent);

		this.imageLoaderProvider =
				new ImageLoaderProvider(builder.appComponent);

		this.applicationProvider =
				new ApplicationProvider(builder.appComponent);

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
		com.jess.arms.a.h.a(instance, presenterProvider.get());
		return instance;
	}

	@Override
	public void inject(MineCommentAskFragment fragment) {
		injectMineCommentAskFragment(fragment);
	}

	public static final class Builder {
		private MineCommentAskModule mineCommentAskModule;

		private com.jess.arms.b.a.a_2 appComponent;

		private Builder() {
		}

		public Builder mineCommentAskModule(MineCommentAskModule mineCommentAskModule) {
			this.mineCommentAskModule = Preconditions.checkNotNull(mineCommentAskModule);
			return this;
		}

		public Builder appComponent(com.jess.arms.b.a.a_2 appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}

		public MineCommentAskFragmentInjector build() {
			if (mineCommentAskModule == null) {
				throw new IllegalStateException(MineCommentAskModule.class.getCanonicalName()
						+ " must be set");
			}
			if (appComponent == null) {
				throw new IllegalStateException(com.jess.arms.b.a.a_2.class.getCanonicalName()
						+ " must be set");
			}
			return new MineCommentAskComponentImpl(this);
		}
	}

	private static class ApplicationProvider implements Provider {
		private final com.jess.arms.b.a.a_2 appComponent;

		ApplicationProvider(com.jess.arms.b.a.a_2 appComponent) {
			this.appComponent = appComponent;
		}

		public Application getApplication() {
			return Preconditions.checkNotNull(appComponent.a(), "Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object get() {
			return getApplication();
		}
	}

	private static class ImageLoaderProvider implements Provider {
		private final com.jess.arms.b.a.a_2 appComponent;

		ImageLoaderProvider(com.jess.arms.b.a.a_2 appComponent) {
			this.appComponent = appComponent;
		}

		public com.jess.arms.c.d getImageLoader() {
			return Preconditions.checkNotNull(appComponent.b(), "Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object get() {
			return getImageLoader();
		}
	}

	private static class RepositoryManagerProvider implements Provider {
		private final com.jess.arms.b.a.a_2 appComponent;

		RepositoryManagerProvider(com.jess.arms.b.a.a_2 appComponent) {
			this.appComponent = appComponent;
		}

		public com.jess.arms.c.j getRepositoryManager() {
			return Preconditions.checkNotNull(appComponent.c(), "Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object get() {
			return getRepositoryManager();
		}
	}

	private static class RxErrorHandlerProvider implements Provider {
		private final com.jess.arms.b.a.a_2 appComponent;

		RxErrorHandlerProvider(com.jess.arms.b.a.a_2 appComponent) {
			this.appComponent = appComponent;
		}

		public RxErrorHandler getRxErrorHandler() {
			return Preconditions.checkNotNull(appComponent.d(), "Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object get() {
			return getRxErrorHandler();
		}
	}
}
