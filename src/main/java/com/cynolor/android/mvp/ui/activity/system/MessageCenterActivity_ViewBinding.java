/*
 * Binds MessageCenterActivity's four @BindView fields to views found by id, and clears them again
 * on unbind.
 */
package com.cynolor.android.mvp.ui.activity.system;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynolor.android.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
    private MessageCenterActivity target;

    @UiThread
    public MessageCenterActivity_ViewBinding(MessageCenterActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is missing from source or the view is not
        // of the given type, so a layout change can break creation here.
        target.closeLayout = Utils.findRequiredViewAsType(source, R.id.close_layout, "field 'closeLayout'", LinearLayout.class);
        target.systemTv = Utils.findRequiredViewAsType(source, R.id.periodical_tv, "field 'systemTv'", TextView.class);
        target.socialTv = Utils.findRequiredViewAsType(source, R.id.pager_tv, "field 'socialTv'", TextView.class);
        target.shopTv = Utils.findRequiredViewAsType(source, R.id.news_tv, "field 'shopTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first means a second unbind() fails with an exception instead of quietly
        // doing nothing.
        MessageCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.closeLayout = null;
        target.systemTv = null;
        target.socialTv = null;
        target.shopTv = null;
    }
}
