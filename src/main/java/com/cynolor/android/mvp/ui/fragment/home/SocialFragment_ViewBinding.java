/*
 * Binds SocialFragment's three views by id: the + image, the tab indicator and the pager. Each is
 * typed and required, so a missing id or wrong type throws at bind time. unbind clears those
 * fields and the stored target. Because target is nulled first, a second unbind throws
 * IllegalStateException instead of running again.
 */
package com.cynolor.android.mvp.ui.fragment.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynolor.android.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SocialFragment_ViewBinding implements Unbinder {
  private SocialFragment target;

  @UiThread
  public SocialFragment_ViewBinding(SocialFragment target, View source) {
    this.target = target;

    target.addMessageLayout = Utils.findRequiredViewAsType(source, R.id.hot_add, "field 'addMessageLayout'", ImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addMessageLayout = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
