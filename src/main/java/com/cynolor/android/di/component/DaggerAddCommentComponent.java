package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.AddPeriodicalCommentModelFactory;
import com.cynolor.android.di.module.AddPeriodicalCommentModule;
import com.cynolor.android.di.module.AddPeriodicalCommentViewFactory;
import com.cynolor.android.mvp.contract.MessageReplyContract;
import com.cynolor.android.mvp.model.AddPeriodicalCommentModel;
import com.cynolor.android.mvp.model.AddPeriodicalCommentModel_Factory;
import com.cynolor.android.mvp.presenter.AddPeriodicalCommentPresenter;
import com.cynolor.android.mvp.presenter.AddPeriodicalCommentPresenterFactory;
import com.cynolor.android.mvp.ui.activity.hot.AddCommentActivity;
import com.jess.arms.a.c_2;
import com.jess.arms.b.a.a_2;
import com.jess.arms.c.d;
import com.jess.arms.c.j;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAddCommentComponent implements AddCommentActivityInjector {
  private DataManagerProvider dataManagerProvider;
  private Provider<AddPeriodicalCommentModel> addPeriodicalCommentModelProvider;
  private Provider<MessageReplyContract.Model> viewProvider;
  private Provider<MessageReplyContract.View2> modelContractProvider;
  private RxErrorHandlerProvider rxErrorHandlerProvider;
  private ImageLoaderProvider imageLoaderProvider;
  private ApplicationProvider applicationProvider;
  private Provider<AddPeriodicalCommentPresenter> presenterProvider;
  private DaggerAddCommentComponent(AddCommentComponentBuilder builder) {
    initialize(builder);
  }
  public static AddCommentComponentBuilder builder() {
    return new AddCommentComponentBuilder();
  }
  @SuppressWarnings("unchecked")
  private void initialize(final AddCommentComponentBuilder builder) {
    this.dataManagerProvider = new DataManagerProvider(builder.appComponent);
    this.addPeriodicalCommentModelProvider = DoubleCheck.provider( AddPeriodicalCommentModel_Factory.create( dataManagerProvider));
    this.viewProvider = DoubleCheck.provider(AddPeriodicalCommentModelFactory.create(builder.addPeriodicalCommentModule, addPeriodicalCommentModelProvider));
    this.modelContractProvider = DoubleCheck.provider(AddPeriodicalCommentViewFactory.create(builder.addPeriodicalCommentModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.presenterProvider = DoubleCheck.provider(AddPeriodicalCommentPresenterFactory.create(viewProvider, modelContractProvider, rxErrorHandlerProvider, imageLoaderProvider, applicationProvider));
  }
  private AddCommentActivity injectActivity(AddCommentActivity activity) {
    // hands the presenter to the activity
    c_2.a(activity, presenterProvider.get());
    return activity;
  }
  @Override
  public void inject(AddCommentActivity activity) {
    injectActivity(activity);
  }
  public static final class AddCommentComponentBuilder {
    private AddPeriodicalCommentModule addPeriodicalCommentModule;
    private a_2 appComponent;
    private AddCommentComponentBuilder() {}
    public AddCommentActivityInjector build() {
      if (addPeriodicalCommentModule == null) {
        throw new IllegalStateException(AddPeriodicalCommentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddCommentComponent(this);
    }
    public AddCommentComponentBuilder addPeriodicalCommentModule(AddPeriodicalCommentModule addPeriodicalCommentModule) {
      this.addPeriodicalCommentModule = Preconditions.checkNotNull(addPeriodicalCommentModule);
      return this;
    }
    public AddCommentComponentBuilder appComponent(a_2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
  private static class ApplicationProvider implements Provider<Application> {
    private final a_2 appComponent;
    ApplicationProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }
    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.a(),"Cannot return null from a non-@Nullable component method");
    }
  }
  private static class DataManagerProvider implements Provider<j> {
    private final a_2 appComponent;
    DataManagerProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }
    @Override
    public j get() {
      return Preconditions.checkNotNull(appComponent.c(),"Cannot return null from a non-@Nullable component method");
    }
  }
  private static class ImageLoaderProvider implements Provider<d> {
    private final a_2 appComponent;
    ImageLoaderProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }
    @Override
    public d get() {
      return Preconditions.checkNotNull(appComponent.b(),"Cannot return null from a non-@Nullable component method");
    }
  }
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final a_2 appComponent;
    RxErrorHandlerProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }
    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.d(),"Cannot return null from a non-@Nullable component method");
    }
  }
}
