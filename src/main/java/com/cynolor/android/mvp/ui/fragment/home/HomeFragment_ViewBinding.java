// Generated code from Butter Knife. Do not modify!
package com.cynolor.android.mvp.ui.fragment.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cynolor.android.R;
import com.cynolor.android.widget.UPMarqueeView;
import com.lee.pullrefresh.ui.PullToRefreshScrollView;
import com.stay4it.banner.Banner;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds HomeFragment's views and nine click handlers inside a root view given by the caller, and
 * clears them in unbind. Its lookups, debounced listeners and unbind guard follow the same rules
 * as GoodDetailActivity_ViewBinding.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * view7f080162 holds the lockMoreTv view again so unbind can clear its listener. The other eight
   * fields hold click-only views with no field on target.
   */
  private View view7f080162;

  private View view7f080150;

  private View view7f080151;

  private View view7f08014e;

  private View view7f080155;

  private View view7f080156;

  private View view7f080157;

  private View view7f080158;

  private View view7f080159;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.fragment_home_product_ad_layout, "field 'banner'", Banner.class);
    target.adv1 = Utils.findRequiredViewAsType(source, R.id.adv_img_1, "field 'adv1'", ImageView.class);
    target.adv2 = Utils.findRequiredViewAsType(source, R.id.adv_img_2, "field 'adv2'", ImageView.class);
    target.adv3 = Utils.findRequiredViewAsType(source, R.id.adv_img_3, "field 'adv3'", ImageView.class);
    // lockMoreTv is both a field and a click target. The view is found once and then type-checked
    // by castView, so a missing ID reports both uses in its error.
    view = Utils.findRequiredView(source, R.id.lock_more_tv, "field 'lockMoreTv' and method 'onClick'");
    target.lockMoreTv = Utils.castView(view, R.id.lock_more_tv, "field 'lockMoreTv'", TextView.class);
    view7f080162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls target.onClick, so HomeFragment must branch on the
        // clicked view's ID.
        target.onClick(p0);
      }
    });
    target.notifyTitle = Utils.findRequiredViewAsType(source, R.id.notice_title, "field 'notifyTitle'", TextView.class);
    target.notifyTime = Utils.findRequiredViewAsType(source, R.id.notice_time, "field 'notifyTime'", TextView.class);
    target.notifyPlace = Utils.findRequiredViewAsType(source, R.id.notice_place, "field 'notifyPlace'", TextView.class);
    target.notifyImg = Utils.findRequiredViewAsType(source, R.id.notify_img, "field 'notifyImg'", ImageView.class);
    // Cast to the app's UPMarqueeView, so the layout must declare that class or a subclass.
    target.mUPMarqueeView = Utils.findRequiredViewAsType(source, R.id.upview1, "field 'mUPMarqueeView'", UPMarqueeView.class);
    // Typed only as ViewGroup, so any container with ID mContainer will bind.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.mContainer, "field 'mContainer'", ViewGroup.class);
    target.mPullRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_scrollview, "field 'mPullRefreshScrollView'", PullToRefreshScrollView.class);
    // Eight click-only views follow, found by the IDs given. None is stored on target.
    view = Utils.findRequiredView(source, R.id.home_message_layout, "method 'onClick'");
    view7f080150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_shop_layout, "method 'onClick'");
    view7f080151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_title_search_layout, "method 'onClick'");
    view7f08014e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_hot_layout, "method 'onClick'");
    view7f080155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.research_layout, "method 'onClick'");
    view7f080156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.do_experiment_layout, "method 'onClick'");
    view7f080157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_papers_layout, "method 'onClick'");
    view7f080158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hot_news_layout, "method 'onClick'");
    view7f080159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // The same guard as the activity binding: target is cleared first, and a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Thirteen fields are nulled, including lockMoreTv, whose listener is also removed below.
    target.searchTv = null;
    target.banner = null;
    target.adv1 = null;
    target.adv2 = null;
    target.adv3 = null;
    target.lockMoreTv = null;
    target.notifyTitle = null;
    target.notifyTime = null;
    target.notifyPlace = null;
    target.notifyImg = null;
    target.mUPMarqueeView = null;
    target.mContainer = null;
    target.mPullRefreshScrollView = null;

    // Nine listeners are detached, matching the nine click bindings in the constructor. Each held
    // target, so one left in place would keep the fragment reachable through its view.
    view7f080162.setOnClickListener(null);
    view7f080162 = null;
    view7f080150.setOnClickListener(null);
    view7f080150 = null;
    view7f080151.setOnClickListener(null);
    view7f080151 = null;
    view7f08014e.setOnClickListener(null);
    view7f08014e = null;
    view7f080155.setOnClickListener(null);
    view7f080155 = null;
    view7f080156.setOnClickListener(null);
    view7f080156 = null;
    view7f080157.setOnClickListener(null);
    view7f080157 = null;
    view7f080158.setOnClickListener(null);
    view7f080158 = null;
    view7f080159.setOnClickListener(null);
    view7f080159 = null;
  }
}
