package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.SendQuestionModelFactory;
import com.cynolor.android.di.module.SendQuestionModule;
import com.cynolor.android.di.module.SendQuestionViewFactory;
import com.cynolor.android.mvp.contract.MessageSendPageContract;
import com.cynolor.android.mvp.model.SendQuestionModel;
import com.cynolor.android.mvp.model.SendQuestionModel_Factory;
import com.cynolor.android.mvp.presenter.SendQuestionPresenter;
import com.cynolor.android.mvp.presenter.SendQuestionPresenterFactory;
import com.cynolor.android.mvp.ui.activity.message.SendQuestionActivity;
import com.jess.arms.b.a.a_2;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSendQuestionComponent implements SendQuestionActivityInjector {
  private ApplicationProvider applicationProvider;

  private AppManagerProvider appManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private Provider<SendQuestionModel> modelProvider;

  private Provider<MessageSendPageContract.Model> viewProvider;

  private Provider<MessageSendPageContract.View2> factoryProvider;

  private Provider<SendQuestionPresenter> presenterProvider;

  private DaggerSendQuestionComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider((Provider) SendQuestionModel_Factory.create(appManagerProvider));
    this.viewProvider = DoubleCheck.provider((Provider) SendQuestionModelFactory.create(builder.sendQuestionModule, modelProvider));
    this.factoryProvider = DoubleCheck.provider((Provider) SendQuestionViewFactory.create(builder.sendQuestionModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.presenterProvider = DoubleCheck.provider((Provider) SendQuestionPresenterFactory.create(viewProvider, factoryProvider, rxErrorHandlerProvider, imageLoaderProvider, applicationProvider));
  }

  @Override
  public void inject(SendQuestionActivity activity) {
    injectActivity(activity);
  }


  private SendQuestionActivity injectActivity(SendQuestionActivity instance) {
    com.jess.arms.a.c_2.a(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SendQuestionModule sendQuestionModule;
  
    private a_2 appComponent;
  
    private Builder() {  
    }
  
    public Builder setSendQuestionModule(SendQuestionModule sendQuestionModule) {  
      this.sendQuestionModule = Preconditions.checkNotNull(sendQuestionModule);
      return this;
    }
  
    public Builder setAppComponent(a_2 appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  
    public SendQuestionActivityInjector build() {  
      if (sendQuestionModule == null) {  
        throw new IllegalStateException(SendQuestionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {  
        throw new IllegalStateException(a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerSendQuestionComponent(this);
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
