/*
 * Supplies a NewsContract.Model by passing the provider's NewsListModel through the module's
 * bindModel. The provider is queried again on every get call.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.NewsContract;
import com.cynolor.android.mvp.model.NewsListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsListModelFactory implements Factory<NewsContract.Model> {
  private final NewsListModule module;

  private final Provider<NewsListModel> modelProvider;

  public NewsListModelFactory(NewsListModule module, Provider<NewsListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NewsContract.Model get() {
    return provideModelContract();
  }

  public static NewsListModelFactory create(
      NewsListModule module, Provider<NewsListModel> modelProvider) {
    return new NewsListModelFactory(module, modelProvider);
  }

  /**
   * Throws a NullPointerException with this message if the bound model is null.
   */
  public NewsContract.Model provideModelContract() {
    return Preconditions.checkNotNull(
        module.bindModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
