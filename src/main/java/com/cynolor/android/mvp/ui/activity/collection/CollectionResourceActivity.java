/*
 * Saved-resources list. It gives BaseCollectionActivity collect type 6 and its title and builds
 * its presenter through its own Dagger component. A tapped entry opens ResourceDetailActivity with
 * the item id under the "resourceId" extra.
 */
package com.cynolor.android.mvp.ui.activity.collection;

import android.content.Intent;
import androidx.annotation.NonNull;

import com.cynolor.android.di.component.DaggerCollectionComponent;
import com.cynolor.android.di.module.CollectionModule;
import com.cynolor.android.mvp.model.entity.collection.CollectionEntity;
import com.cynolor.android.mvp.ui.activity.resource.ResourceDetailActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * 我收藏的资源
 */
public class CollectionResourceActivity extends BaseCollectionActivity {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCollectionComponent.builder()
                .appComponent(appComponent)
                .collectionModule(new CollectionModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getCollectType() {
        // Sent as collectType by the base class; 6 is the resource entry in the base class's type
        // comment.
        return 6;
    }

    @Override
    protected String getTitleText() {
        return "收藏的资源";
    }

    @Override
    protected void openDetail(CollectionEntity item) {
        Intent intent = new Intent(this, ResourceDetailActivity.class);
        // The collection entry's item id, not any id of the collection record itself, is what the
        // detail screen receives.
        intent.putExtra("resourceId", item.getItem_id());
        startActivity(intent);
    }
}
