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
import com.jess.arms.b.a.a_2;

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

  private Provider<MessageListContract.Model> viewProvider;

  private Provider<MessageListContract.View2> factoryProvider;

  private Provider<SocialAllPresenter> presenterProvider;

  private DaggerSocialAllComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider((Provider) SocialAllModel_Factory.create(appManagerProvider));
    this.viewProvider = DoubleCheck.provider((Provider) SocialAllModelFactory.create(builder.socialAllModule, modelProvider));
    this.factoryProvider = DoubleCheck.provider((Provider) SocialAllViewFactory.create(builder.socialAllModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.presenterProvider = DoubleCheck.provider((Provider) SocialAllPresenterFactory.create(viewProvider, factoryProvider, rxErrorHandlerProvider, imageLoaderProvider, applicationProvider));
  }

  @Override
  public void inject(SocialAllFragment fragment) {
    injectFragment(fragment);
  }


  private SocialAllFragment injectFragment(SocialAllFragment instance) {
    com.jess.arms.a.j.a(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SocialAllModule socialAllModule;
  
    private a_2 appComponent;
  
    private Builder() {  
    }
  
    public Builder setSocialAllModule(SocialAllModule socialAllModule) {  
      this.socialAllModule = Preconditions.checkNotNull(socialAllModule);
      return this;
    }
  
    public Builder setAppComponent(a_2 appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  
    public SocialAllFragmentInjector build() {  
      if (socialAllModule == null) {  
        throw new IllegalStateException(SocialAllModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {  
        throw new IllegalStateException(a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerSocialAllComponent(this);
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
