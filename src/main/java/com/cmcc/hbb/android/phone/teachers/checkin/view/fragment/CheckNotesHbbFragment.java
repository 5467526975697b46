/*
 * Shows one class's leave notes in a list that supports pull-to-refresh and load-more. instantiate
 * puts the class id in the arguments, and initViews reads it back and builds the list and the
 * empty/error layout. bindData creates the presenters and starts the first load, and
 * registerListener wires refresh, load-more and the retry buttons. Every result comes back through
 * LeavingNotesViewCallBack, which updates the adapter and uses switchView to choose what is shown.
 * Refresh sends the first item's created_at as its cursor and load-more sends the last item's.
 */
package com.cmcc.hbb.android.phone.teachers.checkin.view.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickIntercept;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.teachers.checkin.adapter.LeavingNotesAdapter;
import com.cmcc.hbb.android.phone.teachers.checkin.presenter.LeaveNotesPresentor;
import com.cmcc.hbb.android.phone.teachers.checkin.view.ILeaveNotesView;
import com.cmcc.hbb.android.phone.teachers.main.presenter.MsgPresenter;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.android.common.widget.ConstansToast;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.domain.attendance.models.LeavingNotesEntity;
import com.trello.rxlifecycle.android.FragmentEvent;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreContainerRecyler;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerHandler;
import in.srain.cube.ultra.pulltorefresh.PtrFrameLayout;
import in.srain.cube.ultra.pulltorefresh.RecylerViewRefreshLayout;
import in.srain.cube.ultra.pulltorefresh.util.DefaultRecylerViewHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * CheckNotesHbbFragment
 *请假条列表页面
 */
public class CheckNotesHbbFragment extends BaseHbbFragment {

    /**
     * Key under which instantiate stores the class id and initViews reads it.
     */
    public static final String PARAM_NOTES_CLASS_ID = "param_class_id";


    @BindView(R.id.checkin_notes_lists)
    RecyclerView recyclerView;
    @BindView(R.id.loadMoreRecylerContainer)
    LoadMoreRecylerContainer loadMoreRecylerContainer;
    @BindView(R.id.recylerViewRefreshLayout)
    RecylerViewRefreshLayout refreshLayout;

    /**
     * Wraps refreshLayout and switches between loading, empty, error and content; registerListener
     * and switchView dereference it, so it must be built in initViews first.
     */
    EmptyLayout emptyLayout;
    private LoadingDialog ldailog;

    /**
     * Backing list first handed to the adapter; refreshData and loadMoreData later reassign it to
     * adapter.getDatas().
     */
    private List<LeavingNotesEntity> datas = new ArrayList<>();

    private LeavingNotesAdapter adapter;

    private LeaveNotesPresentor presenter;

    private String mClassId;

    private ConstansToast toast;//自定义的toast
    private MsgPresenter mMsgPresenter;
    /**
     * Reset to 1 by refreshData and loadMoreData and incremented only in onLoadMoreSuccess.
     */
    private int page=1;
    private LinearLayoutManager linearLayoutManager;

    public static CheckNotesHbbFragment instantiate(String classId) {

        CheckNotesHbbFragment fragment = new CheckNotesHbbFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_NOTES_CLASS_ID, classId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_checkin_notes;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // getArguments is only non-null when the fragment was created through instantiate;
        // otherwise this line throws.
        mClassId = getArguments().getString(PARAM_NOTES_CLASS_ID);
        emptyLayout = new EmptyLayout(getContext(), refreshLayout);
        emptyLayout.setShowErrorButton(true);
        emptyLayout.showLoading();

        adapter = new LeavingNotesAdapter(getContext(), datas);
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Adds a 10dp gap above every item, the first one included.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.top = ScreenUtils.dip2px(getContext(), 10);
            }
        });
        recyclerView.setHasFixedSize(true);
        ldailog = new LoadingDialog(getContext());
        toast = new ConstansToast(getContext());
        recyclerView.setAdapter(adapter);
    }
    public class LeavingNotesViewCallBack implements ILeaveNotesView {

        @Override
        public void onLoadingComplete(List<LeavingNotesEntity> list) {
            switchView(list, false);
            adapter.swapData(list);
        }

        @Override
        public void onFail(String err) {
            // Because switchView gets an empty list, the error view appears only when the adapter
            // is also empty; with 5 notes on screen the content stays and only the toast shows.
            switchView(new ArrayList<LeavingNotesEntity>(), true);
            refreshLayout.refreshComplete();
            loadMoreRecylerContainer.loadMoreFinish(false, true);
            SingletonToastUtils.showToast(err);
        }

        @Override
        public void onLoadMoreSuccess(List<LeavingNotesEntity> list) {

            switchView(list, false);
            adapter.addAll(list);

            // After the increment page is at least 2, so the test turns only on whether the list
            // is empty; an empty page passes false as the second argument, any other passes true.
            page++;
            if(list.size() == 0&&page>1) {
                loadMoreRecylerContainer.loadMoreFinish(false, false);
            }
            else {
                loadMoreRecylerContainer.loadMoreFinish(false, true);
            }
        }

        @Override
        public void onLoadNewestSuccess(List<LeavingNotesEntity> list) {
            switchView(list, false);
            refreshLayout.refreshComplete();
            // New notes go in front: the adapter's current items are appended to the received
            // list, which is itself modified, then swapped in; 2 new plus 10 old gives 12 with the
            // 2 new first. An empty result leaves the adapter untouched.
            if(list.size() > 0){
                list.addAll(adapter.getDatas());
                adapter.swapData(list);
            }
        }

        @Override
        public void onClearData(boolean isSuccess) {
            // The dialog is dismissed whatever the outcome.
            ldailog.dismiss();
            if (isSuccess) {
                adapter.swapData(null);
                toast.show(R.mipmap.icon_record_happy, getString(R.string.clear_success));
            } else {
                toast.show(R.mipmap.icon_record_bad, getString(R.string.clear_failure));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void registerListener() {
        refreshLayout.setPtrHandler(new DefaultRecylerViewHandler(recyclerView) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (! NetworkUtils.isNetworkAvailable(getContext())) {
                    // With no network no request is sent; a one-shot 2-second timer (its interval
                    // equals its duration, so onTick does nothing) ends the refresh animation and
                    // shows a network error toast.
                    new CountDownTimer(2 * 1000, 2 * 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {}

                        @Override
                        public void onFinish() {
                            refreshLayout.refreshComplete();
                            SingletonToastUtils.showToast(R.string.msg_net_exception);
                        }
                    }.start();
                } else {
                    refreshData();
                }
            }
        });
        loadMoreRecylerContainer.setLoadMoreHandler(new LoadMoreRecylerHandler() {
            @Override
            public void onLoadMore(LoadMoreContainerRecyler loadMoreContainer) {
                loadMoreData();
            }
        });
        // 1秒内重复点击同一按钮会被过滤
        emptyLayout.setErrorButtonClickListener(new View.OnClickListener() {
            // Both the error and the empty button retry the same way: show loading, then refresh.
            @Override
            @FastClickIntercept
            public void onClick(View v) {
                emptyLayout.showLoading();
                refreshData();
            }
        });
        emptyLayout.setEmptyButtonClickListener(new View.OnClickListener() {
            @Override
            @FastClickIntercept
            public void onClick(View v) {
                emptyLayout.showLoading();
                refreshData();
            }
        });

    }

    @Override
    protected void bindData() {
        emptyLayout.showLoading();
        // bindUntilEvent(DESTROY) ties the requests to the fragment's lifetime; presenter has to
        // exist before refreshData or loadMoreData can run.
        presenter = new LeaveNotesPresentor(new LeavingNotesViewCallBack(), bindUntilEvent(FragmentEvent.DESTROY));
        mMsgPresenter = new MsgPresenter(bindUntilEvent(FragmentEvent.DESTROY));
        mMsgPresenter.setAllReadedByServiceTypeOprateTypes(2, null);//将服务类型2的消息设为已读
        // The result of this first load arrives in onLoadingComplete.
        presenter.getFistInData(mClassId);

    }

    private void switchView(List<LeavingNotesEntity> data, boolean isError){
        // The empty or error view is shown only when both the incoming list and the adapter are
        // empty; otherwise the content is shown.
        if(data.size() == 0 && adapter.getCount() == 0){
            if(isError){
                emptyLayout.showError();
            }else {
                emptyLayout.showEmpty();
            }
        }else{
            emptyLayout.showContent();
        }
    }

    final void refreshData() {
        page = 1;
        datas = adapter.getDatas();
        if(datas.size() > 0) {
            // The first item's created_at, turned into a string, is the cursor; "0" is sent when
            // nothing is loaded yet.
            presenter.getNetLeavingNotes(datas.get(0).getCreated_at() + "", mClassId);
        }else {
            presenter.getNetLeavingNotes("0", mClassId);
        }
    }

    private void loadMoreData() {
        page = 1;
        datas = adapter.getDatas();
        if(datas.size() > 0) {
            // The last item's created_at is the cursor; empty strings are sent when the list holds
            // nothing.
            presenter.getAllLeavingNotes(datas.get(datas.size()-1).getCreated_at() + "", "", mClassId);
        }else {
            presenter.getAllLeavingNotes("","", mClassId);
        }
    }
}
