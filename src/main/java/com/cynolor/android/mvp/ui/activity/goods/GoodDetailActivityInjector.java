/*
 * Stores the given AddressPresenter in a GoodDetailActivity's addressPresenter field, as a single
 * injection step.
 */
package com.cynolor.android.mvp.ui.activity.goods;

import com.cynolor.android.mvp.presenter.AddressPresenter;

public final class GoodDetailActivityInjector {
    public static void injectAddressPresenter(GoodDetailActivity instance, AddressPresenter addressPresenter) {
        instance.addressPresenter = addressPresenter;
    }
}
