package com.cmcc.hbb.android.phone.teachers.teach.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindString;
import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.base.constant.ARouterConstants;
import com.cmcc.hbb.android.phone.teachers.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.teachers.teach.adapter.FamilyExerciseAdapter;
import com.cmcc.hbb.android.phone.teachers.teach.presenter.FamilyExercisePresenter;
import com.cmcc.hbb.android.phone.teachers.teach.presenter.OptItemPresenter;
import com.cmcc.hbb.android.phone.teachers.teach.view.IFamilyExerciseView;
import com.cmcc.hbb.android.phone.teachers.teach.view.IOptItemView;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.domain.teaching.responseentity.CourseEntity;
import com.telvavex.hbb.domain.teaching.responseentity.FamilyActivityEntity;
import com.trello.rxlifecycle.android.ActivityEvent;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreContainerRecyler;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 亲子活动列表：老师发布过的亲子活动，点开看详情，长按删除，右上角发布新的
 */
@Route(path = ARouterConstants.FAMILY_ACTIVITY)
public class FamilyExerciseActivity extends BaseTeacherActivity {

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.loadMoreRecylerContainer)
    LoadMoreRecylerContainer loadMoreRecylerContainer;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindString(R.string.if_del)
    String if_del;
    @BindString(R.string.btn_ok)
    String btn_ok;
    @BindString(R.string.btn_cancel)
    String btn_cancel;

    EmptyLayout emptyLayout;

    private List<FamilyActivityEntity> mDatas = new ArrayList<>();
    private FamilyExerciseAdapter mAdapter;
    private FamilyExercisePresenter mPresenter;
    private OptItemPresenter mOptItemPresenter;
    private LoadingDialog mLoadingDialog;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_family_exercise;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleBar.setTitle(R.string.list_title_family_activity);
        titleBar.addRightItem(R.string.publish, R.color.sel_titlebar_right_text_color);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.refresh_layout_bg));
        mAdapter = new FamilyExerciseAdapter(this, mDatas);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecycleViewDivider(this));
        recyclerView.setAdapter(mAdapter);
        emptyLayout = new EmptyLayout(this, swipeRefreshLayout);
        emptyLayout.setEmptyMessage(getString(R.string.msg_none_publish));
        emptyLayout.setEmptyButtonText(getString(R.string.publish));
        mLoadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar v, int res) {
                if (res == R.id.left_layout) {
                    finish();
                } else if (res == R.id.right_text) {
                    publish();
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
        // 出错时重试；没有数据时去发布
        emptyLayout.setErrorButtonClickListener(new FamilyExerciseActivity$4(this));
        emptyLayout.setEmptyButtonClickListener(new FamilyExerciseActivity$5(this));

        mAdapter.setOnItemOptListener(new FamilyExerciseAdapter.OnItemOptListener() {
            @Override
            public void onOpt(FamilyActivityEntity entity, int optType, int pos) {
                if (optType == FamilyExerciseAdapter.OPT_TYPE_CLICK_ITEM) {
                    Intent intent = new Intent(FamilyExerciseActivity.this, TeachInfoActivity.class);
                    intent.putExtra("id_str", entity.get_id());
                    intent.putExtra("is_show_close_icon_boolean", false);
                    startActivity(intent);
                } else if (optType == FamilyExerciseAdapter.OPT_TYPE_CLICK_COURSE) {
                    // The adapter shows only the first linked course, so that one opens.
                    CourseEntity courseEntity = entity.getCourses().get(0);
                    CollectionEntity collectionEntity = new CollectionEntity();
                    collectionEntity.set_id(courseEntity.getId());
                    collectionEntity.setAddress(courseEntity.getUrl());
                    collectionEntity.setTitle(courseEntity.getTitle());
                    Intent intent = new Intent(FamilyExerciseActivity.this, ExerciseDetailH5Activity.class);
                    intent.putExtra("collection_entity_obj", collectionEntity);
                    intent.putExtra("is_send_to_class_boolean", false);
                    startActivity(intent);
                } else if (optType == FamilyExerciseAdapter.OPT_TYPE_LONE_CLICK) {
                    showDeleteDialog(entity.get_id(), pos);
                }
            }
        });
    }

    @Override
    protected void bindData() {
        mPresenter = new FamilyExercisePresenter(bindUntilEvent(ActivityEvent.DESTROY));
        mOptItemPresenter = new OptItemPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        emptyLayout.showLoading();
        refreshData();
    }

    final void refreshData() {
        mPresenter.getRemoteData(new FamilyExerciseCallback());
    }

    private void loadMoreData() {
        // The id of the last loaded activity is the paging cursor.
        String msgId = mDatas.isEmpty() ? null : mDatas.get(mDatas.size() - 1).get_id();
        mPresenter.loadMoreData(msgId, new FamilyExerciseCallback());
    }

    final void publish() {
        startActivity(new Intent(this, TeachPublishActivity.class));
    }

    private void showDeleteDialog(final String id, final int position) {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(if_del);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setPositiveButton(btn_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mLoadingDialog.show();
                mOptItemPresenter.deleteExercise(position, id, new DeleteCallback());
            }
        });
        dialog.setNegativeButton(btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private class FamilyExerciseCallback implements IFamilyExerciseView {

        @Override
        public void onRefreshSuccess(List<FamilyActivityEntity> data) {
            swipeRefreshLayout.setRefreshing(false);
            emptyLayout.showContent();
            mAdapter.swapData(data);
            loadMoreRecylerContainer.loadMoreFinish(false, true);
        }

        @Override
        public void onLoadMoreSuccess(List<FamilyActivityEntity> data) {
            mAdapter.addAll(data);
            loadMoreRecylerContainer.loadMoreFinish(false, true);
        }

        /**
         * @param isEmpty true when the first page is empty, false when paging has reached the end
         */
        @Override
        public void onEmpty(boolean isEmpty) {
            if (isEmpty) {
                swipeRefreshLayout.setRefreshing(false);
                mAdapter.swapData(null);
                emptyLayout.showEmpty();
            }
            loadMoreRecylerContainer.loadMoreFinish(false, false);
        }

        @Override
        public void onFail(Throwable e) {
            swipeRefreshLayout.setRefreshing(false);
            boolean isNetException = DataExceptionUtils.showException(e);
            if (mAdapter.getCount() == 0) {
                emptyLayout.setErrorMessage(getString(isNetException ? R.string.msg_net_exception : R.string.msg_load_data_error));
                emptyLayout.showError();
            }
            loadMoreRecylerContainer.loadMoreError(0, "");
        }
    }

    private class DeleteCallback implements IOptItemView {

        @Override
        public void onSuccess(int position) {
            mLoadingDialog.dismiss();
            mAdapter.removeAt(position);
            if (mAdapter.getCount() == 0) {
                emptyLayout.showEmpty();
            }
        }

        @Override
        public void onFail(Throwable e) {
            mLoadingDialog.dismiss();
            if (!DataExceptionUtils.showException(e)) {
                SingletonToastUtils.showToast(R.string.toast_delete_failure);
            }
        }
    }
}
