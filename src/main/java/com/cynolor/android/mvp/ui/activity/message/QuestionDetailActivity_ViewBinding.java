/*
 * Binds the question-detail screen by storing the list, like icon and comment count label in the
 * activity's fields. It also hooks five clickable views (close row, three buttons and edit row) to
 * the activity's onClick. The constructor performs every lookup up front, and unbind clears the
 * fields and detaches the listeners in the same set.
 */
package com.cynolor.android.mvp.ui.activity.message;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynolor.android.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class QuestionDetailActivity_ViewBinding implements Unbinder {
  private QuestionDetailActivity target;

  private View closeLayoutView;

  private View btn1View;

  private View btn2View;

  private View btn3View;

  private View editLayoutView;

  @UiThread
  public QuestionDetailActivity_ViewBinding(final QuestionDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes ButterKnife throw IllegalStateException with
    // the quoted field name, so the layout must provide all three views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LRecyclerView.class);
    target.likeIcon = Utils.findRequiredViewAsType(source, R.id.dianzan_icon, "field 'likeIcon'", ImageView.class);
    target.commentCountTv = Utils.findRequiredViewAsType(source, R.id.btn_2_num, "field 'commentCountTv'", TextView.class);
    // The close row, the buttons and the edit row are looked up only to attach listeners. Their
    // references live here rather than in the activity.
    view = Utils.findRequiredView(source, R.id.login_close_layout, "method 'onClick'");
    closeLayoutView = view;
    // The debouncing listener ignores rapid repeated taps, then passes the tapped view to onClick,
    // which has to branch on its id.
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
    // In this screen edit_layout has no activity field, only a click handler.
    view = Utils.findRequiredView(source, R.id.edit_layout, "method 'onClick'");
    editLayoutView = view;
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
    QuestionDetailActivity target = this.target;
    // Only the first call proceeds, and a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.likeIcon = null;
    target.commentCountTv = null;

    // Detaching the listeners drops their captured reference to the activity. Nulling the fields
    // lets unbind run only once.
    closeLayoutView.setOnClickListener(null);
    closeLayoutView = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
    editLayoutView.setOnClickListener(null);
    editLayoutView = null;
  }
}
