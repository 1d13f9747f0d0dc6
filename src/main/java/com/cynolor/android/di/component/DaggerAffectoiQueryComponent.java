/*
 * Wires AffectoiQueryActivity to an AffectoiQueryPresenter built on the PeriodicalListContract
 * Model and View2. A Builder demands a PeriodicalListModule and an AppComponent before it produces
 * a component. initialize links the providers so that the AppComponent's repository manager feeds
 * PeriodicalListModel, the module wraps that model as the contract Model and supplies the View2,
 * and the presenter factory combines these with the error handler, app manager and application.
 * inject then fetches the presenter, whose first retrieval triggers the actual construction.
 * Memoized providers hold one instance of each piece for the lifetime of this component object.
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.PeriodicalListModelFactory;
import com.cynolor.android.di.module.PeriodicalListModule;
import com.cynolor.android.di.module.PeriodicalListViewFactory;
import com.cynolor.android.mvp.contract.PeriodicalListContract;
import com.cynolor.android.mvp.model.PeriodicalListModel_Factory;
import com.cynolor.android.mvp.presenter.AffectoiQueryPresenter;
import com.cynolor.android.mvp.presenter.AffectoiQueryPresenterFactory;
import com.cynolor.android.mvp.ui.activity.hot.AffectoiQueryActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAffectoiQueryComponent implements AffectoiQueryActivityInjector {
  private ImageLoaderProvider imageLoaderProvider;

  /**
   * Single shared PeriodicalListModel for this component, reached only through
   * affectoiQueryRepository.
   */
  private Provider<com.cynolor.android.mvp.model.PeriodicalListModel>
      affectoiQueryModel;

  private Provider<PeriodicalListContract.Model> affectoiQueryRepository;

  /**
   * View2 obtained from the module, memoized so the presenter and any later lookups see the same
   * view object.
   */
  private Provider<PeriodicalListContract.View2> affectoiQueryView;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  private ApplicationProvider applicationProvider;

  private Provider<AffectoiQueryPresenter> affectoiQueryPresenter;

  /**
   * Runs initialize with the Builder's already validated module and AppComponent.
   */
  private DaggerAffectoiQueryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Providers are created bottom-up because each factory captures the provider references it is
   * given when create runs. Reordering a line ahead of the field it reads would pass null into
   * that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.affectoiQueryModel =
        DoubleCheck.provider(PeriodicalListModel_Factory.create(imageLoaderProvider));
    // PeriodicalListModelFactory adapts the module and memoized model into the
    // PeriodicalListContract.Model the presenter depends on.
    this.affectoiQueryRepository =
        DoubleCheck.provider(
            PeriodicalListModelFactory.create(builder.affectoiQueryModule, affectoiQueryModel));
    this.affectoiQueryView =
        DoubleCheck.provider(PeriodicalListViewFactory.create(builder.affectoiQueryModule));
    // Plain adapters without caching: each get() forwards to the AppComponent accessor.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.affectoiQueryPresenter =
        DoubleCheck.provider(
            AffectoiQueryPresenterFactory.create(
                affectoiQueryRepository,
                affectoiQueryView,
                rxErrorHandlerProvider,
                appManagerProvider,
                applicationProvider));
  }

  private AffectoiQueryActivity injectActivity(AffectoiQueryActivity instance) {
    // The get() call here is where the whole chain is built the first time. Injecting the same
    // activity twice assigns the same presenter again rather than a new one.
    BaseActivity_MembersInjector.injectMPresenter(instance, affectoiQueryPresenter.get());
    return instance;
  }

  @Override
  public void inject(AffectoiQueryActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private PeriodicalListModule affectoiQueryModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are mandatory; whichever is missing is reported by its canonical class name in
     * an IllegalStateException.
     */
    public AffectoiQueryActivityInjector build() {
      if (affectoiQueryModule == null) {
        throw new IllegalStateException(
            PeriodicalListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAffectoiQueryComponent(this);
    }

    public Builder affectoiQueryModule(PeriodicalListModule affectoiQueryModule) {
      // Null is rejected at once with NullPointerException rather than deferred to build.
      this.affectoiQueryModule = Preconditions.checkNotNull(affectoiQueryModule);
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
     * Re-reads application() each call and refuses a null result with a NullPointerException
     * carrying this message.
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

    /**
     * Returns the AppComponent's RxErrorHandler on every call, checked non-null the same way.
     */
    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Hands out the AppComponent's IRepositoryManager, the only argument
   * PeriodicalListModel_Factory.create takes.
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
