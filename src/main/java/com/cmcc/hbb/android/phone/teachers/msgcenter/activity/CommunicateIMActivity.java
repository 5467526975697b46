package com.cmcc.hbb.android.phone.teachers.msgcenter.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.teachers.R;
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

/**
 * Student picker for starting a one-to-one chat; the adapter gets a student map plus class list.
 */
public class CommunicateIMActivity extends BaseTeacherActivity implements ICommunicateBookView{
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private EmptyLayout mEmptyLayout;
    private CommunicateStudentAdapter mAdapter;

    CommunicateStudentPresenter mPresenter;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_communicate_student;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mAdapter = new CommunicateStudentAdapter(this);
        expandableListView.setAdapter(mAdapter);

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.progress_color));
        mEmptyLayout = new EmptyLayout(this, swipeRefreshLayout);
        mEmptyLayout.setEmptyMessage(getString(R.string.msg_no_student_contatcts));
        // Stays on the loading view until the presenter started in bindData reports back.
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
                mPresenter.getStudentsInfoN();
            }
        });
        // Error and empty retry buttons reload through listeners that filter repeated clicks.
        mEmptyLayout.setErrorButtonClickListener(new CommunicateIMActivity$3(this));

        mEmptyLayout.setEmptyButtonClickListener(new CommunicateIMActivity$4(this));

        mAdapter.setOnItemListener(new CommunicateStudentAdapter.OnItemListener() {
            @Override
            public void onClick(StudentEntity entity) {
                // Chat id joins parent and user ids with "_", e.g. parent "p1" and user "u9" give
                // "p1_u9".
                HuanxinChatActivity.showActivity(CommunicateIMActivity.this, EMConversation.EMConversationType.Chat.ordinal(),
                        entity.getParent_id() + "_" + entity.getUser_id(),
                        entity.getUser_display_name(),
                        entity.getUser_avatar(),
                        entity.getRelation());
                // The picker closes once the chat is opened.
                CommunicateIMActivity.this.finish();
            }
        });
    }

    @Override
    protected void bindData() {
        // The listeners above dereference mPresenter, so it must be set before any refresh or
        // retry fires. Its subscriptions end on DESTROY.
        mPresenter = new CommunicateStudentPresenter(bindUntilEvent(ActivityEvent.DESTROY),this);
        mPresenter.getStudentsInfoLN();
    }

    @Override
    public void onSuccess(ContactStudentEntity contactStudentEntity, boolean isFinished) {
        // isFinished is not checked here, so every delivery replaces the adapter data.
        mEmptyLayout.showContent();
        swipeRefreshLayout.setRefreshing(false);
        mAdapter.swapData(contactStudentEntity.getStudentEntityMap(),contactStudentEntity.getClassEntities());
        // Only the first group is expanded, and only when one exists; an empty list expands
        // nothing.
        if(contactStudentEntity.getClassEntities().size() >= 1){
            expandableListView.expandGroup(0);
        }
    }

    @Override
    public void onFailed(Throwable e, boolean isFinished) {
        // The result picks the network message over the generic load error.
        boolean ret = DataExceptionUtils.showException(e);
        if (isFinished) {
            // A failed refresh keeps rows already shown; the error page appears only over an empty
            // list.
            if (mAdapter.getDataSize() == 0) {
                if (ret) {
                    mEmptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
                } else {
                    mEmptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
                }
                mEmptyLayout.showError();
            }
        } else {
            // Not finished yet, so the loading view stays instead of an error.
            mEmptyLayout.showLoading();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onEmpty(boolean isFinished) {
        if (isFinished) {
            mEmptyLayout.showEmpty();
        } else {
            mEmptyLayout.showLoading();
        }
        swipeRefreshLayout.setRefreshing(false);
    }
}
