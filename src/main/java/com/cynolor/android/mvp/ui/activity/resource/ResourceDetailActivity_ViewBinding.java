/*
 * Binds ResourceDetailActivity's annotated fields to views found in the given source view, and
 * routes clicks on five views to target.onClick through debouncing listeners. The constructor
 * fills the fields and keeps each clickable view so unbind can detach its listener; unbind then
 * clears the fields and listeners and may run only once.
 */
package com.cynolor.android.mvp.ui.activity.resource;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynolor.android.R;

public class ResourceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private ResourceDetailActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View downloadTvView;

  private View transmitTvView;

  private View closeLayoutView;

  private View collectLayoutView;

  private View shareLayoutView;

  @UiThread
  public ResourceDetailActivity_ViewBinding(final ResourceDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has the wrong type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.resource_title_tv, "field 'titleTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.file_type_tv, "field 'typeTv'", TextView.class);
    target.fileCountTv = Utils.findRequiredViewAsType(source, R.id.file_count_tv, "field 'fileCountTv'", TextView.class);
    target.downloadPriceTv = Utils.findRequiredViewAsType(source, R.id.download_price_tv, "field 'downloadPriceTv'", TextView.class);
    target.uploadAuthorTv = Utils.findRequiredViewAsType(source, R.id.upload_author_tv, "field 'uploadAuthorTv'", TextView.class);
    target.uploadTimeTv = Utils.findRequiredViewAsType(source, R.id.upload_time_tv, "field 'uploadTimeTv'", TextView.class);
    target.resourceDescTv = Utils.findRequiredViewAsType(source, R.id.resource_desc_tv, "field 'resourceDescTv'", TextView.class);
    target.ivCollectSelect = Utils.findRequiredViewAsType(source, R.id.collect_icon, "field 'ivCollectSelect'", ImageView.class);
    // download_tv and transmit_tv are both fields and click targets, so one lookup is cast to the
    // field type and also reused for the listener.
    view = Utils.findRequiredView(source, R.id.download_tv, "field 'downloadTv' and method 'onClick'");
    target.downloadTv = Utils.castView(view, R.id.download_tv, "field 'downloadTv'", TextView.class);
    downloadTvView = view;
    // Repeated rapid clicks are ignored; the view is passed on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.transmit_tv, "field 'shareTv' and method 'onClick'");
    target.shareTv = Utils.castView(view, R.id.transmit_tv, "field 'shareTv'", TextView.class);
    transmitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three layouts get no field, only the click handler.
    view = Utils.findRequiredView(source, R.id.close_layout, "method 'onClick'");
    closeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_layout, "method 'onClick'");
    collectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_layout, "method 'onClick'");
    shareLayoutView = view;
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
    ResourceDetailActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.typeTv = null;
    target.fileCountTv = null;
    target.downloadPriceTv = null;
    target.uploadAuthorTv = null;
    target.uploadTimeTv = null;
    target.resourceDescTv = null;
    target.ivCollectSelect = null;
    target.downloadTv = null;
    target.shareTv = null;

    // Listeners are removed so the views no longer reference the activity through the anonymous
    // listeners.
    downloadTvView.setOnClickListener(null);
    downloadTvView = null;
    transmitTvView.setOnClickListener(null);
    transmitTvView = null;
    closeLayoutView.setOnClickListener(null);
    closeLayoutView = null;
    collectLayoutView.setOnClickListener(null);
    collectLayoutView = null;
    shareLayoutView.setOnClickListener(null);
    shareLayoutView = null;
  }
}
