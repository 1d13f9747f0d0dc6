/*
 * Wires an AddCommentActivity to its AddPeriodicalCommentPresenter. The builder must be given an
 * AddPeriodicalCommentModule and an AppComponent before build(). The private constructor then
 * chains every provider once in initialize. Services from the AppComponent are looked up on each
 * get(). The model, the two module-made contract objects and the presenter are each cached per
 * component with DoubleCheck, and inject pulls the presenter through that chain.
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.AddPeriodicalCommentModule;
import com.cynolor.android.di.module.AddPeriodicalCommentViewFactory;
import com.cynolor.android.mvp.contract.MessageReplyContract;
import com.cynolor.android.mvp.model.AddPeriodicalCommentModel;
import com.cynolor.android.mvp.model.AddPeriodicalCommentModel_Factory;
import com.cynolor.android.mvp.presenter.AddPeriodicalCommentPresenter;
import com.cynolor.android.mvp.presenter.AddPeriodicalCommentPresenterFactory;
import com.cynolor.android.mvp.ui.activity.hot.AddCommentActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAddCommentComponent implements AddCommentActivityInjector {
  private DataManagerProvider dataManagerProvider;
  private Provider<AddPeriodicalCommentModel> addPeriodicalCommentModelProvider;
  /**
   * Supplies the MessageReplyContract.Model, not a view, while modelContractProvider below
   * supplies the View2; the presenter factory takes them in that order.
   */
  private Provider<MessageReplyContract.Model> viewProvider;
  private Provider<MessageReplyContract.View2> modelContractProvider;
  private RxErrorHandlerProvider rxErrorHandlerProvider;
  private ImageLoaderProvider imageLoaderProvider;
  private ApplicationProvider applicationProvider;
  private Provider<AddPeriodicalCommentPresenter> presenterProvider;
  /**
   * Private, so instances come only from build(), which has already rejected a missing module or
   * AppComponent.
   */
  private DaggerAddCommentComponent(AddCommentComponentBuilder builder) {
    initialize(builder);
  }
  public static AddCommentComponentBuilder builder() {
    return new AddCommentComponentBuilder();
  }
  @SuppressWarnings("unchecked")
  private void initialize(final AddCommentComponentBuilder builder) {
    // Order matters: each provider is assigned before the line that passes it on, so a field
    // assigned later would be passed as null.
    this.dataManagerProvider = new DataManagerProvider(builder.appComponent);
    // DoubleCheck runs the wrapped factory at most once per component, so all later get() calls
    // share one AddPeriodicalCommentModel.
    this.addPeriodicalCommentModelProvider = DoubleCheck.provider( AddPeriodicalCommentModel_Factory.create( dataManagerProvider));
    // Fully qualified because the imported AddPeriodicalCommentPresenterFactory in the presenter
    // package is another class; this one asks the module for the contract Model from the cached
    // model.
    this.viewProvider = DoubleCheck.provider(com.cynolor.android.di.module.AddPeriodicalCommentPresenterFactory.create(builder.addPeriodicalCommentModule, addPeriodicalCommentModelProvider));
    this.modelContractProvider = DoubleCheck.provider(AddPeriodicalCommentViewFactory.create(builder.addPeriodicalCommentModule));
    // These three wrappers are not wrapped in DoubleCheck, so each get() asks the AppComponent
    // again.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Assigned last because it consumes all five providers above; it is cached, so repeated inject
    // calls on one component hand out the same presenter.
    this.presenterProvider = DoubleCheck.provider(AddPeriodicalCommentPresenterFactory.create(viewProvider, modelContractProvider, rxErrorHandlerProvider, imageLoaderProvider, applicationProvider));
  }
  /**
   * The first presenterProvider.get() resolves the chain built in initialize, and later calls
   * reuse the cached presenter.
   */
  private AddCommentActivity injectActivity(AddCommentActivity activity) {
    // hands the presenter to the activity
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    return activity;
  }
  @Override
  public void inject(AddCommentActivity activity) {
    injectActivity(activity);
  }
  /**
   * Setters may be called in any order, and calling one twice keeps the last value.
   */
  public static final class AddCommentComponentBuilder {
    private AddPeriodicalCommentModule addPeriodicalCommentModule;
    private AppComponent appComponent;
    private AddCommentComponentBuilder() {}
    /**
     * Checks the module first, so a builder missing both inputs reports only the module.
     */
    public AddCommentActivityInjector build() {
      if (addPeriodicalCommentModule == null) {
        throw new IllegalStateException(AddPeriodicalCommentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddCommentComponent(this);
    }
    public AddCommentComponentBuilder addPeriodicalCommentModule(AddPeriodicalCommentModule addPeriodicalCommentModule) {
      // A null argument throws NullPointerException here at once, so build() sees null only for a
      // setter never called.
      this.addPeriodicalCommentModule = Preconditions.checkNotNull(addPeriodicalCommentModule);
      return this;
    }
    public AddCommentComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
  /**
   * Each wrapper keeps the AppComponent and defers the lookup to get(); a null result becomes a
   * NullPointerException with the message shown.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;
    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(),"Cannot return null from a non-@Nullable component method");
    }
  }
  private static class DataManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;
    DataManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(),"Cannot return null from a non-@Nullable component method");
    }
  }
  /**
   * Returns appComponent.appManager() and fills the presenter factory's fourth argument.
   */
  private static class ImageLoaderProvider implements Provider<AppManager> {
    private final AppComponent appComponent;
    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(),"Cannot return null from a non-@Nullable component method");
    }
  }
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;
    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(),"Cannot return null from a non-@Nullable component method");
    }
  }
}
