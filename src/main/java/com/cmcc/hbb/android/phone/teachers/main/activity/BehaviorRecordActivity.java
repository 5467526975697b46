/*
 * Shows the class's students in a three-column grid led by a class tile, and opens the
 * record-adding screen for the whole class or for one student. bindData creates the presenter and
 * the callback, then loads all students; a successful load fills mDatas and chains into a score
 * load, which rebinds the adapter and the class total. Picks made here or in the multi-select
 * screen return through onActivityResult under request code 68. A result for a single student
 * offers a comment popup, and the later AddCommentEvent opens that student's contact page from the
 * stored commentModel.
 */
package com.cmcc.hbb.android.phone.teachers.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.base.presenter.DynamicPresenter;
import com.cmcc.hbb.android.phone.teachers.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.teachers.contacts.model.CommentModel;
import com.cmcc.hbb.android.phone.teachers.contacts.presenter.ContactsPresenter;
import com.cmcc.hbb.android.phone.teachers.contacts.view.IAddCommentView;
import com.cmcc.hbb.android.phone.teachers.contacts.view.activity.AddRecordActivity;
import com.cmcc.hbb.android.phone.teachers.contacts.view.activity.ContactsActivity;
import com.cmcc.hbb.android.phone.teachers.contacts.window.AddRecordCommentPop;
import com.cmcc.hbb.android.phone.teachers.home.adapter.StudentListAdapter;
import com.cmcc.hbb.android.phone.teachers.home.model.StudentInfo;
import com.cmcc.hbb.android.phone.teachers.home.presenter.HomeFunPresenter;
import com.cmcc.hbb.android.phone.teachers.home.presenter.StudentPresenter;
import com.cmcc.hbb.android.phone.teachers.home.view.IStudentView;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.utils.GridSpacingItemDecoration;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.homecontact.event.AddCommentEvent;
import com.telvavex.hbb.data.homecontact.responseentity.CommentsEntity;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/behavior_record")
public class BehaviorRecordActivity extends BaseTeacherActivity implements IAddCommentView {

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvSelectMulti)
    TextView tvSelectMulti;
    private EmptyLayout mEmptyLayout;
    private StudentListAdapter adapter;
    /**
     * Students in grid order after the class tile, so grid position p is mDatas.get(p - 1).
     */
    private List<StudentInfo> mDatas = new ArrayList<>();
    private StudentPresenter presenter;
    private StudentCallback studentCallback;
    private LoadingDialog mLoadingDialog;
    /**
     * Ids from the last record-adding result, passed to the adapter on every rebind and cleared on
     * each fresh student load.
     */
    private ArrayList<String> ids = new ArrayList<>();
    /**
     * Set when the comment popup is confirmed and read by onAddComment to address the contacts
     * screen.
     */
    private CommentModel commentModel;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in registerListener, so the bus stops delivering events to
        // a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleBar.addRightItem(R.string.action_edit_behavior);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.refresh_layout_bg));

        adapter = new StudentListAdapter(this);
        // The three columns match the span count given to the spacing decoration below.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 6.0F), false));
        recyclerView.setAdapter(adapter);

        // Wraps the refresh layout so it can switch between the loading, content, empty and error
        // states.
        mEmptyLayout = new EmptyLayout(this, swipeRefreshLayout);
        mLoadingDialog = new LoadingDialog(this);
    }

    @Override
    public void registerListener() {
        EventBus.getDefault().register(this);
        titleBar.setOnItemClickListener((titleBar1, itemId) -> {
            if (itemId == R.id.left_layout) {
                finish();
            } else if (itemId == R.id.right_layout) {
                // When the home function check passes and an edit-behaviors entry exists, its
                // strategy decides; if functionControll returns true, the edit screen is not
                // opened.
                if (new HomeFunPresenter().funControll() && GlobalConstants.teacherDynamicConfigEntity.getHome_page().getEdit_behaviors() != null) {
                    if (DynamicPresenter.functionControll(GlobalConstants.teacherDynamicConfigEntity.getHome_page().getEdit_behaviors().getStrategy(), this)) {
                        return;
                    }
                }
                Intent intent = new Intent(BehaviorRecordActivity.this, AddRecordActivity.class);
                // Status 3 marks this title-bar entry, apart from 0 for the class tile and 1 for a
                // single student below.
                intent.putExtra("extra_status", 3);
                BehaviorRecordActivity.this.startActivity(intent);
            }
        });
        tvSelectMulti.setOnClickListener(new SelectStudentClickListener(this));
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Reloads the full list, and its success handler then requests scores again.
            presenter.loadAllStudents(studentCallback);
        });
        mEmptyLayout.setEmptyButtonClickListener(new EmptyButtonClickListener(this));
        mEmptyLayout.setErrorButtonClickListener(new ErrorButtonClickListener(this));
        adapter.setOnItemClickListener(new StudentListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Collects the id of every loaded student, which is sent when the class tile is
                // tapped.
                ArrayList<String> list = new ArrayList<String>();
                for (StudentInfo studentInfo : mDatas) {
                    list.add(studentInfo.user_id);
                }
                Intent intent = new Intent(BehaviorRecordActivity.this, AddRecordActivity.class);
                // Position 0 is the class tile, and any other position p is student p - 1; for
                // example, tapping position 3 sends mDatas.get(2).
                if (position == 0) {
                    intent.putExtra("extra_status", 0);
                    intent.putStringArrayListExtra("extra_ids", list);
                    // With exactly one student, the class tile also carries that student's name.
                    if (mDatas.size() == 1) {
                        intent.putExtra("extra_name", mDatas.get(0).user_display_name);
                    }
                } else {
                    intent.putExtra("extra_status", 1);
                    intent.putExtra("extra_name", mDatas.get(position - 1).user_display_name);
                    ArrayList<String> singles = new ArrayList<String>();
                    singles.add(mDatas.get(position - 1).user_id);
                    intent.putStringArrayListExtra("extra_ids", singles);
                }
                // Request code 68 is shared with the multi-select screen, so both results land in
                // the same branch of onActivityResult.
                startActivityForResult(intent, 68);
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Binding to DESTROY ends the presenter's work with the activity; the empty and error
        // buttons call bindData again, which replaces the presenter and the callback each time.
        presenter = new StudentPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        studentCallback = new StudentCallback();
        mEmptyLayout.showLoading();
        presenter.loadAllStudents(studentCallback);
    }

    /**
     * Adds up each student's score; an empty list gives 0, and scores 2, 3 and 5 give 10.
     */
    private int getStudentScore(List<StudentInfo> list) {
        int s = 0;
        for (StudentInfo studentInfo : list) {
            s += studentInfo.score;
        }
        return s;
    }

    /**
     * 评论添加成功后，跳转到该学生的家园联系页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddComment(AddCommentEvent event) {
        // The student id and name come from commentModel, which onConfirm stores when the comment
        // is sent.
        startActivity(new Intent(this, ContactsActivity.class)
                .putExtra("id", commentModel.getStudentId())
                .putExtra("name", commentModel.getUserName())
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 68 && resultCode == RESULT_OK) {
            // The result carries the record as the "entity" extra and the affected students as the
            // "ids" extra.
            CommentModel entity = (CommentModel) data.getSerializableExtra("entity");
            ArrayList<String> ids = data.getStringArrayListExtra("ids");
            // Only a result for exactly one student offers the comment popup.
            if (ids != null && ids.size() == 1) {
                AddRecordCommentPop pop = new AddRecordCommentPop(this, entity);
                pop.showPopupWindow(swipeRefreshLayout, Gravity.CENTER);
                pop.setOnConfirmClickListener(new AddRecordCommentPop.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(CommentModel entity) {
                        mLoadingDialog.show();
                        //添加评论
                        new ContactsPresenter(bindUntilEvent(ActivityEvent.DESTROY)).addComment(BehaviorRecordActivity.this, true, entity, 0);
                        // Kept so onAddComment can open this student's contacts page once the
                        // comment event arrives.
                        commentModel = entity;
                    }
                });
            }
            // Any non-empty result replaces the stored ids and reloads scores for the current
            // students, so the highlights and totals refresh.
            if (ids != null && ids.size() > 0) {
                this.ids.clear();
                this.ids.addAll(ids);
                presenter.loadAllScore(mDatas, studentCallback);
            }

        }
    }

    @Override
    public void onSuccess(int flag, CommentsEntity commentsEntity) {
        // A comment result in either direction only closes the loading dialog opened in onConfirm.
        mLoadingDialog.dismiss();
    }

    @Override
    public void onFail(Throwable e) {
        mLoadingDialog.dismiss();
    }

    /**
     * Receives the presenter's results; a successful student load leads straight into a score load
     * for the same list.
     */
    private class StudentCallback implements IStudentView {

        @Override
        public void onGetStudentsSuccess(List<StudentInfo> list) {
            mEmptyLayout.showContent();
            // Clearing ids drops the earlier highlights, and the class total shows 0 until the
            // scores arrive.
            ids.clear();
            adapter.bindClassData(0);
            adapter.bindStudentData(list, ids);
            mDatas.clear();
            mDatas.addAll(list);
            // Asks for scores for the newly loaded list; onGetScoreSuccess then rebinds it.
            presenter.loadAllScore(list, studentCallback);
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onGetStudentsEmpty() {
            mEmptyLayout.showEmpty();
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onGetScoreSuccess(List<StudentInfo> list) {
            mEmptyLayout.showContent();
            adapter.bindStudentData(list, ids);
            // The class tile shows the sum of all student scores, for example 10 for scores 2, 3
            // and 5.
            adapter.bindClassData(getStudentScore(list));
        }

        @Override
        public void onFail(Throwable e) {
            boolean isNetError = DataExceptionUtils.showException(e);
            // The error page is shown only when the grid is empty; if data is already shown, the
            // list stays in place.
            if (adapter.getDataSize() == 0) {
                if (isNetError) {
                    mEmptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
                } else {
                    mEmptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
                }
                mEmptyLayout.showError();
            }
            // Stops the refresh spinner on every failure, whether or not the error page is shown.
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public int onLayoutInflater() {
        return R.layout.activity_behavior_record;
    }
}
