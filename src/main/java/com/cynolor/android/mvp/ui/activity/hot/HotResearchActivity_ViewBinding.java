/*
 * Connects HotResearchActivity's @BindView fields to the views under a given root and clears them
 * again on unbind. The constructor looks up each id and requires the view to exist and to have the
 * declared type. unbind nulls every field and drops the target, so a second call fails.
 */
package com.cynolor.android.mvp.ui.activity.hot;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynolor.android.R;

public class HotResearchActivity_ViewBinding implements Unbinder {
    private HotResearchActivity target;

    @UiThread
    public HotResearchActivity_ViewBinding(HotResearchActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.closeLayout = Utils.findRequiredViewAsType(source, R.id.close_layout, "field 'closeLayout'", LinearLayout.class);
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
        target.periodicalTv = Utils.findRequiredViewAsType(source, R.id.periodical_tv, "field 'periodicalTv'", TextView.class);
        target.pagerTv = Utils.findRequiredViewAsType(source, R.id.pager_tv, "field 'pagerTv'", TextView.class);
        target.newsTv = Utils.findRequiredViewAsType(source, R.id.news_tv, "field 'newsTv'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.deleteIcon = Utils.findRequiredViewAsType(source, R.id.search_deleted_icon, "field 'deleteIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotResearchActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.closeLayout = null;
        target.searchEdit = null;
        target.periodicalTv = null;
        target.pagerTv = null;
        target.newsTv = null;
        target.viewPager = null;
        target.deleteIcon = null;
    }
}
