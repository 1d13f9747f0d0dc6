/*
 * Connects a MineFragment to the views of its inflated layout and wires up its click targets. The
 * constructor looks up each view by resource id in source and stores typed references in the
 * fragment's own fields. For every clickable view it attaches a listener that forwards to the one
 * target.onClick(View), which must tell the views apart by id. Each clickable view is also kept in
 * a private field here so that unbind can later detach its listener. Construct this on the UI
 * thread once the layout exists, and call unbind exactly once when the fragment's view goes away,
 * because a second call throws.
 */
package com.cynolor.android.mvp.ui.fragment.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynolor.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it becomes null after unbind, and that null is how a repeated unbind
   * is detected.
   */
  private MineFragment target;

  /**
   * Each view* field holds a clickable view only so unbind can remove its listener. Views that get
   * both a fragment field and a listener, such as this one, are referenced from both places.
   */
  private View viewBtnLogin;

  private View viewLogoIv;

  private View viewUserInfoLayout;

  private View viewSettingIcon;

  private View viewSocialSendNote;

  private View viewSocialIssue;

  private View viewSocialComment;

  private View viewSocialTransmit;

  private View viewCollectionJournal;

  private View viewCollectionPaper;

  private View viewCollectionResource;

  private View viewCollectionGood;

  private View viewAllOrder;

  private View viewOrderNeedConfirm;

  private View viewOrderNeedDeliver;

  private View viewOrderNeedReceiving;

  private View viewOrderNeedComment;

  private View viewDownloadPdf;

  private View viewMineShare;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // A scratch variable that holds each clickable view just long enough to cast it, store it and
    // attach its listener.
    View view;
    target.unloginLlay = Utils.findRequiredViewAsType(source, R.id.unlogin_llay, "field 'unloginLlay'", LinearLayout.class);
    // Uses findRequiredView and then castView, rather than findRequiredViewAsType, because the
    // untyped view is also needed for the listener and the private field below. castView throws if
    // btn_login is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    // The debouncing wrapper ignores clicks that arrive before its posted re-enable has run, so a
    // fast double tap calls onClick only once. For example, a tap on btn_login calls
    // target.onClick(v) with v.getId() equal to R.id.btn_login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btnRegister is bound as a field only; this class attaches no listener to it.
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", Button.class);
    target.loginLlay = Utils.findRequiredViewAsType(source, R.id.login_llay, "field 'loginLlay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mine_logo_iv, "field 'logoIv' and method 'onClick'");
    target.logoIv = Utils.castView(view, R.id.mine_logo_iv, "field 'logoIv'", RoundedImageView.class);
    viewLogoIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'name'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.mine_level, "field 'level'", TextView.class);
    // The four counter TextViews come from the social_*_tv ids. They are separate from the
    // social_* views bound further down, which are the ones that receive clicks.
    target.askCountTv = Utils.findRequiredViewAsType(source, R.id.social_issue_tv, "field 'askCountTv'", TextView.class);
    target.messageCount = Utils.findRequiredViewAsType(source, R.id.social_send_note_tv, "field 'messageCount'", TextView.class);
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.social_comment_tv, "field 'commentCount'", TextView.class);
    target.tranCountTv = Utils.findRequiredViewAsType(source, R.id.social_transmit_tv, "field 'tranCountTv'", TextView.class);
    // From here on, views are bound for clicks only and the fragment gets no field for them. A
    // click reaches onClick with the view itself, and its id is the only thing that tells it apart
    // from the others.
    view = Utils.findRequiredView(source, R.id.user_info_layout, "method 'onClick'");
    viewUserInfoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_icon, "method 'onClick'");
    viewSettingIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.social_send_note, "method 'onClick'");
    viewSocialSendNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.social_issue, "method 'onClick'");
    viewSocialIssue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.social_comment, "method 'onClick'");
    viewSocialComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.social_transmit, "method 'onClick'");
    viewSocialTransmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_journal, "method 'onClick'");
    viewCollectionJournal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_paper, "method 'onClick'");
    viewCollectionPaper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_resource, "method 'onClick'");
    viewCollectionResource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_good, "method 'onClick'");
    viewCollectionGood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_order_tv, "method 'onClick'");
    viewAllOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_need_confirm, "method 'onClick'");
    viewOrderNeedConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_need_deliver, "method 'onClick'");
    viewOrderNeedDeliver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_need_receiving, "method 'onClick'");
    viewOrderNeedReceiving = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_need_comment, "method 'onClick'");
    viewOrderNeedComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.download_pdf, "method 'onClick'");
    viewDownloadPdf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_share_layout, "method 'onClick'");
    viewMineShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Tears down in two steps: first it clears the fragment's view fields, then it removes each
   * stored listener and drops the stored view.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so that a second unbind fails the check above with a clear
    // message, instead of hitting a NullPointerException on the view fields that were already
    // nulled.
    this.target = null;

    // Nulling these releases the fragment's references to the old view tree while the fragment
    // instance itself stays alive.
    target.unloginLlay = null;
    target.btnLogin = null;
    target.btnRegister = null;
    target.loginLlay = null;
    target.logoIv = null;
    target.name = null;
    target.level = null;
    target.askCountTv = null;
    target.messageCount = null;
    target.commentCount = null;
    target.tranCountTv = null;

    // Removing each listener drops the anonymous class that captured target, so the views stop
    // holding a reference to the fragment.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewLogoIv.setOnClickListener(null);
    viewLogoIv = null;
    viewUserInfoLayout.setOnClickListener(null);
    viewUserInfoLayout = null;
    viewSettingIcon.setOnClickListener(null);
    viewSettingIcon = null;
    viewSocialSendNote.setOnClickListener(null);
    viewSocialSendNote = null;
    viewSocialIssue.setOnClickListener(null);
    viewSocialIssue = null;
    viewSocialComment.setOnClickListener(null);
    viewSocialComment = null;
    viewSocialTransmit.setOnClickListener(null);
    viewSocialTransmit = null;
    viewCollectionJournal.setOnClickListener(null);
    viewCollectionJournal = null;
    viewCollectionPaper.setOnClickListener(null);
    viewCollectionPaper = null;
    viewCollectionResource.setOnClickListener(null);
    viewCollectionResource = null;
    viewCollectionGood.setOnClickListener(null);
    viewCollectionGood = null;
    viewAllOrder.setOnClickListener(null);
    viewAllOrder = null;
    viewOrderNeedConfirm.setOnClickListener(null);
    viewOrderNeedConfirm = null;
    viewOrderNeedDeliver.setOnClickListener(null);
    viewOrderNeedDeliver = null;
    viewOrderNeedReceiving.setOnClickListener(null);
    viewOrderNeedReceiving = null;
    viewOrderNeedComment.setOnClickListener(null);
    viewOrderNeedComment = null;
    viewDownloadPdf.setOnClickListener(null);
    viewDownloadPdf = null;
    viewMineShare.setOnClickListener(null);
    viewMineShare = null;
  }
}
