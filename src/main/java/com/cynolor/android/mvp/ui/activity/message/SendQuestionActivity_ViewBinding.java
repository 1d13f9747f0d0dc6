/*
 * Binds the ask-question screen by storing its close row, send label, two text fields and two
 * switches in the activity's fields. It sends taps on the close row and the send label to the
 * activity's onClick. unbind clears every field and detaches both listeners.
 */
package com.cynolor.android.mvp.ui.activity.message;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynolor.android.R;
import com.cynolor.android.widget.switchbtn.SwitchButton;

public class SendQuestionActivity_ViewBinding implements Unbinder {
  private SendQuestionActivity target;

  private View closeLayoutView;

  private View sendTvView;

  @UiThread
  public SendQuestionActivity_ViewBinding(final SendQuestionActivity target, View source) {
    this.target = target;

    View view;
    // One lookup fills the field and registers the click. castView throws if the view is not a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.login_close_layout, "field 'closeLayout' and method 'onClick'");
    target.closeLayout = Utils.castView(view, R.id.login_close_layout, "field 'closeLayout'", LinearLayout.class);
    closeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_tv, "field 'sendTv' and method 'onClick'");
    target.sendTv = Utils.castView(view, R.id.send_tv, "field 'sendTv'", TextView.class);
    sendTvView = view;
    // Rapid repeat taps on send are dropped by the debounced listener before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The text fields and switches are bound without listeners. A missing id or a wrong class
    // throws IllegalStateException naming the field.
    target.titleEdit = Utils.findRequiredViewAsType(source, R.id.title_edit, "field 'titleEdit'", EditText.class);
    target.descEdit = Utils.findRequiredViewAsType(source, R.id.desc_edit, "field 'descEdit'", EditText.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    target.adressSwitchButton = Utils.findRequiredViewAsType(source, R.id.address_switch_button, "field 'adressSwitchButton'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendQuestionActivity target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeLayout = null;
    target.sendTv = null;
    target.titleEdit = null;
    target.descEdit = null;
    target.switchButton = null;
    target.adressSwitchButton = null;

    // Removing the listeners releases their captured reference to the activity.
    closeLayoutView.setOnClickListener(null);
    closeLayoutView = null;
    sendTvView.setOnClickListener(null);
    sendTvView = null;
  }
}
