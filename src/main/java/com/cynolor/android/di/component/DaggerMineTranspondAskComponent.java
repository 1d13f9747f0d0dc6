/*
 * Wires up MineTranspondAskFragment. A Builder takes a MineTranspondAskModule and the app-wide
 * AppComponent, and initialize links providers in dependency order: repository manager, concrete
 * model, AskRefreshContract Model and View2, then the presenter. inject assigns the presenter to
 * the fragment through the base fragment's members injector. The model, view and presenter are
 * each wrapped in DoubleCheck, so one component builds at most one of each. The AppComponent
 * adapters are uncached and query the app component on every get().
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.MineTranspondAskModelFactory;
import com.cynolor.android.di.module.MineTranspondAskModule;
import com.cynolor.android.di.module.MineTranspondAskViewFactory;
import com.cynolor.android.mvp.contract.AskRefreshContract;
import com.cynolor.android.mvp.model.MineTranspondAskModel;
import com.cynolor.android.mvp.model.MineTranspondAskModel_Factory;
import com.cynolor.android.mvp.presenter.MineTranspondAskPresenter;
import com.cynolor.android.mvp.presenter.MineTranspondAskPresenterFactory;
import com.cynolor.android.mvp.ui.fragment.mine.MineTranspondAskFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * build() returns instances typed as MineQuestionFragmentInjector, whose inject here accepts a
 * MineTranspondAskFragment.
 */
public final class DaggerMineTranspondAskComponent implements MineQuestionFragmentInjector {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<MineTranspondAskModel> mineTranspondAskModelProvider;

  private Provider<AskRefreshContract.Model> modelProvider;

  private Provider<AskRefreshContract.View2> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Shared by every inject call on this component, because DoubleCheck keeps the first presenter
   * it builds.
   */
  private Provider<MineTranspondAskPresenter> presenterProvider;

  private DaggerMineTranspondAskComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each step consumes providers assigned by earlier steps. presenterProvider comes last because
   * it needs all five providers below it to be non-null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    // Built once and then reused: DoubleCheck stores the first model created from the repository
    // manager provider.
    this.mineTranspondAskModelProvider =
        DoubleCheck.provider(
            MineTranspondAskModel_Factory.create(repositoryManagerProvider));
    this.modelProvider =
        DoubleCheck.provider(
            MineTranspondAskModelFactory.create(
                builder.mineTranspondAskModule, mineTranspondAskModelProvider));
    // Depends only on the module, so the view supplied to the presenter comes from
    // mineTranspondAskModule and is fetched once per component.
    this.viewProvider =
        DoubleCheck.provider(
            MineTranspondAskViewFactory.create(builder.mineTranspondAskModule));
    // Plain adapters with no caching; each get() calls the matching AppComponent method again.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            MineTranspondAskPresenterFactory.create(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                imageLoaderProvider,
                applicationProvider));
  }

  private MineTranspondAskFragment injectMineTranspondAskFragment(MineTranspondAskFragment instance) {
    // Fragment injection takes one step: the cached presenter is stored on the fragment. The first
    // call here is where the presenter factory runs.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(MineTranspondAskFragment fragment) {
    injectMineTranspondAskFragment(fragment);
  }

  /**
   * mineTranspondAskModule and appComponent are both mandatory, and build() refuses to proceed
   * until each has been set.
   */
  public static final class Builder {
    private MineTranspondAskModule mineTranspondAskModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    public Builder mineTranspondAskModule(MineTranspondAskModule mineTranspondAskModule) {
      // Rejects null at once with a NullPointerException rather than deferring the failure to
      // build().
      this.mineTranspondAskModule = Preconditions.checkNotNull(mineTranspondAskModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Fails with IllegalStateException naming the first missing dependency, checking the module
     * before appComponent.
     */
    public MineQuestionFragmentInjector build() {
      if (mineTranspondAskModule == null) {
        throw new IllegalStateException(MineTranspondAskModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineTranspondAskComponent(this);
    }
  }

  /**
   * Holds the AppComponent reference and forwards each get() to repositoryManager(), failing on a
   * null result.
   */
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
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
   * Returns appComponent.appManager(); the presenter factory receives it as its fourth argument.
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

  /**
   * Forwards get() to appComponent.application(); a null result throws a NullPointerException with
   * the message below.
   */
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
