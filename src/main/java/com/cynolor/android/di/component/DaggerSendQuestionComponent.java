/*
 * Connects a SendQuestionActivity to its presenter through a chain of Dagger providers. A Builder
 * collects a SendQuestionModule and an AppComponent, and build checks that both are set. The
 * constructor then links the providers: the AppComponent's repository manager feeds
 * SendQuestionModel, the module turns that model into a MessageSendPageContract.Model and also
 * supplies a View2, and these plus three more AppComponent values feed SendQuestionPresenter. The
 * model, contract and presenter providers are wrapped in DoubleCheck, so each is built once per
 * component on first request and then shared. inject only sets the activity's presenter.
 */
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
import com.jess.arms.di.component.AppComponent;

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

  /**
   * Supplies the module's MessageSendPageContract.Model, built from modelProvider, not a view.
   */
  private Provider<MessageSendPageContract.Model> viewProvider;

  /**
   * Supplies the module's MessageSendPageContract.View2.
   */
  private Provider<MessageSendPageContract.View2> factoryProvider;

  private Provider<SendQuestionPresenter> presenterProvider;

  private DaggerSendQuestionComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Each provider must be assigned before the create call that takes it, since an unassigned field
   * is still null. So appManagerProvider comes before modelProvider, modelProvider before
   * viewProvider, and all five inputs before presenterProvider. Nothing is built here, because
   * DoubleCheck defers each delegate's get until the first request.
   */
  private void initialize(final Builder builder) {  
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider((Provider) SendQuestionModel_Factory.create(appManagerProvider));
    this.viewProvider = DoubleCheck.provider((Provider) SendQuestionModelFactory.create(builder.sendQuestionModule, modelProvider));
    this.factoryProvider = DoubleCheck.provider((Provider) SendQuestionViewFactory.create(builder.sendQuestionModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The presenter factory takes, in order, the contract model, the View2, the RxErrorHandler,
    // the AppManager and the Application. Because the result is cached, that factory runs at most
    // once per component.
    this.presenterProvider = DoubleCheck.provider((Provider) SendQuestionPresenterFactory.create(viewProvider, factoryProvider, rxErrorHandlerProvider, imageLoaderProvider, applicationProvider));
  }

  @Override
  public void inject(SendQuestionActivity activity) {
    injectActivity(activity);
  }


  /**
   * The first call builds the whole chain, from repository manager to model, contract and
   * presenter, and stores the presenter in the activity's mPresenter. A second activity injected
   * by the same component gets that same presenter. inject discards the returned instance.
   */
  private SendQuestionActivity injectActivity(SendQuestionActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SendQuestionModule sendQuestionModule;
  
    private AppComponent appComponent;
  
    private Builder() {  
    }
  
    public Builder sendQuestionModule(SendQuestionModule sendQuestionModule) {  
      // checkNotNull throws NullPointerException at once for null, so build's null check only
      // catches a setter that was never called.
      this.sendQuestionModule = Preconditions.checkNotNull(sendQuestionModule);
      return this;
    }
  
    /**
     * Only records the AppComponent; no provider is wired until build.
     */
    public Builder initialize(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  
    /**
     * The module is checked first, so if both are missing, the IllegalStateException names
     * SendQuestionModule.
     */
    public SendQuestionActivityInjector build() {  
      if (sendQuestionModule == null) {  
        throw new IllegalStateException(SendQuestionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {  
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSendQuestionComponent(this);
    }
  }

  /**
   * Not cached: each get asks AppComponent again and throws NullPointerException with the message
   * if the result is null.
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
   * Supplies the IRepositoryManager from repositoryManager(), the only AppComponent value the
   * model factory takes.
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
