/*
 * Lists the examine records fetched with the argument "0" and lets the user tick rows and submit
 * them in bulk as passed or not passed. Each load wraps the records in ClassMangerExamineEntity so
 * the adapter can hold a checked flag per row. The bottom bar with select-all, pass and unpass
 * shows only after a load that returned rows. Adapter callbacks keep that bar in step: any checked
 * row enables both buttons, and all rows checked ticks select-all. After each load or accepted
 * submit, the row count is reported to the host activity when it implements IPendingCountCallback.
 */
package com.cmcc.hbb.android.phone.teachers.openregistration.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.teachers.openregistration.R2;
import com.cmcc.hbb.android.phone.teachers.openregistration.IPendingCountCallback;
import com.cmcc.hbb.android.phone.teachers.openregistration.activity.DataExceptionUtils;
import com.cmcc.hbb.android.phone.teachers.openregistration.activity.StudentMsgActivity;
import com.cmcc.hbb.android.phone.teachers.openregistration.adapter.ClassManagerPendingAdapter;
import com.cmcc.hbb.android.phone.teachers.openregistration.entity.ClassMangerExamineEntity;
import com.cmcc.hbb.android.phone.teachers.openregistration.presenter.OpenRegistrationPresenter;
import com.cmcc.hbb.android.phone.teachers.openregistration.viewinterface.IGetExamineView;
import com.cmcc.hbb.android.phone.teachers.openregistration.viewinterface.IPassStudentExamineView;
import com.cmcc.hbb.android.phone.teachers.openregistration_data.responseentity.OpenRegistrationExamineEntity;
import com.telvavex.hbb.android.common.fragments.BaseFragment;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class ClassManagePendingFragment extends BaseFragment {

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R2.id.cb_selectAll)
    CheckBox cbSelectAll;
    @BindView(R2.id.tv_pass)
    TextView tvPass;
    @BindView(R2.id.tv_unpass)
    TextView tvUnPass;
    private ClassManagerPendingAdapter mAdapter;
    private EmptyLayout mEmptyLayout;
    private LoadingDialog mLoadingDialog;
    private OpenRegistrationPresenter mPresenter;
    /**
     * Null when the host activity does not implement IPendingCountCallback; every use checks for
     * null first.
     */
    private IPendingCountCallback mIPendingCountCallback;
    private boolean mIsLoadingData = true;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The instanceof guard leaves the callback null for other hosts instead of throwing
        // ClassCastException.
        if (activity instanceof IPendingCountCallback) {
            mIPendingCountCallback = (IPendingCountCallback) activity;
        }
    }

    @Override
    protected int onLayoutInflater() {
        return com.cmcc.hbb.android.phone.teachers.openregistration.R.layout.fragment_class_manage_pending;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        swipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(getActivity(),
                        com.cmcc.hbb.android.phone.teachers.openregistration.R.color.refresh_layout_bg));
        mEmptyLayout = new EmptyLayout(getActivity(), swipeRefreshLayout);
        mEmptyLayout.setEmptyMessage(getString(
                com.cmcc.hbb.android.phone.teachers.openregistration.R.string.msg_yet_no_approval_data));

        mLoadingDialog = new LoadingDialog(getActivity());
        // Touching outside cannot close the dialog, so it stays up until a PassStudentExamineBack
        // callback dismisses it.
        mLoadingDialog.setCanceledOnTouchOutside(false);

        mAdapter = new ClassManagerPendingAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity()));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshdata();
            }
        });
        mEmptyLayout.setEmptyButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEmptyLayout.showLoading();
                refreshdata();
            }
        });
        mEmptyLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEmptyLayout.showLoading();
                refreshdata();
            }
        });
        // A click listener is used rather than a checked-change listener, so the programmatic
        // setChecked in checkAllStatusChange does not feed back into changeAllStatus.
        cbSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // By the time onClick runs the box has already toggled, so isChecked gives the new
                // state to apply to every row.
                mAdapter.changeAllStatus(cbSelectAll.isChecked());
            }
        });
        mAdapter.setmOnClickItemBack(new ClassManagerPendingAdapter.OnClickItemBack() {
            @Override
            public void checkStatusChange(View view, OpenRegistrationExamineEntity examineEntity,
                    boolean isCheck) {
            }

            @Override
            public void checkAnyStatusChange(boolean isAnyCheck) {
                // Both buttons submit getSelectIds, so they are enabled only while at least one
                // row is checked.
                tvPass.setEnabled(isAnyCheck);
                tvUnPass.setEnabled(isAnyCheck);
            }

            @Override
            public void checkAllStatusChange(boolean isAllCheck) {
                cbSelectAll.setChecked(isAllCheck);
            }

            @Override
            public void onClickItem(View view, OpenRegistrationExamineEntity examineEntity) {
                StudentMsgActivity.showActivity(getActivity(), examineEntity);
            }
        });
        tvUnPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // false marks this as a reject request; the same flag goes to the callback so it
                // can pick the matching success toast.
                mLoadingDialog.show(com.cmcc.hbb.android.phone.teachers.openregistration.R.string.dialog_loading);
                mPresenter.passStudentExamine(mAdapter.getSelectIds(), false,
                        new PassStudentExamineBack(false));
            }
        });
        tvPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadingDialog.show(com.cmcc.hbb.android.phone.teachers.openregistration.R.string.dialog_loading);
                // Same flow as unpass, with true marking an approve request.
                mPresenter.passStudentExamine(mAdapter.getSelectIds(), true,
                        new PassStudentExamineBack(true));
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        // The presenter gets a transformer bound to the DESTROY event, and it must exist before
        // the refreshdata call below.
        mPresenter = new OpenRegistrationPresenter(bindUntilEvent(FragmentEvent.DESTROY));
        mEmptyLayout.showLoading();
        refreshdata();
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Skipped while a load is running, so a visibility change cannot overlap two getExamine
        // requests.
        if (!mIsLoadingData) {
            refreshdata();
        }
    }

    private void refreshdata() {
        mIsLoadingData = true;
        // Raised before the request so onFragmentVisible ignores visibility changes until a
        // callback answers.
        mPresenter.getExamine("0", new GetExamineBack());
    }

    /**
     * Builds a new wrapper per record, in the same order; an empty input gives an empty list. The
     * new wrappers all start unchecked, so any checked state that lasts across a reload comes from
     * swapDataAndKeepStatus.
     */
    private List<ClassMangerExamineEntity> paramsClassManagerExamineEntities(
            List<OpenRegistrationExamineEntity> openRegistrationExamineEntities) {
        List<ClassMangerExamineEntity> mClassMangerExamineEntities = new ArrayList<>();
        for (OpenRegistrationExamineEntity entity : openRegistrationExamineEntities) {
            mClassMangerExamineEntities.add(new ClassMangerExamineEntity(entity));
        }
        return mClassMangerExamineEntities;
    }

    class GetExamineBack implements IGetExamineView {

        @Override
        public void onSuccess(List<OpenRegistrationExamineEntity> classMangerExamineEntities) {
            mIsLoadingData = false;
            swipeRefreshLayout.setRefreshing(false);
            List<ClassMangerExamineEntity> mClassMangerExamineEntities
                    = paramsClassManagerExamineEntities(classMangerExamineEntities);
            // requestStatus is called after the swap so it works on the new rows.
            mAdapter.swapDataAndKeepStatus(mClassMangerExamineEntities);
            // onEmpty and onFailed hide the bottom bar, so each load that returns rows shows it
            // again.
            rlBottom.setVisibility(View.VISIBLE);
            mAdapter.requestStatus();
            mEmptyLayout.showContent();
            if (mIPendingCountCallback != null) {
                // The count is taken after the swap, so it is the number of rows now listed; for
                // example, 3 records gives onPendingCount(3).
                mIPendingCountCallback.onPendingCount(mAdapter.getItemCount());
            }
        }

        @Override
        public void onEmpty() {
            mIsLoadingData = false;
            swipeRefreshLayout.setRefreshing(false);
            mEmptyLayout.showEmpty();
            // With no rows the select and submit controls have nothing to act on, so the bar is
            // hidden.
            rlBottom.setVisibility(View.GONE);
            if (mIPendingCountCallback != null) {
                mIPendingCountCallback.onPendingCount(0);
            }
        }

        @Override
        public void onFailed(Throwable e) {
            mIsLoadingData = false;
            swipeRefreshLayout.setRefreshing(false);
            mEmptyLayout.showError();
            rlBottom.setVisibility(View.GONE);
            // A failed load also reports zero, so the host's count is cleared rather than left
            // from an earlier load.
            if (mIPendingCountCallback != null) {
                mIPendingCountCallback.onPendingCount(0);
            }
        }
    }

    class PassStudentExamineBack implements IPassStudentExamineView {
        /**
         * Remembers which button started the request; it is used only to choose the success toast.
         */
        private boolean mIsPassRequest = false;

        public PassStudentExamineBack(boolean mIsPassRequest) {
            this.mIsPassRequest = mIsPassRequest;
        }

        @Override
        public void onSuccess(Boolean isRequestSuccess) {
            // Dismissed first, so every outcome, accepted or refused, frees the screen.
            mLoadingDialog.dismiss();
            // A false result leaves the selected rows in place and shows the error toast.
            if (isRequestSuccess) {
                // Rows are removed locally instead of reloading. When none are left, the bar hides
                // and the empty state shows; for example, 2 rows, both checked and passed, leave
                // 0.
                mAdapter.deleteSelectedItems();
                if (mAdapter.getItemCount() <= 0) {
                    rlBottom.setVisibility(View.GONE);
                    mEmptyLayout.showEmpty();
                }
                SingletonToastUtils.showLongToast(mIsPassRequest
                        ? com.cmcc.hbb.android.phone.teachers.openregistration.R.string.toast_invitation_pass
                        : com.cmcc.hbb.android.phone.teachers.openregistration.R.string.toast_invitation_unpass);
                // Reports the count left after the removal, so the host stays in step without a
                // reload.
                if (mIPendingCountCallback != null) {
                    mIPendingCountCallback.onPendingCount(mAdapter.getItemCount());
                }
            } else {
                SingletonToastUtils.showLongToast(
                        com.cmcc.hbb.android.phone.teachers.openregistration.R.string.toast_invitation_error);
            }
        }

        @Override
        public void onFailed(Throwable e) {
            mLoadingDialog.dismiss();
            // When showException returns true the generic toast is skipped; otherwise the generic
            // error toast is shown.
            if (!DataExceptionUtils.showException(e)) {
                SingletonToastUtils.showLongToast(
                        com.cmcc.hbb.android.phone.teachers.openregistration.R.string.toast_invitation_error);
            }
        }
    }
}
