/*
 * Wires up MineTranspondMessageFragment. The Builder requires a MineTranspondMessageModule and the
 * app-wide AppComponent before build() creates the component. initialize links providers in this
 * order: AppComponent repository manager, MineTranspondMessageModel, MessageDetailContract Model,
 * the module's View2, three more AppComponent adapters, then the presenter. Model, view and
 * presenter are cached by DoubleCheck, so repeated injects on one component share a single
 * presenter. inject stores that presenter on the fragment through the base fragment's members
 * injector.
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.MineTranspondMessageModelFactory;
import com.cynolor.android.di.module.MineTranspondMessageModule;
import com.cynolor.android.di.module.MineTranspondMessageViewFactory;
import com.cynolor.android.mvp.contract.MessageDetailContract;
import com.cynolor.android.mvp.model.MineTranspondMessageModel;
import com.cynolor.android.mvp.model.MineTranspondMessageModel_Factory;
import com.cynolor.android.mvp.presenter.MineTranspondMessagePresenter;
import com.cynolor.android.mvp.presenter.MineTranspondMessagePresenterFactory;
import com.cynolor.android.mvp.ui.fragment.mine.MineTranspondMessageFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Exposed to callers only as MineReplyFragmentInjector, the type build() returns, although inject
 * takes a MineTranspondMessageFragment.
 */
public final class DaggerMineTranspondMessageComponent implements MineReplyFragmentInjector {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<MineTranspondMessageModel> mineTranspondMessageModelProvider;

  /**
   * Supplies the contract-level model the presenter receives; built from the module and the
   * concrete model provider.
   */
  private Provider<MessageDetailContract.Model> modelProvider;

  private Provider<MessageDetailContract.View2> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Holds at most one presenter per component: DoubleCheck runs the factory on the first get() and
   * returns the stored result afterwards.
   */
  private Provider<MineTranspondMessagePresenter> presenterProvider;

  private DaggerMineTranspondMessageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * No dependency is fetched while these fields are assigned; the order only ensures each provider
   * wraps already-assigned ones, with the presenter last.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    // Wraps the repository-manager adapter; the model is built on first demand and then kept.
    this.mineTranspondMessageModelProvider =
        DoubleCheck.provider(
            MineTranspondMessageModel_Factory.create(repositoryManagerProvider));
    this.modelProvider =
        DoubleCheck.provider(
            MineTranspondMessageModelFactory.create(
                builder.mineTranspondMessageModule, mineTranspondMessageModelProvider));
    this.viewProvider =
        DoubleCheck.provider(
            MineTranspondMessageViewFactory.create(builder.mineTranspondMessageModule));
    // Uncached: each of these queries appComponent again on every get().
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            MineTranspondMessagePresenterFactory.create(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                imageLoaderProvider,
                applicationProvider));
  }

  private MineTranspondMessageFragment injectMineTranspondMessageFragment(
      MineTranspondMessageFragment instance) {
    // The first presenterProvider.get() builds the presenter through its factory. A second inject
    // on the same component reuses it, so two fragments would share one presenter.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(MineTranspondMessageFragment fragment) {
    injectMineTranspondMessageFragment(fragment);
  }

  /**
   * Collects the two required inputs. Setters may be called in any order and repeated calls
   * overwrite the earlier value.
   */
  public static final class Builder {
    private MineTranspondMessageModule mineTranspondMessageModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    public Builder mineTranspondMessageModule(
        MineTranspondMessageModule mineTranspondMessageModule) {
      // A null module throws a NullPointerException here, not later in build().
      this.mineTranspondMessageModule = Preconditions.checkNotNull(mineTranspondMessageModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException when a setter was skipped; the module is checked first, so
     * skipping both reports MineTranspondMessageModule.
     */
    public MineReplyFragmentInjector build() {
      if (mineTranspondMessageModule == null) {
        throw new IllegalStateException(MineTranspondMessageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineTranspondMessageComponent(this);
    }
  }

  /**
   * Forwards each get() to AppComponent.repositoryManager() without caching; a null result throws
   * a NullPointerException with the message below.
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
   * Returns AppComponent.appManager(), typed as AppManager, as the presenter's fourth dependency.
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
   * Supplies the Application from AppComponent.application(), rejecting null the same way as the
   * other adapters.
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
