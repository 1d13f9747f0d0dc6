/*
 * Saved-goods list. It plugs collect type 1 and its title into BaseCollectionActivity and builds
 * its presenter through its own Dagger component. A tapped item opens GoodDetailActivity with the
 * item id under "detailId", the same key GoodSearchActivity uses for that screen.
 */
package com.cynolor.android.mvp.ui.activity.collection;

import android.content.Intent;
import androidx.annotation.NonNull;

import com.cynolor.android.di.component.DaggerCollectionGoodComponent;
import com.cynolor.android.di.module.CollectionModule;
import com.cynolor.android.mvp.model.entity.collection.CollectionEntity;
import com.cynolor.android.mvp.ui.activity.goods.GoodDetailActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * 我收藏的商品
 */
public class CollectionGoodActivity extends BaseCollectionActivity {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCollectionGoodComponent.newBuilder()
                .appComponent(appComponent)
                .collectionModule(new CollectionModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getCollectType() {
        // Sent as collectType in every request built by the base class; 1 is the goods entry in
        // the base class's type comment.
        return 1;
    }

    @Override
    protected String getTitleText() {
        return "收藏的商品";
    }

    @Override
    protected void openDetail(CollectionEntity item) {
        Intent intent = new Intent(this, GoodDetailActivity.class);
        // GoodDetailActivity receives the saved entry's item id, not the collection record's own
        // id.
        intent.putExtra("detailId", item.getItem_id());
        startActivity(intent);
    }
}
