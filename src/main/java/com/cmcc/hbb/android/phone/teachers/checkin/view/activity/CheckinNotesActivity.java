/*
 * Shows the leave and check-in notes for one class as a list, with pull-to-refresh, load-more
 * paging, loading, empty and error placeholders, and a clear-all action. bindData reads the class
 * id and notification flag from the intent, then asks the presenter for the first page. Both
 * bindData and registerListener rely on initViews having already created emptyLayout and the
 * presenter. The presenter reports back through LeavingNotesViewCallBack. Each callback first
 * calls switchView to choose the placeholder or the list, then changes the adapter's rows. The
 * adapter's list, with the newest entry at index 0, is the state that refresh and load-more read
 * their timestamp cursors from.
 */
package com.cmcc.hbb.android.phone.teachers.checkin.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.teachers.checkin.adapter.LeavingNotesAdapter;
import com.cmcc.hbb.android.phone.teachers.checkin.presenter.LeaveNotesPresentor;
import com.cmcc.hbb.android.phone.teachers.checkin.view.ILeaveNotesView;
import com.cmcc.hbb.android.phone.teachers.main.activity.MainActivity;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.android.common.widget.ConstansToast;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.domain.attendance.models.LeavingNotesEntity;
import com.trello.rxlifecycle.android.ActivityEvent;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreContainerRecyler;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerHandler;
import in.srain.cube.ultra.pulltorefresh.PtrFrameLayout;
import in.srain.cube.ultra.pulltorefresh.RecylerViewRefreshLayout;
import in.srain.cube.ultra.pulltorefresh.util.DefaultRecylerViewHandler;

import java.util.ArrayList;
import java.util.List;

public class CheckinNotesActivity extends BaseTeacherActivity {

    /**
     * Intent extra keys written by getIntent and read back in bindData.
     */
    public final static String PARAM_IS_FROM_NOTIFICATION = "param_is_from_notification";
    public final static String PARAM_CLASS_ID = "param_class_id";
    /**
     * The four BindView fields are assigned by CheckinNotesActivity_ViewBinding and set to null
     * again on unbind.
     */
    @BindView(R.id.checkin_bar)
    BaseTitleBar checkinBar;
    @BindView(R.id.checkin_notes_lists)
    RecyclerView checkinNotesLists;
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.loadMoreRecylerContainer)
    LoadMoreRecylerContainer loadMoreRecylerContainer;
    @BindView(R.id.recylerViewRefreshLayout)
    RecylerViewRefreshLayout recylerViewRefreshLayout;
    /**
     * Not view-bound but built in initViews around the refresh layout, and package-visible so the
     * empty and error button listeners can reach it.
     */
    EmptyLayout emptyLayout;
    /**
     * Reassigned to the adapter's own list at the start of each refresh and load-more, so after
     * that it is the same list the adapter shows.
     */
    private List<LeavingNotesEntity> datas = new ArrayList<>();
    /**
     * Reset to 1 by loadMoreData and raised in onLoadMoreSuccess, so after a load-more succeeds it
     * reads 2.
     */
    private int page = 1;

    private LeavingNotesAdapter adapter;

    private ConstansToast toast;

    private LeaveNotesPresentor presenter;
    private LoadingDialog ldailog;
    private String mClassId;
    private boolean mIsFromNotification;

    /**
     * Normal launch path, with the notification flag false so the back item only finishes this
     * screen.
     */
    public static void showActivity(Context context, String classId) {
        context.startActivity(getIntent(context, classId, false));
    }

    /**
     * Static builder that shares its name with the no-argument Activity.getIntent; pass true when
     * opening from a notification so that back leads to MainActivity.
     */
    public static Intent getIntent(Context context, String classId, boolean isFromNotification) {
        Intent intent = new Intent(context, CheckinNotesActivity.class);
        intent.putExtra(PARAM_CLASS_ID, classId);
        intent.putExtra(PARAM_IS_FROM_NOTIFICATION, isFromNotification);
        return intent;
    }

    @Override
    protected void bindData() {
        Intent intent = getIntent();
        mIsFromNotification = intent.getBooleanExtra(PARAM_IS_FROM_NOTIFICATION, false);
        mClassId = intent.getStringExtra(PARAM_CLASS_ID);
        emptyLayout.showLoading();
        // The first load replaces the whole list through onLoadingComplete.
        presenter.getFistInData(mClassId);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        checkinBar.addLeftItem(R.id.left_layout,
                new TitleBarItem(ContextCompat.getDrawable(this, R.mipmap.icon_back)));
        checkinBar.addCenterText(R.id.center_layout,
                new TitleBarItem(getString(R.string.checkin_notes)));
        checkinBar.showDivider();

        //设置emptyLayout
        emptyLayout = new EmptyLayout(this, recylerViewRefreshLayout);
        emptyLayout.setShowErrorButton(true);
        emptyLayout.showLoading();

        adapter = new LeavingNotesAdapter(this, datas);

        linearLayoutManager = new LinearLayoutManager(this);
        checkinNotesLists.setLayoutManager(linearLayoutManager);
        checkinNotesLists.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                    RecyclerView.State state) {
                // Adds 10dp of space above every row, including the first one.
                outRect.top = ScreenUtils.dip2px(CheckinNotesActivity.this, 10.0F);
            }
        });
        checkinNotesLists.setHasFixedSize(true);

        ldailog = new LoadingDialog(this);
        toast = new ConstansToast(this);


        checkinNotesLists.setAdapter(adapter);

        // The lifecycle transformer makes the presenter's requests stop delivering once this
        // activity is destroyed.
        presenter = new LeaveNotesPresentor(new LeavingNotesViewCallBack(),
                bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads with the class id already stored; the new intent's extras are not read here.
        presenter.getFistInData(mClassId);
    }

    @Override
    protected void registerListener() {

        recylerViewRefreshLayout.setPtrHandler(
                new DefaultRecylerViewHandler(checkinNotesLists) {
                    @Override
                    public void onRefreshBegin(PtrFrameLayout frame) {
                        if (!NetworkUtils.isNetworkAvailable(CheckinNotesActivity.this)) {
                            // When offline, a single 2-second timer ends the refresh spinner and
                            // then shows the network error toast, so the pull still gets visible
                            // feedback.
                            new CountDownTimer(2000, 2000) {
                                @Override
                                public void onFinish() {
                                    recylerViewRefreshLayout.refreshComplete();
                                    SingletonToastUtils.showToast(
                                            R.string.msg_net_exception);

                                }

                                @Override
                                public void onTick(long millisUntilFinished) {
                                }
                            }.start();
                        } else {
                            refreshData();
                        }
                    }
                });

        loadMoreRecylerContainer.setLoadMoreHandler(
                new LoadMoreRecylerHandler() {
                    @Override
                    public void onLoadMore(LoadMoreContainerRecyler frame) {
                        loadMoreData();
                    }
                });

        emptyLayout.setErrorButtonClickListener(new ErrorButtonClickListener(this));
        emptyLayout.setEmptyButtonClickListener(new EmptyButtonClickListener(this));

        //setListener
        checkinBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar titleBar, int id) {
                switch (id) {
                    case R.id.left_layout:
                        // Opened from a notification there may be nothing to return to, so
                        // MainActivity is started before this screen finishes.
                        if (mIsFromNotification) {
                            startActivity(new Intent(CheckinNotesActivity.this, MainActivity.class));
                        }
                        finish();
                        break;
                    case R.id.right_layout:
                        // The dialog stays up until onClearData dismisses it, whichever way the
                        // clear ends.
                        ldailog.show(R.string.cleaning_data);
                        presenter.clearAllLeavingData(mClassId);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 用于控制显示emptylayout 还是 datalayout
     */
    private void switchView(List<LeavingNotesEntity> datas, boolean isError) {

        // The placeholder appears only when the new batch and the list already shown are both
        // empty; for example, a failed refresh while 5 notes are shown keeps the content visible.
        if (datas.size() == 0 && adapter.getCount() == 0) {//加载后 并没有数据 并且之前也无数据

            if (isError) {//加载失败

                emptyLayout.showError();
            } else { //加载成功 但是无数据
                emptyLayout.showEmpty();
            }
        } else { //有数据
            emptyLayout.showContent();
        }
    }

    /**
     * 下拉刷新
     */
    final void refreshData() {
        page = 1;
        // Entry 0 is the newest, so its created_at asks the server only for newer notes; "0" is
        // sent when the list is empty.
        datas = adapter.getDatas();
        if (datas.size() > 0) {
            //第0条消息是最新的
            presenter.getNetLeavingNotes("" + datas.get(0).getCreated_at(), mClassId);
        } else {
            presenter.getNetLeavingNotes("0", mClassId);
        }
    }

    //加载更多
    private void loadMoreData() {
        page = 1;
        datas = adapter.getDatas();
        if (datas.size() > 0) {
            // The last entry is the oldest, so its created_at is the cursor for the next older
            // page; with an empty list both arguments are empty strings.
            presenter.getAllLeavingNotes("" + datas.get(datas.size() - 1).getCreated_at(), ""
                    , mClassId);
        } else {
            presenter.getAllLeavingNotes("", "", mClassId);
        }
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_checkin_notes;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //清空所有签到离园未读消息
        presenter.clearAllLeavingNotesMessage(mClassId);
    }

    public class LeavingNotesViewCallBack implements ILeaveNotesView {

        @Override
        public void onLoadingComplete(List<LeavingNotesEntity> data) {

            // A first or repeated full load replaces every row with this batch.
            switchView(data, false);
            adapter.swapData(data);
        }

        @Override
        public void onFail(String msg) {

            // An empty batch with isError set shows the error view only when nothing is shown yet;
            // both the refresh and load-more indicators are stopped as well.
            switchView(new ArrayList<LeavingNotesEntity>(), true);
            recylerViewRefreshLayout.refreshComplete();
            loadMoreRecylerContainer.loadMoreFinish(false, true);
            SingletonToastUtils.showToast(msg);
        }

        @Override
        public void onLoadMoreSuccess(List<LeavingNotesEntity> data) {

            switchView(data, false);
            adapter.addAll(data);

            page++;
            if (data.size() == 0 && page > 1) {
                // An empty page with page above 1 tells the container there is nothing more to
                // load; otherwise it keeps load-more enabled.
                loadMoreRecylerContainer.loadMoreFinish(false, false);
            } else {
                loadMoreRecylerContainer.loadMoreFinish(false, true);
            }
        }

        @Override
        public void onLoadNewestSuccess(List<LeavingNotesEntity> data) {

            switchView(data, false);
            recylerViewRefreshLayout.refreshComplete();

            // New notes are placed ahead of the current ones by appending the old rows onto the
            // received list itself; for example, 2 new rows and 5 old rows give 7 rows with the
            // new ones first. An empty result leaves the adapter unchanged.
            if (data.size() > 0) {
                data.addAll(adapter.getDatas());
                adapter.swapData(data);
            }
        }

        @Override
        public void onClearData(boolean isSuccess) {
            ldailog.dismiss();
            if (isSuccess) {
                // After a successful clear the adapter gets null in place of a list, which removes
                // every row.
                adapter.swapData(null);
                toast.show(R.mipmap.icon_record_happy, getString(R.string.clear_success));
            } else {
                toast.show(R.mipmap.icon_record_bad, getString(R.string.clear_failure));
            }

        }
    }
}
