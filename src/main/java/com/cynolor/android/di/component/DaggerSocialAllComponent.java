/*
 * Gives a SocialAllFragment its SocialAllPresenter through linked Dagger providers. A Builder
 * takes a SocialAllModule and an AppComponent, and build refuses to proceed without both. The
 * AppComponent's repository manager produces SocialAllModel, the module adapts it to
 * MessageListContract.Model and supplies a View2, and the presenter factory combines these with
 * the RxErrorHandler, AppManager and Application from AppComponent. DoubleCheck caches the model,
 * contract model and presenter, so one component instance hands the same presenter to every
 * fragment it injects.
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.SocialAllModelFactory;
import com.cynolor.android.di.module.SocialAllModule;
import com.cynolor.android.di.module.SocialAllViewFactory;
import com.cynolor.android.mvp.contract.MessageListContract;
import com.cynolor.android.mvp.model.SocialAllModel;
import com.cynolor.android.mvp.model.SocialAllModel_Factory;
import com.cynolor.android.mvp.presenter.SocialAllPresenter;
import com.cynolor.android.mvp.presenter.SocialAllPresenterFactory;
import com.cynolor.android.mvp.ui.fragment.social.SocialAllFragment;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSocialAllComponent implements SocialAllFragmentInjector {
  private ApplicationProvider applicationProvider;

  private AppManagerProvider appManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private Provider<SocialAllModel> modelProvider;

  /**
   * Holds the module's MessageListContract.Model, built from modelProvider.
   */
  private Provider<MessageListContract.Model> viewProvider;

  /**
   * Holds the module's MessageListContract.View2.
   */
  private Provider<MessageListContract.View2> factoryProvider;

  private Provider<SocialAllPresenter> presenterProvider;

  private DaggerSocialAllComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Each line uses only providers assigned above it; reordering them would pass a null field into
   * a create call. The model depends on appManagerProvider, the contract model on modelProvider,
   * and the presenter on the remaining five. Nothing is instantiated until the first get.
   */
  private void initialize(final Builder builder) {  
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider((Provider) SocialAllModel_Factory.create(appManagerProvider));
    this.viewProvider = DoubleCheck.provider((Provider) SocialAllModelFactory.create(builder.socialAllModule, modelProvider));
    this.factoryProvider = DoubleCheck.provider((Provider) SocialAllViewFactory.create(builder.socialAllModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The cached presenter means its factory, and the five lookups it makes, run at most once per
    // component.
    this.presenterProvider = DoubleCheck.provider((Provider) SocialAllPresenterFactory.create(viewProvider, factoryProvider, rxErrorHandlerProvider, imageLoaderProvider, applicationProvider));
  }

  @Override
  public void inject(SocialAllFragment fragment) {
    injectFragment(fragment);
  }


  /**
   * The presenter is resolved, building the model and contract on the first call, and assigned to
   * the fragment through the base fragment's members injector rather than the activity one.
   */
  private SocialAllFragment injectFragment(SocialAllFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SocialAllModule socialAllModule;
  
    private AppComponent appComponent;
  
    private Builder() {  
    }
  
    public Builder socialAllModule(SocialAllModule socialAllModule) {  
      // A null module throws NullPointerException here, before build.
      this.socialAllModule = Preconditions.checkNotNull(socialAllModule);
      return this;
    }
  
    /**
     * Records the AppComponent that every inner provider reads; no wiring happens until build.
     */
    public Builder initialize(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  
    /**
     * SocialAllModule is checked before AppComponent, and a missing one throws
     * IllegalStateException with its canonical name.
     */
    public SocialAllFragmentInjector build() {  
      if (socialAllModule == null) {  
        throw new IllegalStateException(SocialAllModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {  
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSocialAllComponent(this);
    }
  }

  /**
   * Not cached: application() is called on each get, and null becomes NullPointerException with
   * the message.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {  
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies IRepositoryManager, the single input to SocialAllModel_Factory.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {  
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies AppManager from appComponent.appManager().
   */
  private static class ImageLoaderProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {  
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Fetches the RxErrorHandler afresh on every get; null is rejected with NullPointerException.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {  
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
