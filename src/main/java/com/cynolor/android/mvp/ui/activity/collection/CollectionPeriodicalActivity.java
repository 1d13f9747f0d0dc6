/*
 * Saved-journals list. It gives BaseCollectionActivity collect type 2 and its title and injects
 * its presenter through its own Dagger component. Tapping an entry opens PeriodicalActivity with
 * the item id under "id", the same key the journal recommendation screen uses.
 */
package com.cynolor.android.mvp.ui.activity.collection;

import android.content.Intent;
import androidx.annotation.NonNull;

import com.cynolor.android.di.component.DaggerCollectionPeriodicalComponent;
import com.cynolor.android.di.module.CollectionModule;
import com.cynolor.android.mvp.model.entity.collection.CollectionEntity;
import com.cynolor.android.mvp.ui.activity.hot.PeriodicalActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * 我收藏的期刊
 */
public class CollectionPeriodicalActivity extends BaseCollectionActivity {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCollectionPeriodicalComponent.newBuilder()
                .appComponent(appComponent)
                .collectionModule(new CollectionModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getCollectType() {
        // Used as collectType in every request from the base class; 2 is the journal entry in the
        // base class's type comment.
        return 2;
    }

    @Override
    protected String getTitleText() {
        return "收藏的期刊";
    }

    @Override
    protected void openDetail(CollectionEntity item) {
        Intent intent = new Intent(this, PeriodicalActivity.class);
        // The extra key must match what PeriodicalActivity reads; AlChoiceListActivity passes the
        // journal id under this same key.
        intent.putExtra("id", item.getItem_id());
        startActivity(intent);
    }
}
