/*
 * Shows one class moment and lets the viewer like it, comment on it, reply to someone else's
 * comment, delete their own comment or delete their own moment. The screen may start from a moment
 * passed in as JSON, which is drawn at once, but it always asks the presenter for the server copy
 * by id. Each successful load replaces mClassGroupEntity and redraws everything through
 * showMoment. Each write's callback either reloads the moment, with mIsChanged marking that the
 * reloaded copy must be posted on EventBus, or posts a deletion and closes. Several button taps go
 * through static listener classes whose advice drops a repeated tap, using state held on the
 * instance returned by FastClickBlockAspect.aspectOf().
 */
package com.cmcc.hbb.android.phone.teachers.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.commonalbum.imagepreview.BigImagePreviewActivity;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.teachers.base.widget.Flow149ImgLayout;
import com.cmcc.hbb.android.phone.teachers.find.view.fragment.WebH5Activity;
import com.cmcc.hbb.android.phone.teachers.main.adapter.ClassGroupCommentAdapter;
import com.cmcc.hbb.android.phone.teachers.main.adapter.LoadMoreBaseAdapter;
import com.cmcc.hbb.android.phone.teachers.main.model.DetailBackEntity;
import com.cmcc.hbb.android.phone.teachers.main.model.ReplyEntity;
import com.cmcc.hbb.android.phone.teachers.main.presenter.ClassroomPresenter;
import com.cmcc.hbb.android.phone.teachers.main.viewinterface.ICommentCallback;
import com.cmcc.hbb.android.phone.teachers.main.viewinterface.ICommentDelCallback;
import com.cmcc.hbb.android.phone.teachers.main.viewinterface.IOneClassGroupCallback;
import com.cmcc.hbb.android.phone.teachers.main.viewinterface.IOptCallback;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.android.common.utils.TextViewLinkSpanUtil;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.NoScrollRecycleView;
import com.telvavex.hbb.data.common.responseentity.CommonDataResponse;
import com.telvavex.hbb.data.greendaodb.CommentsModel;
import com.telvavex.hbb.data.greendaodb.ThumbupsModel;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

/**
 * Detail of one class moment: its header, text, pictures or video, read counts of a notice, likes
 * and comments, with liking, commenting, replying, deleting one's own comment and deleting one's
 * own moment. A change made here is posted as DetailBackEntity (1 changed, 2 deleted).
 */
public class ClassGroupDetailActivity extends BaseTeacherActivity {
    /**
     * Intent extra keys. Both showActivity overloads set the moment id, which every reload uses;
     * only the entity overload sets the JSON copy.
     */
    private static final String PARAM_MOMENT_ID = "param_moment_id";
    private static final String PARAM_CLASS_GROUP_JSON = "param_class_group_json";

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    /**
     * Container the EmptyLayout is built on in initViews, so the loading, error and empty states
     * replace what is shown here.
     */
    @BindView(R.id.llCenter)
    LinearLayout llCenter;
    @BindView(R.id.svContent)
    ScrollView svContent;
    @BindView(R.id.sdvUser_avatar)
    SimpleDraweeView sdvUser_avatar;
    @BindView(R.id.tvCreatorDisplayName)
    TextView tvCreatorDisplayName;
    @BindView(R.id.tvClassName)
    TextView tvClassName;
    @BindView(R.id.ivTypeLogo)
    ImageView ivTypeLogo;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvCreatedAt)
    TextView tvCreatedAt;
    @BindView(R.id.flow149ImgLayout)
    Flow149ImgLayout flow149ImgLayout;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    /**
     * Video cover frame. It is visible only for resource type 1 with a non-null video, and its tap
     * listener is attached in registerListener.
     */
    @BindView(R.id.flContainer)
    FrameLayout flContainer;
    /**
     * The read and unread counters are visible only to the owner of a notice (label type 2), and
     * each opens its own listener.
     */
    @BindView(R.id.tvRead)
    TextView tvRead;
    @BindView(R.id.tvUnRead)
    TextView tvUnRead;
    @BindView(R.id.ivLike)
    ImageView ivLike;
    @BindView(R.id.tvLikeCount)
    TextView tvLikeCount;
    @BindView(R.id.flowLayoutLikeAvatar)
    TagFlowLayout flowLayoutLikeAvatar;
    @BindView(R.id.tvComment)
    TextView tvComment;
    @BindView(R.id.recyclerViewComment)
    NoScrollRecycleView recyclerViewComment;
    /**
     * Comment input. Its hint names the person being replied to, and resetReply clears it.
     */
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvSend)
    TextView tvSend;
    /**
     * Bottom comment bar. showMoment hides it for moments with status 2 or 3.
     */
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    @BindView(R.id.sdvImage)
    SimpleDraweeView sdvImage;

    /**
     * mMomentId is read from the intent and never changes. mClassGroupEntity stays null until the
     * JSON copy or the first load arrives. Several methods dereference it without a check, so they
     * run only after it is set.
     */
    String mMomentId;
    ClassGroupEntity mClassGroupEntity;
    /**
     * Created in bindData, so it is null while initParams, initViews and registerListener run.
     */
    ClassroomPresenter mPresenter;
    /**
     * Whom the next comment answers; empty fields make a direct comment.
     */
    ReplyEntity mReplyEntity = new ReplyEntity();
    /**
     * The adapter's list is swapped wholesale by showComments on every redraw.
     */
    private ClassGroupCommentAdapter mCommentAdapter;
    /**
     * Built over llCenter and shared by the loading state in bindData, the error state in
     * OneClassGroupCallback and the two reload buttons.
     */
    private EmptyLayout mEmptyLayout;
    /**
     * Set by a like or comment made here; the reloaded moment then goes back to the list.
     */
    private boolean mIsChanged;

    /**
     * Opens the screen with only an id, so it shows the loading state until the first load
     * answers.
     */
    public static void showActivity(Context context, String momentId) {
        Intent intent = new Intent(context, ClassGroupDetailActivity.class);
        intent.putExtra(PARAM_MOMENT_ID, momentId);
        context.startActivity(intent);
    }

    /**
     * Opens the screen with the list's copy serialised to JSON, so it draws at once and then
     * refreshes from the server.
     */
    public static void showActivity(Context context, ClassGroupEntity entity) {
        Intent intent = new Intent(context, ClassGroupDetailActivity.class);
        intent.putExtra(PARAM_MOMENT_ID, entity.getMoment_id());
        intent.putExtra(PARAM_CLASS_GROUP_JSON, JsonParser.toJson(entity));
        context.startActivity(intent);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_classgroup_detail;
    }

    @Override
    protected void initParams() {
        // An absent JSON extra leaves mClassGroupEntity null, and bindData then shows the loading
        // state instead of the moment.
        mMomentId = getIntent().getStringExtra(PARAM_MOMENT_ID);
        String json = getIntent().getStringExtra(PARAM_CLASS_GROUP_JSON);
        if (!TextUtils.isEmpty(json)) {
            mClassGroupEntity = JsonParser.parse(json, ClassGroupEntity.class);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The adapter is set up here, before registerListener attaches its item listener.
        titleBar.setTitle(R.string.action_common_show_detail);
        mCommentAdapter = new ClassGroupCommentAdapter(this);
        recyclerViewComment.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewComment.setAdapter(mCommentAdapter);

        mEmptyLayout = new EmptyLayout(this, llCenter);
        // Both the error and the empty state get a button, and registerListener wires each one to
        // a reload.
        mEmptyLayout.setShowErrorButton(true);
        mEmptyLayout.setShowEmptyButton(true);
        // The empty state means the server has no such moment, so its text is the "moment deleted"
        // message.
        mEmptyLayout.setEmptyMessage(getString(R.string.toast_class_group_deleted));
    }

    @Override
    protected void registerListener() {
        // Only the left title-bar item is handled, and it closes the screen without posting
        // anything.
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar view, int id) {
                if (id == R.id.left_layout) {
                    finish();
                }
            }
        });
        // Both buttons reload through getRemoteMomentData. Each is a separate listener object, so
        // the repeated-tap filter tracks them apart.
        mEmptyLayout.setErrorButtonClickListener(new ErrorReloadClickListener(this));
        mEmptyLayout.setEmptyButtonClickListener(new EmptyReloadClickListener(this));
        ivLike.setOnClickListener(new LikeClickListener(this));
        tvRead.setOnClickListener(new ReadCountClickListener(this));
        tvUnRead.setOnClickListener(new UnreadCountClickListener(this));
        tvDelete.setOnClickListener(new DeleteClickListener(this));
        tvSend.setOnClickListener(new SendCommentClickListener(this));
        flContainer.setOnClickListener(new PlayVideoClickListener(this));

        // A picture tap opens the big preview. It passes domain-completed URLs, a copy of the raw
        // list and the tapped index.
        flow149ImgLayout.setOnItemOptListener(new Flow149ImgLayout.OnItemOptListener() {
            @Override
            public void onClick(int position) {
                // The list is read at tap time, so it comes from the latest loaded moment and not
                // from the one first shown.
                List<String> urls = mClassGroupEntity.getImages();
                // The cast needs getImageUrlWithDomain to return an ArrayList; any other List type
                // fails with ClassCastException at the tap.
                BigImagePreviewActivity.start(ClassGroupDetailActivity.this,
                        (ArrayList<String>) FileUrlUtils.getImageUrlWithDomain(urls), new ArrayList<String>(urls), position);
            }
        });

        // Tapping a comment splits on authorship. Your own comment asks to be deleted. Anyone
        // else's becomes the reply target, which stays set until resetReply runs after a
        // successful send.
        mCommentAdapter.setOnItemOptListener(new LoadMoreBaseAdapter.OnItemOptListener<CommentsModel>() {
            @Override
            public void onOpt(View view, CommentsModel comment, int type, int position) {
                if (TextUtils.equals(comment.getCreator_id(), GlobalConstants.userId)) {
                    showDelCommentDialog(comment);
                } else {
                    // 回复评论
                    mReplyEntity.setReply_to_user_id(comment.getCreator_id());
                    mReplyEntity.setReply_to_user_display_name(comment.getCreator_display_name());
                    mReplyEntity.setReply_to_user_avatar(comment.getCreator_avatar());
                    // The hint is the only sign that a reply target is set, and the keyboard is
                    // opened on the input.
                    etContent.setHint(getString(R.string.format_comment_reply, comment.getCreator_display_name()));
                    etContent.requestFocus();
                    ScreenUtils.showSoftInput(ClassGroupDetailActivity.this, etContent);
                }
            }
        });
    }

    @Override
    protected void bindData() {
        // The presenter gets a transformer bound to DESTROY, so its requests end with the
        // activity.
        mPresenter = new ClassroomPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        // Starts each session as a direct comment with an empty hint.
        resetReply();
        // A JSON copy is drawn immediately. Without one the loading state covers the content until
        // the callback answers.
        if (mClassGroupEntity != null) {
            showMoment();
        } else {
            mEmptyLayout.showLoading();
        }
        // The server copy is fetched in both cases, so a stale list copy is replaced or reported
        // deleted.
        getRemoteMomentData();
    }

    /**
     * Package-private and final so the static listener classes can call it. Each call uses a fresh
     * OneClassGroupCallback, which then drives every redraw and change post.
     */
    final void getRemoteMomentData() {
        mPresenter.getOneMomentData(mMomentId, new OneClassGroupCallback());
    }

    /**
     * Also runs after a successful send, so the next comment goes directly to the moment unless
     * another comment is tapped.
     */
    private void resetReply() {
        mReplyEntity.setReply_to_user_id("");
        mReplyEntity.setReply_to_user_display_name("");
        mReplyEntity.setReply_to_user_avatar("");
        etContent.setHint("");
    }

    /**
     * Compares the moment's creator with the logged-in user id. It dereferences mClassGroupEntity,
     * so it is called only from showMoment, after that field is set.
     */
    private boolean isOwner() {
        return TextUtils.equals(mClassGroupEntity.getCreator_id(), GlobalConstants.userId);
    }

    /**
     * Shows mClassGroupEntity.
     */
    private void showMoment() {
        // Drops any loading or error state, whether the moment came from the JSON copy or from a
        // load.
        mEmptyLayout.showContent();
        ClassGroupEntity entity = mClassGroupEntity;
        // The circular avatar loader gets the creator's display name along with the
        // domain-completed avatar URL.
        FrescoImageUtils.loadCircleImage(sdvUser_avatar, entity.getCreator_display_name(),
                FileUrlUtils.getImageUrlWithDomain(entity.getCreator_avatar()));
        tvCreatorDisplayName.setText(getString(R.string.format_classgroup_publish, entity.getCreator_display_name()));
        // The class name comes from the global current class, not from the moment.
        tvClassName.setText(GlobalConstants.className);
        // Role and label type pick the badge and heading; see setTypeLogoAndTitle.
        setTypeLogoAndTitle(entity.getLabel_type(), entity.getCreator_role());
        tvCreatedAt.setText(DateUtils.getClassmomentCreateTime(this, entity.getCreated_at()));

        // Empty text hides the view instead of leaving a blank line.
        tvContent.setVisibility(TextUtils.isEmpty(entity.getContent()) ? View.GONE : View.VISIBLE);
        // Source 1 carries links, which open in WebH5Activity, as in the feed.
        if (entity.getSource() == 1) {
            TextViewLinkSpanUtil.textLinkClick(entity.getContent(), tvContent, new TextViewLinkSpanUtil.OnLinkClickListener() {
                @Override
                public void onClick(View view, String url) {
                    WebH5Activity.showWebActivity(ClassGroupDetailActivity.this, url);
                }
            });
        } else {
            tvContent.setText(entity.getContent());
        }

        // A null or empty image list hides the picture grid. Otherwise every path is completed
        // with the domain before display.
        List<String> urls = entity.getImages();
        if (urls != null && urls.size() > 0) {
            flow149ImgLayout.setVisibility(View.VISIBLE);
            flow149ImgLayout.showImgs(FileUrlUtils.getImageUrlWithDomain(urls));
        } else {
            flow149ImgLayout.setVisibility(View.GONE);
        }

        // The video frame needs both resource type 1 and a video object; only the cover image is
        // loaded here.
        if (entity.getResource_type() == 1 && entity.getVideo() != null) {
            flContainer.setVisibility(View.VISIBLE);
            FrescoImageUtils.loadImage(sdvImage, FileUrlUtils.getImageUrlWithDomain(entity.getVideo().getCover_url()));
        } else {
            flContainer.setVisibility(View.GONE);
        }

        // Deleting the moment is offered only to its creator.
        tvDelete.setVisibility(isOwner() ? View.VISIBLE : View.GONE);
        // 通告: the publisher sees who has confirmed it
        boolean isNotice = isOwner() && entity.getLabel_type() == 2;
        tvRead.setVisibility(isNotice ? View.VISIBLE : View.GONE);
        tvUnRead.setVisibility(isNotice ? View.VISIBLE : View.GONE);
        // The texts are filled even when hidden, so showing the views needs no extra work.
        tvRead.setText(getString(R.string.msg_already_confirm, "" + entity.getReaders_count()));
        tvUnRead.setText(getString(R.string.msg_not_cofirm, "" + entity.getUnreaders_count()));

        // Moments under review (2) or rejected (3) take no likes or comments.
        boolean canOpt = entity.getStatus() != 2 && entity.getStatus() != 3;
        ivLike.setEnabled(canOpt);
        llBottom.setVisibility(canOpt ? View.VISIBLE : View.GONE);

        // Likes and comments are rebuilt from the same entity on every redraw, so a reload after a
        // like or comment refreshes both lists.
        showThumbups();
        showComments();
    }

    /**
     * Maps label type and creator role to a badge and heading. For example, label 2 with role 2
     * gives the principal-notice pair, and label 2 with any other role gives the class-notice
     * pair. Labels 3 and 4 ignore the role. Any other label leaves both ids 0.
     */
    private void setTypeLogoAndTitle(int labelType, int creatorRole) {
        int logo = 0;
        int title = 0;
        if (labelType == 1) {
            logo = creatorRole == 2 ? R.mipmap.icon_garden_style : R.mipmap.icon_exciting_moment;
            title = creatorRole == 2 ? R.string.list_garden_style : R.string.list_exciting_moment;
        } else if (labelType == 2) {
            logo = creatorRole == 2 ? R.mipmap.icon_notification_principal : R.mipmap.icon_notification_class;
            title = creatorRole == 2 ? R.string.list_notification_principal : R.string.list_notification_class;
        } else if (labelType == 3) {
            logo = R.mipmap.icon_course_plan;
            title = R.string.list_course_plan;
        } else if (labelType == 4) {
            logo = R.mipmap.icon_weekly_cookbook;
            title = R.string.list_weekly_cookbook;
        }
        ivTypeLogo.setImageResource(logo);
        // setText(int) looks the id up as a resource and fails on 0, so an unknown label sets an
        // empty string instead.
        if (title != 0) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText("");
        }
    }

    /**
     * Shows the like state and the likers' avatars. A null list is treated as empty, so the count
     * reads 0 and no avatars appear.
     */
    private void showThumbups() {
        List<ThumbupsModel> thumbups = mClassGroupEntity.getThumbups();
        if (thumbups == null) {
            thumbups = new ArrayList<>();
        }
        // Only already_thumbup == 1 counts as liked. The selected state and the icon both follow
        // it.
        boolean isLiked = mClassGroupEntity.getAlready_thumbup() == 1;
        ivLike.setSelected(isLiked);
        ivLike.setImageResource(isLiked ? R.mipmap.banjiquan_dianzan_sel : R.mipmap.banjiquan_icon_zan_pre);
        tvLikeCount.setText("" + thumbups.size());
        // The 30dp avatar size is converted to pixels once, outside the adapter, and captured by
        // every avatar view.
        final int size = ScreenUtils.dip2px(this, 30);
        flowLayoutLikeAvatar.setAdapter(new TagAdapter<ThumbupsModel>(thumbups) {
            @Override
            public View getView(FlowLayout parent, int position, ThumbupsModel thumbup) {
                // Each liker gets a new fixed-size circular avatar. TagAdapter requests views per
                // position from the flow layout.
                SimpleDraweeView avatar = new SimpleDraweeView(ClassGroupDetailActivity.this);
                avatar.setLayoutParams(new ViewGroup.MarginLayoutParams(size, size));
                FrescoImageUtils.loadCircleImage(avatar, thumbup.getUser_display_name(),
                        FileUrlUtils.getImageUrlWithDomain(thumbup.getUser_avatar()));
                return avatar;
            }
        });
    }

    /**
     * Shows the comment count and list. A null list is treated as empty, so the title ends in
     * "(0)" and the adapter is cleared.
     */
    private void showComments() {
        List<CommentsModel> comments = mClassGroupEntity.getComments();
        if (comments == null) {
            comments = new ArrayList<>();
        }
        // The count is appended in parentheses; for example, 3 comments give the title string
        // followed by "(3)".
        tvComment.setText(getString(R.string.list_title_home_comment) + "(" + comments.size() + ")");
        mCommentAdapter.replaceAll(comments);
    }

    /**
     * Package-private and final so DeleteClickListener can call it. Confirming deletes the whole
     * moment through DeleteConfirmClickListener; cancelling only dismisses.
     */
    final void showDelClassGroupDialog() {
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(R.string.if_del)
                .setPositiveButton(R.string.btn_ok, new DeleteConfirmClickListener(this, dialog))
                .setNegativeButton(R.string.btn_cancel, new DeleteCancelClickListener(this, dialog))
                .show();
    }

    /**
     * The OK button dismisses first and then deletes by moment id and comment id.
     * CommentDelCallback then reloads and marks the moment as changed. Unlike cancel, this OK
     * listener has no repeated-tap filter.
     */
    private void showDelCommentDialog(final CommentsModel comment) {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(R.string.if_del_comment)
                .setPositiveButton(R.string.btn_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        mPresenter.deleteClassMomentComment(mClassGroupEntity.getMoment_id(), comment.getComment_id(), new CommentDelCallback());
                    }
                })
                .setNegativeButton(R.string.btn_cancel, new DeleteCommentCancelClickListener(this, dialog))
                .show();
    }

    /**
     * The moment is gone from the server: tell and close.
     */
    private void showMomentDeletedDialog() {
        // The dialog can't be dismissed by touching outside it, so the only way out is OK, which
        // also closes the screen.
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(R.string.toast_class_group_deleted)
                .setCanceledOnTouchOutside(false);
        dialog.setPositiveButton(R.string.btn_ok, new MomentDeletedOkClickListener(this, dialog)).show();
    }

    /**
     * Receives every load of the moment, both the first one and the reloads after a write.
     */
    private class OneClassGroupCallback implements IOneClassGroupCallback {
        @Override
        public void onSuccess(ClassGroupEntity classGroupEntity) {
            // The fresh copy replaces whatever was shown, including the JSON copy, and the whole
            // screen is redrawn from it.
            mClassGroupEntity = classGroupEntity;
            showMoment();
            // For example, a successful comment sets the flag and reloads, so this post carries
            // the new copy with code 1. The flag is cleared, so a later reload without a write
            // posts nothing.
            if (mIsChanged) {
                mIsChanged = false;
                EventBus.getDefault().post(new DetailBackEntity(1, mClassGroupEntity));
            }
        }

        @Override
        public void onEmpty() {
            // A deletion is posted only when a copy was shown, which happens only when the screen
            // came from a list copy or an earlier load. The dialog appears either way.
            if (mClassGroupEntity != null) {
                EventBus.getDefault().post(new DetailBackEntity(2, mClassGroupEntity));
            }
            showMomentDeletedDialog();
        }

        @Override
        public void onFailed(Throwable e) {
            // The boolean it returns picks the text shown on the empty screen: true gives the
            // network message, false the generic load error.
            boolean isNetException = DataExceptionUtils.showException(e);
            // The moment handed in stays on screen; only an empty screen shows the error.
            if (mClassGroupEntity == null) {
                mEmptyLayout.setErrorMessage(getString(isNetException ? R.string.msg_net_exception : R.string.msg_load_data_error));
                mEmptyLayout.showError();
            }
        }
    }

    /**
     * 3: like, 6: delete the moment.
     */
    class OptCallback implements IOptCallback {
        /**
         * The operation code from the caller decides the success path; 6 is the only value handled
         * apart.
         */
        private int mOptType;

        OptCallback(int optType) {
            this.mOptType = optType;
        }

        @Override
        public void onSuccess(CommonDataResponse response) {
            // Deleting the moment posts code 2 with the last shown copy and closes. Every other
            // code marks a change and reloads, so the list gets the new copy from
            // OneClassGroupCallback.
            if (mOptType == 6) {
                SingletonToastUtils.showToast(R.string.delete_success);
                EventBus.getDefault().post(new DetailBackEntity(2, mClassGroupEntity));
                finish();
            } else {
                mIsChanged = true;
                getRemoteMomentData();
            }
        }

        @Override
        public void onFailed(Throwable e) {
            // A toast appears only when showException returns false. Type 6 shows the delete
            // failure text and every other type the generic failure.
            if (!DataExceptionUtils.showException(e)) {
                SingletonToastUtils.showToast(mOptType == 6 ? R.string.delete_fail : R.string.msg_fail);
            }
        }
    }

    /**
     * Package-private and not bound to a field, so whatever sends a comment creates one per
     * request.
     */
    class CommentCallback implements ICommentCallback {
        @Override
        public void onSuccess(CommonDataResponse response) {
            // Clearing the text and the reply target before the reload means a failed reload still
            // leaves an empty direct-comment input.
            etContent.setText("");
            resetReply();
            hideSoftInput();
            // The reload's success posts the new copy with code 1 and then clears this flag.
            mIsChanged = true;
            getRemoteMomentData();
        }

        @Override
        public void onFailed(Throwable e) {
            if (!DataExceptionUtils.showException(e)) {
                SingletonToastUtils.showToast(R.string.msg_fail);
            }
        }
    }

    /**
     * A deleted comment is reflected only through the reload; nothing is removed from the adapter
     * locally.
     */
    private class CommentDelCallback implements ICommentDelCallback {
        @Override
        public void onSuccess() {
            mIsChanged = true;
            getRemoteMomentData();
        }

        @Override
        public void onFailed(Throwable e) {
            // A failure keeps the comment on screen, and the toast appears only when showException
            // returns false.
            if (!DataExceptionUtils.showException(e)) {
                SingletonToastUtils.showToast(R.string.delete_fail);
            }
        }
    }

    /**
     * Reload button of the error state. It holds the activity in a field instead of being an inner
     * class, and every tap passes through the repeated-tap advice below.
     */
    private static class ErrorReloadClickListener implements View.OnClickListener {
        /**
         * Static description of the onClick join point. The static initializer builds it once, and
         * every tap reuses it in Factory.makeJP.
         */
        private static JoinPoint.StaticPart ajc$tjp_0;
        final ClassGroupDetailActivity activity;


        static {
            // Runs before any instance exists, so onClick never sees a null static part.
            ajc$preClinit();
        }

        ErrorReloadClickListener(ClassGroupDetailActivity activity) {
            this.activity = activity;
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("ClassGroupDetailActivity.java", ErrorReloadClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.main.activity.ClassGroupDetailActivity$2", "android.view.View", "v", "", "void"), 258);
        }

        /**
         * The real click body. It runs only when the advice lets the tap through, and its
         * exceptions are caught there.
         */
        private static final void onClick_aroundBody0(ErrorReloadClickListener listener, View view, JoinPoint joinPoint) {
            // EmptyReloadClickListener makes the same call. The two are separate instances with
            // separate hashes, so a tap on each within one second runs both.
            listener.activity.getRemoteMomentData();
        }

        // Skips a repeated click on the same listener within one second.
        private static final void onClick_aroundBody1$advice(ErrorReloadClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
            // The hash is taken from the listener object itself, not from the tapped view, so two
            // listeners on one view would count as different targets.
            int targetHash = proceedingJoinPoint.getThis().hashCode();
            // A tap runs if fast clicks are allowed, if the last allowed tap was on another
            // listener, or if at least 1000 ms have passed. Example: a run at t=0, a retap at
            // t=400 is dropped, and a retap at t=1000 runs.
            if(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                    || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) != targetHash
                    || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) >= 1000L) {
                // The allow flag is reset after one pass, so allowing fast clicks covers a single
                // tap. The stored hash and time become the new reference for the next check.
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, targetHash);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());

                // Exceptions from the click body are printed, not rethrown, so a failing tap
                // doesn't reach the click dispatcher.
                try {
                    onClick_aroundBody0(listener, view, proceedingJoinPoint);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                // A dropped tap is only logged; nothing on screen changes.
                KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            }

        }

        @Override
        public void onClick(View view) {
            // The join point records this listener as both this and target and the view as its
            // argument. The advice reads getThis from it for the hash.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
        }
    }

    /**
     * Reload button of the empty state. Its logic matches ErrorReloadClickListener, but it is a
     * separate object with its own static part and hash.
     */
    private static class EmptyReloadClickListener implements View.OnClickListener {
        /**
         * Built once by the static initializer below and shared by every instance of this
         * listener.
         */
        private static JoinPoint.StaticPart ajc$tjp_0;
        final ClassGroupDetailActivity activity;


        static {
            ajc$preClinit();
        }

        EmptyReloadClickListener(ClassGroupDetailActivity activity) {
            this.activity = activity;
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("ClassGroupDetailActivity.java", EmptyReloadClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.main.activity.ClassGroupDetailActivity$3", "android.view.View", "v", "", "void"), 265);
        }

        /**
         * The click body. It reaches the activity through the stored reference, since the class is
         * static.
         */
        private static final void onClick_aroundBody0(EmptyReloadClickListener listener, View view, JoinPoint joinPoint) {
            // ErrorReloadClickListener makes the same call. Tapping one and then the other within a
            // second runs both, because the stored hash changes between them.
            listener.activity.getRemoteMomentData();
        }

        // Skips a repeated click on the same listener within one second.
        private static final void onClick_aroundBody1$advice(EmptyReloadClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
            // Same per-listener hash check as the other reload button. Each EmptyLayout button
            // owns one listener object, so each keeps its own hash.
            int targetHash = proceedingJoinPoint.getThis().hashCode();
            // Passes under any of three conditions: the aspect allows fast clicks, the stored hash
            // belongs to another listener, or 1000 ms or more have passed since the stored time.
            if(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                    || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) != targetHash
                    || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) >= 1000L) {
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, targetHash);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());

                // A thrown error in the reload is swallowed after printing, so the button stays
                // usable.
                try {
                    onClick_aroundBody0(listener, view, proceedingJoinPoint);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            }

        }

        @Override
        public void onClick(View view) {
            // The aspect instance from aspectOf carries the shared last-hash and last-time state
            // that all these listeners read and write.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
        }
    }

    /**
     * Owner's delete button. It opens the confirm dialog, and the filter keeps a quick double tap
     * from opening a second one unless fast clicks are allowed.
     */
    private static class DeleteClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart ajc$tjp_0;
        final ClassGroupDetailActivity activity;


        static {
            ajc$preClinit();
        }

        DeleteClickListener(ClassGroupDetailActivity activity) {
            this.activity = activity;
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("ClassGroupDetailActivity.java", DeleteClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.main.activity.ClassGroupDetailActivity$7", "android.view.View", "v", "", "void"), 304);
        }

        /**
         * The dialog comes up only through this path; the delete itself waits for
         * DeleteConfirmClickListener.
         */
        private static final void onClick_aroundBody0(DeleteClickListener listener, View view, JoinPoint joinPoint) {
            listener.activity.showDelClassGroupDialog();
        }

        // Skips a repeated click on the same listener within one second.
        private static final void onClick_aroundBody1$advice(DeleteClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
            // Because this listener is created once in registerListener, its hash stays the same
            // across taps, and the one-second window applies between them.
            int targetHash = proceedingJoinPoint.getThis().hashCode();
            if(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                    || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) != targetHash
                    || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) >= 1000L) {
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, targetHash);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());

                // Errors from building the dialog are printed and dropped.
                try {
                    onClick_aroundBody0(listener, view, proceedingJoinPoint);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            }

        }

        @Override
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
        }
    }

    /**
     * Cancel button of the delete-comment dialog. Each dialog creates a new listener, so each
     * dialog's button has its own hash.
     */
    private static class DeleteCommentCancelClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart ajc$tjp_0;
        final ClassGroupDetailActivity activity;
        /**
         * The dialog this button closes. It is passed in because the static class can't reach the
         * local dialog variable.
         */
        final MaterialDialog dialog;


        static {
            ajc$preClinit();
        }

        DeleteCommentCancelClickListener(ClassGroupDetailActivity activity, MaterialDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("ClassGroupDetailActivity.java", DeleteCommentCancelClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.main.activity.ClassGroupDetailActivity$15", "android.view.View", "view", "", "void"), 673);
        }

        private static final void onClick_aroundBody0(DeleteCommentCancelClickListener listener, View view, JoinPoint joinPoint) {
            // Only dismisses; the reply target and comment list stay as they were.
            listener.dialog.dismiss();
        }

        // Skips a repeated click on the same listener within one second.
        private static final void onClick_aroundBody1$advice(DeleteCommentCancelClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
            // A tap on a freshly created dialog usually differs from the stored hash, so its first
            // tap passes at once.
            int targetHash = proceedingJoinPoint.getThis().hashCode();
            if(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                    || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) != targetHash
                    || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) >= 1000L) {
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, targetHash);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());

                try {
                    onClick_aroundBody0(listener, view, proceedingJoinPoint);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            }

        }

        @Override
        public void onClick(View view) {
            // Every tap builds a new join point object, but the static part is shared.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
        }
    }

    /**
     * Confirm button of the delete-moment dialog. It sends the delete and closes the dialog, and
     * OptCallback(6) then posts the deletion and finishes the activity.
     */
    private static class DeleteConfirmClickListener implements View.OnClickListener {
        /**
         * The explicit null is overwritten by the static initializer before any instance exists.
         */
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        final ClassGroupDetailActivity activity;
        final MaterialDialog dialog;


        static {
            ajc$preClinit();
        }

        DeleteConfirmClickListener(ClassGroupDetailActivity activity, MaterialDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("ClassGroupDetailActivity.java", DeleteConfirmClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.main.activity.ClassGroupDetailActivity$16", "android.view.View", "v", "", "void"), 695);
        }

        private static final void onClick_aroundBody0(DeleteConfirmClickListener listener, View view, JoinPoint joinPoint) {
            // The label type is sent as a string; for example, label type 2 goes as "2" along with
            // the moment id. The request starts before the dialog is dismissed.
            listener.activity.mPresenter.deleteDataByBusinessId(listener.activity.mClassGroupEntity.getMoment_id(), "" + listener.activity.mClassGroupEntity.getLabel_type(), listener.activity.new OptCallback(6));
            listener.dialog.dismiss();
        }

        // Skips a repeated click on the same listener within one second.
        private static final void onClick_aroundBody1$advice(DeleteConfirmClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
            // A quick second tap on the same confirm button within a second is dropped, so the
            // same dialog doesn't send the delete twice unless fast clicks are allowed.
            int targetHash = proceedingJoinPoint.getThis().hashCode();
            if(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                    || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) != targetHash
                    || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) >= 1000L) {
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, targetHash);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());

                // Errors while sending the request are printed and not rethrown, and the dialog
                // may then stay open.
                try {
                    onClick_aroundBody0(listener, view, proceedingJoinPoint);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            }

        }

        @Override
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
        }
    }

    /**
     * Cancel button of the delete-moment dialog. It only dismisses, and a new instance is made
     * with each dialog.
     */
    private static class DeleteCancelClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart ajc$tjp_0;
        final ClassGroupDetailActivity activity;
        final MaterialDialog dialog;


        static {
            ajc$preClinit();
        }

        DeleteCancelClickListener(ClassGroupDetailActivity activity, MaterialDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("ClassGroupDetailActivity.java", DeleteCancelClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.main.activity.ClassGroupDetailActivity$17", "android.view.View", "view", "", "void"), 704);
        }

        /**
         * No request is sent and the moment stays on screen unchanged.
         */
        private static final void onClick_aroundBody0(DeleteCancelClickListener listener, View view, JoinPoint joinPoint) {
            listener.dialog.dismiss();
        }

        // Skips a repeated click on the same listener within one second.
        private static final void onClick_aroundBody1$advice(DeleteCancelClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
            // Same check as the other listeners: allowed flag, a different last hash, or a gap of
            // 1000 ms or more.
            int targetHash = proceedingJoinPoint.getThis().hashCode();
            if(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                    || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) != targetHash
                    || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) >= 1000L) {
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, targetHash);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());

                try {
                    onClick_aroundBody0(listener, view, proceedingJoinPoint);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            }

        }

        @Override
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
        }
    }

    /**
     * OK button of the "moment deleted" dialog. It is the only way out of that dialog, so it both
     * dismisses and finishes.
     */
    private static class MomentDeletedOkClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart ajc$tjp_0;
        final ClassGroupDetailActivity activity;
        final MaterialDialog dialog;


        static {
            ajc$preClinit();
        }

        MomentDeletedOkClickListener(ClassGroupDetailActivity activity, MaterialDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("ClassGroupDetailActivity.java", MomentDeletedOkClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.main.activity.ClassGroupDetailActivity$18", "android.view.View", "v", "", "void"), 823);
        }

        /**
         * Dismissing before finishing closes the dialog before the activity goes away.
         */
        private static final void onClick_aroundBody0(MomentDeletedOkClickListener listener, View view, JoinPoint joinPoint) {
            listener.dialog.dismiss();
            listener.activity.finish();
        }

        // Skips a repeated click on the same listener within one second.
        private static final void onClick_aroundBody1$advice(MomentDeletedOkClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
            // A second tap within a second on this button is dropped, but by then the first tap
            // has already called finish.
            int targetHash = proceedingJoinPoint.getThis().hashCode();
            if(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                    || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) != targetHash
                    || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) >= 1000L) {
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, targetHash);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());

                try {
                    onClick_aroundBody0(listener, view, proceedingJoinPoint);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            }

        }

        @Override
        public void onClick(View view) {
            // The advice decides whether the dismiss-and-finish body runs for this tap.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
        }
    }
}
