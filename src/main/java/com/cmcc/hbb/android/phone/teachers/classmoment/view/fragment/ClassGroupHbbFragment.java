/*
 * Shows the class moments feed for the current class in a RecyclerView with pull-to-refresh and
 * load-more, filtered by a label type picked from a popup under the title bar. Loads go through
 * ClassGroupPresenter and come back to ClassGroupCallback, which swaps or appends adapter data and
 * moves the EmptyLayout between loading, content, empty and error. Single actions such as
 * thumbs-up, comment, comment delete, reminder and resend report to an OptGroupCallback made for
 * that request. Unsent moments are tracked in mProgressDatas, filled from a locally stored unsent
 * list and from EventBus upload events, and summed up in tvTips. Comment target fields are stored
 * when the input window opens and read again only after the server confirms the comment.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.TeacherConstant;
import com.cmcc.hbb.android.phone.common_data.constant.CommonConstants;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.event.ClassSwitchEvent;
import com.cmcc.hbb.android.phone.teachers.base.event.OpenClassgroupPublishPopEvent;
import com.cmcc.hbb.android.phone.teachers.base.presenter.DynamicPresenter;
import com.cmcc.hbb.android.phone.teachers.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.teachers.classmoment.adapter.ClassGroupAdapter;
import com.cmcc.hbb.android.phone.teachers.classmoment.presenter.ClassGroupPresenter;
import com.cmcc.hbb.android.phone.teachers.classmoment.view.IClassGroupOptView;
import com.cmcc.hbb.android.phone.teachers.classmoment.view.IClassGroupView;
import com.cmcc.hbb.android.phone.teachers.classmoment.view.activity.ClassGroupAlertActivity;
import com.cmcc.hbb.android.phone.teachers.classmoment.view.activity.ClassGroupListActivity;
import com.cmcc.hbb.android.phone.teachers.classmoment.view.activity.InformCountActivity;
import com.cmcc.hbb.android.phone.teachers.classmoment.viewinterface.IUnSendMoments;
import com.cmcc.hbb.android.phone.teachers.classmoment.window.PublishPopWin;
import com.cmcc.hbb.android.phone.teachers.publish.view.activity.PublishActivity;
import com.cmcc.hbb.android.phone.teachers.teach.view.activity.TeachInfoActivity;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;
import com.hx.hbb.phone.hbbcommonlibrary.event.DeleteClassGroupEvent;
import com.hx.hbb.phone.hbbcommonlibrary.event.ThumbupEvent;
import com.hx.hbb.phone.hbbcommonlibrary.model.SelectItem;
import com.hx.hbb.phone.hbbcommonlibrary.window.BottomInputWindow;
import com.hx.hbb.phone.hbbcommonlibrary.window.CommonSelectPopWin;
import com.hx.hbb.phone.sharelibrary.ShareUtils;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.reactivenetwork.ConnectivityStatus;
import com.telvavex.hbb.android.common.utils.AnimateUtils;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.classmoment.event.CommentEvent;
import com.telvavex.hbb.data.classmoment.event.DeleteUploadEvent;
import com.telvavex.hbb.data.classmoment.event.MomentPublishEvent;
import com.telvavex.hbb.data.classmoment.event.PushMessageEvent;
import com.telvavex.hbb.data.classmoment.event.UploadProgressEvent;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.data.setting.event.PhotoNameUpdateEvent;
import com.telvavex.hbb.domain.classmoment.models.CommentEntity;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;
import com.telvavex.hbb.domain.classmoment.models.PushMessageCollection;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreContainerRecyler;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerHandler;
import in.srain.cube.ultra.pulltorefresh.PtrFrameLayout;
import in.srain.cube.ultra.pulltorefresh.RecylerViewRefreshLayout;
import in.srain.cube.ultra.pulltorefresh.util.DefaultRecylerViewHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:班级圈页面
 */
public class ClassGroupHbbFragment extends BaseHbbFragment {
    @BindView(R.id.refresh_layout)
    RecylerViewRefreshLayout refreshLayout;
    @BindView(R.id.loadmore_layout)
    LoadMoreRecylerContainer loadmoreLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.titleBar)
    BaseTitleBar titleBar;
    @BindView(R.id.tvTips)
    TextView tvTips;
    /**
     * Wraps refreshLayout and is created in initViews, so it must not be used before initViews has
     * run.
     */
    EmptyLayout emptyLayout;
    private TextView center_text;
    private ImageView center_sel;
    private CommonSelectPopWin popWin;
    private ClassGroupAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private LoadingDialog loadingDialog;
    private BottomInputWindow mBottomInputWindow;
    /**
     * Set by addCommentId from the latest CommentEvent and copied into the locally built comment
     * in addComment.
     */
    private String _id;//本地添加评论时临时_id

    /**
     * Current filter id, sent to the presenter as a string through "" + label_type; 0 is the
     * unfiltered feed, shown with the generic class group title.
     */
    private int label_type = 0;
    ClassGroupPresenter mPresenter;
    /**
     * Filled by initFilterData from a string array resource and handed to popWin, which lists
     * these items.
     */
    private List<SelectItem> filterDatas = new ArrayList<>();
    private TextView momentNewMessage;//新消息数量
    /**
     * Set when a comment input or comment tap starts, then used both for the server request and
     * for the local comment added after success.
     */
    private String moment_id; //对应cell的key


    /**
     * Pending comment state: mContent is set on submit, and the reply target and mPosition are set
     * when the input opens. addComment reads all of them after the request succeeds, so a new tap
     * made before the reply arrives changes what gets added.
     */
    private String mContent;
    private String reply_to_user_id;
    private String reply_to_user_name;
    private int mPosition;

    private CommentEntity mCommentEntity;
    private MomentEntity mMomentEntity;
    /**
     * Reset to 1 on bind and refresh and incremented on each load-more success;
     * ClassGroupCallback.onFail uses page == 1 to choose between a full-screen state and a
     * load-more error.
     */
    private int page = 1;
    /**
     * Set by a filter change and cleared by the next refresh or network success, which then
     * scrolls the list back to the top.
     */
    private boolean isMoveToTop = false;
    /**
     * Set by onLocalDataSuccess and cleared by refreshData and by each load failure; it decides
     * whether an empty network result or a failure may replace the list with an empty or error
     * screen.
     */
    private boolean mHasLocalData = false; //当前本地是否有数据，有的话加载失败，就不要替换界面数据了

    /**
     * Keyed by processingDBId (the native id of an unsent moment). Entries with uploadStatus 5 are
     * counted as failed in the tips and are the ones sendAll resends.
     */
    ConcurrentMap<Long, UploadProgressEvent> mProgressDatas = new ConcurrentHashMap<>();
    /**
     * Ids of uploads already finished or removed; later progress events for these ids are dropped
     * so the rows do not come back as pending.
     */
    private CopyOnWriteArraySet<Long> mDeleteProgressDatas = new CopyOnWriteArraySet<>();
    /**
     * Cleared on a class switch so no tips show for the old class, and set again once the unsent
     * list for the new class has been loaded.
     */
    private AtomicBoolean mIsCanShowUploadTips = new AtomicBoolean(true);

    /**
     * Builds the title bar, empty layout, list, presenter and dialogs. initFilterData runs after
     * center_text is assigned because it writes the selected label's name into it.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        popWin = new CommonSelectPopWin(getActivity(), filterDatas, CommonSelectPopWin.ORANGE_COLOR_ON_SELECTED, 150);
        mBottomInputWindow = new BottomInputWindow(this.getActivity(), titleBar);
        //init title
        titleBar.addLeftItem(R.id.left_layout, new TitleBarItem(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_home_nav)));
        titleBar.addRightItem(R.id.right_layout, new TitleBarItem(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_home_push_pre)));
        View titLeView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_index_title_text, null);
        center_text = titLeView.findViewById(R.id.center_text);
        center_sel = titLeView.findViewById(R.id.center_sel);
        titleBar.addCenterView(R.id.center_layout, titLeView);

        emptyLayout = new EmptyLayout(getActivity(), refreshLayout);
        emptyLayout.setShowErrorButton(true);
        emptyLayout.setShowEmptyButton(true);
        emptyLayout.setEmptyMessage(getString(R.string.msg_none_publish));

        adapter = new ClassGroupAdapter(getActivity());
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // The presenter gets an RxLifecycle transformer bound to DESTROY, so its requests end with
        // the fragment.
        mPresenter = new ClassGroupPresenter(this.<FragmentEvent>bindUntilEvent(FragmentEvent.DESTROY));

        initFilterData();

        // The new-message badge is looked up in the host activity's layout, not in this fragment's
        // view.
        momentNewMessage = (TextView) getActivity().findViewById(R.id.moment_new_num);
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void registerListener() {
        // Registration here is balanced by the unregister in onDestroy; all @Subscribe methods
        // below depend on it.
        EventBus.getDefault().register(this);
        //init refreshLayout
        refreshLayout.setPtrHandler(new DefaultRecylerViewHandler(recyclerView) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull refresh skips local data and goes straight to the network through
                // refreshData.
                refreshData();
            }
        });
        loadmoreLayout.setLoadMoreHandler(new LoadMoreRecylerHandler() {
            @Override
            public void onLoadMore(LoadMoreContainerRecyler handler) {
                loadMoreData();
            }
        });
        emptyLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyLayout.showLoading();
                // The retry button reloads local and network data for the current filter, passing
                // true where bindData passes false.
                mPresenter.getDataLocalAndNet("" + label_type, adapter.getMomentEntities(), true, new ClassGroupCallback());
            }
        });
        emptyLayout.setEmptyButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When funControll, the publish config and the dynamic strategy check all return
                // true, the click does nothing; in every other case the publish popup opens.
                if (mPresenter.funControll()
                        && null != GlobalConstants.teacherDynamicConfigEntity
                        .getClass_monments().getPublish()
                        && DynamicPresenter.functionControll(GlobalConstants.teacherDynamicConfigEntity
                        .getClass_monments().getPublish().getStrategy(), getActivity())) {
                } else {
                    openPublishPopwin();
                }
            }
        });
        popWin.setOnItemSelectedListener(new CommonSelectPopWin.OnItemSelectedListener() {
            @Override
            public void onItemSelected(SelectItem selectItem) {
                emptyLayout.showLoading();
                // Item id 0 shows the fixed class group title; any other id shows that item's own
                // text.
                if (selectItem.itemId == 0) {
                    center_text.setText(R.string.classgroup);
                } else {
                    center_text.setText(selectItem.itemText);
                }
                // The new label is stored before the request so the callbacks and later loads use
                // it. isMoveToTop makes the next success scroll to the top, and refreshComplete
                // ends any pull refresh still in progress.
                label_type = selectItem.itemId;
                emptyLayout.showLoading();
                isMoveToTop = true;
                refreshLayout.refreshComplete();
                mPresenter.getDataLocalAndNet("" + label_type, adapter.getMomentEntities(), true, new ClassGroupCallback());
            }

            @Override
            public void onDismiss() {
                AnimateUtils.closeTitleNav(center_sel);
            }
        });

        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar bar, int resId) {
                switch (resId) {
                    case R.id.left_layout:
                        // Posts a bare Boolean true on EventBus; its handler is outside this
                        // class.
                        EventBus.getDefault().post(true);
                        break;
                    case R.id.center_layout:
                        AnimateUtils.openTitleNav(center_sel);
                        popWin.showPopupWindow(titleBar, Gravity.BOTTOM);
                        break;
                    case R.id.right_layout:
                        // Same publish gate as the empty-layout button: when every check passes
                        // the click returns without opening the popup.
                        if (mPresenter.funControll()
                                && null != GlobalConstants.teacherDynamicConfigEntity
                                .getClass_monments().getPublish() &&
                                (DynamicPresenter.functionControll(GlobalConstants.teacherDynamicConfigEntity
                                        .getClass_monments().getPublish().getStrategy(), getActivity())
                                )) {
                            return;
                        }
                        openPublishPopwin();
                        break;
                }
            }
        });

        adapter.setOnItemOptListener(new ClassGroupAdapter.OnItemOptListener() {
            @Override
            public void onOpt(MomentEntity entity, int type, int position) {
                // Action codes from the adapter: 1 delete, 2 thumbs-up, 4 scroll, 5 linked
                // activity, 6 read counts, 7 reminder, 8 share, OPT_TYPE_COMMENT (9) comment
                // input, 11 tap on an unsent item.
                switch (type) {
                    case 1://删除
                        showDeleteDialog(entity, position);
                        break;
                    case 2://点赞
                        mPresenter.addThumbup(entity.getMoment_id(), new OptGroupCallback(OptGroupCallback.TYPE_THUMBUP, position));
                        break;
                    case 4:
                        // Scrolls to position + 1, the same offset the comment handlers use when
                        // they look up the row's view.
                        recyclerView.scrollToPosition(position + 1);
                        break;
                    case 5://关联活动
                        // Case 5 expects the moment to carry a linked activity; its id is passed
                        // on as "id_str".
                        MomentEntity.RelationHomeActivity relationHomeActivity = entity.getRelationHomeActivity();
                        Intent intent = new Intent(getActivity(), TeachInfoActivity.class);
                        intent.putExtra("id_str", relationHomeActivity.getId());
                        startActivity(intent);
                        break;
                    case 6://已读未读人数
                        // Read and unread counts are passed to the activity as strings.
                        InformCountActivity.showActivity(getActivity(), entity.getMoment_id(), entity.getCreator_display_name(),
                                InformCountActivity.TYPE_UNREAD, "" + entity.getReaders_count(), "" + entity.getUnreaders_count());
                        break;
                    case 7://发送查看提醒
                        // The dialog is closed by the TYPE_SEND_CHECK_NOTIFICATION branch of the
                        // callback, on success or failure.
                        loadingDialog.show(R.string.submitting);
                        mPresenter.sendCheckNotification(entity.getMoment_id(), new OptGroupCallback(OptGroupCallback.TYPE_SEND_CHECK_NOTIFICATION, position));
                        break;
                    case 8://分享
                        String shareUrl = UrlConstants.getMomentShareEndpoint(entity.getMoment_id(), CommonConstants.SHARE_TYPE);
                        // Only moments with label type 1 are shared; for any other label, case 8
                        // does nothing.
                        if (entity.getLabel_type() == 1) {
                            // The title is the moment text when it is not empty; otherwise it is a
                            // formatted string with the teacher's name and a phrase picked by
                            // creator role, where role 2 picks the principal wording.
                            String momentShareTitle = (!TextUtils.isEmpty(entity.getContent()))
                                    ? entity.getContent()
                                    : getString(R.string.format_share_classmoment,
                                    TeacherConstant.currentActiveTeacher.getUser_display_name(),
                                    (entity.getCreator_role() == 2) ?
                                            getString(R.string.msg_share_title_moment_principal) :
                                            getString(R.string.msg_share_title_moment_other));
                            String momentShareDesc = getString(R.string.format_share_classmoment_from,
                                    TeacherConstant.currentActiveTeacher.getSchool_name());
                            // Uses the first image with a fixed query suffix added, or an empty
                            // string when the image list is null or empty.
                            String momentShareImgUrl = (entity.getImages() == null) || (entity.getImages().size() == 0)
                                    ? ""
                                    : entity.getImages().get(0) + "?w=100&h=100&q=20";
                            ShareUtils.getInstance().setFromActivity(getActivity())
                                    .setTitle(momentShareTitle)
                                    .setDesc(momentShareDesc)
                                    .setImageUrl(momentShareImgUrl)
                                    .setTargetUrl(shareUrl)
                                    .shareWithPanelAndImgUrl("/sb/share/moment", SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
                        }
                        break;
                    case OptGroupCallback.OPT_TYPE_COMMENT://展开评论输入框
                        // With no network the input window does not open and no message is shown.
                        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                            return;
                        }
                        mBottomInputWindow.showPopupWindow(getString(R.string.action_reply));
                        // Scrolls by the on-screen Y of the view one past position so the tapped
                        // moment moves to the top while the input window covers the bottom; the
                        // row must be laid out for findViewByPosition to return a view.
                        float height = linearLayoutManager.findViewByPosition(position + 1).getY();
                        recyclerView.smoothScrollBy(0, (int) height);
                        mMomentEntity = entity;
                        moment_id = entity.getMoment_id();
                        mPosition = position;
                        // Empty reply fields mean the comment goes on the moment itself and not as
                        // a reply.
                        reply_to_user_id = "";
                        reply_to_user_name = "";
                        break;
                    case 11://未发送成功的item上的操作
                        {
                            // A tracked upload with any status other than 5 is still in progress.
                            // Status 5, or no tracking entry at all, shows the upload-failed
                            // message.
                            UploadProgressEvent uploadProgressEvent = mProgressDatas.get(entity.get_id());
                            if (uploadProgressEvent != null && uploadProgressEvent.uploadStatus != 5) {
                                SingletonToastUtils.showToast(R.string.toast_on_file_uploading_opt_tips);
                            } else {
                                SingletonToastUtils.showToast(R.string.toast_on_file_upload_fail_opt_tips);
                            }
                        }
                        break;
                }
            }

            @Override
            public void onNewMsgClick() {
                Intent detailIntent = new Intent(getActivity(), ClassGroupAlertActivity.class);
                startActivity(detailIntent);
            }
        });
        adapter.setonClickCommentItemListener(new ClassGroupAdapter.onClickCommentItemListener() {

            @Override
            public void onClickItem(int position, CommentEntity commentEntity, MomentEntity momentEntity) {
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    return;
                }
                mMomentEntity = momentEntity;
                mCommentEntity = commentEntity;
                moment_id = commentEntity.getMoment_id();
                mPosition = position;
                // Tapping your own comment clears the reply target and offers deletion; tapping
                // someone else's comment sets that person as the reply target and opens the input.
                if (commentEntity.getCreator_id().equals(GlobalConstants.userId)) {
                    reply_to_user_id = "";
                    reply_to_user_name = "";
                } else {
                    reply_to_user_id = commentEntity.getCreator_id();
                    reply_to_user_name = commentEntity.getCreator_display_name();
                }

                if (commentEntity.getCreator_id().equals(GlobalConstants.userId)) {
                    showDelCommentDialog(position, commentEntity);
                } else {
                    mBottomInputWindow.showPopupWindow(getString(R.string.format_comment_reply, commentEntity.getCreator_display_name()));
                    float height = linearLayoutManager.findViewByPosition(position + 1).getY();
                    recyclerView.smoothScrollBy(0, (int) height);
                }
            }

            @Override
            public void onLongItemClickItem(final CommentEntity commentEntity) {
            }
        });
        //点击评论按钮之后的操作
        mBottomInputWindow.setOnBtnClickListener(new BottomInputWindow.OnBtnClickListener() {
            @Override
            public void onClick(String text) {
                // Checked again at submit time because the network may have dropped while the
                // input was open; the window is dismissed either way.
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    SingletonToastUtils.showToast(R.string.msg_net_exception);
                    mBottomInputWindow.dismiss();
                    return;
                }
                // Kept so addComment can rebuild the comment text after the server confirms.
                mContent = text;
                loadingDialog.show();
                publishComment(text, moment_id, reply_to_user_id, reply_to_user_name, OptGroupCallback.OPT_TYPE_COMMENT, mPosition);
                mBottomInputWindow.dismiss();
            }
        });

        tvTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the upload tips opens the list activity.
                ClassGroupListActivity.startActivity(getActivity());
            }
        });
    }

    /**
     * Builds a new publish popup on each call. The chosen item id goes to PublishActivity as
     * "label_type_int", and the activity is started through the host activity with request code
     * 200, so the result goes to the activity and not to this fragment.
     */
    private void openPublishPopwin() {
        PublishPopWin publishPopWin = new PublishPopWin(getActivity());
        publishPopWin.setOnItemOptListener(new PublishPopWin.OnItemOptListener() {
            @Override
            public void onItemOpt(SelectItem clickItem) {
                Intent intent = new Intent(getActivity(), PublishActivity.class);
                intent.putExtra("label_type_int", clickItem.itemId);
                getActivity().startActivityForResult(intent, 200);
            }
        });
        publishPopWin.showPopupWindow(titleBar, Gravity.BOTTOM);
    }

    /**
     * The callback carries optType and position, so a success for OPT_TYPE_COMMENT dismisses the
     * dialog and calls addComment with the stored state.
     */
    private void publishComment(String content, String moment_id, String reply_to_user_id, String reply_to_user_name, int optType, int position) {
        loadingDialog.show(getString(R.string.is_submit));
        mPresenter.addClassgroupComment(content, moment_id, reply_to_user_id, reply_to_user_name, new OptGroupCallback(optType, position));
    }

    //删除自己的评论
    public void showDelCommentDialog(final int position, final CommentEntity entity) {
        // Without network the dialog does not open and no message is shown.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            return;
        }
        final MaterialDialog dialog = new MaterialDialog(getActivity());
        // Copied into a final local because another tap may reassign mMomentEntity before the
        // dialog is confirmed.
        final MomentEntity momentEntity = mMomentEntity;
        dialog.setMessage(getActivity().getResources().getString(R.string.if_del));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setPositiveButton(R.string.btn_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment and moment are stored on the callback so its onSuccess can remove
                // the right comment from the right moment.
                OptGroupCallback callback = new OptGroupCallback(OptGroupCallback.OPT_TYPE_DEL_COMMENT, position);
                callback.mDelCommentEntity = entity;
                callback.mDelMomentEntity = momentEntity;
                mPresenter.delComments(entity.get_id(), callback);
                dialog.cancel();
            }
        });
        dialog.setNegativeButton(R.string.btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    private void showDeleteDialog(final MomentEntity momentEntity, final int position) {
        // Network is needed only for moments that have a server id; an unsent moment with an empty
        // id can be deleted offline.
        if (!TextUtils.isEmpty(momentEntity.getMoment_id())) {
            if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                return;
            }
        }
        final MaterialDialog dialog = new MaterialDialog(getActivity());
        dialog.setMessage(getActivity().getResources().getString(R.string.if_del));
        dialog.setCanceledOnTouchOutside(true);
        // An unsent moment (no moment id) is deleted on the device, the others on the server.
        dialog.setPositiveButton(R.string.btn_ok, new DeleteMomentClickListener(this, dialog, momentEntity, position));
        dialog.setNegativeButton(R.string.btn_cancel, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the new-message badge each time the fragment resumes.
        loadUnreadMessage();
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no event reaches the fragment while it is being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Full load: resets paging, shows the loading view, requests local then network data for the
     * current label, and reloads the unsent list, which rebuilds the upload tracking from scratch.
     */
    @Override
    protected void bindData() {
        super.bindData();
        page = 1;
        emptyLayout.showLoading();
        mPresenter.getDataLocalAndNet("" + label_type, adapter.getMomentEntities(), false, new ClassGroupCallback());
        mPresenter.getUnSendMomentEntities(new UnSendMomentsCallback());
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Loads only after the views exist and while isDataChanged is false; onClassSwitch clears
        // that flag so a hidden fragment reloads when it next becomes visible.
        if (!isDataChanged && isViewInit) {
            bindData();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onOpenPublishPopwin(OpenClassgroupPublishPopEvent event) {
        openPublishPopwin();
    }

    //切换班级时清空列表并重新加载
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onClassSwitch(ClassSwitchEvent event) {
        // Tips stay hidden until UnSendMomentsCallback re-enables them for the new class, so
        // progress from the old class does not show.
        mIsCanShowUploadTips.set(false);
        tvTips.setVisibility(View.GONE);
        // Empties the list at once so the previous class's moments are not shown while the new
        // data loads.
        adapter.swapData(null);
        isDataChanged = false;
        loadUnreadMessage();
        if (mIsVisibleToUser) {
            bindData();
        }
    }

    /**
     * Each array entry has the form "id_text" and is split on underscores. For example "3_Notice"
     * gives itemId 3 and text "Notice"; parseInt throws on a non-numeric id, and anything after a
     * second underscore is dropped. The item whose id equals label_type is marked selected and its
     * name goes to the title.
     */
    private void initFilterData() {
        filterDatas.clear();
        String[] labels = getResources().getStringArray(R.array.class_group_filter_arr);
        for (String itemTxt : labels) {
            String[] tmps = itemTxt.split("_");
            int itemId = Integer.parseInt(tmps[0]);
            String itemTxtName = tmps[1];
            SelectItem item = new SelectItem();
            item.itemId = itemId;
            item.itemText = itemTxtName;
            if (itemId == label_type) {
                item.isSelected = true;
                if (item.itemId == 0) {
                    center_text.setText(R.string.classgroup);
                } else {
                    center_text.setText(item.itemText);
                }
            }
            filterDatas.add(item);
        }
    }

    //班级圈数据刷新逻辑
    final void refreshData() {
        // Clearing mHasLocalData lets a failed or empty network result replace the list with an
        // error or empty screen.
        page = 1;
        mHasLocalData = false;
        mPresenter.getRemoteData("", "" + label_type, adapter.getMomentEntities(), false, new ClassGroupCallback());
        // Marks both message types read on every pull refresh; both results go to TYPE_UNREAD
        // callbacks, which fail silently.
        mPresenter.setClassmomentMessageReaded("type_new", new OptGroupCallback(OptGroupCallback.TYPE_UNREAD, -1));
        mPresenter.setClassmomentMessageReaded("type_confirm", new OptGroupCallback(OptGroupCallback.TYPE_UNREAD, -1));
    }

    private void loadUnreadMessage() {
        mPresenter.loadUnreadMessage(new OptGroupCallback(OptGroupCallback.TYPE_UNREAD, -1));
    }

    /**
     * Pages from the last loaded moment: its pos, and approval_at when positive or else
     * created_at. For example, a last item with pos 0, approval_at 0 and created_at 1500 requests
     * startPos 1 and time 1500; an empty list requests startPos 1 and time 0.
     */
    private void loadMoreData() {
        long pos = 0, time = 0;
        long startPos = 1;
        if (adapter.getMomentEntities().size() > 0) {
            MomentEntity momentEntity = adapter.getMomentEntities().get(adapter.getMomentEntities().size() - 1);
            pos = momentEntity.getPos();
            time = momentEntity.getApproval_at() > 0 ? momentEntity.getApproval_at() : momentEntity.getCreated_at();
        }
        startPos = pos == 0 ? 1 : pos;
        mPresenter.loadMoreData("" + label_type, startPos, time, new ClassGroupCallback());
    }

    //班级圈发布后处理接口回调事件，发布后要切换到全部
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void publishNewMoment(MomentPublishEvent event) {
        // The filter is reset to the unfiltered feed before the class check, so this happens even
        // for a moment published in another class.
        if (label_type != 0) {//不位于全部页面
            center_text.setText(R.string.classgroup);
            label_type = 0;
            initFilterData();
            popWin.swapDatas(filterDatas);
        }
        // Events for another class end here, after the filter reset.
        if (!event.classId.equals(GlobalConstants.classId)) {
            return;
        }
        if (event.getStatus() == MomentPublishEvent.PUSH_STATUS.STATUS_SUCCESS) {
            // On success the list is reloaded from local storage; otherwise the event's unsent
            // moments replace the unsent block at the top of the list.
            mPresenter.getDataLocal("" + label_type, new ClassGroupCallback());
        } else {
            //先删除列表顶部未上传成功的数据，然后添加到adapter顶部
            controllFailedData();
            adapter.getMomentEntities().addAll(0, event.getMomentEntities());
            adapter.notifyDataSetChanged();
            linearLayoutManager.scrollToPosition(0);
        }
        emptyLayout.showContent();
    }

    /**
     * Counts the leading run of moments with an empty moment id and removes them from the highest
     * index down so earlier indices stay valid. For ids [empty, empty, "a", empty] the index ends
     * at 1, rows 1 then 0 are removed, and the trailing empty-id row stays. If the first row has
     * an id, the index stays -1 and nothing is removed.
     */
    private void controllFailedData() {
        int unUploadDataIndex = -1;
        Iterator<MomentEntity> iterator = adapter.getMomentEntities().iterator();
        while (iterator.hasNext()) {
            MomentEntity momentEntity = iterator.next();
            if (TextUtils.isEmpty(momentEntity.getMoment_id())) {
                unUploadDataIndex++;
            } else {
                break;
            }
        }
        for (int i = unUploadDataIndex; i >= 0; i--) {
            adapter.getMomentEntities().remove(i);
        }
    }

    /**
     * 班级圈推送消息：刷新新消息提示，当前页面可见时同时更新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void pushMessageControl(PushMessageEvent event) {
        PushMessageEntity messageEntity = event.getMessageEntity();
        int service_type = messageEntity.getService_type();
        int operate_type = messageEntity.getOperate_type();
        // Only service type 1 is handled. The badge is always refreshed, but the list is updated
        // only while the fragment is visible: operate type 3 applies the pushed message to the
        // current list, and types 4 and 5 reload moment content.
        if (service_type == 1) {
            loadUnreadMessage();
            if (mIsVisibleToUser) {
                switch (operate_type) {
                    case 3:
                        mPresenter.updateClassGroupByPushMsg(event.getMessageEntity(), adapter.getMomentEntities(), new ClassGroupCallback());
                        break;
                    case 4:
                        mPresenter.updateMomentContent("", "" + label_type, adapter.getMomentEntities(), false, new ClassGroupCallback());
                        break;
                    case 5:
                        mPresenter.updateMomentContent("", "" + label_type, adapter.getMomentEntities(), false, new ClassGroupCallback());
                        break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void deleteClassGroup(DeleteClassGroupEvent event) {
        String id = event.id;
        // Removes the moment with that id from the adapter, so a deletion made on another screen
        // shows here too.
        adapter.deleteById(id);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void addThumbup(ThumbupEvent thumbupEvent) {
        // Any thumbs-up event reloads the list from local storage for the current label.
        mPresenter.getDataLocal("" + label_type, new ClassGroupCallback());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void photoUpdate(PhotoNameUpdateEvent event) {
        // Redraws every row so changed names or avatars show.
        adapter.notifyDataSetChanged();
    }

    //用于临时保存本地添加评论的_id
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void addCommentId(CommentEvent event) {
        this._id = event._id;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onPublishMoment(UploadProgressEvent uploadProgressEvent) {
        // Status 4 ends tracking: the entry leaves mProgressDatas and its id goes into
        // mDeleteProgressDatas so later events for it are dropped. For a resend, the row is also
        // removed and the list reloaded. Any other status updates or adds the entry unless its id
        // was already removed.
        if (uploadProgressEvent.uploadStatus == 4) {
            Iterator<UploadProgressEvent> publishMomentEventIterator = mProgressDatas.values().iterator();
            while (publishMomentEventIterator.hasNext()) {
                UploadProgressEvent publishMomentEvent = publishMomentEventIterator.next();
                if (publishMomentEvent.processingDBId == uploadProgressEvent.processingDBId) {
                    mProgressDatas.remove(publishMomentEvent.processingDBId);
                    mDeleteProgressDatas.add(uploadProgressEvent.processingDBId);
                    break;
                }
            }
            if (uploadProgressEvent.isResend) {
                deleteProgressData(uploadProgressEvent.processingDBId);
                SingletonToastUtils.showLongToast(R.string.toast_publish_success);
                mPresenter.getDataLocal("" + label_type, new ClassGroupCallback());
            }
        } else {
            for (long item : mDeleteProgressDatas) {
                //不要让已经删除的重新成为可显示item
                if (item == uploadProgressEvent.processingDBId) {
                    return;
                }
            }
            mProgressDatas.put(uploadProgressEvent.processingDBId, uploadProgressEvent);
        }

        // Runs on every event, so the tips follow each progress step.
        changeUploadTips();
    }

    /**
     * Marks the id removed before updating the tips, so a progress event arriving later cannot
     * re-add it. The adapter row is then removed by processing id.
     */
    private void deleteProgressData(long processingDBId) {
        mDeleteProgressDatas.add(processingDBId);
        mProgressDatas.remove(processingDBId);
        changeUploadTips();
        adapter.deleteByProcessingId(processingDBId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onDeleteUploadMoment(DeleteUploadEvent deleteUploadEvent) {
        deleteProgressData(deleteUploadEvent.processingDBId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    @Override
    public void onNetworkChanged(ConnectivityStatus status) {
        KLog.d("chwnet", "网络变化了:" + status);
        // Only a change to Wi-Fi triggers resending; other status changes are just logged.
        if (status == ConnectivityStatus.WIFI_CONNECTED) {
            sendAll();
        }
    }

    /**
     * Resends only entries with status 5, and only while tracking is non-empty and the device is
     * on Wi-Fi. They are sorted newest first by created_at, so values 100, 300 and 200 resend as
     * 300, 200, 100. The comparator uses < and > instead of subtraction, so long timestamps cannot
     * overflow an int result. Each request gets a TYPE_RESEND callback holding its entity.
     */
    private void sendAll() {
        if (mProgressDatas.size() == 0) {
            return;
        }
        if (!NetworkUtils.isWifi(getActivity())) {
            return;
        }
        List<ClassGroupEntity> listItems = new ArrayList<>();
        for (UploadProgressEvent uploadProgressEvent : mProgressDatas.values()) {
            if (uploadProgressEvent.uploadStatus == 5) {
                listItems.add(uploadProgressEvent.entity);
            }
        }
        Collections.sort(listItems, new Comparator<ClassGroupEntity>() {
            @Override
            public int compare(ClassGroupEntity lhs, ClassGroupEntity rhs) {
                if (lhs.getCreated_at() > rhs.getCreated_at()) {
                    return -1;
                } else if (lhs.getCreated_at() < rhs.getCreated_at()) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
        for (ClassGroupEntity entity : listItems) {
            mPresenter.resendMomemt(entity.getNative_id(), new OptGroupCallback(OptGroupCallback.TYPE_RESEND, entity));
        }

    }

    /**
     * Picks one message in priority order: any status 2 entry shows a percent, else any status 3
     * entry shows the uploading label, else the count of status 5 entries. Progress and size are
     * summed over every tracked entry, including failed ones.
     */
    final void changeUploadTips() {
        int showProgressCount = mProgressDatas.size();
        if (mIsCanShowUploadTips.get() && showProgressCount > 0) {
            tvTips.setVisibility(View.VISIBLE);
            long totalSize = 0;
            long totalProgress = 0;
            int showImageItemCount = 0;
            int showTextCount = 0;
            int failedCount = 0;
            Iterator<UploadProgressEvent> ownerItemIterator = mProgressDatas.values().iterator();
            while (ownerItemIterator.hasNext()) {
                UploadProgressEvent uploadProgressEvent = ownerItemIterator.next();
                totalProgress += uploadProgressEvent.totalProgress;
                totalSize += uploadProgressEvent.totalSize;
                if (uploadProgressEvent.uploadStatus == 5) {
                    failedCount++;
                }
                if (uploadProgressEvent.uploadStatus == 2) {
                    showImageItemCount++;
                }
                if (uploadProgressEvent.uploadStatus == 3) {
                    showTextCount++;
                }
            }

            KLog.d("chwfff", "上传个数:" + showProgressCount);
            KLog.d("chwfff", "失败个数:" + failedCount);
            KLog.d("chwfff", "上传中的包含图片的item个数:" + showImageItemCount);
            KLog.d("chwfff", "上传中的纯文本个数:" + showTextCount);
            if (showImageItemCount > 0) {
                // Rounded and capped at 99, so 450 of 1000 bytes shows 45 and 995 of 1000 shows 99
                // instead of 100. With a total size of 0 the float result is infinite or NaN; the
                // int cast then gives Integer.MAX_VALUE (capped to 99) or 0.
                int percent = (int) (totalProgress * 100f / totalSize + 0.5f);
                percent = Math.min(99, percent);
                tvTips.setTextColor(ContextCompat.getColor(getActivity(), R.color.dark_text_color));
                String msg = getString(R.string.format_upload_progress_tips, percent);
                Spannable spannable = new SpannableString(msg);
                // Colors the message from character 5 to the end; the formatted string must be at
                // least 5 characters long.
                spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.primaryColor))
                        , 5, msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTips.setText(spannable);
            } else if (showTextCount > 0) {
                tvTips.setTextColor(ContextCompat.getColor(getActivity(), R.color.dark_text_color));
                tvTips.setText(R.string.list_title_uploading);
            } else {
                tvTips.setTextColor(ContextCompat.getColor(getActivity(), R.color.classgroup_publish_fail_fg_color));
                String msg = getString(R.string.format_upload_fail_count_tips, failedCount);
                tvTips.setText(msg);
            }
        } else {
            // Removing the sticky UploadProgressEvent stops EventBus from delivering an old upload
            // state to the next subscriber that registers.
            EventBus.getDefault().removeStickyEvent(UploadProgressEvent.class);
            tvTips.setVisibility(View.GONE);
        }
    }

    /**
     * Adds the comment to the list locally after the server accepts it, instead of reloading the
     * list. It uses the moment id, reply target, text and mMomentEntity stored when the input was
     * used, and the _id from the last CommentEvent.
     */
    public void addComment() {
        CommentEntity commentEntity = new CommentEntity();
        commentEntity.setMoment_id(moment_id);
        commentEntity.setClass_id(GlobalConstants.classId);
        commentEntity.setCreator_avatar(GlobalConstants.user_avatar);
        commentEntity.setCreator_id(GlobalConstants.userId);
        commentEntity.setCreator_display_name(GlobalConstants.user_name);
        commentEntity.setContent(mContent);
        commentEntity.setReply_to_user_name(reply_to_user_name);
        commentEntity.setReply_to_user_id(reply_to_user_id);
        commentEntity.setStatus(0);
        commentEntity.set_id(_id);
        adapter.addComment(commentEntity, mMomentEntity);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_class_group;
    }

    /**
     * One instance is made per request; optType picks the branch in each callback, and position or
     * the resent entity comes from the constructor used.
     */
    class OptGroupCallback implements IClassGroupOptView {
        /**
         * 重发（optType == 4）时对应的实体
         */
        private ClassGroupEntity mOptMomentEntity;
        private CommentEntity mDelCommentEntity;
        private MomentEntity mDelMomentEntity;
        private int optType;
        private int position;
        private static final int TYPE_DELETE = 1;
        private static final int TYPE_THUMBUP = 2;
        private static final int TYPE_UNREAD = 3;
        private static final int TYPE_RESEND = 4;
        private static final int TYPE_CONFIRM = 5;
        private static final int TYPE_SEND_CHECK_NOTIFICATION = 6;


        public static final int OPT_TYPE_COMMENT = 9;
        public static final int OPT_TYPE_DEL_COMMENT = 10;

        public OptGroupCallback(int type, int position) {
            this.optType = type;
            this.position = position;
        }

        public OptGroupCallback(int type, ClassGroupEntity entity) {
            this.optType = type;
            this.mOptMomentEntity = entity;
        }

        @Override
        public void onSuccess() {
            if (optType == TYPE_DELETE) {
                // Removes the row at the position captured when the delete started, and shows the
                // empty screen if the list is now empty.
                adapter.removeAt(position);
                if (adapter.getMomentEntities().size() == 0) {
                    emptyLayout.showEmpty();
                }
            } else if (optType == TYPE_RESEND) {
                //重发成功
                adapter.removeByNativeId(mOptMomentEntity.getNative_id());
                mPresenter.getDataLocal("" + label_type, new ClassGroupCallback());
            } else if (optType == TYPE_SEND_CHECK_NOTIFICATION) {
                loadingDialog.dismiss();
            } else if (optType == OPT_TYPE_COMMENT) {
                loadingDialog.dismiss();
                addComment();
                SingletonToastUtils.showToast(R.string.msg_success);
            } else if (optType == OPT_TYPE_DEL_COMMENT) {
                // Uses the moment and comment captured when the dialog opened.
                adapter.delComment(mDelMomentEntity, mDelCommentEntity);
            }
        }

        @Override
        public void onFail(Throwable e) {
            // Cleanup depends on the type. TYPE_UNREAD returns before showException, so badge
            // failures stay silent; every other type shows the exception.
            if (optType == TYPE_SEND_CHECK_NOTIFICATION) {
                loadingDialog.dismiss();
            } else if (optType == TYPE_UNREAD) {
                return;
            } else if (optType == TYPE_CONFIRM) {
                adapter.notifyDataSetChanged();
            } else if (optType == OPT_TYPE_COMMENT) {
                loadingDialog.dismiss();
                SingletonToastUtils.showToast(R.string.msg_fail);
            }
            DataExceptionUtils.showException(e);
        }

        @Override
        public void unreadMessageDataSucess(PushMessageCollection collection) {
            // The badge shows the "type_num" count, capped as "99+" (150 shows "99+", 7 shows
            // "7"). With no count, it shows with empty text when the collection's pos is greater
            // than that of the first moment; otherwise it is hidden.
            adapter.setCollection(collection);
            if (collection.getCount("type_num") > 0) {
                momentNewMessage.setVisibility(View.VISIBLE);
                momentNewMessage.setText(collection.getCount("type_num") > 99 ? "99+" : "" + collection.getCount("type_num"));
            } else if (adapter.getMomentEntities().size() > 0 && collection.getPos() > adapter.getMomentEntities().get(0).getPos()) {
                momentNewMessage.setVisibility(View.VISIBLE);
                momentNewMessage.setText("");
            } else {
                momentNewMessage.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Rebuilds upload tracking from the stored unsent moments and clears both the tracked and
     * removed sets first, so old ids no longer block events. Only moments with no server id are
     * tracked, always with status 5, and their size is the sum of File.length over their local
     * images, which is 0 for a missing file. It then re-enables the tips and tries sendAll, which
     * continues only on Wi-Fi.
     */
    private class UnSendMomentsCallback implements IUnSendMoments {

        @Override
        public void onSuccess(List<ClassGroupEntity> unsendEntities) {
            mProgressDatas.clear();
            mDeleteProgressDatas.clear();
            for (ClassGroupEntity unsendEntitiy : unsendEntities) {
                if (TextUtils.isEmpty(unsendEntitiy.getMoment_id())) {
                    long nativeId = unsendEntitiy.getNative_id();
                    UploadProgressEvent uploadProgressEvent = new UploadProgressEvent();
                    uploadProgressEvent.processingDBId = nativeId;
                    uploadProgressEvent.entity = unsendEntitiy;
                    uploadProgressEvent.uploadStatus = 5;
                    long totalSize = 0;
                    for (String image : unsendEntitiy.getNative_images()) {
                        File file = new File(image);
                        totalSize += file.length();
                    }
                    uploadProgressEvent.totalSize = totalSize;
                    uploadProgressEvent.totalProgress = unsendEntitiy.getTotalProgress();
                    mProgressDatas.put(nativeId, uploadProgressEvent);
                }

            }
            mIsCanShowUploadTips.set(true);
            changeUploadTips();
            sendAll();

        }
    }

    /**
     * Shared by every list load; each method swaps or appends adapter data and sets the empty
     * layout and load-more state.
     */
    private class ClassGroupCallback implements IClassGroupView {

        @Override
        public void onRefreshSuccess(List<MomentEntity> entities) {
            adapter.swapData(entities);
            refreshLayout.refreshComplete();
            if (isMoveToTop) {
                linearLayoutManager.scrollToPosition(0);
                isMoveToTop = false;
            }
            // An empty refresh result leaves the empty layout as it was; one item calls
            // waitLoadMore, more than one calls loadMoreFinish(false, true).
            if (entities.size() != 0) {
                emptyLayout.showContent();
                if (entities.size() == 1) {
                    loadmoreLayout.waitLoadMore();
                } else {
                    loadmoreLayout.loadMoreFinish(false, true);
                }
            }
        }

        @Override
        public void onLoadMoreSuccess(List<MomentEntity> entities) {
            adapter.addAll(entities);
            // page is incremented before the check, so page > 1 always holds here and an empty
            // result alone selects loadMoreFinish(false, false).
            page++;
            if (entities.size() == 0 && page > 1) {
                loadmoreLayout.loadMoreFinish(false, false);
            } else {
                loadmoreLayout.loadMoreFinish(false, true);
            }
        }

        @Override
        public void onFail(Throwable e) {
            boolean showNetError = false;
            // The exception is shown only while the fragment is visible and no local data is on
            // screen; the return value of showException then picks between the error and empty
            // screens.
            if ((mIsVisibleToUser && !mHasLocalData)) {//当前Fragment对用户可见且本地无数据时，显示错误提示信息
                showNetError = DataExceptionUtils.showException(e);
            }
            mHasLocalData = false;
            // A failure on the first page with at most one adapter item replaces the screen; any
            // other failure shows a load-more error and keeps the current list.
            if (page == 1 && adapter.getCount() <= 1) {
                refreshLayout.refreshComplete();
                if (!showNetError) {
                    emptyLayout.showEmpty();
                } else {
                    if (showNetError) {
                        emptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
                    } else {
                        emptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
                    }
                    emptyLayout.showError();
                }
            } else {
                loadmoreLayout.loadMoreError(0, "");
            }
            refreshLayout.refreshComplete();
        }

        @Override
        public void onLocalDataSuccess(List<MomentEntity> entities) {
            adapter.swapData(entities);
            linearLayoutManager.scrollToPosition(0);
            // A null or empty local result clears mHasLocalData, so a later empty network result
            // shows the empty screen.
            if (entities != null && entities.size() != 0) {
                mHasLocalData = true;
                emptyLayout.showContent();
                if (entities.size() == 1) {
                    loadmoreLayout.waitLoadMore();
                } else {
                    loadmoreLayout.loadMoreFinish(false, true);
                }
            } else {
                mHasLocalData = false;
            }
        }

        @Override
        public void onNetworkDataSuccess(List<MomentEntity> entities) {
            emptyLayout.showContent();
            adapter.swapData(entities);
            refreshLayout.refreshComplete();
            if (isMoveToTop) {
                linearLayoutManager.scrollToPosition(0);
                isMoveToTop = false;
            }
            // An empty network result shows the empty screen only when no local data was shown
            // before; otherwise the content view stays.
            if (entities.size() == 0 && !mHasLocalData) {
                emptyLayout.showEmpty();
            } else {
                emptyLayout.showContent();
                if (entities.size() == 1) {
                    loadmoreLayout.waitLoadMore();
                } else {
                    loadmoreLayout.loadMoreFinish(false, true);
                }
            }
        }

        @Override
        public void onUpdateSuccess() {
            // Called after a push-driven or content update changed the moments in place, so only a
            // redraw is needed.
            adapter.notifyDataSetChanged();
        }


    }
}
