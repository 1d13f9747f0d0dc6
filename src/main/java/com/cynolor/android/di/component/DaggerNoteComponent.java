/*
 * Wires up NoteActivity, using the same chain as the fragment components but through the base
 * activity's members injector. A Builder takes a NoteModule and AppComponent; initialize chains
 * repository manager to NoteModel, NoteContract Model, module-supplied View2 and the presenter.
 * DoubleCheck caches model, view and presenter, so each component builds one presenter and every
 * inject call on it reuses that presenter.
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.NoteModelFactory;
import com.cynolor.android.di.module.NoteModule;
import com.cynolor.android.di.module.NoteViewFactory;
import com.cynolor.android.mvp.contract.NoteContract;
import com.cynolor.android.mvp.model.NoteModel;
import com.cynolor.android.mvp.model.NoteModel_Factory;
import com.cynolor.android.mvp.presenter.NotePresenter;
import com.cynolor.android.mvp.presenter.NotePresenterFactory;
import com.cynolor.android.mvp.ui.activity.note.NoteActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * build() returns it typed as NoteActivityInjector, whose inject here takes a NoteActivity.
 */
public final class DaggerNoteComponent implements NoteActivityInjector {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<NoteModel> noteModelProvider;

  private Provider<NoteContract.Model> modelProvider;

  private Provider<NoteContract.View2> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private ApplicationProvider applicationProvider;

  /**
   * The presenter shared by all inject calls on this component; it is built on the first get().
   */
  private Provider<NotePresenter> presenterProvider;

  private DaggerNoteComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order is required: each provider wraps fields assigned above it, and the presenter provider
   * needs all five.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.noteModelProvider =
        DoubleCheck.provider(
            NoteModel_Factory.create(repositoryManagerProvider));
    // Supplies NoteContract.Model from noteModule and the cached NoteModel.
    this.modelProvider =
        DoubleCheck.provider(NoteModelFactory.create(builder.noteModule, noteModelProvider));
    this.viewProvider =
        DoubleCheck.provider(
            NoteViewFactory.create(builder.noteModule));
    // Uncached adapters; every get() calls appComponent again.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            NotePresenterFactory.create(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                imageLoaderProvider,
                applicationProvider));
  }

  private NoteActivity injectNoteActivity(NoteActivity instance) {
    // Stores the cached presenter on the activity through BaseActivity_MembersInjector. The first
    // call here runs the presenter factory.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(NoteActivity activity) {
    injectNoteActivity(activity);
  }

  /**
   * Requires both noteModule and appComponent before build(), in any order; a repeated setter call
   * keeps the last value.
   */
  public static final class Builder {
    private NoteModule noteModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    public Builder noteModule(NoteModule noteModule) {
      // Null fails immediately with a NullPointerException.
      this.noteModule = Preconditions.checkNotNull(noteModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException for the first missing input, checking noteModule before
     * appComponent.
     */
    public NoteActivityInjector build() {
      if (noteModule == null) {
        throw new IllegalStateException(NoteModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNoteComponent(this);
    }
  }

  /**
   * Forwards each get() to appComponent.repositoryManager() and throws a NullPointerException with
   * the message below on null.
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
   * Returns appComponent.appManager() typed as AppManager.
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
   * Returns appComponent.application(), rejecting null with a NullPointerException.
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
