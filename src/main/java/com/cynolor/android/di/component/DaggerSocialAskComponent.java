/*
 * Gives a SocialAskFragment its SocialAskPresenter through linked Dagger providers. The Builder
 * requires a SocialAskModule and an AppComponent. The AppComponent's repository manager yields
 * SocialAskModel, the module turns it into AskListContract.Model and supplies a View2, and the
 * presenter uses both plus the RxErrorHandler, AppManager and Application from AppComponent. Two
 * classes named SocialAskPresenterFactory take part, one in the module package and one in the
 * presenter package. DoubleCheck caches the model, contract model and presenter once per
 * component.
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.SocialAskModule;
import com.cynolor.android.di.module.SocialAskViewFactory;
import com.cynolor.android.mvp.contract.AskListContract;
import com.cynolor.android.mvp.model.SocialAskModel;
import com.cynolor.android.mvp.model.SocialAskModel_Factory;
import com.cynolor.android.mvp.presenter.SocialAskPresenter;
import com.cynolor.android.mvp.presenter.SocialAskPresenterFactory;
import com.cynolor.android.mvp.ui.fragment.social.SocialAskFragment;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSocialAskComponent implements SocialAskFragmentInjector {
  private ApplicationProvider applicationProvider;

  private AppManagerProvider appManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private Provider<SocialAskModel> modelProvider;

  /**
   * Holds the AskListContract.Model the module builds from modelProvider.
   */
  private Provider<AskListContract.Model> viewProvider;

  /**
   * Holds the module's AskListContract.View2.
   */
  private Provider<AskListContract.View2> factoryProvider;

  private Provider<SocialAskPresenter> presenterProvider;

  private DaggerSocialAskComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order follows dependency: appManagerProvider feeds the model, the model feeds the contract
   * model, and all five feed the presenter. An earlier use of a later field would pass null.
   * DoubleCheck keeps everything lazy until the first get.
   */
  private void initialize(final Builder builder) {  
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider((Provider) SocialAskModel_Factory.create(appManagerProvider));
    // This line is fully qualified because the imported SocialAskPresenterFactory, from the
    // presenter package, is the one used below for the presenter. This module-package class takes
    // the module and the model and produces the contract model.
    this.viewProvider = DoubleCheck.provider((Provider) com.cynolor.android.di.module.SocialAskPresenterFactory.create(builder.socialAskModule, modelProvider));
    this.factoryProvider = DoubleCheck.provider((Provider) SocialAskViewFactory.create(builder.socialAskModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Uses the imported presenter-package factory; with caching it runs at most once per
    // component.
    this.presenterProvider = DoubleCheck.provider((Provider) SocialAskPresenterFactory.create(viewProvider, factoryProvider, rxErrorHandlerProvider, imageLoaderProvider, applicationProvider));
  }

  @Override
  public void inject(SocialAskFragment fragment) {
    injectFragment(fragment);
  }


  /**
   * The first call builds the model, contract and presenter and sets mPresenter through the base
   * fragment's members injector; later fragments get the same presenter.
   */
  private SocialAskFragment injectFragment(SocialAskFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SocialAskModule socialAskModule;
  
    private AppComponent appComponent;
  
    private Builder() {  
    }
  
    public Builder socialAskModule(SocialAskModule socialAskModule) {  
      // A null module fails immediately with NullPointerException.
      this.socialAskModule = Preconditions.checkNotNull(socialAskModule);
      return this;
    }
  
    /**
     * Stores the AppComponent only; the providers are wired in build.
     */
    public Builder initialize(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  
    /**
     * Throws IllegalStateException naming SocialAskModule or AppComponent, checked in that order,
     * when a setter was skipped.
     */
    public SocialAskFragmentInjector build() {  
      if (socialAskModule == null) {  
        throw new IllegalStateException(SocialAskModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {  
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSocialAskComponent(this);
    }
  }

  /**
   * Calls application() on every get with no caching; a null result throws NullPointerException.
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
   * Supplies IRepositoryManager, the only input to SocialAskModel_Factory.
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
   * Reads the RxErrorHandler on each get and rejects null with NullPointerException.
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
