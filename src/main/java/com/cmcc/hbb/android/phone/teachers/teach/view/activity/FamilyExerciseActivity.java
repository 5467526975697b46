/*
 * Shows a teacher's family activities as a paged list with pull-to-refresh, load-more, detail and
 * course screens, long-press delete and a publish action. initViews builds the adapter, empty
 * layout and loading dialog that registerListener and bindData use, so it must run before them.
 * List loads go through FamilyExercisePresenter, and each request gets a fresh
 * FamilyExerciseCallback that updates the swipe layout, adapter, empty layout and load-more
 * container. Deletes go through OptItemPresenter and DeleteCallback. The empty layout's retry and
 * publish buttons use static listeners that drop a repeat click on the same listener within one
 * second, with the last key and time kept in the shared FastClickBlockAspect.
 */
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
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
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

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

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

    /**
     * Created in initViews around swipeRefreshLayout instead of being bound; the static click
     * listeners reach it through their activity field.
     */
    EmptyLayout emptyLayout;

    /**
     * Handed to the adapter in initViews; this class never adds to it directly, and loadMoreData
     * reads its last element.
     */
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
        // A click on this item reaches the title bar listener as R.id.right_text.
        titleBar.addRightItem(R.string.publish, R.color.sel_titlebar_right_text_color);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.refresh_layout_bg));
        mAdapter = new FamilyExerciseAdapter(this, mDatas);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecycleViewDivider(this));
        recyclerView.setAdapter(mAdapter);
        // The callbacks switch it between loading, content, empty and error states.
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
                // The left layout closes the screen and the right text publishes; any other id is
                // ignored.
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
        // Load-more asks for the page that follows the last loaded item.
        loadMoreRecylerContainer.setLoadMoreHandler(new LoadMoreRecylerHandler() {
            @Override
            public void onLoadMore(LoadMoreContainerRecyler loadMoreContainer) {
                loadMoreData();
            }
        });
        // 出错时重试；没有数据时去发布
        emptyLayout.setErrorButtonClickListener(new RetryClickListener(this));
        emptyLayout.setEmptyButtonClickListener(new PublishClickListener(this));

        mAdapter.setOnItemOptListener(new FamilyExerciseAdapter.OnItemOptListener() {
            @Override
            public void onOpt(FamilyActivityEntity entity, int optType, int pos) {
                // The adapter reports one of three codes: an item click opens its details, a
                // course click opens the course page, and a long press asks to delete. Any other
                // code does nothing.
                if (optType == FamilyExerciseAdapter.OPT_TYPE_CLICK_ITEM) {
                    Intent intent = new Intent(FamilyExerciseActivity.this, TeachInfoActivity.class);
                    // The details screen receives the activity id and a false close-icon flag
                    // under these keys.
                    intent.putExtra("id_str", entity.get_id());
                    intent.putExtra("is_show_close_icon_boolean", false);
                    startActivity(intent);
                } else if (optType == FamilyExerciseAdapter.OPT_TYPE_CLICK_COURSE) {
                    // The adapter shows only the first linked course, so that one opens.
                    CourseEntity courseEntity = entity.getCourses().get(0);
                    CollectionEntity collectionEntity = new CollectionEntity();
                    // The course's id, URL and title are copied into a CollectionEntity, which the
                    // H5 screen takes as an extra with sending to class switched off.
                    collectionEntity.set_id(courseEntity.getId());
                    collectionEntity.setAddress(courseEntity.getUrl());
                    collectionEntity.setTitle(courseEntity.getTitle());
                    Intent intent = new Intent(FamilyExerciseActivity.this, ExerciseDetailH5Activity.class);
                    intent.putExtra("collection_entity_obj", collectionEntity);
                    intent.putExtra("is_send_to_class_boolean", false);
                    startActivity(intent);
                } else if (optType == FamilyExerciseAdapter.OPT_TYPE_LONE_CLICK) {
                    // The row position travels with the delete request, so the success callback
                    // knows which row to remove.
                    showDeleteDialog(entity.get_id(), pos);
                }
            }
        });
    }

    @Override
    protected void bindData() {
        // Both presenters get a transformer bound to DESTROY, so their subscriptions are dropped
        // when the activity is destroyed.
        mPresenter = new FamilyExercisePresenter(bindUntilEvent(ActivityEvent.DESTROY));
        mOptItemPresenter = new OptItemPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        // Only the first load shows the loading state; pull-to-refresh calls refreshData directly
        // and relies on the swipe spinner.
        emptyLayout.showLoading();
        refreshData();
    }

    /**
     * Also called by RetryClickListener through its activity field.
     */
    final void refreshData() {
        mPresenter.getRemoteData(new FamilyExerciseCallback());
    }

    private void loadMoreData() {
        // The id of the last loaded activity is the paging cursor.
        String msgId = mDatas.isEmpty() ? null : mDatas.get(mDatas.size() - 1).get_id();
        mPresenter.loadMoreData(msgId, new FamilyExerciseCallback());
    }

    /**
     * Reached from the title bar item and from PublishClickListener on the empty layout.
     */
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
                // The dialog closes and the loading dialog shows before the request; both
                // DeleteCallback paths dismiss it again.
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

    /**
     * Holds no state of its own, so a new instance per request behaves the same as a shared one.
     */
    private class FamilyExerciseCallback implements IFamilyExerciseView {

        @Override
        public void onRefreshSuccess(List<FamilyActivityEntity> data) {
            // A refresh stops the spinner, shows content, replaces the rows and marks load-more
            // finished with more pages available.
            swipeRefreshLayout.setRefreshing(false);
            emptyLayout.showContent();
            mAdapter.swapData(data);
            loadMoreRecylerContainer.loadMoreFinish(false, true);
        }

        @Override
        public void onLoadMoreSuccess(List<FamilyActivityEntity> data) {
            // Extra pages are appended; the spinner and the empty layout are left as they are.
            mAdapter.addAll(data);
            loadMoreRecylerContainer.loadMoreFinish(false, true);
        }

        /**
         * @param isEmpty true when the first page is empty, false when paging has reached the end
         */
        @Override
        public void onEmpty(boolean isEmpty) {
            // An empty first page clears the rows and shows the empty state. In both cases
            // load-more ends with no more pages, so paging stops until the next refresh resets it.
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
            // The returned flag chooses the message: true gives the network text, false the
            // general load error.
            boolean isNetException = DataExceptionUtils.showException(e);
            // The error state replaces the list only when no rows are loaded; with rows on screen
            // they stay and only load-more reports the failure.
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
            // The generic delete-failure toast shows only when showException returned false.
            if (!DataExceptionUtils.showException(e)) {
                SingletonToastUtils.showToast(R.string.toast_delete_failure);
            }
        }
    }

    /**
     * Click listener that shows the loading state and then refreshes the list. Repeated clicks are
     * filtered.
     */
    private static class RetryClickListener implements View.OnClickListener {
        /**
         * A static nested class that holds the activity explicitly; every action reaches the
         * screen through this field.
         */
        final FamilyExerciseActivity activity;

        RetryClickListener(FamilyExerciseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Every click goes through the guard in onClick_aroundBody1. The join point carries this
            // listener as its target.
            onClick_aroundBody1(RetryClickListener.this, v, Factory.makeJP(ajc$tjp_0, RetryClickListener.this, RetryClickListener.this, v));
        }

        /**
         * The click work itself: loading indicator first, then the refresh.
         */
        private static final void onClick_aroundBody0(RetryClickListener listener, View v, JoinPoint joinPoint) {
            // Loading shows before the request so a retry gives feedback at once; the refresh
            // callbacks later replace it with content, empty or error.
            listener.activity.emptyLayout.showLoading();
            listener.activity.refreshData();
        }

        private static final void onClick_aroundBody1(RetryClickListener listener, View v, JoinPoint joinPoint) {
            // Factory.makeJP returns a ProceedingJoinPoint implementation, so the cast succeeds.
            final ProceedingJoinPoint pjp = (ProceedingJoinPoint) joinPoint;
            // Every read and write below goes to this one aspect's fields.
            FastClickBlockAspect aspect = FastClickBlockAspect.aspectOf();
            // The filter key is this listener's hash code, so views that share one listener also share
            // one key.
            int hashCode = pjp.getThis().hashCode();
            // Ignore a repeated click on the same view within one second
            if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                    && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == hashCode
                    && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L) {
                // A filtered click is only logged, and the refresh does not run.
                KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                        "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
                return;
            }
            // State is stored before the work runs. A first click at t=5000 ms blocks clicks here
            // until t=5999; one at t=6000 passes. The aspect is a single shared instance, so a click
            // on another guarded listener replaces the key and lets the next click here through.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            // The key and time stored here are what the next guarded click compares against;
            // isAllowFastClick is forced false so the filter applies to it.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
            // Any Throwable from the click work is printed and swallowed, so a failure in
            // showLoading or refreshData never reaches the view system; the click state is stored
            // either way.
            try {
                onClick_aroundBody0(listener, v, pjp);
                return;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                return;

            }
        }

        static {
            ajc$preClinit();
        }

        /**
         * Builds the static join-point description once, at class initialisation, before any click can
         * arrive.
         */
        private static void ajc$preClinit() {
            // The static part holds the method-execution signature; makeJP combines it with each
            // click's this, target and argument.
            Factory factory = new Factory("FamilyExerciseActivity.java", RetryClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.teach.view.activity.FamilyExerciseActivity$4", "android.view.View", "v", "", "void"), 150);
        }

        /**
         * Assigned once by ajc$preClinit at class initialisation and reused for every click.
         */
        private static JoinPoint.StaticPart ajc$tjp_0;

    }

    /**
     * Click listener that publishes, with repeated clicks filtered.
     */
    private static class PublishClickListener implements View.OnClickListener {
        /**
         * Same pattern as RetryClickListener: a static class that holds the activity explicitly
         * and calls into it.
         */
        final FamilyExerciseActivity activity;

        PublishClickListener(FamilyExerciseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Every click goes through the guard in onClick_aroundBody1, with this listener as the
            // join point's target.
            onClick_aroundBody1(PublishClickListener.this, v, Factory.makeJP(ajc$tjp_0, PublishClickListener.this, PublishClickListener.this, v));
        }

        private static final void onClick_aroundBody0(PublishClickListener listener, View v, JoinPoint joinPoint) {
            // publish only starts TeachPublishActivity, so the filter limits how often that screen
            // is launched from the empty state.
            listener.activity.publish();
        }

        private static final void onClick_aroundBody1(PublishClickListener listener, View v, JoinPoint joinPoint) {
            // The join point comes from Factory.makeJP, which returns a ProceedingJoinPoint
            // implementation, so the cast holds.
            final ProceedingJoinPoint pjp = (ProceedingJoinPoint) joinPoint;
            // This is the same shared aspect the retry listener uses, so the two listeners
            // overwrite each other's stored key.
            FastClickBlockAspect aspect = FastClickBlockAspect.aspectOf();
            // Keyed on this listener's hash code. The key and time live in one shared aspect, so a
            // click elsewhere resets them.
            int hashCode = pjp.getThis().hashCode();
            // Ignore a repeated click on the same view within one second
            if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                    && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == hashCode
                    && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L) {
                // Filtered clicks do not publish, which keeps a double tap from sending twice.
                KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                        "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
                return;
            }
            // Example: after a click at t=2000 ms, clicks here are ignored until t=2999.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            // The stored key and time are what the next guarded click is measured against.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
            // Any Throwable from publish is printed and swallowed, so it never reaches the view
            // system; the click state is already stored.
            try {
                onClick_aroundBody0(listener, v, pjp);
                return;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                return;

            }
        }

        static {
            // Runs at class initialisation, so ajc$tjp_0 is set before the first click calls
            // makeJP.
            ajc$preClinit();
        }

        /**
         * Builds the static join-point description for this class's onClick, used by every click.
         */
        private static void ajc$preClinit() {
            Factory factory = new Factory("FamilyExerciseActivity.java", PublishClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.teach.view.activity.FamilyExerciseActivity$5", "android.view.View", "v", "", "void"), 157);
        }

        /**
         * Assigned once in ajc$preClinit and shared by all instances of this listener.
         */
        private static JoinPoint.StaticPart ajc$tjp_0;

    }
}
