/*
 * Shows one student's behaviour records for the current week (Monday to Sunday), with a star-score
 * header and comment threads under each record, and lets the teacher add, retry and delete
 * comments. initViews reads the student's name and id from the intent and builds the presenter and
 * adapter. getData then asks the presenter for scores and records, and the answers come back
 * through the IContactsView callbacks, which fill the adapter and close the loading dialog or
 * refresh spinner. Tapping a record's comment action stores that record and its section in fields
 * that the send button later reads to build a CommentModel. Add and retry results come back
 * through two inner callback classes, which either insert the comment in place or reload the list
 * from the local database.
 */
package com.cmcc.hbb.android.phone.teachers.contacts.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.base.presenter.DynamicPresenter;
import com.cmcc.hbb.android.phone.teachers.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.teachers.contacts.adapter.ContactsSectionAdapter;
import com.cmcc.hbb.android.phone.teachers.contacts.model.CommentModel;
import com.cmcc.hbb.android.phone.teachers.contacts.model.ContactsReplyModel;
import com.cmcc.hbb.android.phone.teachers.contacts.presenter.ContactsPresenter;
import com.cmcc.hbb.android.phone.teachers.contacts.view.IAddCommentView;
import com.cmcc.hbb.android.phone.teachers.contacts.view.IContactsView;
import com.cmcc.hbb.android.phone.teachers.contacts.view.IRetryCommentView;
import com.cmcc.hbb.android.phone.teachers.home.presenter.HomeFunPresenter;
import com.hx.hbb.phone.hbbcommonlibrary.window.CenterMenuPopWin;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.cmcc.hbb.android.phone.teachers.base.utils.ScrollShowBtnUtil;
import com.telvavex.hbb.android.common.utils.StringUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.common.db.DBHelper;
import com.telvavex.hbb.data.homecontact.responseentity.CommentsEntity;
import com.telvavex.hbb.data.homecontact.responseentity.FamilyContactRecordEntity;
import com.telvavex.hbb.domain.homecontact.responseentity.ParentGetAllContactRespEn;
import com.trello.rxlifecycle.android.ActivityEvent;

import in.srain.cube.ultra.pulltorefresh.PtrFrameLayout;
import in.srain.cube.ultra.pulltorefresh.RecylerViewRefreshLayout;
import in.srain.cube.ultra.pulltorefresh.util.DefaultRecylerViewHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ContactsActivity extends BaseTeacherActivity implements IContactsView {

    @BindView(R.id.contacts_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    RecylerViewRefreshLayout refreshLayout;
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.comment_layout)
    LinearLayout commentLayout;
    @BindView(R.id.vTop)
    View vTop;
    @BindView(R.id.push_btn)
    TextView pushBtn;
    @BindView(R.id.comment_edit)
    EditText commentEdit;
    @BindView(R.id.rlContainer)
    RelativeLayout rlContainer;

    private ContactsSectionAdapter adapter;
    private LinearLayoutManager manager;
    private String studentId;
    private String studentName;
    private String studentImage;
    /**
     * Replaced as a whole by onGetContactsReplySuccess rather than merged, so it always holds the
     * latest loaded week.
     */
    private List<ContactsReplyModel> datas = new ArrayList<>();
    /**
     * One loading dialog is shared by the initial load and by deletes, and each result callback
     * dismisses it.
     */
    LoadingDialog ldialog;

    ContactsPresenter contactsPresenter;
    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_contacts;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ScrollShowBtnUtil.addLayoutListener(rlContainer, commentLayout, 0);
        studentName = getIntent().getStringExtra("name");
        studentId = getIntent().getStringExtra("id");

        // The avatar path comes from the local student table and is turned into a full URL once
        // here, for the header.
        String prelImgUrl = DBHelper.getStudentInfoById(studentId).getUser_avatar();
        studentImage = FileUrlUtils.getImageUrlWithDomain(prelImgUrl);

        ldialog = new LoadingDialog(this);
        // The presenter's requests are bound to the activity lifecycle, so they are dropped once
        // the activity is destroyed.
        contactsPresenter = new ContactsPresenter(this,this.bindUntilEvent(ActivityEvent.DESTROY));
        titleBar.setTitle(studentName + "的行为记录");
        adapter = new ContactsSectionAdapter(this);
        manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Must run after the presenter and adapter exist, because getData and its callbacks use
        // both.
        getData();
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int resId) {
                // Only the left title-bar item is handled; any other id is ignored.
                if (resId == R.id.left_layout) {
                    finish();
                }
            }
        });

        // Pull-to-refresh reruns the full load; the spinner is stopped only by the score
        // callbacks, not by the record callbacks.
        refreshLayout.setPtrHandler(new DefaultRecylerViewHandler(recyclerView) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getData();
            }
        });

        adapter.setOnCommentClickListener(new ContactsSectionAdapter.OnCommentClickListener() {
            @Override
            public void onRetryClick(long nativeTempId) {
                // The result goes to RetryCommentCallBack, which reloads from the local database
                // on success and on failure alike.
                contactsPresenter.retryComment(nativeTempId, new RetryCommentCallBack());
            }

            @Override
            public void onCommentLongClick(int section, int position, String record_id, String comment_id, long nativeTempId) {
                List<String> menuItems = new ArrayList<>();
                menuItems.add(getString(R.string.delete));
                menuItems.add(getString(R.string.btn_cancel));
                final CenterMenuPopWin centerMenuPopWin = new CenterMenuPopWin(ContactsActivity.this, menuItems);
                centerMenuPopWin.setOnItemSelectedListener(new CenterMenuPopWin.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(String itemText) {
                        // The cases compare against literal text, so they only match while
                        // R.string.delete and R.string.btn_cancel resolve to exactly these words.
                        switch (itemText.toString()) {
                            case "删除":
                                showDeleteDialog(section, position, record_id, comment_id, nativeTempId);
                                break;
                            case "取消":
                                centerMenuPopWin.dimissPopup();
                                break;
                        }
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                // The menu is anchored to the vTop view.
                centerMenuPopWin.showPopupWindow(vTop);
            }

            @Override
            public void onCommentClick(final int section, final int position, FamilyContactRecordEntity familyContactRecordEntity) {
                // The comment box does not open when all three checks hold: funControll is true,
                // the config has a behavior_add_comment entry, and functionControll returns true
                // for that entry's strategy.
                if (new HomeFunPresenter().funControll()
                        && GlobalConstants.teacherDynamicConfigEntity.getHome_page().getBehavior_add_comment() != null
                        && DynamicPresenter.functionControll(GlobalConstants.teacherDynamicConfigEntity.getHome_page().getBehavior_add_comment().getStrategy(),ContactsActivity.this)){
                    return;
                }
                // Kept in fields because the send button, which runs later, needs the target
                // record and section; they stay until the next tap.
                contactsReplyModel = familyContactRecordEntity;
                ContactsActivity.this.section = section;
                commentLayout.setVisibility(View.VISIBLE);
                commentEdit.requestFocus();
                ScreenUtils.showSoftInput(ContactsActivity.this, commentEdit);
                // The row is measured before the keyboard opens. After a 300 ms delay, which lets
                // the list resize, the list scrolls so the row's bottom meets its bottom edge. For
                // example, y=400, viewHeight=150 and a resized height of 500 scroll by 50.
                final int viewHeight = manager.findViewByPosition(position).getHeight();
                final float y = manager.findViewByPosition(position).getY();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int height = recyclerView.getHeight();
                        recyclerView.smoothScrollBy(0, (int) y - height + viewHeight);
                    }
                }, 300);
            }
        });

        pushBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only a toast is shown here; the method does not return, so the comment is still
                // submitted.
                if(!NetworkUtils.isNetworkAvailable(ContactsActivity.this)){
                    SingletonToastUtils.showToast(R.string.msg_net_exception);
                }
                String content = commentEdit.getText().toString();
                // Blank input after trimming leaves the box open and sends nothing.
                content = StringUtils.trim(content);
                if (StringUtils.isBlank(content)) {
                    return;
                }

                ScreenUtils.hideSoftInput(ContactsActivity.this, commentEdit);
                commentLayout.setVisibility(View.GONE);

                //保存评论
                CommentModel commentModel = new CommentModel();
                // The tag id is the _id of the record saved by onCommentClick.
                commentModel.setTagId(contactsReplyModel.get_id());
                commentModel.setStudentId(contactsReplyModel.getStudent_id());
                commentModel.setContent(content);
                // The section saved at tap time is passed through, so AddCommentCallBack.onSuccess
                // can insert the comment into that section.
                contactsPresenter.addComment(new AddCommentCallBack(),false,commentModel,section);
                // Cleared only after the model has copied the text, so the next comment starts
                // empty.
                commentEdit.setText("");
            }
        });
    }

    /**
     * 拉取数据
     */
    public void getData() {
        // Scores are queried with Date bounds, and records with the same bounds as epoch
        // milliseconds.
        Date[] weekDate = getMondayAndSunday();
        contactsPresenter.getContactsScore(studentId, weekDate[0], weekDate[1]);
        // The flag is false here and true in getLocalData, the variant documented as reading the
        // local database.
        contactsPresenter.getContactsReply(false, studentId, weekDate[0].getTime(), weekDate[1].getTime());
        // Dismissed by either record callback, or by the score failure callback.
        ldialog.show(R.string.loading_data);
    }

    /**
     * Index 0 holds this week's Monday and index 1 its Sunday, both taken from DateUtils.
     */
    public Date[] getMondayAndSunday() {
        Date[] weekDate = new Date[2];
        weekDate[0] = DateUtils.getMondayOfThisWeek();
        weekDate[1] = DateUtils.getSundayOfThisWeek();
        return weekDate;
    }

    /**
     * 显示删除dialog
     *
     * @param section
     * @param position
     * @param record_id
     * @param comment_id
     * @param nativeTempId
     */
    public void showDeleteDialog(final int section, final int position, final String record_id, final String comment_id, final long nativeTempId) {
        // The loading dialog is shown only after the user confirms. The presenter's result arrives
        // in onDeleteCommentSuccess or onDeleteCommentFail, and both close it.
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(getResources().getString(R.string.if_del_comment));
        // Touching outside closes the dialog without deleting, the same as the negative button.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setPositiveButton(R.string.delete, new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                ldialog.show(R.string.delete_loading);
                contactsPresenter.delComment(section, position, record_id, comment_id, nativeTempId);
            }
        });
        dialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Both outcomes reload the week from the local database, so the list shows whatever state the
     * retry left stored there.
     */
    class RetryCommentCallBack implements IRetryCommentView{

        @Override
        public void onSuccess() {
            getLocalData();
        }

        @Override
        public void onFail(Throwable throwable) {
            getLocalData();
        }
    }

    /**
     * Handles the result of sending a new comment from the send button.
     */
    class AddCommentCallBack implements IAddCommentView{

        @Override
        public void onSuccess(int section,CommentsEntity commentsEntity) {
            // Inserts the returned comment directly in two cases: its comment id is empty and it
            // has a nonzero nativeTempId, or its id is "-1". Otherwise the week is reloaded
            // locally. For example, id "" with temp id 5 is added in place, while id "abc"
            // triggers getLocalData.
            if ((TextUtils.isEmpty(commentsEntity.getComment_id()) && commentsEntity.getNativeTempId() != 0)
                    || (!TextUtils.isEmpty(commentsEntity.getComment_id()) && commentsEntity.getComment_id().equals("-1"))) {
                adapter.add(section, commentsEntity);
            } else {
                getLocalData();
            }
        }

        @Override
        public void onFail(Throwable throwable) {
            getLocalData();
        }
    }

    /**
     * 获取评星
     * @param contactsScoreList
     */
    @Override
    public void onGetContactsScoreSuccess(List<ParentGetAllContactRespEn.DataEntity.TagsEntity> contactsScoreList) {
        // The refresh spinner is completed here because the score call is the one paired with
        // pull-to-refresh.
        refreshLayout.refreshComplete();
        adapter.bindHeaderData(studentName, studentImage,contactsScoreList);
    }

    @Override
    public void onGetContactsReplySuccess(List<ContactsReplyModel> contactsReplyModelList) {
        ldialog.dismiss();
        // The adapter receives the same list reference that datas now holds.
        datas = contactsReplyModelList;
        adapter.setContentData(datas);
    }

    @Override
    public void onGetContactsScoreFail() {
        ldialog.dismiss();
        refreshLayout.refreshComplete();
    }

    @Override
    public void onGetContactsReplyFail(Throwable throwable) {
        ldialog.dismiss();
        // Appending "" lets a null message be logged as "null" instead of being passed as null.
        Log.e("error", throwable.getMessage() + "");
        SingletonToastUtils.showToast(R.string.load_record_data_fail);
    }

    @Override
    public void onDeleteSuccess(int position) {
        ldialog.dismiss();
        SingletonToastUtils.showToast(R.string.delete_success);
        // Removes by a single flat position, unlike onDeleteCommentSuccess, which removes by
        // section and position.
        adapter.removeAt(position);
    }

    @Override
    public void onDeleteFail() {
        ldialog.dismiss();
        SingletonToastUtils.showToast(R.string.delete_fail);
    }

    @Override
    public void onDeleteCommentSuccess(int section, int position) {
        ldialog.dismiss();
        SingletonToastUtils.showToast(R.string.delete_success);
        adapter.removeAt(section, position);
    }

    @Override
    public void onDeleteCommentFail(Throwable e) {
        ldialog.dismiss();
        // The generic failure toast is shown only when showException returns false.
        if (!DataExceptionUtils.showException(e)) {
            SingletonToastUtils.showToast(R.string.delete_fail);
        }
    }

    /**
     * Set by onCommentClick and read by the send button.
     */
    FamilyContactRecordEntity contactsReplyModel;
    int section;

    /**
     * 获取本地数据库数据
     */
    public void getLocalData() {
        Date[] weekDate = getMondayAndSunday();
        // Reloads only the records, not the scores, and shows no loading dialog.
        contactsPresenter.getContactsReply(true, studentId, weekDate[0].getTime(), weekDate[1].getTime());
    }
}
