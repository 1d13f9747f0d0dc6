/*
 * Wires up the comment-message fragment. A Builder collects a MineCommentMessageModule and the
 * application-wide AppComponent, and initialize chains providers from repository manager to
 * concrete model, contract Model, view and presenter. inject then hands that presenter to the
 * fragment. Values from AppComponent reach the chain through small adapter providers, while the
 * model, view and presenter are wrapped in DoubleCheck so each is built once per component
 * instance. Building the component creates none of them; the first inject call builds the
 * presenter.
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.MineCommentMessageModelFactory;
import com.cynolor.android.di.module.MineCommentMessageModule;
import com.cynolor.android.di.module.MineCommentMessageViewFactory;
import com.cynolor.android.mvp.contract.MessageCommentListContract;
import com.cynolor.android.mvp.model.MineCommentMessageModel;
import com.cynolor.android.mvp.model.MineCommentMessageModel_Factory;
import com.cynolor.android.mvp.presenter.MineCommentMessagePresenter;
import com.cynolor.android.mvp.presenter.MineCommentMessagePresenterFactory;
import com.cynolor.android.mvp.ui.fragment.comment.MineCommentMessageFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Only Builder.build() can create an instance, and it returns it typed as
 * MineCommentMessageFragmentInjector, so callers reach it through inject.
 */
public final class DaggerMineCommentMessageComponent implements MineCommentMessageFragmentInjector {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<MineCommentMessageModel> mineCommentMessageModelProvider;

  private Provider<MessageCommentListContract.Model> modelProvider;

  private Provider<MessageCommentListContract.View2> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached by DoubleCheck: the first get() builds the presenter, and every later get() on this
   * component returns that same object.
   */
  private Provider<MineCommentMessagePresenter> presenterProvider;

  private DaggerMineCommentMessageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each provider is handed the fields assigned before it. Moving
   * presenterProvider above modelProvider or viewProvider would pass null providers to the
   * presenter factory.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.mineCommentMessageModelProvider =
        DoubleCheck.provider(
            MineCommentMessageModel_Factory.create(repositoryManagerProvider));
    // Takes the module and the concrete model provider and supplies
    // MessageCommentListContract.Model, so mineCommentMessageModelProvider must already be set.
    this.modelProvider =
        DoubleCheck.provider(
            MineCommentMessageModelFactory.create(
                builder.mineCommentMessageModule, mineCommentMessageModelProvider));
    this.viewProvider =
        DoubleCheck.provider(
            MineCommentMessageViewFactory.create(builder.mineCommentMessageModule));
    // These three are not cached: each get() asks appComponent again.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            MineCommentMessagePresenterFactory.create(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                imageLoaderProvider,
                applicationProvider));
  }

  private MineCommentMessageFragment injectMineCommentMessageFragment(
      MineCommentMessageFragment instance) {
    // The first call here runs the presenter factory; later calls reuse its result. For example,
    // inject(a) then inject(b) on one component leaves a and b holding the same presenter.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(MineCommentMessageFragment fragment) {
    injectMineCommentMessageFragment(fragment);
  }

  /**
   * Both setters must be called, in any order, before build(); calling one twice keeps the last
   * value.
   */
  public static final class Builder {
    private MineCommentMessageModule mineCommentMessageModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    public Builder mineCommentMessageModule(
        MineCommentMessageModule mineCommentMessageModule) {
      // A null argument fails here with a NullPointerException, so the checks in build() only
      // catch a setter that was never called.
      this.mineCommentMessageModule = Preconditions.checkNotNull(mineCommentMessageModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module is checked first, so with neither setter called the exception names
     * MineCommentMessageModule.
     */
    public MineCommentMessageFragmentInjector build() {
      if (mineCommentMessageModule == null) {
        throw new IllegalStateException(MineCommentMessageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineCommentMessageComponent(this);
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() to a Provider; it keeps only the component reference
   * and looks the value up on every get().
   */
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // A null from the app component throws a NullPointerException with this message instead of
      // passing null on to the model factory.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies AppComponent.appManager() typed as AppManager; this is the fourth provider the
   * presenter factory receives.
   */
  private static class ImageLoaderProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
