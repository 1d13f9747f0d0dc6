/*
 * Butter Knife binding for LoginByCodeActivity. It assigns the annotated view fields, sends clicks
 * on the close, get-code and login views to the activity's single onClick, and forwards all three
 * text-watcher callbacks from the phone field to the matching activity methods. The views that get
 * listeners are kept in fields so unbind can detach them. After unbind the activity's fields are
 * null and the views no longer reference it.
 */
package com.cynolor.android.mvp.ui.activity.user;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynolor.android.R;

public class LoginByCodeActivity_ViewBinding implements Unbinder {
  private LoginByCodeActivity target;

  /**
   * Kept only so unbind can remove the listeners and watcher attached to these views. The code
   * field and tips text get no listeners, so they are not stored.
   */
  private View closeLayoutView;
  private View phoneEditView;
  private TextWatcher phoneTextWatcher;
  private View getCodeView;
  private View loginView;

  @UiThread
  public LoginByCodeActivity_ViewBinding(final LoginByCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_close_layout, "field 'closeLayout' and method 'onClick'");
    target.closeLayout = Utils.castView(view, R.id.login_close_layout, "field 'closeLayout'", LinearLayout.class);
    closeLayoutView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession before passing
    // one to onClick, so a double tap on login sends a single request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_edit, "field 'phoneEdit', method 'beforeTextChanged', method 'onTextChanged', and method 'afterTextChanged'");
    target.phoneEdit = Utils.castView(view, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    phoneEditView = view;
    // One watcher forwards every callback. The activity's before and after handlers are empty, but
    // they still need to exist because they are called here.
    phoneTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        target.beforeTextChanged(text, start, count, after);
      }

      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onTextChanged(text, start, before, count);
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(phoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.get_code_btn, "field 'getCodeTv' and method 'onClick'");
    target.getCodeTv = Utils.castView(view, R.id.get_code_btn, "field 'getCodeTv'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Plain lookups with no listener, so they are not kept for unbind.
    target.vcodeEdit = Utils.findRequiredViewAsType(source, R.id.vcode_edit, "field 'vcodeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.clickText = Utils.findRequiredViewAsType(source, R.id.click_text, "field 'clickText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginByCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeLayout = null;
    target.phoneEdit = null;
    target.getCodeTv = null;
    target.vcodeEdit = null;
    target.loginBtn = null;
    target.clickText = null;

    // Listeners are detached as well as fields cleared; otherwise the views would keep calling
    // into, and holding, the unbound activity.
    closeLayoutView.setOnClickListener(null);
    closeLayoutView = null;
    ((TextView) phoneEditView).removeTextChangedListener(phoneTextWatcher);
    phoneTextWatcher = null;
    phoneEditView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
