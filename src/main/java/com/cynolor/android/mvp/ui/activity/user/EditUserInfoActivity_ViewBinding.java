/*
 * Butter Knife binding for EditUserInfoActivity. The constructor looks up each annotated view by
 * ID in the inflated source view, checks its type, and assigns it to the matching activity field.
 * unbind clears those fields and the stored target. No listeners are attached here, because the
 * activity wires its own in code.
 */
package com.cynolor.android.mvp.ui.activity.user;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynolor.android.R;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
  private EditUserInfoActivity target;

  @UiThread
  public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the ID is missing or the
    // view has a different type, so a layout change breaks binding right away instead of leaving a
    // null field.
    target.closeLayout = Utils.findRequiredViewAsType(source, R.id.login_close_layout, "field 'closeLayout'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.user_info_title, "field 'titleTv'", TextView.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    target.userNameEdit = Utils.findRequiredViewAsType(source, R.id.user_name_edit, "field 'userNameEdit'", EditText.class);
    target.nickNameEdit = Utils.findRequiredViewAsType(source, R.id.nick_name_edit, "field 'nickNameEdit'", EditText.class);
    target.genderManTv = Utils.findRequiredViewAsType(source, R.id.gender_man_text, "field 'genderManTv'", TextView.class);
    target.genderManIcon = Utils.findRequiredViewAsType(source, R.id.gender_man_icon, "field 'genderManIcon'", ImageView.class);
    target.genderManLayout = Utils.findRequiredViewAsType(source, R.id.gender_man_layout, "field 'genderManLayout'", LinearLayout.class);
    target.genderWoManTv = Utils.findRequiredViewAsType(source, R.id.gender_woman_text, "field 'genderWoManTv'", TextView.class);
    target.genderWoManIcon = Utils.findRequiredViewAsType(source, R.id.gender_woman_icon, "field 'genderWoManIcon'", ImageView.class);
    target.genderWoManLayout = Utils.findRequiredViewAsType(source, R.id.gender_woman_layout, "field 'genderWoManLayout'", LinearLayout.class);
    target.birthTv = Utils.findRequiredViewAsType(source, R.id.birth_tv, "field 'birthTv'", TextView.class);
    target.workEdit = Utils.findRequiredViewAsType(source, R.id.work_name_edit, "field 'workEdit'", EditText.class);
    target.emailEdit = Utils.findRequiredViewAsType(source, R.id.email_edit, "field 'emailEdit'", EditText.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserInfoActivity target = this.target;
    // Clearing target before the fields makes a second unbind call throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity no longer holds views after unbind; using one
    // afterwards gives a NullPointerException.
    target.closeLayout = null;
    target.titleTv = null;
    target.phoneEdit = null;
    target.userNameEdit = null;
    target.nickNameEdit = null;
    target.genderManTv = null;
    target.genderManIcon = null;
    target.genderManLayout = null;
    target.genderWoManTv = null;
    target.genderWoManIcon = null;
    target.genderWoManLayout = null;
    target.birthTv = null;
    target.workEdit = null;
    target.emailEdit = null;
    target.saveBtn = null;
  }
}
