/*
 * Wires the object graph that hands a SocialHotFragment its SocialHotPresenter. The Builder
 * collects a SocialHotModule and an AppComponent, build() checks both, and the private constructor
 * lays out every provider once in initialize. Objects owned by the AppComponent reach the graph
 * through small adapter providers, while the model, repository, view and presenter providers are
 * wrapped in DoubleCheck so each is created at most once per component instance. inject then
 * fetches the presenter and stores it into the fragment.
 */
package com.cynolor.android.di.component;

import android.app.Application;

import com.cynolor.android.di.module.SocialHotModule;
import com.cynolor.android.di.module.SocialHotPresenterFactory;
import com.cynolor.android.di.module.SocialHotViewFactory;
import com.cynolor.android.mvp.contract.MessageFeedContract;
import com.cynolor.android.mvp.model.SocialHotModel;
import com.cynolor.android.mvp.model.SocialHotModel_Factory;
import com.cynolor.android.mvp.presenter.SocialHotPresenter;
import com.cynolor.android.mvp.ui.fragment.social.SocialHotFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SocialHotComponent implements SocialHotFragmentInjector {
  /**
   * Memoized model provider, fed by the repository-manager adapter; read only inside initialize,
   * where it becomes the input for repositoryProvider.
   */
  private Provider<SocialHotModel> socialHotModelProvider;

  private Provider<MessageFeedContract.Model> repositoryProvider;

  private Provider<MessageFeedContract.View2> viewProvider;

  private ApplicationProvider applicationProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Supplies the AppComponent's AppManager; it is handed to the presenter factory as its fourth
   * argument.
   */
  private ServiceProvider imageLoaderProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  /**
   * End of the chain: its first get() builds the presenter from the other providers, and later
   * calls return that same instance.
   */
  private Provider<SocialHotPresenter> presenterProvider;

  /**
   * Reached only from Builder.build(), so by this point both builder fields have been checked and
   * are non-null.
   */
  private SocialHotComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters, because each provider must exist before any factory that takes it:
   * appManagerProvider comes first and presenterProvider comes last. Moving a line earlier would
   * pass a still-null field into a factory. The error-handler, app-manager and application
   * adapters are not wrapped, so each of their get() calls asks the AppComponent again.
   */
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.socialHotModelProvider = DoubleCheck.provider(SocialHotModel_Factory.create(appManagerProvider));
    this.repositoryProvider =
        DoubleCheck.provider(
            SocialHotPresenterFactory.create(builder.module, socialHotModelProvider));
    this.viewProvider = DoubleCheck.provider(SocialHotViewFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ServiceProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            com.cynolor.android.mvp.presenter.SocialHotPresenterFactory.create(repositoryProvider, viewProvider, errorHandlerProvider, imageLoaderProvider, applicationProvider));
  }

  @Override
  public void inject(SocialHotFragment fragment) {
    // Repeated calls on one component give every fragment the same presenter instance, because
    // presenterProvider is memoized.
    injectFragment(fragment);
  }

  private SocialHotFragment injectFragment(SocialHotFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Both setters throw NullPointerException right away on null; build() throws
   * IllegalStateException naming the first missing input, checking the module before the
   * AppComponent.
   */
  public static final class Builder {
    private SocialHotModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder module(SocialHotModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SocialHotFragmentInjector build() {
      // Example: builder().appComponent(c).build() with no module fails here, and the message
      // names SocialHotModule.
      if (module == null) {
        throw new IllegalStateException(SocialHotModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SocialHotComponent(this);
    }
  }

  /**
   * Adapts AppComponent.application() to a Provider; a null result throws NullPointerException
   * with this message instead of reaching the presenter.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent component;

    ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return provide();
    }

    public Application provide() {
      return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the IRepositoryManager, the sole input to SocialHotModel_Factory.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final AppComponent component;

    AppManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return provide();
    }

    public com.jess.arms.integration.IRepositoryManager provide() {
      return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ServiceProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final AppComponent component;

    ServiceProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return provide();
    }

    public com.jess.arms.integration.AppManager provide() {
      return Preconditions.checkNotNull(component.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent component;

    ErrorHandlerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      return provide();
    }

    public RxErrorHandler provide() {
      return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
