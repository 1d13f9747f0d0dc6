/*
 * Binds DetailFragment's @BindView fields to views in an inflated layout and clears them again.
 * The constructor looks up each id in the source view and assigns the matching field on the
 * target. unbind nulls every one of those fields and can succeed only once per instance.
 * findRequiredViewAsType throws if an id is absent or the view has the wrong type, and the quoted
 * field name appears in that error.
 */
package com.cynolor.android.mvp.ui.fragment.periodical;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynolor.android.R;
import com.github.mikephil.charting.charts.LineChart;

public class DetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind. unbind sets it to null to mark the
   * bindings as cleared.
   */
  private DetailFragment target;

  @UiThread
  public DetailFragment_ViewBinding(DetailFragment target, View source) {
    // The target is stored first, so unbind can later reach the same fragment whose fields are set
    // below.
    this.target = target;

    // The quoted text such as "field 'titleTv'" is used only in the exception message when
    // detail_title_tv is missing or is not a TextView.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.detail_title_tv, "field 'titleTv'", TextView.class);
    target.topTv = Utils.findRequiredViewAsType(source, R.id.top_tv, "field 'topTv'", TextView.class);
    target.reviewTv = Utils.findRequiredViewAsType(source, R.id.review_tv, "field 'reviewTv'", TextView.class);
    target.abbreviationTv = Utils.findRequiredViewAsType(source, R.id.abbreviation_value_tv, "field 'abbreviationTv'", TextView.class);
    target.researchTv = Utils.findRequiredViewAsType(source, R.id.research_value_tv, "field 'researchTv'", TextView.class);
    target.classOneTv = Utils.findRequiredViewAsType(source, R.id.class_one_value_tv, "field 'classOneTv'", TextView.class);
    target.classTwoTv = Utils.findRequiredViewAsType(source, R.id.class_two_value_tv, "field 'classTwoTv'", TextView.class);
    target.factorLatestTv = Utils.findRequiredViewAsType(source, R.id.factor_latest_value_tv, "field 'factorLatestTv'", TextView.class);
    target.factorFiveTv = Utils.findRequiredViewAsType(source, R.id.factor_five_years_value_tv, "field 'factorFiveTv'", TextView.class);
    target.yearCountTv = Utils.findRequiredViewAsType(source, R.id.year_count_value_tv, "field 'yearCountTv'", TextView.class);
    target.percentTv = Utils.findRequiredViewAsType(source, R.id.percent_value_tv, "field 'percentTv'", TextView.class);
    target.peerReviewTv = Utils.findRequiredViewAsType(source, R.id.peer_review_value_tv, "field 'peerReviewTv'", TextView.class);
    target.selfLeadTv = Utils.findRequiredViewAsType(source, R.id.self_lead_value_tv, "field 'selfLeadTv'", TextView.class);
    target.publicationTv = Utils.findRequiredViewAsType(source, R.id.publication_cycle_value_tv, "field 'publicationTv'", TextView.class);
    // Although the field is named switchButton, it is bound as a plain TextView. DetailFragment
    // only sets its text.
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", TextView.class);
    target.countyTv = Utils.findRequiredViewAsType(source, R.id.publication_county_value_tv, "field 'countyTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.publication_money_value_tv, "field 'moneyTv'", TextView.class);
    target.createTimeTv = Utils.findRequiredViewAsType(source, R.id.create_time_value_tv, "field 'createTimeTv'", TextView.class);
    // The three link rows are bound as RelativeLayout, so their layout ids must resolve to that
    // type or binding fails.
    target.homeLinkLayout = Utils.findRequiredViewAsType(source, R.id.periodical_home_layout, "field 'homeLinkLayout'", RelativeLayout.class);
    target.touGaoLinkTv = Utils.findRequiredViewAsType(source, R.id.tougao_link_layout, "field 'touGaoLinkTv'", RelativeLayout.class);
    target.PMCLinkLayout = Utils.findRequiredViewAsType(source, R.id.pmc_link_layout, "field 'PMCLinkLayout'", RelativeLayout.class);
    // The chart must be a LineChart in the layout. DetailFragment configures it in initChart and
    // fills it in showPeriodicalFactors.
    target.mLineChar = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChar'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the field can be cleared before the view fields are nulled.
    DetailFragment target = this.target;
    // A second unbind call finds target already null and throws, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the fragment drop its references to the views after unbinding. Any
    // later use of these fields in DetailFragment would throw NullPointerException.
    target.titleTv = null;
    target.topTv = null;
    target.reviewTv = null;
    target.abbreviationTv = null;
    target.researchTv = null;
    target.classOneTv = null;
    target.classTwoTv = null;
    target.factorLatestTv = null;
    target.factorFiveTv = null;
    target.yearCountTv = null;
    target.percentTv = null;
    target.peerReviewTv = null;
    target.selfLeadTv = null;
    target.publicationTv = null;
    target.switchButton = null;
    target.countyTv = null;
    target.moneyTv = null;
    target.createTimeTv = null;
    target.homeLinkLayout = null;
    target.touGaoLinkTv = null;
    target.PMCLinkLayout = null;
    target.mLineChar = null;
  }
}
