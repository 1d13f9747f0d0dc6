/*
 * Assembles the object graph that equips a NoteEditActivity with a NoteEditPresenter. A Builder
 * takes a NoteEditModule and an AppComponent. The constructor lays out providers so each is ready
 * before anything that consumes it: repository manager, model, the module's Model and View2, then
 * the presenter. The presenter also draws on the error handler, the app manager and the
 * application. inject() pulls the presenter from its cached provider and sets it on the activity's
 * base class.
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.NoteEditModelFactory;
import com.cynolor.android.di.module.NoteEditModule;
import com.cynolor.android.di.module.NoteEditViewFactory;
import com.cynolor.android.mvp.contract.NoteEditContract;
import com.cynolor.android.mvp.model.NoteEditModel;
import com.cynolor.android.mvp.model.NoteEditModel_Factory;
import com.cynolor.android.mvp.presenter.NoteEditPresenter;
import com.cynolor.android.mvp.presenter.NoteEditPresenterFactory;
import com.cynolor.android.mvp.ui.activity.note.NoteEditActivity;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerNoteEditComponent implements NoteEditActivityInjector {
  /**
   * Cached by DoubleCheck: created on the first get(), then reused for this component's lifetime.
   */
  private Provider<NoteEditModel> modelProvider;

  /**
   * A NoteEditContract.Model produced by the module from modelProvider; cached.
   */
  private Provider<NoteEditContract.Model> viewProvider;

  /**
   * Taken from the module only; cached after first use.
   */
  private Provider<NoteEditContract.View2> presentationProvider;

  /**
   * These four adapter providers do no caching and query the AppComponent on every get().
   */
  private ErrorHandlerProvider errorHandlerProvider;

  private ManagerProvider managerProvider;

  private ApplicationProvider applicationProvider;

  private ServiceProvider serviceProvider;

  private Provider<NoteEditPresenter> presenterProvider;

  private DaggerNoteEditComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starting point for building; returns a Builder with nothing set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependencies because each field is read when it is handed to the next
   * factory. Moving modelProvider above serviceProvider, for instance, would give its factory a
   * null provider.
   */
  private void initialize(final Builder builder) {
    this.serviceProvider = new ServiceProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(
            NoteEditModel_Factory.create(
                serviceProvider));
    this.viewProvider =
        DoubleCheck.provider(NoteEditModelFactory.create(builder.module, modelProvider));
    this.presentationProvider =
        DoubleCheck.provider(NoteEditViewFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.managerProvider = new ManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Because this is cached, injecting twice through one component gives both targets the same
    // presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            NoteEditPresenterFactory.create(
                viewProvider,
                presentationProvider,
                errorHandlerProvider,
                managerProvider,
                applicationProvider));
  }

  @Override
  public void inject(NoteEditActivity activity) {
    injectActivity(activity);
  }

  /**
   * presenterProvider.get() builds the presenter on the first call only.
   */
  private NoteEditActivity injectActivity(NoteEditActivity instance) {
    // Hands the presenter to the activity's base class.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Setters fail fast with NullPointerException on null and chain by returning this; calling one
   * twice keeps the later value.
   */
  public static final class Builder {
    private NoteEditModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder noteEditModule(NoteEditModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * NoteEditModule is checked before AppComponent, so the first missing input in that order is
     * the one reported.
     */
    public NoteEditActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(NoteEditModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNoteEditComponent(this);
    }
  }

  /**
   * Fetches AppComponent.application() on every get(), converting a null result into a
   * NullPointerException with the given message.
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
   * Same adapter shape, for the RxErrorHandler.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }

  }

  /**
   * Same adapter shape, for the AppManager.
   */
  private static class ManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final AppComponent appComponent;

    ManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }

  }

  /**
   * Same adapter shape, for the repository manager consumed by the model factory.
   */
  private static class ServiceProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final AppComponent appComponent;

    ServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }

  }
}
