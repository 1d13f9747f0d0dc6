/*
 * Yields AlChoiceListContract.Model: an AlChoiceModel is drawn from the provider, passed through
 * AlChoiceModule.bindModel unchanged, and null-checked; get() and providePresenter() behave
 * identically.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.AlChoiceListContract;
import com.cynolor.android.mvp.model.AlChoiceModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlChoicePresenterFactory implements Factory<AlChoiceListContract.Model> {
    private final AlChoiceModule module;
    private final Provider<AlChoiceModel> modelProvider;

    public AlChoicePresenterFactory(AlChoiceModule alChoiceModule, Provider<AlChoiceModel> provider) {
        this.module = alChoiceModule;
        this.modelProvider = provider;
    }

    public static AlChoicePresenterFactory create(AlChoiceModule alChoiceModule, Provider<AlChoiceModel> provider) {
        return new AlChoicePresenterFactory(alChoiceModule, provider);
    }

    public AlChoiceListContract.Model providePresenter() {
        // Each call queries the provider afresh, with no instance kept in this factory; a null
        // result makes checkNotNull throw a NullPointerException carrying the message.
        return Preconditions.checkNotNull(this.module.bindModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AlChoiceListContract.Model get() {
        return providePresenter();
    }
}
