package com.cmcc.hbb.android.phone.teachers.main.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.teachers.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.widget.ColorTextView;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.data.greendaodb.CommentsModel;
import com.telvavex.hbb.data.greendaodb.ThumbupsModel;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Home feed adapter in which every row's data object is a ClassGroupEntity. The row's business
 * type picks the view holder and the layout.
 */
public class ClassroomAdapter extends BaseClassroomAdapter {

    public ClassroomAdapter(Context context) {
        super(context);

    }

    /**
     * Business types 1, 3 and 4 share one holder and type 2 gets the notification holder. Any
     * other type gives null here and 0 from onLayoutInflater, so a new type must go into both
     * switches.
     */
    @Override
    protected RecyclerView.ViewHolder onCreateHolder(int viewType, View view) {
        switch (viewType) {
            case 1:
            case 3:
            case 4:
                return new ClassroomViewHolder(view);
            case 2:
                return new NotificationViewHolder(view);
        }
        return null;
    }

    @Override
    protected int onLayoutInflater(int viewType) {
        switch (viewType) {
            case 1:
            case 3:
            case 4:
                return R.layout.listitem_exciting_moment;
            case 2:
                return R.layout.listitem_notification;
        }
        return 0;
    }

    @Override
    public int getItemType(int position) {
        // Adapter positions count header rows, so the header count is subtracted before indexing
        // mDatas. For example, with one header, position 3 reads mDatas.get(2).
        return mDatas.get(position - getHeaderCount()).getBusiness_type();
    }

    /**
     * Holder for picture and short-video rows. It shows the like state, the comment count, and
     * either the image grid or a video cover.
     */
    class ClassroomViewHolder extends BaseClassroomViewHolder {

        // outer adapter, reached by the click listener classes
        final ClassroomAdapter adapter = ClassroomAdapter.this;

        @BindView(R.id.tvComment)
        TextView tvComment;

        @BindView(R.id.tvTransmit)
        TextView tvTransmit;

        @BindView(R.id.tvLike)
        ColorTextView tvLike;

        @BindView(R.id.rlContent)
        RelativeLayout rlContent;
        @BindView(R.id.sdvImage)
        SimpleDraweeView sdvImage;

        public ClassroomViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position, HomeAggregationEntity entity) {
            super.bindData(position, entity);
            ClassGroupEntity classGroupEntity = (ClassGroupEntity) entity.getDataObj();
            // Only 1 shows the liked state; every other value shows the unliked state.
            if (classGroupEntity.getAlready_thumbup() == 1) {
                tvLike.setState_4(true);
            } else {
                tvLike.setState_1(true);
            }

            List<CommentsModel> commentsModelList = classGroupEntity.getComments();
            // When comments are null or empty, the label string is shown in place of a count of
            // zero.
            if (commentsModelList != null && commentsModelList.size() > 0) {
                tvComment.setText("" + classGroupEntity.getComments().size());
            } else {
                tvComment.setText(mContext.getString(R.string.list_title_home_comment));
            }


            int resourceType = classGroupEntity.getResource_type();
            //0代表照片，1代表小视频
            if (resourceType == 0) {
                flow149ImgLayout.setVisibility(View.VISIBLE);
                rlContent.setVisibility(View.GONE);

            } else if (resourceType == 1) {

                tvTitle.setText(R.string.list_title_smallvideo);

                flow149ImgLayout.setVisibility(View.GONE);
                rlContent.setVisibility(View.VISIBLE);

                VideoEntity videoEntity = classGroupEntity.getVideo();
                if (videoEntity != null) {
                    // A moment that is not yet published loads its cover from the local file.
                    // Otherwise the cover URL is resolved against the image domain. If the video
                    // is null, the cover is cleared.
                    if (isPublishFailed(classGroupEntity)) {
                        FrescoImageUtils.loadFileImage(sdvImage, videoEntity.getLocalCoverUrl());
                    }else{
                        FrescoImageUtils.loadImage(sdvImage, FileUrlUtils.getImageUrlWithDomain(videoEntity.getCover_url()));
                    }
                } else {
                    sdvImage.setImageURI((Uri) null);
                }

            }
        }

        @Override
        public void bindImg(int position, HomeAggregationEntity entity) {
            super.bindImg(position, entity);
            ClassGroupEntity classGroupEntity = (ClassGroupEntity) entity.getDataObj();
            //0代表照片，1代表小视频
            int resourceType = classGroupEntity.getResource_type();
            // Only the video type replaces the type logo; other types keep what the base class
            // set.
            if (resourceType == 1) {
                ivTypeLogo.setImageResource(R.drawable.icon_exciting_video);
            }

        }

        @Override
        public void bindEvent(final int position, final HomeAggregationEntity entity) {
            // Each listener keeps the entity and position captured at bind time, so the row must
            // be bound again after it moves.
            super.bindEvent(position, entity);
            tvTransmit.setOnClickListener(new ClassroomAdapter$ClassroomViewHolder$1(this, entity, position));

            tvLike.setOnClickListener(new ClassroomAdapter$ClassroomViewHolder$2(this, entity, position));

            rlContent.setOnClickListener(new ClassroomAdapter$ClassroomViewHolder$3(this, entity));


        }
    }

    /**
     * Holder for notification rows that show read and unread counts. Each count block reports its
     * own option code.
     */
    class NotificationViewHolder extends BaseClassroomViewHolder {

        // outer adapter, reached by the click listener classes
        final ClassroomAdapter adapter = ClassroomAdapter.this;

        @BindView(R.id.tvReadNum)
        TextView tvReadNum;
        @BindView(R.id.tvUnReadNum)
        TextView tvUnReadNum;
        @BindView(R.id.llRead)
        LinearLayout llRead;
        @BindView(R.id.llUnRead)
        LinearLayout llUnRead;

        public NotificationViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position, HomeAggregationEntity entity) {
            super.bindData(position, entity);
            ClassGroupEntity classGroupEntity = (ClassGroupEntity) entity.getDataObj();
            int readNum = classGroupEntity.getReaders_count();
            tvReadNum.setText("" + readNum);
            int unReadNum = classGroupEntity.getUnreaders_count();
            tvUnReadNum.setText("" + unReadNum);
        }

        @Override
        public void bindEvent(final int position, final HomeAggregationEntity entity) {
            super.bindEvent(position, entity);

            llRead.setOnClickListener(new ClassroomAdapter$NotificationViewHolder$1(this, entity, position));//已读

            llUnRead.setOnClickListener(new ClassroomAdapter$NotificationViewHolder$2(this, entity, position));//未读


        }
    }

    /**
     * Marks the row liked and appends the current user's like, creating the list if it is missing.
     * The position is used unchanged, so the caller must pass an adapter position that already
     * counts headers.
     */
    public void thumbupsSuccess(HomeAggregationEntity homeAggregationEntity, int position) {
        ClassGroupEntity classGroupEntity = (ClassGroupEntity) homeAggregationEntity.getDataObj();
        List<ThumbupsModel> thumbupsModels = classGroupEntity.getThumbups();
        if (thumbupsModels == null) {
            thumbupsModels = new ArrayList<>();
            classGroupEntity.setThumbups(thumbupsModels);
        }

        classGroupEntity.setAlready_thumbup(1);
        ThumbupsModel thumbupsModel = new ThumbupsModel();
        thumbupsModel.setUser_id(GlobalConstants.userId);
        thumbupsModel.setUser_display_name(GlobalConstants.user_name);
        thumbupsModel.setUser_avatar(GlobalConstants.user_avatar);

        thumbupsModels.add(thumbupsModel);

        notifyItemChanged(position);
    }



    /**
     * Updates the first row whose trimmed moment id matches: it copies the like flag, likes,
     * comments and read flag in place. A null incoming list keeps the old list. A non-null list
     * replaces the old contents, so an empty list clears them.
     */
    public void updateClassGroup(ClassGroupEntity classGroupEntity) {
        ClassGroupEntity findEntity = null;
        int size = mDatas.size();
        int index = -1;

        for (int i = 0; i < size; i++) {
            HomeAggregationEntity dHomeAggregationEntity = mDatas.get(i);
            Object object = dHomeAggregationEntity.getDataObj();
            if (object instanceof ClassGroupEntity) {
                ClassGroupEntity dClassGroupEntity = (ClassGroupEntity) object;
                // The incoming moment id must be non-null, because trim() is called on it. Rows
                // whose moment id is null are skipped.
                if (dClassGroupEntity != null && dClassGroupEntity.getMoment_id() != null && dClassGroupEntity.getMoment_id().trim().equals(classGroupEntity.getMoment_id().trim())) {
                    index = i;
                    findEntity = dClassGroupEntity;
                    break;
                }
            }

        }

        if (findEntity != null) {
            //更新点赞
            findEntity.setAlready_thumbup(classGroupEntity.getAlready_thumbup());
            List<ThumbupsModel> thumbupsModels = findEntity.getThumbups();
            if (thumbupsModels == null) {
                thumbupsModels = new ArrayList<>();
                findEntity.setThumbups(thumbupsModels);
            }

            List<ThumbupsModel> newThumbupsModels = classGroupEntity.getThumbups();
            if (newThumbupsModels != null) {
                thumbupsModels.clear();
                thumbupsModels.addAll(newThumbupsModels);
            }


            //更新评论
            List<CommentsModel> commentsModels = findEntity.getComments();
            if (commentsModels == null) {
                commentsModels = new ArrayList<>();
                findEntity.setComments(commentsModels);
            }
            List<CommentsModel> newCommentsModels = classGroupEntity.getComments();
            if (newCommentsModels != null) {
                commentsModels.clear();
                commentsModels.addAll(newCommentsModels);
            }


            //更新已读
            findEntity.setAlready_read(classGroupEntity.getAlready_read());

        }


        // index counts data rows only, so the header count is added to get the adapter position.
        if (index != -1)
            notifyItemChanged(index + getHeaderCount());

    }

    /**
     * Every row's data object must be a ClassGroupEntity here. The first row whose native id
     * equals processing_id is removed.
     */
    public void deleteByProcessingId(long processing_id) {
        int index = -1;
        HomeAggregationEntity findHomeAggregationEntity = null;

        for (HomeAggregationEntity dHomeAggregationEntity : mDatas) {
            Object object = dHomeAggregationEntity.getDataObj();
            ClassGroupEntity dClassGroupEntity = (ClassGroupEntity) object;
            index++;
            if (processing_id == dClassGroupEntity.getNative_id()) {
                findHomeAggregationEntity = dHomeAggregationEntity;
                break;
            }
        }

        // When nothing matches, index ends on the last row, but the entity stays null, so nothing
        // is removed.
        if (findHomeAggregationEntity != null)
            remove(index);
    }


    /**
     * Removes the first ClassGroupEntity row whose trimmed moment id matches, and notifies at its
     * adapter position, which includes the headers.
     */
    public void deleteClassGroup(ClassGroupEntity classGroupEntity) {
        int size = mDatas.size();
        for (int i = 0; i < size; i++) {
            HomeAggregationEntity dHomeAggregationEntity = mDatas.get(i);
            Object object = dHomeAggregationEntity.getDataObj();
            if (object instanceof ClassGroupEntity) {
                ClassGroupEntity dClassGroupEntity = (ClassGroupEntity) object;
                if (dClassGroupEntity != null && dClassGroupEntity.getMoment_id() != null && dClassGroupEntity.getMoment_id().trim().equals(classGroupEntity.getMoment_id().trim())) {
                    mDatas.remove(i);
                    notifyItemRemoved(i + getHeaderCount());
                    break;
                }
            }

        }
    }

    /**
     * A null or empty moment id means the moment is not published yet, so local file paths are
     * used for it.
     */
    final boolean isPublishFailed(ClassGroupEntity classGroupEntity){
        return TextUtils.isEmpty(classGroupEntity.getMoment_id());
    }

}
