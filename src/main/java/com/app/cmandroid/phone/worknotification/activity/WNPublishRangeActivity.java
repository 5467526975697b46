/*
 * Screen where the user picks which teachers a publication goes to; the chosen list goes back to
 * the caller. When the launching screen passes an earlier selection, that selection is shown again
 * for editing. Otherwise the teacher address book is loaded through the presenter, and its
 * callback fills the list. Item toggles, the select-all icon and the initial display all go
 * through checkSelectStatus, which recounts the selections and keeps the counter text, the
 * select-all state and the confirm button in step.
 */
package com.app.cmandroid.phone.worknotification.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.cmandroid.phone.worknotification.R;
import com.app.cmandroid.phone.worknotification.R2;
import com.app.cmandroid.phone.worknotification.adapter.WNPublishRangeAdapter;
import com.app.cmandroid.phone.worknotification.model.WNSelectableTeacherEntity;
import com.app.cmandroid.phone.worknotification.presenter.WNPresenter;
import com.app.cmandroid.phone.worknotification.viewinterface.IAddressBookTeachersCallback;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.cmcc.hbb.android.phone.teachers.main.adapter.CommonBaseAdapter;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.jaeger.library.StatusBarUtil;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * desc  : 发布范围页的界面
 */
public class WNPublishRangeActivity extends WNBaseActivity {

    /**
     * Intent extra key used both for the list passed in and for the list handed back in the
     * result.
     */
    public static final String PARAM_RANGE_DATAS = "param_range_datas";

    @BindView(R2.id.llTop)
    LinearLayout llTop;
    @BindView(R2.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.tvSelectedCountTips)
    TextView tvSelectedCountTips;
    @BindView(R2.id.ivSelectAll)
    ImageView ivSelectAll;

    private EmptyLayout mEmptyLayout;
    private WNPublishRangeAdapter mAdapter;
    private WNPresenter mPresenter;
    /**
     * Confirm item in the title bar; it is enabled only while at least one teacher is selected.
     */
    private View mActionOkView;

    /**
     * The list travels as a Serializable extra, so each entry must be serializable. A null or
     * empty list makes this screen fetch the address book instead.
     */
    public static void showActivityForResult(Activity activity,
                                             ArrayList<WNSelectableTeacherEntity> selectedDatas,
                                             int requestCode) {
        Intent intent = new Intent(activity, WNPublishRangeActivity.class);
        intent.putExtra(PARAM_RANGE_DATAS, selectedDatas);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.wn_activity_publish_range;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        titleBar.addRightItem(R.id.right_layout,
                new TitleBarItem(R.id.right_text, getString(R.string.wn_action_publish_ok),
                        R.color.sel_titlebar_right_text_color));
        mActionOkView = titleBar.findViewById(R.id.right_text);
        // Starts disabled because nothing counts as selected until checkSelectStatus runs.
        mActionOkView.setEnabled(false);

        mAdapter = new WNPublishRangeAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecycleViewDivider(this));
        recyclerView.setAdapter(mAdapter);

        // Wraps the list so loading, error and empty states can replace it, with the buttons of
        // those states hidden.
        mEmptyLayout = new EmptyLayout(this, recyclerView);
        mEmptyLayout.setShowErrorButton(false);
        mEmptyLayout.setShowEmptyButton(false);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int itemId) {
                if (itemId == R.id.left_layout) {
                    finish();
                } else if (itemId == R.id.right_text) {
                    // 将选择后的数据返回
                    Intent intent = new Intent();
                    // Returns every entry with its selected flag, not only the selected ones; the
                    // weekly screen filters by that flag.
                    intent.putExtra(PARAM_RANGE_DATAS, (ArrayList) mAdapter.getDatas());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        ivSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon's tag holds the select-all state as "0" or "1". A tap flips it and
                // applies the new state to all items, then checkSelectStatus recomputes the tag
                // from the real counts.
                if ("0".equals(ivSelectAll.getTag().toString())) {
                    ivSelectAll.setTag("1");
                    mAdapter.updateDataSelectStatus(true);
                } else {
                    ivSelectAll.setTag("0");
                    mAdapter.updateDataSelectStatus(false);
                }
                checkSelectStatus();
            }
        });

        mAdapter.setOnItemOptListener(new CommonBaseAdapter.OnItemOptListener<WNSelectableTeacherEntity>() {
            @Override
            public void onOpt(View view, WNSelectableTeacherEntity data, int type, int position) {
                // Only option type 1 triggers a recount; other types are ignored here.
                if (type == 1) {
                    checkSelectStatus();
                }
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Presenter requests are bound to this activity's lifecycle and end when it is destroyed.
        mPresenter = new WNPresenter(bindUntilEvent(ActivityEvent.DESTROY));

        ArrayList<WNSelectableTeacherEntity> rangDatas = (ArrayList<WNSelectableTeacherEntity>) getIntent().getSerializableExtra(PARAM_RANGE_DATAS);
        if (rangDatas != null && !rangDatas.isEmpty()) {
            // 数据是已经选过的，接下来默认显示，可再次选择
            mAdapter.addAll(rangDatas);

            // Shows the summary bar and syncs the counter, select-all state and confirm button
            // with the incoming flags.
            llTop.setVisibility(View.VISIBLE);
            checkSelectStatus();
        } else {
            // 数据没有选过，该界面初始化就是选择通讯录，要自己去请求数据
            mEmptyLayout.showLoading();
            mPresenter.getAddressBookTeachersInfoNL(new AddressBookTeachersCallback());
        }
    }

    /**
     * Example: 3 of 5 selected leaves select-all off and confirm on, while 5 of 5 turns select-all
     * on. An empty list counts as 0 of 0, so select-all shows on while confirm stays disabled.
     */
    private void checkSelectStatus() {
        List<WNSelectableTeacherEntity> allDatas = mAdapter.getDatas();
        int sum = allDatas.size();
        int count = 0;
        for (int i = 0; i < sum; i++) {
            if (allDatas.get(i).selected) {
                count++;
            }
        }
        tvSelectedCountTips.setText(getString(R.string.wn_format_selected_count_tips, count, sum));
        if (count == sum) {
            ivSelectAll.setTag("1");
            ivSelectAll.setSelected(true);
        } else {
            ivSelectAll.setTag("0");
            ivSelectAll.setSelected(false);
        }

        if (count > 0) {
            mActionOkView.setEnabled(true);
        } else {
            mActionOkView.setEnabled(false);
        }
    }

    private class AddressBookTeachersCallback implements IAddressBookTeachersCallback {

        @Override
        public void onSuccess(List<WNSelectableTeacherEntity> teachers) {
            mAdapter.addAll(teachers);
            // The count is written as 0 without scanning the flags and without calling
            // checkSelectStatus, so confirm stays disabled until an item toggle or select-all
            // triggers a recount.
            tvSelectedCountTips.setText(getString(R.string.wn_format_selected_count_tips, 0, teachers.size()));
            llTop.setVisibility(View.VISIBLE);
            mEmptyLayout.showContent();
        }

        @Override
        public void onFailed(Throwable throwable) {
            // A failure only switches to the error view; the throwable is not inspected.
            mEmptyLayout.showError();
        }

        @Override
        public void onEmpty() {
            mEmptyLayout.showEmpty();
        }
    }
}
