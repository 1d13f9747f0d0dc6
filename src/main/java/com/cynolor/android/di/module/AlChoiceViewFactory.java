/*
 * Returns the AlChoiceListContract view held by AlChoiceModule; get() just calls provideView().
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.AlChoiceListContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlChoiceViewFactory implements Factory<AlChoiceListContract.View2> {
    private final AlChoiceModule module;

    public AlChoiceViewFactory(AlChoiceModule alChoiceModule) {
        this.module = alChoiceModule;
    }

    public static AlChoiceViewFactory create(AlChoiceModule alChoiceModule) {
        return new AlChoiceViewFactory(alChoiceModule);
    }

    public AlChoiceListContract.View2 provideView() {
        // The view returned is the one given to the module's constructor; if it was null,
        // checkNotNull throws a NullPointerException at this point.
        return Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AlChoiceListContract.View2 get() {
        return provideView();
    }
}
