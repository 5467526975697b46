/*
 * Shows student contacts grouped by class in an expandable list and opens a one-to-one chat with
 * the contact that is picked. initViews builds the adapter and an EmptyLayout around the refresh
 * layout. registerListener then wires the title bar, pull-to-refresh, the retry buttons and item
 * clicks. bindData creates the presenter and starts the first load. The presenter answers through
 * onSuccess, onFailed and onEmpty, and each of these also stops the refresh spinner. Both retry
 * buttons pass through FastClickBlockAspect before asking the presenter to reload, and that
 * aspect's filter state is shared across listeners.
 */
package com.cmcc.hbb.android.phone.teachers.msgcenter.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.teachers.msgcenter.adapter.CommunicateStudentAdapter;
import com.cmcc.hbb.android.phone.teachers.msgcenter.presenter.CommunicateStudentPresenter;
import com.cmcc.hbb.android.phone.teachers.msgcenter.viewinterface.ICommunicateBookView;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hyphenate.chat.EMConversation;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.data.communicate.requestentity.ContactStudentEntity;
import com.trello.rxlifecycle.android.ActivityEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CommunicateIMActivity extends BaseTeacherActivity implements ICommunicateBookView{
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Built in initViews and used by registerListener, so it is null until initViews has run.
     */
    private EmptyLayout mEmptyLayout;
    private CommunicateStudentAdapter mAdapter;

    /**
     * Package-private so the static retry listeners can reach it through their activity field; it
     * is null until bindData, so a refresh or retry before that would fail.
     */
    CommunicateStudentPresenter mPresenter;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_communicate_student;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The adapter must exist before registerListener attaches the item listener to it.
        mAdapter = new CommunicateStudentAdapter(this);
        expandableListView.setAdapter(mAdapter);

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.progress_color));
        // Built around swipeRefreshLayout; the showContent, showLoading, showEmpty and showError
        // calls below switch what it displays.
        mEmptyLayout = new EmptyLayout(this, swipeRefreshLayout);
        mEmptyLayout.setEmptyMessage(getString(R.string.msg_no_student_contatcts));
        mEmptyLayout.showLoading();
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int id) {
                if(id == R.id.left_layout){
                    CommunicateIMActivity.this.finish();
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads with getStudentsInfoN, not the getStudentsInfoLN used
                // for the first load in bindData; every callback clears the spinner.
                mPresenter.getStudentsInfoN();
            }
        });
        // The retry listeners are static nested classes that hold this activity explicitly, and
        // each routes its click through the fast-click filter before reloading.
        mEmptyLayout.setErrorButtonClickListener(new ErrorRetryClickListener(this));

        mEmptyLayout.setEmptyButtonClickListener(new EmptyRetryClickListener(this));

        mAdapter.setOnItemListener(new CommunicateStudentAdapter.OnItemListener() {
            @Override
            public void onClick(StudentEntity entity) {
                // The chat id joins the parent id and the user id with an underscore, so parent 12
                // and user 34 give "12_34"; the conversation type is passed as the Chat enum's
                // ordinal.
                HuanxinChatActivity.showActivity(CommunicateIMActivity.this, EMConversation.EMConversationType.Chat.ordinal(),
                        entity.getParent_id() + "_" + entity.getUser_id(),
                        entity.getUser_display_name(),
                        entity.getUser_avatar(),
                        entity.getRelation());
                // Finishing here removes the contact list from the back stack, so leaving the chat
                // does not return to it.
                CommunicateIMActivity.this.finish();
            }
        });
    }

    @Override
    protected void bindData() {
        // bindUntilEvent(ActivityEvent.DESTROY) ties the presenter's subscriptions to this
        // activity, ending them on destroy.
        mPresenter = new CommunicateStudentPresenter(bindUntilEvent(ActivityEvent.DESTROY),this);
        mPresenter.getStudentsInfoLN();
    }

    @Override
    public void onSuccess(ContactStudentEntity contactStudentEntity, boolean isFinished) {
        // isFinished is not checked, so every success shows content and refreshes the adapter.
        mEmptyLayout.showContent();
        swipeRefreshLayout.setRefreshing(false);
        mAdapter.swapData(contactStudentEntity.getStudentEntityMap(),contactStudentEntity.getClassEntities());
        // Expands the first class group only when at least one exists; with no groups there is no
        // group 0.
        if(contactStudentEntity.getClassEntities().size() >= 1){
            expandableListView.expandGroup(0);
        }
    }

    @Override
    public void onFailed(Throwable e, boolean isFinished) {
        // The boolean result picks the message below: true gives msg_net_exception, false gives
        // msg_load_data_error.
        boolean ret = DataExceptionUtils.showException(e);
        if (isFinished) {
            // The error page appears only for a finished load with an empty adapter; if data is
            // already listed, the old list stays visible.
            if (mAdapter.getDataSize() == 0) {
                if (ret) {
                    mEmptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
                } else {
                    mEmptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
                }
                mEmptyLayout.showError();
            }
        } else {
            // An unfinished failed load returns to the loading state, even if content was showing.
            mEmptyLayout.showLoading();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onEmpty(boolean isFinished) {
        // Only a finished load shows the empty page, whose button retries; an unfinished one keeps
        // the loading state.
        if (isFinished) {
            mEmptyLayout.showEmpty();
        } else {
            mEmptyLayout.showLoading();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Handles the error page's retry button, holding the activity in an explicit field instead of
     * an implicit outer reference.
     */
    private static class ErrorRetryClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart joinPointStaticPart = null;
        final CommunicateIMActivity activity;

        /**
         * The actual retry work is a presenter reload; v and the join point go unused.
         */
        private static final void onClick_aroundBody0(ErrorRetryClickListener listener, View v, JoinPoint pjp) {
            listener.activity.mPresenter.getStudentsInfoN();
        }

        // Drops a repeated click on the same target within one second
        private static final void onClick_aroundBody1$advice(ErrorRetryClickListener listener, View v, JoinPoint thisJoinPoint, FastClickBlockAspect aspectOf, ProceedingJoinPoint ajc$aroundClosure) {
            // The filter key is the hash of the listener itself, because the join point's this is
            // the listener and not the clicked view; the error and empty listeners therefore have
            // different keys.
            int viewId = ajc$aroundClosure.getThis().hashCode();
            // The aspect's fields are shared by every listener routed through it. A click is
            // dropped only when fast clicks are off, the key matches the last accepted key, and
            // under 1000 ms have passed. For example, a click accepted at t=0 means a repeat at
            // t=600 is dropped and one at t=1200 passes. Dropped clicks leave the recorded time
            // unchanged.
            if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspectOf)
                    && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf) == viewId
                    && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspectOf) < 1000) {
                KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            } else {
                // An accepted click turns fast clicks off and records its key and time, so a click
                // from the other listener overwrites this record and restarts the window.
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspectOf, false);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf, viewId);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspectOf, System.currentTimeMillis());
                // Exceptions from the reload are printed and swallowed, so a failing retry does
                // not escape the click handler.
                try {
                    onClick_aroundBody0(listener, v, ajc$aroundClosure);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }

        static {
            // Runs at class initialization, so joinPointStaticPart is set before any onClick
            // builds a join point.
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory;
            factory = new Factory("CommunicateIMActivity.java", ErrorRetryClickListener.class);
            joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.msgcenter.activity.CommunicateIMActivity$3", "android.view.View", "v", "", "void"), 76);
        }

        ErrorRetryClickListener(CommunicateIMActivity communicateIMActivity) {
            this.activity = communicateIMActivity;
        }

        @Override
        public void onClick(View v) {
            // The join point carries this listener as both this and target, with v as its
            // argument, which is why the filter key is the listener's hash.
            JoinPoint thisJoinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            // aspectOf supplies the single shared aspect instance whose fields hold the filter
            // state.
            onClick_aroundBody1$advice(this, v, thisJoinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) thisJoinPoint);
        }
    }

    /**
     * Same filtering flow as ErrorRetryClickListener, for the empty page's button; as a separate
     * instance it has its own filter key but shares the aspect's record.
     */
    private static class EmptyRetryClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart joinPointStaticPart = null;
        final CommunicateIMActivity activity;

        private static final void onClick_aroundBody0(EmptyRetryClickListener listener, View v, JoinPoint pjp) {
            listener.activity.mPresenter.getStudentsInfoN();
        }

        // Drops a repeated click on the same target within one second
        private static final void onClick_aroundBody1$advice(EmptyRetryClickListener listener, View v, JoinPoint thisJoinPoint, FastClickBlockAspect aspectOf, ProceedingJoinPoint ajc$aroundClosure) {
            int viewId = ajc$aroundClosure.getThis().hashCode();
            if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspectOf)
                    && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf) == viewId
                    && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspectOf) < 1000) {
                KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            } else {
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspectOf, false);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf, viewId);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspectOf, System.currentTimeMillis());
                try {
                    onClick_aroundBody0(listener, v, ajc$aroundClosure);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory;
            factory = new Factory("CommunicateIMActivity.java", EmptyRetryClickListener.class);
            joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.msgcenter.activity.CommunicateIMActivity$4", "android.view.View", "v", "", "void"), 82);
        }

        EmptyRetryClickListener(CommunicateIMActivity communicateIMActivity) {
            this.activity = communicateIMActivity;
        }

        @Override
        public void onClick(View v) {
            JoinPoint thisJoinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            onClick_aroundBody1$advice(this, v, thisJoinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) thisJoinPoint);
        }
    }
}
