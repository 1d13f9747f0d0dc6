/*
 * Builds the objects that give a SendMessageActivity its SendMessagePresenter. A Builder takes a
 * SendMessageModule and an AppComponent, and build refuses to proceed without either. The
 * constructor wires every provider once, through initialize. Application-wide services are read
 * from the AppComponent each time they are asked for. The model, view and presenter sit behind
 * DoubleCheck and so are created at most once per component. inject obtains the presenter and
 * passes it to the activity through the base-activity members injector.
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.SendMessageModelFactory;
import com.cynolor.android.di.module.SendMessageModule;
import com.cynolor.android.di.module.SendMessageViewFactory;
import com.cynolor.android.mvp.contract.MessageSendContract;
import com.cynolor.android.mvp.model.SendMessageModel;
import com.cynolor.android.mvp.model.SendMessageModel_Factory;
import com.cynolor.android.mvp.presenter.SendMessagePresenter;
import com.cynolor.android.mvp.presenter.SendMessagePresenterFactory;
import com.cynolor.android.mvp.ui.activity.message.SendMessageActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSendMessageComponent implements SendMessageActivityInjector {
  /**
   * Reads the repository manager from the AppComponent on each get; it is the only input to the
   * SendMessageModel factory.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Cached SendMessageModel; modelProvider hands out this same object as
   * MessageSendContract.Model.
   */
  private Provider<SendMessageModel> sendMessageModelProvider;

  private Provider<MessageSendContract.Model> modelProvider;

  /**
   * Cached view from the SendMessageModule; it is the object the module was constructed with.
   */
  private Provider<MessageSendContract.View2> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Supplies the AppComponent's AppManager, which is passed as the presenter factory's fourth
   * argument.
   */
  private ImageLoaderProvider imageLoaderProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached presenter, shared by every activity injected through this component instance.
   */
  private Provider<SendMessagePresenter> presenterProvider;

  private DaggerSendMessageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before the provider that takes it, so this order cannot be shuffled;
   * the presenter comes last because it needs all five others. Wrapping in DoubleCheck postpones
   * each factory's get to the first request.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.sendMessageModelProvider =
        DoubleCheck.provider(
            SendMessageModel_Factory.create(repositoryManagerProvider));
    this.modelProvider =
        DoubleCheck.provider(SendMessageModelFactory.create(builder.sendMessageModule, sendMessageModelProvider));
    this.viewProvider =
        DoubleCheck.provider(
            SendMessageViewFactory.create(builder.sendMessageModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            SendMessagePresenterFactory.create(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                imageLoaderProvider,
                applicationProvider));
  }

  /**
   * The first presenterProvider.get creates the presenter and later calls reuse it;
   * BaseActivity_MembersInjector.injectMPresenter then receives it with the activity. For example,
   * two activities injected by one component share a single presenter.
   */
  private SendMessageActivity injectSendMessageActivity(SendMessageActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(SendMessageActivity activity) {
    injectSendMessageActivity(activity);
  }

  /**
   * Call sendMessageModule and initialize before build. Either setter throws NullPointerException
   * for null, and build throws IllegalStateException for the first value still missing, checking
   * the module before the AppComponent.
   */
  public static final class Builder {
    private SendMessageModule sendMessageModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    public Builder sendMessageModule(SendMessageModule sendMessageModule) {
      this.sendMessageModule = Preconditions.checkNotNull(sendMessageModule);
      return this;
    }

    /**
     * Stores the AppComponent only; wiring happens when build runs the component constructor.
     */
    public Builder initialize(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Exposes the component only as a SendMessageActivityInjector.
     */
    public SendMessageActivityInjector build() {
      if (sendMessageModule == null) {
        throw new IllegalStateException(SendMessageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSendMessageComponent(this);
    }
  }

  /**
   * Asks the AppComponent on every get, caching nothing, and rejects a null answer with
   * NullPointerException.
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

  /**
   * Reads the RxErrorHandler from the AppComponent on each get, rejecting null.
   */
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
   * Reads the AppComponent's AppManager on each get; a null answer throws.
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
   * Reads the Application from the AppComponent on each get, rejecting null.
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
