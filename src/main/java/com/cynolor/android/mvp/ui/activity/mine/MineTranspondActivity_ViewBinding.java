/*
 * Connects MineTranspondActivity's four annotated view fields to views found under a source view,
 * and clears them again on unbind. Each lookup throws if the id is missing or the view has another
 * type, so the layout must contain all four ids.
 */
package com.cynolor.android.mvp.ui.activity.mine;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynolor.android.R;

public class MineTranspondActivity_ViewBinding implements Unbinder {
  private MineTranspondActivity target;

  @UiThread
  public MineTranspondActivity_ViewBinding(MineTranspondActivity target, View source) {
    this.target = target;

    target.closeLayout = Utils.findRequiredViewAsType(source, R.id.close_layout, "field 'closeLayout'", LinearLayout.class);
    target.periodicalTv = Utils.findRequiredViewAsType(source, R.id.periodical_tv, "field 'periodicalTv'", TextView.class);
    target.pagerTv = Utils.findRequiredViewAsType(source, R.id.pager_tv, "field 'pagerTv'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineTranspondActivity target = this.target;
    // target is read and then nulled, so a second unbind fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeLayout = null;
    target.periodicalTv = null;
    target.pagerTv = null;
    target.viewPager = null;
  }
}
