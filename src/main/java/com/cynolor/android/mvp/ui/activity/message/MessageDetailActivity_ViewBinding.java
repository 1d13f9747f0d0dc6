/*
 * Looks up the activity's list, like icon, delete and edit rows and comment count label in the
 * inflated layout and stores them in its fields. It attaches click listeners to six views, and
 * every one of them forwards to the activity's single onClick. The constructor does all the
 * binding at once, and unbind later reverses it. The class keeps its own references to the
 * clickable views so that unbind can detach those listeners.
 */
package com.cynolor.android.mvp.ui.activity.message;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynolor.android.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  /**
   * Also marks whether the binding is still live: unbind sets it to null, and a second unbind call
   * detects the null and throws.
   */
  private MessageDetailActivity target;

  /**
   * This and the other View fields are kept only so that unbind can detach the listeners. The
   * activity's own fields do not cover the close row or the three buttons.
   */
  private View deleteLayoutView;

  private View editLayoutView;

  private View closeLayoutView;

  private View btn1View;

  private View btn2View;

  private View btn3View;

  @UiThread
  public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, or the view is not of the requested class, ButterKnife
    // throws IllegalStateException naming the field. A layout change can therefore break the
    // screen at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LRecyclerView.class);
    target.likeIcon = Utils.findRequiredViewAsType(source, R.id.dianzan_icon, "field 'likeIcon'", ImageView.class);
    // A single lookup serves both the field and the click handler. castView then checks that the
    // view really is a LinearLayout before it is stored.
    view = Utils.findRequiredView(source, R.id.delete_layout, "field 'deleteLayout' and method 'onClick'");
    target.deleteLayout = Utils.castView(view, R.id.delete_layout, "field 'deleteLayout'", LinearLayout.class);
    deleteLayoutView = view;
    // Each listener drops rapid repeated clicks and hands the view to onClick. That method has to
    // tell the six sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_layout, "field 'editLayout' and method 'onClick'");
    target.editLayout = Utils.castView(view, R.id.edit_layout, "field 'editLayout'", LinearLayout.class);
    editLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.commentCountTv = Utils.findRequiredViewAsType(source, R.id.btn_2_num, "field 'commentCountTv'", TextView.class);
    // The close row and btn_1 to btn_3 are bound for clicks only. No activity field receives them.
    view = Utils.findRequiredView(source, R.id.login_close_layout, "method 'onClick'");
    closeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_1, "method 'onClick'");
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_2, "method 'onClick'");
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_3, "method 'onClick'");
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailActivity target = this.target;
    // Only the first call proceeds. Any later call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.likeIcon = null;
    target.deleteLayout = null;
    target.editLayout = null;
    target.commentCountTv = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // a reference to it after unbind.
    deleteLayoutView.setOnClickListener(null);
    deleteLayoutView = null;
    editLayoutView.setOnClickListener(null);
    editLayoutView = null;
    closeLayoutView.setOnClickListener(null);
    closeLayoutView = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
  }
}
