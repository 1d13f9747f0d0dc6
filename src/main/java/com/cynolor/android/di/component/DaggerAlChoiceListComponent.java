/*
 * Builds and injects the AlChoicePresenter used by AlChoiceListActivity. The Builder must receive
 * an AlChoiceModule and an AppComponent before build succeeds. initialize then lays out memoized
 * providers in dependency order: repository manager, AlChoiceModel, the contract Model made from
 * the module, the contract View2, and finally the presenter, which also takes three app-level
 * services. inject pulls the presenter, causing everything underneath to be constructed on first
 * use and reused afterwards for this component.
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.AlChoiceModule;
import com.cynolor.android.di.module.AlChoiceViewFactory;
import com.cynolor.android.mvp.contract.AlChoiceListContract;
import com.cynolor.android.mvp.model.AlChoiceModel;
import com.cynolor.android.mvp.model.AlChoiceModel_Factory;
import com.cynolor.android.mvp.presenter.AlChoicePresenter;
import com.cynolor.android.mvp.presenter.AlChoicePresenterFactory;
import com.cynolor.android.mvp.ui.activity.choice.AlChoiceListActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAlChoiceListComponent implements AlChoiceListActivityInjector {
  private ImageLoaderProvider imageLoaderProvider;

  /**
   * Memoized AlChoiceModel; its factory gets only the repository-manager provider.
   */
  private Provider<AlChoiceModel> alChoiceModel;

  private Provider<AlChoiceListContract.Model> alChoiceRepository;

  private Provider<AlChoiceListContract.View2> alChoiceView;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Root of the graph; only injectActivity reads it.
   */
  private Provider<AlChoicePresenter> alChoicePresenter;

  /**
   * Construction happens only through the Builder, so both inputs are guaranteed non-null here.
   */
  private DaggerAlChoiceListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Each assignment must come after the fields it passes on, since create stores whatever provider
   * references exist at that moment. A reordered line would leave a factory holding null and fail
   * on first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.alChoiceModel =
        DoubleCheck.provider(AlChoiceModel_Factory.create(imageLoaderProvider));
    // The module-package AlChoicePresenterFactory (fully qualified to tell it apart from the
    // presenter-package class of the same simple name) wraps the module and model into
    // AlChoiceListContract.Model.
    this.alChoiceRepository =
        DoubleCheck.provider(
            com.cynolor.android.di.module.AlChoicePresenterFactory.create(builder.alChoiceListModule, alChoiceModel));
    this.alChoiceView =
        DoubleCheck.provider(AlChoiceViewFactory.create(builder.alChoiceListModule));
    // Not cached: every get() on these goes back to the AppComponent.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.alChoicePresenter =
        DoubleCheck.provider(
            AlChoicePresenterFactory.create(
                alChoiceRepository,
                alChoiceView,
                rxErrorHandlerProvider,
                appManagerProvider,
                applicationProvider));
  }

  private AlChoiceListActivity injectActivity(AlChoiceListActivity instance) {
    // First call constructs model, repository, view and presenter; a second inject on the same
    // component reuses that presenter instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, alChoicePresenter.get());
    return instance;
  }

  @Override
  public void inject(AlChoiceListActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private AlChoiceModule alChoiceListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming whichever of AlChoiceModule or AppComponent was not
     * supplied.
     */
    public AlChoiceListActivityInjector build() {
      if (alChoiceListModule == null) {
        throw new IllegalStateException(AlChoiceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAlChoiceListComponent(this);
    }

    public Builder alChoiceListModule(AlChoiceModule alChoiceListModule) {
      // Null fails immediately with NullPointerException, leaving build to catch only an unset
      // value.
      this.alChoiceListModule = Preconditions.checkNotNull(alChoiceListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Each call re-reads application() from the AppComponent and throws NullPointerException with
     * the given message on a null result.
     */
    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Same non-null check, applied to the AppComponent's AppManager on each call.
     */
    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Exposes the AppComponent's IRepositoryManager to AlChoiceModel_Factory.
   */
  private static class ImageLoaderProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
