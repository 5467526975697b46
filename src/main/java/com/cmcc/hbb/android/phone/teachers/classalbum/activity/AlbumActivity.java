/*
 * Shows the class photo albums as a pull-to-refresh list with sticky group headers, switching an
 * EmptyLayout among its loading, content, empty and error states. initViews builds the list,
 * adapter, header decoration and EmptyLayout; registerListener wires them to handlers; bindData
 * creates the presenter and starts the first load. Every load goes through refreshData, and the
 * AlbumCallBack result handlers pick the EmptyLayout state and stop the refresh spinner. The two
 * retry listeners pass each click through a shared one-second repeat-click guard before reloading.
 */
package com.cmcc.hbb.android.phone.teachers.classalbum.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.teachers.classalbum.adapter.ClassAlbumAdapter;
import com.cmcc.hbb.android.phone.teachers.classalbum.presenter.AlbumPresenter;
import com.cmcc.hbb.android.phone.teachers.classalbum.viewinterface.IAlbumCallback;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.album.responseentity.AlbumPicEntity;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 班级相册
 */

public class AlbumActivity extends BaseTeacherActivity {
    /**
     * Filled by AlbumActivity_ViewBinding's constructor and set back to null by its unbind.
     */
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private ClassAlbumAdapter mAdapter;
    /**
     * Read directly by the retry listeners, which show its loading state before reloading.
     */
    EmptyLayout mEmptyLayout;
    private AlbumPresenter mPresenter;
    private LinearLayoutManager mLinearLayoutManager;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The title takes its class name from a global constant, not from this screen's data.
        titleBar.setTitle(getString(R.string.format_album_title, GlobalConstants.className));
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.progress_color));
        mLinearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new ClassAlbumAdapter(this);
        recyclerView.setAdapter(mAdapter);
        initStickyRecycler();
        // Wraps swipeRefreshLayout so the loading, empty and error views can stand in for the
        // list; registerListener relies on this object existing already.
        mEmptyLayout = new EmptyLayout(this, swipeRefreshLayout);
        mEmptyLayout.setEmptyImgResId(R.mipmap.icon_album_empty_pic);
        mEmptyLayout.setEmptyMessage(getString(R.string.msg_none_album));
        mLoadingDialog = new LoadingDialog(this);
    }

    private void initStickyRecycler() {
        // Declared final so the data observer below can capture it.
        final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(mAdapter);
        recyclerView.addItemDecoration(headersDecor);
        StickyRecyclerHeadersTouchListener touchListener = new StickyRecyclerHeadersTouchListener(recyclerView, headersDecor);
        touchListener.setOnHeaderClickListener(new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(View header, int position, long headerId) {

            }
        });
        recyclerView.addOnItemTouchListener(touchListener);
        // The header decoration keeps its header views between draws, so any full change reported
        // by the adapter must invalidate them, or stale group headers would stay on screen.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int clickId) {
                // Only the left title area reacts; any other clickId is ignored.
                if (clickId == R.id.left_layout) {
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
        // The static nested listeners get the activity through their constructors rather than as
        // inner classes.
        mEmptyLayout.setErrorButtonClickListener(new ErrorRetryClickListener(this));
        mEmptyLayout.setEmptyButtonClickListener(new EmptyRetryClickListener(this));
        mAdapter.setOnItemClickListener(new ClassAlbumAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AlbumPicEntity entity, int position) {
                AlbumPhotosActivity.showActivity(AlbumActivity.this, entity);
            }
        });
    }

    @Override
    protected void bindData() {
        // Bound until DESTROY, so the presenter's work is tied to this activity's lifecycle and
        // stops at destroy.
        mPresenter = new AlbumPresenter(this.bindUntilEvent(ActivityEvent.DESTROY));
        // The first load shows the full-screen loading view; a pull-to-refresh reload shows only
        // the spinner.
        mEmptyLayout.showLoading();
        refreshData();
    }

    /**
     * Needs bindData to have set mPresenter first; each call hands the presenter a new
     * AlbumCallBack.
     */
    final void refreshData() {
        mPresenter.getAlbumList(new AlbumCallBack());
    }


    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_class_album;
    }


    /**
     * Each of the three outcomes ends with setRefreshing(false), so the pull-to-refresh spinner
     * stops whichever path the presenter takes.
     */
    private class AlbumCallBack implements IAlbumCallback {

        @Override
        public void onSuccess(List<AlbumPicEntity> picEntityList) {
            mEmptyLayout.showContent();
            mAdapter.swapData(picEntityList);
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onEmpty() {
            mEmptyLayout.showEmpty();
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onFailed(Throwable e) {
            boolean showNetExceptionTip = DataExceptionUtils.showException(e);
            // When the list already holds data, a failed refresh keeps the old items on screen and
            // shows no error view.
            if (mAdapter.getCount() == 0) {
                // The flag from DataExceptionUtils picks a network-error message over the general
                // load-error message.
                if (showNetExceptionTip) {
                    mEmptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
                } else {
                    mEmptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
                }
                mEmptyLayout.showError();
            }
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Handles the error view's retry button: it reloads only after the repeat-click guard lets the
     * tap through.
     */
    private static class ErrorRetryClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart clickJoinPoint = null;
        final AlbumActivity activity;

        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            // Builds the join point with this listener as both "this" and target, so guardClick
            // keys its check on the listener, not on the clicked view.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            guardClick(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }

        /**
         * Lets a click through when fast clicks are allowed, when the last guarded click came from
         * a different listener hash, or when at least 1000 ms have passed since it. Example: taps
         * at 0 ms and 400 ms on this listener give 400 < 1000 with a matching hash, so the second
         * is only logged; a tap at 1000 ms passes. The last hash and time live in the aspect
         * instance from aspectOf(), so they are shared with EmptyRetryClickListener.
         */
        private static final void guardClick(ErrorRetryClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
            int viewIdentityHashCode = proceedingJoinPoint.getThis().hashCode();
            if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect) || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) != viewIdentityHashCode || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) >= 1000) {
                // Accepting a click clears the allow-fast-click flag, so the next click is checked
                // against the time and hash recorded here.
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, viewIdentityHashCode);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
                // Any Throwable from the reload is caught and printed, so it never reaches the
                // view's click dispatch.
                try {
                    handleClick(listener, view, proceedingJoinPoint);
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            }
            // A blocked click is only logged as filtered; nothing reloads.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        }

        /**
         * Sets up the static join point descriptor that onClick passes to Factory.makeJP.
         */
        private static void preClinit() {
            Factory factory = new Factory("AlbumActivity.java", ErrorRetryClickListener.class);
            clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.classalbum.activity.AlbumActivity$5", "android.view.View", "v", "", "void"), 114);
        }

        ErrorRetryClickListener(AlbumActivity albumActivity) {
            this.activity = albumActivity;
        }

        static {
            // Runs when the class is initialized, so clickJoinPoint is set before any onClick can
            // run.
            preClinit();
        }

        /**
         * Shows the full-screen loading view, then reloads; the new AlbumCallBack then replaces it
         * with content, empty or error.
         */
        private static final void handleClick(ErrorRetryClickListener listener, View view, JoinPoint joinPoint) {
            listener.activity.mEmptyLayout.showLoading();
            listener.activity.refreshData();
        }
    }

    /**
     * Handles the empty view's button in the same way as ErrorRetryClickListener, sharing that
     * class's guard state through the same aspect instance.
     */
    private static class EmptyRetryClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart clickJoinPoint = null;
        final AlbumActivity activity;

        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            guardClick(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }

        /**
         * Uses the same rule as ErrorRetryClickListener.guardClick: a different listener hash or a
         * gap of at least 1000 ms lets the click through.
         */
        private static final void guardClick(EmptyRetryClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
            int viewIdentityHashCode = proceedingJoinPoint.getThis().hashCode();
            if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect) || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) != viewIdentityHashCode || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) >= 1000) {
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, viewIdentityHashCode);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
                try {
                    handleClick(listener, view, proceedingJoinPoint);
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            }
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        }

        private static void preClinit() {
            Factory factory = new Factory("AlbumActivity.java", EmptyRetryClickListener.class);
            // Sets up this class's own static join point descriptor for onClick.
            clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.classalbum.activity.AlbumActivity$6", "android.view.View", "v", "", "void"), 121);
        }

        EmptyRetryClickListener(AlbumActivity albumActivity) {
            this.activity = albumActivity;
        }

        static {
            preClinit();
        }

        /**
         * Reloads exactly as the error retry does, starting from the full-screen loading view.
         */
        private static final void handleClick(EmptyRetryClickListener listener, View view, JoinPoint joinPoint) {
            listener.activity.mEmptyLayout.showLoading();
            listener.activity.refreshData();
        }
    }
}
