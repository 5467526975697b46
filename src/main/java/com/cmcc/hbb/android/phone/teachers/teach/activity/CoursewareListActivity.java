/*
 * Shows a paged list of collected courseware entries with pull-to-refresh and load-more, in one of
 * two modes chosen by the IS_SELECT_DATA intent extra. In normal mode a row can open a detail page
 * for sending, or a menu to delete or move the entry; both requests go through CoursewarePresenter
 * and an OptCallback that removes the row on success. In select mode, tapping a row hands the
 * entry back to the caller and closes the activity. The first load and each refresh replace the
 * adapter contents through RefreshCallback, while load-more appends through LoadMoreCallback,
 * using the last item's created_at as the cursor.
 */
package com.cmcc.hbb.android.phone.teachers.teach.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindString;
import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.teachers.collect.ICollectionCallback;
import com.cmcc.hbb.android.phone.teachers.teach.adapter.TeachListAdapter;
import com.cmcc.hbb.android.phone.teachers.teach.presenter.CoursewarePresenter;
import com.cmcc.hbb.android.phone.teachers.teach.view.activity.ExerciseDetailH5Activity;
import com.cmcc.hbb.android.phone.teachers.teach.viewinterface.IOptCallback;
import com.hx.hbb.phone.hbbcommonlibrary.window.CenterMenuPopWin;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.trello.rxlifecycle.android.ActivityEvent;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreContainerRecyler;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerHandler;

import java.util.ArrayList;
import java.util.List;

public class CoursewareListActivity extends BaseTeacherActivity {


    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.loadMoreRecylerContainer)
    LoadMoreRecylerContainer loadMoreRecylerContainer;

    @BindView(R.id.vTop)
    View vTop;


    /**
     * Wraps swipeRefreshLayout to switch between loading, content, empty and error views. It is
     * package-private so RetryClickListener and EmptyActionClickListener can drive it.
     */
    EmptyLayout mEmptyLayout;

    private TeachListAdapter mAdapter;

    /**
     * Stays null until bindData runs. DeleteConfirmClickListener also calls it directly.
     */
    CoursewarePresenter mPresenter;

    /**
     * The same key is written by showActivity and read in initParams, so the two must stay in
     * step.
     */
    public static final String IS_SELECT_DATA = "is_select_data";


    /**
     * When true, tapping a row returns the entry instead of offering send or menu actions.
     */
    boolean mIsSelectData;

    /**
     * Shown before each delete or move request and dismissed by OptCallback on both success and
     * failure.
     */
    LoadingDialog mLoadingDialog;

    @BindString(R.string.menu_delete_collection)
    String delete_collection;

    @BindString(R.string.menu_move_to_collection)
    String move_to_collection;

    public static void showActivity(Context context, boolean isSelectData) {
        Intent intent = new Intent(context, CoursewareListActivity.class);
        intent.putExtra(IS_SELECT_DATA,isSelectData);
        context.startActivity(intent);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_courseware_list;
    }

    @Override
    protected void initParams() {
        super.initParams();
        // A missing extra defaults to false, which means normal mode.
        mIsSelectData = getIntent().getBooleanExtra(IS_SELECT_DATA, false);
    }

    @Override
    protected void initViews(Bundle state) {
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.refresh_layout_bg));
        mAdapter = new TeachListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecycleViewDivider(this));
        recyclerView.setAdapter(mAdapter);
        // registerListener attaches click listeners to this layout and to mAdapter, so both must
        // be built here first or those calls would hit null.
        mEmptyLayout = new EmptyLayout(this, swipeRefreshLayout);
        // Only normal mode gets the custom empty text and button label. Select mode keeps the
        // EmptyLayout defaults.
        if (!mIsSelectData) {
            mEmptyLayout.setEmptyMessage(getString(R.string.empty_msg_no_collection));
            mEmptyLayout.setEmptyButtonText(getString(R.string.action_go_to_find));
        }


        mLoadingDialog = new LoadingDialog(this);

    }

    @Override
    protected void registerListener() {
        super.registerListener();
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar v, int res) {
                // Only the left area of the title bar is handled. Other item ids are ignored.
                if (res == R.id.left_layout) {
                    finish();
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        loadMoreRecylerContainer.setLoadMoreHandler(new LoadMoreRecylerHandler() {
            @Override
            public void onLoadMore(LoadMoreContainerRecyler loadMoreContainer) {
                loadMoreData();
            }
        });

        // 点击重试
        mEmptyLayout.setErrorButtonClickListener(new RetryClickListener(this));
        // 空数据按钮：非选择模式去发现，选择模式重新加载
        mEmptyLayout.setEmptyButtonClickListener(new EmptyActionClickListener(this));

        mAdapter.setOnItemOptListener(new TeachListAdapter.OnItemOptListener() {
            @Override
            public void onOpt(final CollectionEntity entity, int type, final int position) {
                // Normal mode acts only on type 1 or 2. Any other type does nothing there, while
                // select mode ignores type entirely.
                if (!mIsSelectData) {
                    if (type == 1) {
                        // 转发
                        Intent intent = new Intent(CoursewareListActivity.this, ExerciseDetailH5Activity.class);
                        intent.putExtra("collection_entity_obj", entity);
                        intent.putExtra("is_send_to_class_boolean", true);
                        startActivity(intent);
                    } else if (type == 2) {
                        // 更多
                        List<String> menus = new ArrayList<>();
                        menus.add(delete_collection);
                        menus.add(move_to_collection);
                        // The menu entries are the bound strings, and the choice is matched back
                        // by string equality. The two labels must therefore differ.
                        final CenterMenuPopWin popWin = new CenterMenuPopWin(CoursewareListActivity.this,menus);
                        popWin.setOnItemSelectedListener(new CenterMenuPopWin.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(String selectedItem) {
                                // The network check runs after a menu item is picked and before
                                // any dialog or request, so going offline makes neither option
                                // act.
                                if(!NetworkUtils.isNetworkAvailable(CoursewareListActivity.this)){
                                    SingletonToastUtils.showToast(R.string.msg_net_exception);
                                    return;
                                }
                                if (selectedItem.equals(delete_collection)) {
                                    // 删除集合
                                    showDeleteDialog(entity.get_id(), position);
                                } else if (selectedItem.equals(move_to_collection)) {
                                    // 移到集合
                                    mLoadingDialog.show(R.string.submitting);
                                    // The row position is captured when the menu opens, and
                                    // OptCallback removes that index once the move succeeds.
                                    mPresenter.moveToCollection(entity, new OptCallback(position));
                                }
                            }
                            @Override
                            public void onDismiss() {

                            }
                        });
                        popWin.showPopupWindow(vTop);
                    }
                } else {
                    //选择模式
                    Intent intent = new Intent();
                    // The entry goes back under the same key the send path uses, with result code
                    // 200, and the activity then closes.
                    intent.putExtra("collection_entity_obj", entity);
                    setResult(200, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Tying the presenter to the DESTROY event stops its work from outliving the activity.
        mPresenter = new CoursewarePresenter(bindUntilEvent(ActivityEvent.DESTROY));
        mEmptyLayout.showLoading();
        // The initial load shows the full-screen loader and uses the LN variant with a null
        // cursor. Later refreshes use the N variant.
        mPresenter.getCoursewareListLN(null, new RefreshCallback());
    }

    final void refreshData() {
        // A null cursor requests the list from the start. RefreshCallback then replaces the
        // adapter contents rather than appending.
        mPresenter.getCoursewareListN(null, new RefreshCallback());
    }

    /**
     * The cursor is the created_at of the last loaded item. With an empty or null list it stays
     * null, which asks for the first page again, and LoadMoreCallback appends the results.
     */
    private void loadMoreData() {
        List<CollectionEntity> datas = mAdapter.getDatas();
        String pushDt = null;
        if (datas != null && datas.size() > 0) {
            CollectionEntity last = datas.get(datas.size() - 1);
            pushDt = last.getCreated_at();
        }
        mPresenter.getCoursewareListN(pushDt, new LoadMoreCallback());
    }

    /**
     * Tapping outside the dialog cancels it just like the negative button. Only the positive
     * button starts the delete.
     */
    private void showDeleteDialog(final String id, final int position) {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(R.string.if_del);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setPositiveButton(R.string.delete, new DeleteConfirmClickListener(this, dialog, id, position));
        dialog.setNegativeButton(R.string.cancel, new DeleteCancelClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Handles both the initial load and pull-to-refresh. Every outcome stops the refresh spinner.
     */
    private class RefreshCallback implements ICollectionCallback {

        @Override
        public void onSuccess(List<CollectionEntity> t) {
            // Swaps in the new page in place of the old rows, so stale items vanish on refresh.
            mAdapter.swapData(t);
            swipeRefreshLayout.setRefreshing(false);
            mEmptyLayout.showContent();

            // Ten items is treated as a full page. For example, 7 items passes false so the
            // container stops offering more, while 10 passes true so the next scroll can load
            // more.
            if (t.size() < 10) {
                loadMoreRecylerContainer.loadMoreFinish(false, false);
            } else {
                loadMoreRecylerContainer.loadMoreFinish(false, true);
            }
        }

        @Override
        public void onFailed(Throwable e) {
            boolean isNetException = DataExceptionUtils.showException(e);
            // The error screen appears only when nothing is listed. With rows already shown, they
            // stay visible and only the exception handling runs.
            if (mAdapter.getCount() == 0) {
                // The boolean from showException picks the network message over the generic load
                // error.
                if (isNetException) {
                    mEmptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
                } else {
                    mEmptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
                }
                mEmptyLayout.setErrorButtonText(getString(R.string.error_button));
                mEmptyLayout.showError();
            }
            swipeRefreshLayout.setRefreshing(false);
            // Also marks the load-more footer as failed, so a later scroll can retry.
            loadMoreRecylerContainer.loadMoreError(0, "");
        }

        @Override
        public void onEmpty() {
            mEmptyLayout.showEmpty();
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Appends later pages. It never touches the empty layout or the refresh spinner.
     */
    private class LoadMoreCallback implements ICollectionCallback {
        @Override
        public void onSuccess(List<CollectionEntity> t) {
            // Uses the same 10-item full-page rule as RefreshCallback: a short page ends further
            // loading.
            if (t.size() < 10) {
                loadMoreRecylerContainer.loadMoreFinish(false, false);
            } else {
                loadMoreRecylerContainer.loadMoreFinish(false, true);
            }
            mAdapter.addAll(t);
        }

        @Override
        public void onFailed(Throwable e) {
            DataExceptionUtils.showException(e);
            loadMoreRecylerContainer.loadMoreError(0, "");
        }

        @Override
        public void onEmpty() {
            // An empty page just ends paging and leaves the rows already loaded as they are.
            loadMoreRecylerContainer.loadMoreFinish(false, false);
        }
    }

    /**
     * Shared by the delete and move actions. Both end by removing the same row from the list.
     */
    class OptCallback implements IOptCallback {

        /**
         * The adapter index captured when the action started. It is removed as-is on success.
         */
        private int poistion;

        public OptCallback(int poistion) {
            this.poistion = poistion;
        }

        @Override
        public void onSuccess() {
            mLoadingDialog.dismiss();
            SingletonToastUtils.showLongToast(R.string.toast_common_opt_success);
            mAdapter.removeAt(poistion);
            // Removing the last row switches to the empty view, so the list is never shown blank.
            if (mAdapter.getCount() == 0) {
                mEmptyLayout.showEmpty();
            }
        }

        @Override
        public void onFailed(Throwable e) {
            mLoadingDialog.dismiss();

            boolean show = DataExceptionUtils.showException(e);
            // The generic failure toast appears only when showException returns false for this
            // error.
            if (!show) {
                SingletonToastUtils.showLongToast(R.string.toast_common_opt_failed);
            }
        }
    }

}
