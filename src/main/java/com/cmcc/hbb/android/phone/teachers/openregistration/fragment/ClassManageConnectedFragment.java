/*
 * Shows the examine records fetched with the argument "1" in a pull-to-refresh list, with an
 * EmptyLayout around the refresh view for the loading, empty and error states. initViews has to
 * run before registerListener and bindData, because both use the layout and adapter it creates.
 * bindData creates the presenter and starts the first load. Every later load goes through
 * refreshdata, and GetExamineBack clears the loading flag, stops the spinner and switches the
 * layout. Tapping a row opens StudentMsgActivity for that record.
 */
package com.cmcc.hbb.android.phone.teachers.openregistration.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.teachers.openregistration.R2;
import com.cmcc.hbb.android.phone.teachers.openregistration.activity.StudentMsgActivity;
import com.cmcc.hbb.android.phone.teachers.openregistration.adapter.ClassManagerConnctedAdapter;
import com.cmcc.hbb.android.phone.teachers.openregistration.presenter.OpenRegistrationPresenter;
import com.cmcc.hbb.android.phone.teachers.openregistration.viewinterface.IGetExamineView;
import com.cmcc.hbb.android.phone.teachers.openregistration_data.responseentity.OpenRegistrationExamineEntity;
import com.telvavex.hbb.android.common.fragments.BaseFragment;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.List;

public class ClassManageConnectedFragment extends BaseFragment {

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private ClassManagerConnctedAdapter mAdapter;
    private EmptyLayout mEmptyLayout;
    private OpenRegistrationPresenter mPresenter;
    /**
     * Starts true so onFragmentVisible cannot start a second request before the first load from
     * bindData answers; each GetExamineBack callback sets it back to false.
     */
    private boolean mIsLoadingData = true;

    @Override
    protected int onLayoutInflater() {
        return com.cmcc.hbb.android.phone.teachers.openregistration.R.layout.fragment_class_manage_connected;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        swipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(getActivity(),
                        com.cmcc.hbb.android.phone.teachers.openregistration.R.color.refresh_layout_bg));
        // The empty message is set here, before any load can reach showEmpty.
        mEmptyLayout = new EmptyLayout(getActivity(), swipeRefreshLayout);
        mEmptyLayout.setEmptyMessage(getString(
                com.cmcc.hbb.android.phone.teachers.openregistration.R.string.empty_class_manage_no_connected));

        mAdapter = new ClassManagerConnctedAdapter(getActivity());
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
                // A retry tap does not come from the swipe gesture, so no refresh spinner is
                // showing; the loading state is shown instead while refreshdata runs.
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
        mAdapter.setmOnClickItemBack(new ClassManagerConnctedAdapter.OnClickItemBack() {
            @Override
            public void onClickItem(View view, OpenRegistrationExamineEntity examineEntity) {
                StudentMsgActivity.showActivity(getActivity(), examineEntity);
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        // The presenter gets an RxLifecycle transformer bound to the DESTROY event, and it must
        // exist before refreshdata is called just below.
        mPresenter = new OpenRegistrationPresenter(bindUntilEvent(FragmentEvent.DESTROY));
        mEmptyLayout.showLoading();
        refreshdata();
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // While mIsLoadingData is true the call is skipped, so becoming visible just after
        // bindData started a load does not send a second overlapping getExamine.
        if (!mIsLoadingData) {
            // 页面可见且当前未在加载时刷新数据
            refreshdata();
        }
    }

    private void refreshdata() {
        // Raised before the request so that visibility changes are ignored until one of the three
        // callbacks answers.
        mIsLoadingData = true;
        mPresenter.getExamine("1", new GetExamineBack());
    }

    /**
     * Each outcome clears mIsLoadingData and stops the swipe spinner, so a later swipe, retry or
     * visibility change can load again.
     */
    class GetExamineBack implements IGetExamineView {

        @Override
        public void onSuccess(List<OpenRegistrationExamineEntity> classMangerExamineEntities) {
            mIsLoadingData = false;
            swipeRefreshLayout.setRefreshing(false);
            // The new list reaches the adapter before showContent reveals it.
            mAdapter.swapData(classMangerExamineEntities);
            mEmptyLayout.showContent();
        }

        @Override
        public void onEmpty() {
            mIsLoadingData = false;
            swipeRefreshLayout.setRefreshing(false);
            // The adapter is not cleared here; only the layout state changes.
            mEmptyLayout.showEmpty();
        }

        @Override
        public void onFailed(Throwable e) {
            mIsLoadingData = false;
            swipeRefreshLayout.setRefreshing(false);
            mEmptyLayout.showError();
        }
    }
}
