/*
 * Saved-papers list. It supplies collect type 3 and its title to BaseCollectionActivity and
 * injects its presenter through its own Dagger component. A tapped entry opens PaperDetailActivity
 * with the entry's item id passed under the "paperId" extra.
 */
package com.cynolor.android.mvp.ui.activity.collection;

import android.content.Intent;
import androidx.annotation.NonNull;

import com.cynolor.android.di.component.DaggerCollectionPaperComponent;
import com.cynolor.android.di.module.CollectionModule;
import com.cynolor.android.mvp.model.entity.collection.CollectionEntity;
import com.cynolor.android.mvp.ui.activity.hot.PaperDetailActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * 我收藏的论文
 */
public class CollectionPaperActivity extends BaseCollectionActivity {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCollectionPaperComponent.newBuilder()
                .appComponent(appComponent)
                .collectionModule(new CollectionModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getCollectType() {
        // Becomes the collectType field of each request built by the base class; 3 is the paper
        // entry in the base class's type comment.
        return 3;
    }

    @Override
    protected String getTitleText() {
        return "收藏的论文";
    }

    @Override
    protected void openDetail(CollectionEntity item) {
        Intent intent = new Intent(this, PaperDetailActivity.class);
        // The item id carried by the collection entry is what identifies the paper on the detail
        // screen.
        intent.putExtra("paperId", item.getItem_id());
        startActivity(intent);
    }
}
