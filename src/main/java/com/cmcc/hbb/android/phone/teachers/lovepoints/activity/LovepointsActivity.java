/*
 * Shows the signed-in teacher's points summary: avatar, total score, rank, and a pie chart with a
 * colour-keyed legend grid built from per-category scores. bindData shows the loading state and
 * requests statistics for GlobalConstants.userId. Pull-to-refresh and the empty and error buttons
 * repeat that same request. GetSingleStatisticCallBack picks the content, empty or error state and
 * passes data to setSingleTeacherData. The title bar, help icon, broadcast row and details link
 * open the ranking, instruction, broadcast and older-detail screens.
 */
package com.cmcc.hbb.android.phone.teachers.lovepoints.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.teachers.lovepoints.R2;
import com.cmcc.hbb.android.phone.teachers.lovepoints.adapter.OptionAdapter;
import com.cmcc.hbb.android.phone.teachers.lovepoints.base.activity.BaseLovePointActivity;
import com.cmcc.hbb.android.phone.teachers.lovepoints.model.HeaderOption;
import com.cmcc.hbb.android.phone.teachers.lovepoints.presenter.LovePointsPresenter;
import com.cmcc.hbb.android.phone.teachers.lovepoints.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.teachers.lovepoints.viewinterface.IGetSignleTeacherStatisticsView;
import com.cmcc.hbb.android.phone.teachers.lovepointsdata.responseentity.LovepointsSignleTeacherStatisticsEntity;
import com.cmcc.hbb.android.phone.teachers.lovepointsdata.responseentity.LovepointsStatisticsTemplateEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.MyGridView;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

public class LovepointsActivity extends BaseLovePointActivity {
    @BindView(R2.id.titleBar)
    BaseTitleBar titleBar;

    @BindView(R2.id.image)
    SimpleDraweeView image;
    @BindView(R2.id.tvDetails)
    TextView tvDetails;
    @BindView(R2.id.tvNoData)
    TextView tvNoData;
    @BindView(R2.id.tvRank)
    TextView tvRank;
    @BindView(R2.id.pieChart)
    PieChartView pieChart;
    @BindView(R2.id.headerGrid)
    MyGridView headerGrid;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.scrollView)
    ScrollView scrollView;

    @BindView(R2.id.llBobao)
    LinearLayout llBobao;
    @BindView(R2.id.tvScores)
    TextView tvScores;
    /**
     * The help icon sits inside a custom center view inflated in initViews, so it is looked up
     * there rather than bound by annotation.
     */
    private ImageView imageWenhao;
    private EmptyLayout mEmptyLayout;

    private LovePointsPresenter mPresenter;

    /**
     * Colour strings read from resource arrays. setSingleTeacherData indexes them modulo their
     * length, so any number of categories still gets colours.
     */
    private String[] mCirclecolors;
    private String[] mTextcolors;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int onLayoutInflater() {
        return com.cmcc.hbb.android.phone.teachers.lovepoints.R.layout.lovepoints_activity_details;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        swipeRefreshLayout.setColorSchemeColors(ContextCompat
                .getColor(this, com.cmcc.hbb.android.phone.teachers.lovepoints.R.color.primaryRed));
        // Inflated with a null parent, then attached to the title bar's center slot.
        View view = LayoutInflater.from(this).inflate(com.cmcc.hbb.android.phone.teachers.lovepoints.R.layout.lovepoints_titlebar_centerview, null);
        imageWenhao = view.findViewById(com.cmcc.hbb.android.phone.teachers.lovepoints.R.id.imageWenhao);
        titleBar.addCenterView(com.cmcc.hbb.android.phone.teachers.lovepoints.R.id.center_layout, view);
        // The right item is created with id right_text, which is the id the item click listener
        // compares against to open the ranking screen.
        titleBar.addRightItem(com.cmcc.hbb.android.phone.teachers.lovepoints.R.id.right_layout, new TitleBarItem(com.cmcc.hbb.android.phone.teachers.lovepoints.R.id.right_text, getString(com.cmcc.hbb.android.phone.teachers.lovepoints.R.string.title_right_jifen_paihang)));
        mEmptyLayout = new EmptyLayout(this, swipeRefreshLayout);
        mEmptyLayout.setShowLoadingButton(true);
        mEmptyLayout.setShowEmptyButton(true);
        mEmptyLayout.setShowErrorButton(true);

        // Both arrays must be loaded before data arrives, because setSingleTeacherData reads them
        // and Color.parseColor throws on a malformed entry.
        mCirclecolors = getResources().getStringArray(com.cmcc.hbb.android.phone.teachers.lovepoints.R.array.lovepoints_colors_circle);
        mTextcolors = getResources().getStringArray(com.cmcc.hbb.android.phone.teachers.lovepoints.R.array.lovepoints_colors_text);
    }

    @Override
    protected void bindData() {
        mEmptyLayout.showLoading();
        // The presenter must exist before refreshData. Its requests are bound to the DESTROY
        // event, so callbacks stop after the activity is destroyed.
        mPresenter = new LovePointsPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        refreshData();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each resume scrolls back to the top, including on return from any screen opened here.
        scrollView.smoothScrollTo(0, 0);
    }

    private void refreshData() {
        // Always queries the current global user id with no paging. Each successful result resets
        // the header texts, chart and legend adapter.
        mPresenter.getSignleTeacherStatistics(GlobalConstants.userId, new GetSingleStatisticCallBack());
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar bar, int item) {
                if (item == com.cmcc.hbb.android.phone.teachers.lovepoints.R.id.left_layout) {
                    finish();
                } else if (item == com.cmcc.hbb.android.phone.teachers.lovepoints.R.id.right_text) {
                    startActivity(new Intent(LovepointsActivity.this, LovepointsRankActivity.class));
                }
            }
        });
        imageWenhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LovepointsActivity.this, LovePointsIntructionActivity.class));
            }
        });
        mEmptyLayout.setEmptyButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEmptyLayout.showLoading();
                refreshData();
            }
        });
        mEmptyLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEmptyLayout.showLoading();
                refreshData();
            }
        });
        llBobao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LovepointsActivity.this, LovePointsDynamicBroadcastsActivity.class));
            }
        });
        tvDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the older-points list for the same global user id that the summary was
                // loaded for.
                LovePointsOldDetailAvtivity.showActivity(LovepointsActivity.this, GlobalConstants.userId);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

    }

    private void setSingleTeacherData(LovepointsSignleTeacherStatisticsEntity result) {
        // Avatar and name come from global user fields, not from the statistics result.
        FrescoImageUtils.loadCircleImage(image, GlobalConstants.user_name, FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar));
        tvScores.setText(result.getTotal_score());
        tvRank.setText(getString(com.cmcc.hbb.android.phone.teachers.lovepoints.R.string.format_msg_rank, result.getOrder()));

        // pie_score must be an integer string, or parseInt throws. Zero disables the details link
        // and shows the no-data label.
        int pieScore = Integer.parseInt(result.getPie_score());
        tvDetails.setEnabled(pieScore != 0);
        tvNoData.setVisibility(pieScore == 0 ? View.VISIBLE : View.GONE);
        List<SliceValue> listData = new ArrayList<>();
        List<HeaderOption> listHeader = new ArrayList<>();
        List<LovepointsStatisticsTemplateEntity> list = result.getTemplate_classes();
        for (int i = 0; i < list.size(); i++) {
            LovepointsStatisticsTemplateEntity lovepointsTeacherStatisticsEntity = list.get(i);
            // The absolute value makes a negative category score usable as a slice size; for
            // example, "-5" gives a slice of 5. The legend below still shows the signed score
            // text.
            int perCent = Math.abs(Integer.parseInt(lovepointsTeacherStatisticsEntity.getScore()));
            // The colour index wraps around: with 4 colours, the sixth category (i = 5) uses index
            // 1. The circle and text arrays wrap independently of each other.
            int circlecolor = Color.parseColor(mCirclecolors[i % mCirclecolors.length]);
            int textcolor = Color.parseColor(mTextcolors[i % mTextcolors.length]);
            if (pieScore != 0) {
                listData.add(new SliceValue(perCent, circlecolor));
            } else {
                // No points yet: draw equal grey slices as a placeholder
                listData.add(new SliceValue(10, getResources().getColor(com.cmcc.hbb.android.phone.teachers.lovepoints.R.color.gray_efef)));
            }

            HeaderOption option = new HeaderOption();
            option.setScore(lovepointsTeacherStatisticsEntity.getScore());
            option.setCircleColor(circlecolor);
            option.setTextColor(textcolor);
            // Legend text formats the category name together with its raw score string.
            option.setText(getString(com.cmcc.hbb.android.phone.teachers.lovepoints.R.string.format_rank, lovepointsTeacherStatisticsEntity.getName(), lovepointsTeacherStatisticsEntity.getScore()));
            listHeader.add(option);
        }
        PieChartData data = new PieChartData();
        data.setHasLabelsOnlyForSelected(false);
        data.setHasLabelsOutside(false);
        data.setValues(listData);
        data.setSlicesSpacing(0);
        pieChart.setPieChartData(data);
        pieChart.setValueSelectionEnabled(false);
        // Rotates the chart by -90 degrees without animation. With touch, selection and rotation
        // all disabled, the chart is display-only.
        pieChart.setChartRotation(-90, false);
        pieChart.setValueTouchEnabled(false);
        pieChart.setChartRotationEnabled(false);
        // A new adapter is built on every call, so the legend always matches the latest result.
        headerGrid.setAdapter(new OptionAdapter(listHeader));
    }


    /**
     * Callback for the statistics request; both paths update the screen state and then stop the
     * pull-to-refresh spinner.
     */
    class GetSingleStatisticCallBack implements IGetSignleTeacherStatisticsView {

        @Override
        public void onSuccess(LovepointsSignleTeacherStatisticsEntity result) {
            // An empty category list counts as no data and shows the empty state, even if a total
            // score and rank came back.
            if (result.getTemplate_classes().size() > 0) {
                mEmptyLayout.showContent();
                setSingleTeacherData(result);
            } else {
                mEmptyLayout.showEmpty();
            }
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onFailed(Throwable e) {
            // When showException returns true, the network-exception message is used; otherwise
            // the generic load-error message is used. The message is set before showError displays
            // it.
            if (DataExceptionUtils.showException(e)) {
                mEmptyLayout.setErrorMessage(getString(com.cmcc.hbb.android.phone.teachers.lovepoints.R.string.msg_net_exception));
            } else {
                mEmptyLayout.setErrorMessage(getString(com.cmcc.hbb.android.phone.teachers.lovepoints.R.string.msg_load_data_error));
            }
            mEmptyLayout.showError();
            swipeRefreshLayout.setRefreshing(false);
        }
    }

}
