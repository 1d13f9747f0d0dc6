/*
 * Binds the send-message screen by storing its close row, text field, picture grid and public
 * toggle icon in the activity's fields. It routes taps on the close row, the toggle icon and the
 * commit row to the activity's onClick. unbind clears those fields and removes the three
 * listeners.
 */
package com.cynolor.android.mvp.ui.activity.message;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynolor.android.R;
import com.cynolor.android.widget.upload.XNoScrollBarGridView;

public class SendMessageActivity_ViewBinding implements Unbinder {
  private SendMessageActivity target;

  private View closeLayoutView;

  private View selectIconView;

  private View commitLayoutView;

  @UiThread
  public SendMessageActivity_ViewBinding(final SendMessageActivity target, View source) {
    this.target = target;

    View view;
    // One lookup both fills closeLayout and registers the click. castView throws if the view is
    // not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.login_close_layout, "field 'closeLayout' and method 'onClick'");
    target.closeLayout = Utils.castView(view, R.id.login_close_layout, "field 'closeLayout'", LinearLayout.class);
    closeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A missing id or a mismatched class makes ButterKnife throw IllegalStateException naming the
    // field.
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'contentEdit'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.picture_gridview, "field 'gridView'", XNoScrollBarGridView.class);
    view = Utils.findRequiredView(source, R.id.both_select_icon, "field 'selectIcon' and method 'onClick'");
    target.selectIcon = Utils.castView(view, R.id.both_select_icon, "field 'selectIcon'", ImageView.class);
    selectIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The commit row has no activity field. It is bound only so that onClick receives its taps.
    view = Utils.findRequiredView(source, R.id.commit_layout, "method 'onClick'");
    commitLayoutView = view;
    // The debounced listener drops rapid repeat taps, which limits duplicate submits from quick
    // double taps.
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
    SendMessageActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeLayout = null;
    target.contentEdit = null;
    target.gridView = null;
    target.selectIcon = null;

    // Removing the listeners releases their captured reference to the activity.
    closeLayoutView.setOnClickListener(null);
    closeLayoutView = null;
    selectIconView.setOnClickListener(null);
    selectIconView = null;
    commitLayoutView.setOnClickListener(null);
    commitLayoutView = null;
  }
}
