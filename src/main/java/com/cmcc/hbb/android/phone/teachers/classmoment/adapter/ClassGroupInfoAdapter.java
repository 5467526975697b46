/*
 * Shows one class moment as a RecyclerView list. Row 0 is a header with the author, label, review
 * status, text, images, like button, delete button and notice read counts; row 1 exists only when
 * the moment has thumbups and lists the likers' names. setData stores the moment, and getItemCount
 * and getItemViewType derive the rows from it. Creating the header holder fills two SparseArray
 * lookup tables that header binding then reads. Like taps and related home activity taps are
 * handled by separate listener classes that read this adapter's package-private fields, while
 * delete and notice taps are passed to an OnItemOptionClickListener set by the host.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.commonalbum.imagepreview.BigImagePreviewActivity;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.widget.FlowImgLayout;
import com.cmcc.hbb.android.phone.teachers.classmoment.model.LabelTypeEntity;
import com.cmcc.hbb.android.phone.teachers.classmoment.model.StatusLabelEntity;
import com.cmcc.hbb.android.phone.teachers.classmoment.presenter.ClassGroupInfoDeatilPresenter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.widget.ExpandableTextView;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;
import com.telvavex.hbb.domain.classmoment.models.ThumbupEntity;

import java.util.ArrayList;
import java.util.List;

public class ClassGroupInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType for position 0, position 1 and any later
     * position.
     */
    public static final int HEAD = 0;
    public static final int LIKE = 1;
    public static final int COMMENT = 2;
    /**
     * Type code passed to onOpt when the notice read-count area is tapped.
     */
    public static final int OPT_TYPE_NOTICE = 6;

    /**
     * The single moment this adapter shows; null means no rows. HeaderLikeClickListener changes it
     * in place and then redraws.
     */
    MomentEntity groupInfo;
    Context context;
    ClassGroupInfoDeatilPresenter presenter;
    /**
     * Label text and colour keyed by getUniqueId(labelType, role), filled by initTypeData.
     */
    private SparseArray<LabelTypeEntity> labelTypes = new SparseArray<>();
    /**
     * Status text and background keyed by the moment's status code, filled by initStatusData.
     */
    private SparseArray<StatusLabelEntity> statusLabels = new SparseArray<>();
    OnItemOptionClickListener onItemOptionClickListener;

    public ClassGroupInfoAdapter(Context context, ClassGroupInfoDeatilPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    /**
     * Replaces the moment and redraws every row, because the row count and contents all come from
     * it.
     */
    public void setData(MomentEntity groupInfo) {
        this.groupInfo = groupInfo;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEAD) {
            // Fills both lookup tables before the header holder exists, so they are ready when
            // onBindViewHolder reads them for row 0. SparseArray.put overwrites existing keys, so
            // building a second header only refreshes the entries.
            initData();
            View view = LayoutInflater.from(context).inflate(R.layout.activity_classgroup_info_head, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == LIKE) {
            View view = LayoutInflater.from(context).inflate(R.layout.activity_classgroup_info_like, parent, false);
            return new LikeViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.activity_classgroup_info_comment, parent, false);
            return new CommentsViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == HEAD) {
            final HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            //update user's info
            if (GlobalConstants.userId.equals(groupInfo.getCreator_id())) {
                groupInfo.setCreator_avatar(FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar));
                groupInfo.setCreator_display_name(GlobalConstants.user_name);
            }

            FrescoImageUtils.loadCircleImage(headerHolder.userImage, groupInfo.getCreator_display_name(), groupInfo.getCreator_avatar());
            headerHolder.userNmae.setText(groupInfo.getCreator_display_name());
            // Teacher and non-teacher posts of the same label type map to different keys. For
            // example, label type 2 with role 2 gives 202, and with any other role gives 200.
            int uniqueId = getUniqueId(groupInfo.getLabel_type(), groupInfo.getCreator_role());
            LabelTypeEntity labelTypeEntity = labelTypes.get(uniqueId);
            headerHolder.tv_label_type.setText(labelTypeEntity.text);
            headerHolder.tv_label_type.setTextColor(Color.parseColor(labelTypeEntity.fgColor));

            headerHolder.time.setText(DateUtils.getClassmomentCreateTime(context, groupInfo.getApproval_at()));
            headerHolder.exLayout.setText(groupInfo.getContent());

            // The "from family exercise" link shows whenever a related home activity exists, but
            // it can only be tapped when that activity's type is "1".
            if(null != groupInfo.getRelationHomeActivity()){
                MomentEntity.RelationHomeActivity relationHomeActivity = groupInfo.getRelationHomeActivity();
                headerHolder.tv_fromFamilyExercise.setVisibility(View.VISIBLE);
                if("1".equals(relationHomeActivity.getType())) {
                    headerHolder.tv_fromFamilyExercise.setOnClickListener(new HomeActivityClickListener(this, relationHomeActivity));
                } else {
                    headerHolder.tv_fromFamilyExercise.setOnClickListener(null);
                }
            }else{
                headerHolder.tv_fromFamilyExercise.setVisibility(View.GONE);
            }

            List<ThumbupEntity> likegroups = groupInfo.getThumbups();
            // The divider lines show only when thumbups exist, which is also when getItemCount
            // adds the like row beneath.
            boolean isExistLikeGroups = (likegroups != null && likegroups.size() != 0);
            headerHolder.vLine.setVisibility(isExistLikeGroups ? View.VISIBLE : View.GONE);
            headerHolder.vLine1.setVisibility(isExistLikeGroups ? View.VISIBLE : View.GONE);
            headerHolder.like.setOnClickListener(new HeaderLikeClickListener(this, headerHolder));
            // Liking is enabled only for status 0 or 4. Both branches still show whether the user
            // has already liked the post.
            if (groupInfo.getStatus() == 0 || groupInfo.getStatus() == 4) {
                headerHolder.like.setEnabled(true);
                headerHolder.like.setSelected(groupInfo.isAlready_thumbup());
            } else {//审批状态,不可点赞
                headerHolder.like.setEnabled(false);
                headerHolder.like.setSelected(groupInfo.isAlready_thumbup());
            }

            //fill images data
            showImages(headerHolder.flowImage, groupInfo);

            // Only the owner sees delete; tapping it passes the moment id to the option listener.
            if (groupInfo.getIs_owner()) {
                headerHolder.delete.setVisibility(View.VISIBLE);
                headerHolder.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemOptionClickListener.onDeleteClick(groupInfo.getMoment_id());
                    }
                });
            } else {
                headerHolder.delete.setVisibility(View.GONE);
            }

            // Switches the "more" label text to match the expand state of the text block.
            headerHolder.exLayout.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
                @Override
                public void onExpandStateChanged(TextView textView, boolean isExpanded) {
                    if (isExpanded) {
                        headerHolder.more.setText("收起");
                    } else {
                        headerHolder.more.setText("全文");
                    }
                }
            });

            // Status 0 shows no badge. Any other status uses its statusLabels entry, so statuses 2
            // and 3 get visible text and backgrounds, while -1, 1 and 4 get empty text on a
            // transparent background.
            if(groupInfo.getStatus() == 0){
                headerHolder.tvCheckStatus.setVisibility(View.GONE);
            } else {
                StatusLabelEntity statusLabelEntity = statusLabels.get(groupInfo.getStatus());
                headerHolder.tvCheckStatus.setVisibility(View.VISIBLE);
                headerHolder.tvCheckStatus.setText(statusLabelEntity.status);
                headerHolder.tvCheckStatus.setBackgroundResource(statusLabelEntity.bgRes);
            }

            //set notice info layout
            headerHolder.noticeLayout.setVisibility(groupInfo.getCreator_id().equals(GlobalConstants.userId) &&
                    groupInfo.getLabel_type() == 2 && groupInfo.getAlready_read() != null && !"-1".equals(groupInfo.getAlready_read())? View.VISIBLE : View.GONE);
            // The read count is shown against the total of readers plus non-readers. For example,
            // 3 read and 5 unread show "3" and "/8".
            headerHolder.noticeReadNum.setText(groupInfo.getReaders_count() + "");
            int all_count = groupInfo.getUnreaders_count() + groupInfo.getReaders_count();
            headerHolder.noticeUnreadNum.setText("/" + all_count);
            // The notice icon and count are highlighted only when someone has read the notice and
            // the moment's status is 0.
            if(groupInfo.getReaders_count() > 0 && groupInfo.getStatus()==0){
                headerHolder.noticeShow.setSelected(true);
                headerHolder.noticeReadNum.setSelected(true);
            } else {
                headerHolder.noticeShow.setSelected(false);
                headerHolder.noticeReadNum.setSelected(false);
            }

            // Unlike delete, this checks for a missing listener, so a tap without one does
            // nothing.
            headerHolder.noticeLayout.setOnClickListener(new View.OnClickListener() {//通知已读
                @Override
                public void onClick(View view) {
                    if (null != onItemOptionClickListener) {
                        onItemOptionClickListener.onOpt(groupInfo, OPT_TYPE_NOTICE);
                    }
                }
            });
        } else if (getItemViewType(position) == LIKE) {
            LikeViewHolder likeViewHolder = (LikeViewHolder) holder;
            // The holder may be reused, so its text is cleared before appending; otherwise names
            // from an earlier bind would pile up.
            likeViewHolder.likeGroups.setText("");
            if (null != groupInfo.getThumbups()) {
                // Joins display names with commas and no spaces. For example, likers A, B and C
                // give "A,B,C".
                for (int i = 0; i < groupInfo.getThumbups().size(); i++) {
                    if (i == 0) {
                        likeViewHolder.likeGroups.append(groupInfo.getThumbups().get(i).getUser_display_name());
                    } else {
                        likeViewHolder.likeGroups.append("," + groupInfo.getThumbups().get(i).getUser_display_name());
                    }
                }
            }
        } else {
            CommentsViewHolder commentsViewHolder = (CommentsViewHolder) holder;
            // For comment rows, only position 2 shows the comment icon; positions 3 and later keep
            // their space but hide it.
            if (position - 2 >= 1) {
                commentsViewHolder.commentImage.setVisibility(View.INVISIBLE);
            } else {
                commentsViewHolder.commentImage.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Thumbnails and remote originals go to the flow layout. A tap opens the full-size preview
     * with the list the layout reports, the local originals and the tapped index.
     */
    private void showImages(FlowImgLayout flowImgLayout, MomentEntity entity) {
        List<String> images = entity.getImages();//小图
        final List<String> nativeUrls = entity.getNativeImages();//本地原图

        List<String> remoteUrls = entity.getImages_source();//网络原图
        flowImgLayout.showImgs(images, remoteUrls);
        flowImgLayout.setOnImageClickListener(new FlowImgLayout.OnImageClickListener() {
                @Override
                public void onClick(List<String> data, int position) {
                BigImagePreviewActivity.start(context, (ArrayList<String>) data, (ArrayList<String>) nativeUrls, position);
                }
                });
    }

    @Override
    public int getItemCount() {
        // A null moment gives no rows. Otherwise there is always one header row, plus one like row
        // when the thumbup list is non-empty, so the total is 1 or 2.
        if (groupInfo == null) {
            return 0;
        }
        return (groupInfo.getThumbups() != null) && groupInfo.getThumbups().size() > 0 ? 2 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the position: 0 is the header, 1 is the like row, and anything
        // higher is a comment.
        if (position == 0) {
            return HEAD;
        } else if (position == 1) {
            return LIKE;
        } else {
            return COMMENT;
        }

    }

    /**
     * Holds the header views bound by ButterKnife. HeaderLikeClickListener keeps a reference to it
     * so it can read and set the like button's selected state.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_image)
        SimpleDraweeView userImage;
        @BindView(R.id.user_name)
        TextView userNmae;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.tv_label_type)
        TextView tv_label_type;
        @BindView(R.id.tv_checkStatus)
        TextView tvCheckStatus;
        @BindView(R.id.tv_fromFamilyExercise)
        TextView tv_fromFamilyExercise;
        @BindView(R.id.expandable_text)
        TextView content;
        @BindView(R.id.expand_text_view)
        ExpandableTextView exLayout;
        @BindView(R.id.expand_collapse)
        TextView more;
        @BindView(R.id.delete)
        TextView delete;
        @BindView(R.id.v_line)
        View vLine;
        @BindView(R.id.v_line1)
        View vLine1;
        @BindView(R.id.like)
        ImageView like;

        @BindView(R.id.notice_layout)
        LinearLayout noticeLayout;
        @BindView(R.id.notice_show)
        ImageView noticeShow;
        @BindView(R.id.notice_read_num)
        TextView noticeReadNum;
        @BindView(R.id.notice_unread_num)
        TextView noticeUnreadNum;

        @BindView(R.id.flow_image)
        FlowImgLayout flowImage;


        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class LikeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.like_groups)
        TextView likeGroups;

        public LikeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class CommentsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.user_image)
        SimpleDraweeView userImage;
        @BindView(R.id.user_name)
        TextView userNmae;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.comment_image)
        ImageView commentImage;

        public CommentsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Maps status codes -1 to 4 to a badge. Only 2 and 3 have text, taken from string resources,
     * and a coloured background.
     */
    private void initStatusData() {
        statusLabels.put(-1, new StatusLabelEntity("",R.color.transparent));
        statusLabels.put(0, new StatusLabelEntity("",R.color.transparent));
        statusLabels.put(1, new StatusLabelEntity("",R.color.transparent));
        statusLabels.put(2, new StatusLabelEntity(context.getString(R.string.action_checking), R.drawable.round_square_red_bg));
        statusLabels.put(3, new StatusLabelEntity(context.getString(R.string.action_rejected),R.drawable.round_square_gray_bg));
        statusLabels.put(4, new StatusLabelEntity("",R.color.transparent));
    }

    private void initData() {
        initTypeData();
        initStatusData();
    }

    /**
     * Parses the label type entries, each of the form labelType_role_fgColor_text.
     */
    private void initTypeData() {
        // Each entry must have at least four "_"-separated parts, with integers first and second
        // and a colour string third that Color.parseColor can read during binding. For example,
        // "1_2_#FF0000_Note" gives key 102, colour "#FF0000" and text "Note".
        String[] arrs = context.getResources().getStringArray(R.array.class_group_label_type_arr);
        String[] splitStr;
        for (String item : arrs) {
            splitStr = item.split("_");
            int labelType = Integer.parseInt(splitStr[0]);
            int role = Integer.parseInt(splitStr[1]);
            String fgColor = splitStr[2];               /* front colour*/
            // Only the fourth part is kept, so any text after another "_" in the label is dropped.
            String text = splitStr[3];
            int uniqueId = getUniqueId(labelType, role);
            LabelTypeEntity labelTypeEntity = new LabelTypeEntity(uniqueId, fgColor, text);
            labelTypes.put(uniqueId, labelTypeEntity);
        }
    }

    public void setOnItemOptionClickListener(OnItemOptionClickListener onItemOptionClickListener) {
        this.onItemOptionClickListener = onItemOptionClickListener;
    }

    /**
     * Receives header actions: a delete request with the moment id, and other actions as the whole
     * moment plus a type code such as OPT_TYPE_NOTICE.
     */
    public interface OnItemOptionClickListener{
        void onDeleteClick(String momentId);//删除班级圈
        void onOpt(MomentEntity momentEntity, int type);
    }

    /**
     * Multiplies the type by 100 and adds 2 only for role 2, so other role values share one key
     * per type. Keys stay distinct as long as types are whole numbers.
     */
    private int getUniqueId(int momentType, int role) {
        int id = momentType * 100;
        id += role == 2 ? role : 0;
        return id;
    }

}
