// Generated code from Butter Knife. Do not modify!
package com.cynolor.android.mvp.ui.activity.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cynolor.android.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.stay4it.banner.Banner;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds GoodDetailActivity's view fields and click handlers and undoes both in unbind. Every
 * lookup is required, so the activity's content view must be set before this is constructed.
 */
public class GoodDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it to reject a second call.
   */
  private GoodDetailActivity target;

  /**
   * view7f08014c through view7f080132 keep the six click-only views, which have no field on the
   * activity, so unbind can remove their listeners.
   */
  private View view7f08014c;

  private View view7f08014d;

  private View view7f080149;

  private View view7f0800ea;

  private View view7f080131;

  private View view7f080132;

  @UiThread
  public GoodDetailActivity_ViewBinding(GoodDetailActivity target) {
    // Searches from the window's decor view, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodDetailActivity_ViewBinding(final GoodDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the ID is missing from source or the
    // view has another type, and the quoted text names the field in that message. One mismatched
    // layout ID therefore aborts the whole binding.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.iv_good_detai_img, "field 'banner'", Banner.class);
    target.ivCollectSelect = Utils.findRequiredViewAsType(source, R.id.iv_good_detai_collect_select, "field 'ivCollectSelect'", ImageView.class);
    target.ivCollectUnSelect = Utils.findRequiredViewAsType(source, R.id.iv_good_detai_collect_unselect, "field 'ivCollectUnSelect'", ImageView.class);
    // goodNameTv, goodPlaceTv and goodPriceTv are found by ll_offset_* IDs, yet those views must
    // be TextViews to pass the type check.
    target.goodNameTv = Utils.findRequiredViewAsType(source, R.id.ll_offset_good_name, "field 'goodNameTv'", TextView.class);
    target.goodPlaceTv = Utils.findRequiredViewAsType(source, R.id.ll_offset_good_place, "field 'goodPlaceTv'", TextView.class);
    target.goodPriceTv = Utils.findRequiredViewAsType(source, R.id.ll_offset_good_price, "field 'goodPriceTv'", TextView.class);
    target.paramsLayout = Utils.findRequiredViewAsType(source, R.id.good_params_layout, "field 'paramsLayout'", LinearLayout.class);
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.good_detail_layout, "field 'detailLayout'", LinearLayout.class);
    target.packLayout = Utils.findRequiredViewAsType(source, R.id.good_pack_layout, "field 'packLayout'", LinearLayout.class);
    // paramsTv, detailTv and packTv bind to periodical_tv, pager_tv and news_tv. Renaming those
    // layout IDs breaks this activity even though the field names differ.
    target.paramsTv = Utils.findRequiredViewAsType(source, R.id.periodical_tv, "field 'paramsTv'", TextView.class);
    target.detailTv = Utils.findRequiredViewAsType(source, R.id.pager_tv, "field 'detailTv'", TextView.class);
    target.packTv = Utils.findRequiredViewAsType(source, R.id.news_tv, "field 'packTv'", TextView.class);
    target.bottomNameTV = Utils.findRequiredViewAsType(source, R.id.good_name, "field 'bottomNameTV'", TextView.class);
    target.bottomEnglishNameTv = Utils.findRequiredViewAsType(source, R.id.good_english_name, "field 'bottomEnglishNameTv'", TextView.class);
    target.bottomBrandTv = Utils.findRequiredViewAsType(source, R.id.good_brand, "field 'bottomBrandTv'", TextView.class);
    target.bottomModeTv = Utils.findRequiredViewAsType(source, R.id.good_mode, "field 'bottomModeTv'", TextView.class);
    target.bottomPlaceTv = Utils.findRequiredViewAsType(source, R.id.good_place, "field 'bottomPlaceTv'", TextView.class);
    target.bottomImportTv = Utils.findRequiredViewAsType(source, R.id.good_import, "field 'bottomImportTv'", TextView.class);
    target.bottomJieGouShiTv = Utils.findRequiredViewAsType(source, R.id.good_formula, "field 'bottomJieGouShiTv'", TextView.class);
    target.bottomFenZiLiangTv = Utils.findRequiredViewAsType(source, R.id.good_chemical_mole_weight, "field 'bottomFenZiLiangTv'", TextView.class);
    target.bottomCasTv = Utils.findRequiredViewAsType(source, R.id.good_chemical_cas, "field 'bottomCasTv'", TextView.class);
    target.bottomDescTv = Utils.findRequiredViewAsType(source, R.id.good_detail_desc, "field 'bottomDescTv'", TextView.class);
    // Cast to the library's LRecyclerView, so the layout must declare that class or a subclass.
    target.bottomPicRecycerView = Utils.findRequiredViewAsType(source, R.id.good_pic_recyclerview, "field 'bottomPicRecycerView'", LRecyclerView.class);
    target.allCommentTv = Utils.findRequiredViewAsType(source, R.id.tv_talent_detail_open, "field 'allCommentTv'", TextView.class);
    target.commentContentTv = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'commentContentTv'", TextView.class);
    target.commentUserIcon = Utils.findRequiredViewAsType(source, R.id.comment_user_icon, "field 'commentUserIcon'", ImageView.class);
    target.commentUserName = Utils.findRequiredViewAsType(source, R.id.comment_user_name, "field 'commentUserName'", TextView.class);
    target.commentTimeTv = Utils.findRequiredViewAsType(source, R.id.comment_user_data, "field 'commentTimeTv'", TextView.class);
    target.commentGoodInfoTv = Utils.findRequiredViewAsType(source, R.id.comment_good_info, "field 'commentGoodInfoTv'", TextView.class);
    target.commentEntityTv = Utils.findRequiredViewAsType(source, R.id.comment_entity, "field 'commentEntityTv'", TextView.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_one_layout, "field 'commentLayout'", RelativeLayout.class);
    // From here on only click handlers are bound, and the quoted text names onClick in the
    // missing-view error.
    view = Utils.findRequiredView(source, R.id.tv_good_detail_shop_cart, "method 'onClick'");
    view7f08014c = view;
    // Butter Knife's debouncing listener ignores further clicks until a re-enable posted to the
    // main thread runs, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same target.onClick, which must tell the buttons apart by the
        // view passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_detail_buy, "method 'onClick'");
    view7f08014d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_good_detail_collect, "method 'onClick'");
    view7f080149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // login_close_layout must also exist in this activity's layout, since the lookup is required.
    view = Utils.findRequiredView(source, R.id.login_close_layout, "method 'onClick'");
    view7f0800ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_good_detai_share, "method 'onClick'");
    view7f080131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_good_detai_shop, "method 'onClick'");
    view7f080132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy is taken and the field cleared first, so a second unbind throws instead of
    // nulling fields again.
    GoodDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the old views be collected while the activity lives on;
    // reading these fields after unbind gives null.
    target.titleTv = null;
    target.banner = null;
    target.ivCollectSelect = null;
    target.ivCollectUnSelect = null;
    target.goodNameTv = null;
    target.goodPlaceTv = null;
    target.goodPriceTv = null;
    target.paramsLayout = null;
    target.detailLayout = null;
    target.packLayout = null;
    target.paramsTv = null;
    target.detailTv = null;
    target.packTv = null;
    target.bottomNameTV = null;
    target.bottomEnglishNameTv = null;
    target.bottomBrandTv = null;
    target.bottomModeTv = null;
    target.bottomPlaceTv = null;
    target.bottomImportTv = null;
    target.bottomJieGouShiTv = null;
    target.bottomFenZiLiangTv = null;
    target.bottomCasTv = null;
    target.bottomDescTv = null;
    target.bottomPicRecycerView = null;
    target.allCommentTv = null;
    target.commentContentTv = null;
    target.commentUserIcon = null;
    target.commentUserName = null;
    target.commentTimeTv = null;
    target.commentGoodInfoTv = null;
    target.commentEntityTv = null;
    target.commentLayout = null;

    // Listeners are removed because each captures target. These fields are non-null here, since
    // the constructor either set all six or threw.
    view7f08014c.setOnClickListener(null);
    view7f08014c = null;
    view7f08014d.setOnClickListener(null);
    view7f08014d = null;
    view7f080149.setOnClickListener(null);
    view7f080149 = null;
    view7f0800ea.setOnClickListener(null);
    view7f0800ea = null;
    view7f080131.setOnClickListener(null);
    view7f080131 = null;
    view7f080132.setOnClickListener(null);
    view7f080132 = null;
  }
}
