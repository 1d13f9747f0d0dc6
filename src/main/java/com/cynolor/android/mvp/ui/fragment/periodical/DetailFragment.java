/*
 * Shows one periodical's details and a line chart of its impact factors, inside a host that must
 * be a PeriodicalActivity. initData builds an {"id": ...} request from the host's periodical id
 * and hands it to the presenter's loadPeriodicalDetail. When a detail arrives in
 * showPeriodicalDetail, the fragment fills the bound text views, wires the three link rows, sets
 * the host's extra title to the ISSN, and requests the factors by that ISSN. The factor request is
 * therefore made only after a detail has arrived. showPeriodicalFactors turns the returned factor
 * list into chart entries labelled by year, and DetailFragment_ViewBinding assigns the @BindView
 * fields.
 */
package com.cynolor.android.mvp.ui.fragment.periodical;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cynolor.android.R;
import com.cynolor.android.di.component.DaggerPeriodicalDetailComponent;
import com.cynolor.android.di.module.PeriodicalDetailModule;
import com.cynolor.android.mvp.contract.PeriodicalDetailContract;
import com.cynolor.android.mvp.model.entity.hot.paper.FactorEntity;
import com.cynolor.android.mvp.model.entity.hot.periodical.Periodical;
import com.cynolor.android.mvp.presenter.PeriodicalDetailPresenter;
import com.cynolor.android.mvp.ui.activity.hot.PeriodicalActivity;
import com.cynolor.android.mvp.ui.activity.system.WebSiteActivity;
import com.cynolor.android.util.StringUtils;
import com.cynolor.android.widget.LoadingView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseFragment;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class DetailFragment extends BaseFragment<PeriodicalDetailPresenter> implements PeriodicalDetailContract.View2 {

    /**
     * Built in initData. hideLoading checks it for null because it may be called before initData
     * has run; showLoading does not check.
     */
    protected LoadingView loadingView;

    @BindView(R.id.detail_title_tv)
    TextView titleTv;

    @BindView(R.id.top_tv)
    TextView topTv;

    @BindView(R.id.review_tv)
    TextView reviewTv;

    @BindView(R.id.abbreviation_value_tv)
    TextView abbreviationTv;

    @BindView(R.id.research_value_tv)
    TextView researchTv;

    @BindView(R.id.class_one_value_tv)
    TextView classOneTv;

    @BindView(R.id.class_two_value_tv)
    TextView classTwoTv;

    @BindView(R.id.factor_latest_value_tv)
    TextView factorLatestTv;

    @BindView(R.id.factor_five_years_value_tv)
    TextView factorFiveTv;

    @BindView(R.id.year_count_value_tv)
    TextView yearCountTv;

    @BindView(R.id.percent_value_tv)
    TextView percentTv;

    @BindView(R.id.peer_review_value_tv)
    TextView peerReviewTv;

    @BindView(R.id.self_lead_value_tv)
    TextView selfLeadTv;

    @BindView(R.id.publication_cycle_value_tv)
    TextView publicationTv;

    @BindView(R.id.switch_button)
    TextView switchButton;

    @BindView(R.id.publication_county_value_tv)
    TextView countyTv;

    @BindView(R.id.publication_money_value_tv)
    TextView moneyTv;

    @BindView(R.id.create_time_value_tv)
    TextView createTimeTv;

    @BindView(R.id.periodical_home_layout)
    RelativeLayout homeLinkLayout;

    @BindView(R.id.tougao_link_layout)
    RelativeLayout touGaoLinkTv;

    @BindView(R.id.pmc_link_layout)
    RelativeLayout PMCLinkLayout;

    /**
     * Configured once in initChart and given data only in showPeriodicalDetail's follow-up,
     * showPeriodicalFactors. Until then it shows its no-data text.
     */
    @BindView(R.id.lineChart)
    LineChart mLineChar;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.periodical_detail_fragment_layout, null);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The loading view is created before the presenter request, so showLoading and hideLoading
        // have something to act on once the request starts.
        loadingView = new LoadingView.Builder(getActivity()).build();
        JsonObject params = new JsonObject();
        // The cast throws ClassCastException if the host is any other activity. The id goes into a
        // JSON body such as {"id": 42}.
        params.addProperty("id", ((PeriodicalActivity) getActivity()).getPeriodicalId());
        mPresenter.loadPeriodicalDetail(params.toString());
        // Setting up the chart does not depend on the request above; it only fixes the chart's
        // look and touch handling before any data is set.
        initChart();
    }

    private void initChart() {
        mLineChar.setNoDataText("暂无数据");
        mLineChar.setDrawGridBackground(false);
        mLineChar.getDescription().setEnabled(false);
        mLineChar.setTouchEnabled(true);
        mLineChar.setDragEnabled(true);
        mLineChar.setScaleEnabled(true);
        // With drag, scale and pinch zoom enabled, the user can zoom into long factor histories.
        // The x-axis granularity set later keeps labels on whole indices while zoomed.
        mLineChar.setPinchZoom(true);
    }


    /**
     * Produces a body such as {"issn": "1234-5678"} for loadPeriodicalFactors. The value is added
     * as a JSON string, so a null ISSN becomes a JSON null.
     */
    private String buildIssnJson(String issn) {
        JsonObject params = new JsonObject();
        params.addProperty("issn", issn);
        return params.toString();
    }

    @Override
    public void showPeriodicalDetail(final Periodical periodical) {
        ((PeriodicalActivity) getActivity()).setExtraTitle(periodical.getIssn());
        // This is the only place the factor request is issued, so the chart is filled only after a
        // detail is shown. Each new detail triggers a new request.
        mPresenter.loadPeriodicalFactors(buildIssnJson(periodical.getIssn()));
        titleTv.getPaint().setFakeBoldText(true);
        titleTv.setText(periodical.getJournalName());
        // Only a flag equal to exactly 1 shows the badge. Any other value, including 2, hides it
        // with GONE, so it takes no space.
        topTv.setVisibility(periodical.getTopJournal() == 1 ? View.VISIBLE : View.GONE);
        reviewTv.setVisibility(periodical.getReviewJournal() == 1 ? View.VISIBLE : View.GONE);
        abbreviationTv.setText(periodical.getAbbreviation());
        researchTv.setText(periodical.getResearchField());
        classOneTv.setText(periodical.getClass1());
        classTwoTv.setText(periodical.getClass2());
        factorLatestTv.setText(periodical.getIfFactor());
        factorFiveTv.setText(periodical.getIfFiveYears());
        yearCountTv.setText(periodical.getYearArticleCount());
        percentTv.setText(periodical.getAcceptionRate());
        peerReviewTv.setText(periodical.getReviewSpeed());
        selfLeadTv.setText(periodical.getSeifCitingRate());
        publicationTv.setText(periodical.getPublicationCycle());
        // Only 0 maps to 无. Every other open-access value, not just 1, shows 有.
        switchButton.setText(periodical.getOpenAccess() == 0 ? "无" : "有");
        countyTv.setText(periodical.getPublicationArea());
        moneyTv.setText(periodical.getPrice());
        createTimeTv.setText(periodical.getPublicationYear());
        // Each listener captures this periodical, so a later call to showPeriodicalDetail replaces
        // the listeners with ones for the new data. An empty link makes the tap do nothing. The
        // second argument passed to WebSiteActivity.launch is an empty string.
        homeLinkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isEmpty(periodical.getJournalWebLink())) {
                    WebSiteActivity.launch(getActivity(), periodical.getJournalWebLink(), "");
                }
            }
        });
        touGaoLinkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isEmpty(periodical.getSubmissionLink())) {
                    WebSiteActivity.launch(getActivity(), periodical.getSubmissionLink(), "");
                }
            }
        });
        PMCLinkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isEmpty(periodical.getPmcLink())) {
                    WebSiteActivity.launch(getActivity(), periodical.getPmcLink(), "");
                }
            }
        });
    }

    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Dagger builds the component from the app component and a module holding this view, then
        // injects mPresenter. This must happen before initData uses mPresenter.
        DaggerPeriodicalDetailComponent.builder().initialize(appComponent).periodicalDetailModule(new PeriodicalDetailModule(this)).build().inject(this);
    }

    @Override
    public void showPeriodicalFactors(List<FactorEntity> factorEntities) {
        // An empty list leaves the chart without data, so its no-data text stays visible.
        if (factorEntities.size() > 0) {
            final ArrayList<Entry> entries = new ArrayList<>();
            for (int i = 0; i < factorEntities.size(); i++) {
                try {
                    // x is the list index, y is the factor, and the entry's data holds the axis
                    // label. The label is the first four characters of the first space-separated
                    // token of the type, plus 年, so "1234 Q1" gives "1234年". A token shorter than
                    // four characters throws, the exception is caught, and that entry is left out.
                    entries.add(new Entry(i, factorEntities.get(i).getFactor(),factorEntities.get(i).getType().split(" ")[0].substring(0,4) + "年"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            XAxis xAxis = mLineChar.getXAxis();
            if (entries.size() > 0) {
                // The formatter truncates the axis value to an int and uses it as an index into
                // entries. For example, 2.0 gives entries.get(2)'s label, and any value at or past
                // entries.size() gets null.
                xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        int vlua = (int)value;
                        return vlua>=entries.size()?null:"" + entries.get(vlua).getData();
                    }
                });
            }
            xAxis.setLabelRotationAngle(-40f);
            // Passing true forces exactly one label per entry, evenly spaced. Together with
            // granularity 1, each label sits on a whole index that the formatter can look up.
            xAxis.setLabelCount(entries.size(), true);
            xAxis.setDrawGridLines(true);
            xAxis.setGranularityEnabled(true);
            xAxis.setGranularity(1f);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            Legend mLegend = mLineChar.getLegend();
            mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
            mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            LineDataSet lineDataSet = new LineDataSet(entries, "影响因子");
            lineDataSet.setColor(ContextCompat.getColor(getActivity(), R.color.blue_color_bg));
            lineDataSet.setCircleColor(ContextCompat.getColor(getActivity(), R.color.blue_color_bg));
            LineData data = new LineData(lineDataSet);
            // The extra bottom offset adds room under the axis for the labels, which are rotated
            // by -40 degrees above.
            mLineChar.setExtraBottomOffset(10);
            mLineChar.setData(data);
            // Setting data replaces whatever the chart showed before, and the x-direction
            // animation runs for 1500 ms.
            mLineChar.animateX(1500);
        }

    }


    @Override
    public void showLoading() {
        // This assumes initData has already built loadingView.
        loadingView.getBuilder().loadText("加载中...");
        loadingView.show();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toasty.normal(getActivity(), message).show();
    }

    @Override
    public void hideLoading() {
        // The null check lets this run safely before initData has created the view.
        if (loadingView != null)
            loadingView.dismiss();
    }


}
