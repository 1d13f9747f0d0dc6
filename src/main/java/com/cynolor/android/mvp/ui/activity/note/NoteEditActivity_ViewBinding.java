/*
 * Binds NoteEditActivity's six annotated view fields, routes clicks on four views to its single
 * onClick method, and undoes both in unbind. Required lookups throw when an id is missing or the
 * view has the wrong type, so the layout must define every one. Each click passes through
 * ButterKnife's DebouncingOnClickListener, which ignores a click that follows another before the
 * next frame is posted.
 */
package com.cynolor.android.mvp.ui.activity.note;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynolor.android.R;

public class NoteEditActivity_ViewBinding implements Unbinder {
  private NoteEditActivity target;

  /**
   * The clickable views are held here so unbind can detach their listeners. The close, commit and
   * search views have no field in the activity and are reached only through these references.
   */
  private View viewDeleteTv;

  private View viewCommitLayout;

  private View viewSearchLayout;

  private View viewCloseLayout;

  @UiThread
  public NoteEditActivity_ViewBinding(final NoteEditActivity target, View source) {
    this.target = target;

    // Reused for each click target in turn, since each lookup result is stored in its own field
    // right after.
    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.journalNameEdit = Utils.findRequiredViewAsType(source, R.id.journal_name_edit, "field 'journalNameEdit'", EditText.class);
    target.accountEdit = Utils.findRequiredViewAsType(source, R.id.account_edit, "field 'accountEdit'", EditText.class);
    target.passEdit = Utils.findRequiredViewAsType(source, R.id.pass_edit, "field 'passEdit'", EditText.class);
    target.emailEdit = Utils.findRequiredViewAsType(source, R.id.email_edit, "field 'emailEdit'", EditText.class);
    target.remarkEdit = Utils.findRequiredViewAsType(source, R.id.remark_edit, "field 'remarkEdit'", EditText.class);
    // delete_tv is both a field and a click target, so it is found once as a plain View. It is
    // then cast into the field and also given a listener.
    view = Utils.findRequiredView(source, R.id.delete_tv, "field 'deleteTv' and method 'onClick'");
    target.deleteTv = Utils.castView(view, R.id.delete_tv, "field 'deleteTv'", TextView.class);
    viewDeleteTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to the same onClick, which branches on the view id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_layout, "method 'onClick'");
    viewCloseLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_layout, "method 'onClick'");
    viewCommitLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_layout, "method 'onClick'");
    viewSearchLayout = view;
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
    NoteEditActivity target = this.target;
    // Calling unbind twice throws, because target is cleared first and a second call fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.journalNameEdit = null;
    target.accountEdit = null;
    target.passEdit = null;
    target.emailEdit = null;
    target.remarkEdit = null;
    target.deleteTv = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity through their click callbacks.
    viewDeleteTv.setOnClickListener(null);
    viewDeleteTv = null;
    viewCloseLayout.setOnClickListener(null);
    viewCloseLayout = null;
    viewCommitLayout.setOnClickListener(null);
    viewCommitLayout = null;
    viewSearchLayout.setOnClickListener(null);
    viewSearchLayout = null;
  }
}
