package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.SocialAskModelFactory;
import com.cynolor.android.di.module.SocialAskModule;
import com.cynolor.android.di.module.SocialAskViewFactory;
import com.cynolor.android.mvp.contract.AskListContract;
import com.cynolor.android.mvp.model.SocialAskModel;
import com.cynolor.android.mvp.model.SocialAskModel_Factory;
import com.cynolor.android.mvp.presenter.SocialAskPresenter;
import com.cynolor.android.mvp.presenter.SocialAskPresenterFactory;
import com.cynolor.android.mvp.ui.fragment.social.SocialAskFragment;
import com.jess.arms.b.a.a_2;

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

  private Provider<AskListContract.Model> viewProvider;

  private Provider<AskListContract.View2> factoryProvider;

  private Provider<SocialAskPresenter> presenterProvider;

  private DaggerSocialAskComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider((Provider) SocialAskModel_Factory.create(appManagerProvider));
    this.viewProvider = DoubleCheck.provider((Provider) SocialAskModelFactory.create(builder.socialAskModule, modelProvider));
    this.factoryProvider = DoubleCheck.provider((Provider) SocialAskViewFactory.create(builder.socialAskModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.presenterProvider = DoubleCheck.provider((Provider) SocialAskPresenterFactory.create(viewProvider, factoryProvider, rxErrorHandlerProvider, imageLoaderProvider, applicationProvider));
  }

  @Override
  public void inject(SocialAskFragment fragment) {
    injectFragment(fragment);
  }


  private SocialAskFragment injectFragment(SocialAskFragment instance) {
    com.jess.arms.a.j.a(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SocialAskModule socialAskModule;
  
    private a_2 appComponent;
  
    private Builder() {  
    }
  
    public Builder setSocialAskModule(SocialAskModule socialAskModule) {  
      this.socialAskModule = Preconditions.checkNotNull(socialAskModule);
      return this;
    }
  
    public Builder setAppComponent(a_2 appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  
    public SocialAskFragmentInjector build() {  
      if (socialAskModule == null) {  
        throw new IllegalStateException(SocialAskModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {  
        throw new IllegalStateException(a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerSocialAskComponent(this);
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final a_2 appComponent;

    ApplicationProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {  
      return Preconditions.checkNotNull(appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<com.jess.arms.c.j> {
    private final a_2 appComponent;

    AppManagerProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.j get() {  
      return Preconditions.checkNotNull(appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<com.jess.arms.c.d> {
    private final a_2 appComponent;

    ImageLoaderProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.d get() {  
      return Preconditions.checkNotNull(appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final a_2 appComponent;

    RxErrorHandlerProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {  
      return Preconditions.checkNotNull(appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
