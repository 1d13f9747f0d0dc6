/*
 * Provides a PeriodicalPaperFragment with its PeriodicalPaperListPresenter. The Builder must
 * receive a PeriodicalPaperListModule and an AppComponent. The constructor then wires providers:
 * the repository manager feeds the model, the model and module feed the PaperGridContract.Model,
 * and the module feeds the View2. All of these, plus the error handler, app manager and
 * application, go into the presenter. inject() sets the cached presenter on the fragment's base
 * class.
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.PeriodicalPaperListModelFactory;
import com.cynolor.android.di.module.PeriodicalPaperListModule;
import com.cynolor.android.di.module.PeriodicalPaperListViewFactory;
import com.cynolor.android.mvp.contract.PaperGridContract;
import com.cynolor.android.mvp.model.PeriodicalPaperListModel;
import com.cynolor.android.mvp.model.PeriodicalPaperListModel_Factory;
import com.cynolor.android.mvp.presenter.PeriodicalPaperListPresenter;
import com.cynolor.android.mvp.presenter.PeriodicalPaperListPresenterFactory;
import com.cynolor.android.mvp.ui.fragment.periodical.PeriodicalPaperFragment;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerPeriodicalPaperListComponent implements PeriodicalPaperFragmentInjector {
  /**
   * One PeriodicalPaperListModel per component: DoubleCheck stores the result of the first get().
   */
  private Provider<PeriodicalPaperListModel> modelProvider;

  /**
   * A PaperGridContract.Model from the module factory, fed by modelProvider; cached.
   */
  private Provider<PaperGridContract.Model> viewProvider;

  /**
   * Module-only input; cached after the first get().
   */
  private Provider<PaperGridContract.View2> presentationProvider;

  /**
   * This and the next three providers are uncached and consult the AppComponent on each get().
   */
  private ErrorHandlerProvider errorHandlerProvider;

  private ManagerProvider managerProvider;

  private ApplicationProvider applicationProvider;

  private ServiceProvider serviceProvider;

  private Provider<PeriodicalPaperListPresenter> presenterProvider;

  private DaggerPeriodicalPaperListComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Hands back an empty Builder; both setters are needed before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order follows dependencies because each factory captures the field as it stands. So
   * serviceProvider comes before modelProvider, modelProvider before viewProvider, and every
   * presenter input before presenterProvider, so that no factory gets a null argument.
   */
  private void initialize(final Builder builder) {
    this.serviceProvider = new ServiceProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(
            PeriodicalPaperListModel_Factory.create(
                serviceProvider));
    this.viewProvider =
        DoubleCheck.provider(
            PeriodicalPaperListModelFactory.create(
                builder.module,
                modelProvider));
    this.presentationProvider =
        DoubleCheck.provider(PeriodicalPaperListViewFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.managerProvider = new ManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Cached, so every injection through this component receives one shared presenter instance.
    this.presenterProvider =
        DoubleCheck.provider(
            PeriodicalPaperListPresenterFactory.create(
                viewProvider,
                presentationProvider,
                errorHandlerProvider,
                managerProvider,
                applicationProvider));
  }

  @Override
  public void inject(PeriodicalPaperFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Only the first presenterProvider.get() creates the presenter.
   */
  private PeriodicalPaperFragment injectFragment(PeriodicalPaperFragment instance) {
    // Hands the presenter to the fragment's base class.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Each setter throws NullPointerException on null and chains by returning this; a repeat call
   * overwrites the earlier value.
   */
  public static final class Builder {
    private PeriodicalPaperListModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder periodicalPaperListModule(PeriodicalPaperListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Stores the AppComponent; distinct from the component's private initialize(Builder).
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module check comes first, so if both inputs are absent the IllegalStateException names
     * PeriodicalPaperListModule. Otherwise it returns the component as a
     * PeriodicalPaperFragmentInjector.
     */
    public PeriodicalPaperFragmentInjector build() {
      if (module == null) {
        throw new IllegalStateException(
            PeriodicalPaperListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPeriodicalPaperListComponent(this);
    }
  }

  /**
   * Re-reads AppComponent.application() on each get() and throws NullPointerException with the
   * given message if it returns null.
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
   * Same adapter for the RxErrorHandler.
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
   * Same adapter for the AppManager.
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
   * Same adapter for the repository manager that the model factory consumes.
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
