/*
 * Connects HomeSearchActivity's annotated fields and handlers to the views under a given root. The
 * constructor finds each required view by id, casts it into the activity's field and installs
 * listeners that forward clicks and text events to the activity. It keeps its own references to
 * the views that got listeners, so unbind can detach them and clear the activity's fields. unbind
 * can run only once.
 */
package com.cynolor.android.mvp.ui.activity.goods;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynolor.android.R;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, so it also marks whether the bindings are still active.
   */
  private HomeSearchActivity target;

  private View backLayoutView;

  private View searchInputView;

  /**
   * Kept so the exact same watcher instance can be removed in unbind.
   */
  private TextWatcher searchInputWatcher;

  private View deleteIconView;

  @UiThread
  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    View view;
    // The description text names the field and handler for the error raised when the view is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.search_back_layout, "field 'backLayout' and method 'onClick'");
    target.backLayout = Utils.castView(view, R.id.search_back_layout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    // The debouncing listener stops a rapid double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_input_edit, "field 'searchInput', method 'beforeTextChanged', method 'onTextChanged', and method 'afterTextChanged'");
    target.searchInput = Utils.castView(view, R.id.search_input_edit, "field 'searchInput'", EditText.class);
    searchInputView = view;
    // Forwards all three TextWatcher callbacks unchanged, so the activity's before, on and after
    // handlers each run once per edit.
    searchInputWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        target.beforeTextChanged(s, start, count, after);
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(searchInputWatcher);
    view = Utils.findRequiredView(source, R.id.search_deleted_icon, "field 'deleteIcon' and method 'onClick'");
    target.deleteIcon = Utils.castView(view, R.id.search_deleted_icon, "field 'deleteIcon'", ImageView.class);
    deleteIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views have no handlers, so they are found and cast in one step, and unbind needs no
    // reference to them.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSearchActivity target = this.target;
    // A second unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLayout = null;
    target.searchInput = null;
    target.deleteIcon = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    ((TextView) searchInputView).removeTextChangedListener(searchInputWatcher);
    searchInputWatcher = null;
    searchInputView = null;
    deleteIconView.setOnClickListener(null);
    deleteIconView = null;
  }
}
