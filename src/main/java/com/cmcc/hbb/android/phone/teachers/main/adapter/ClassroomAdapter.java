/*
 * Feeds a RecyclerView with classroom feed rows kept in the inherited mDatas list. Each row's
 * business type picks its view: types 1, 3 and 4 are moment rows and type 2 is a notification row.
 * onLayoutInflater and onCreateHolder map the same types to a layout and a holder. Each holder
 * fills its views from the row's ClassGroupEntity and attaches click listeners, and every click
 * passes a one-second repeat filter held in the shared FastClickBlockAspect instance. After the
 * filter, a click either calls mOnItemOptListener with an action code or opens
 * VideoPlayerActivity. The public update and delete methods change entities or the list in place
 * and then notify the affected rows.
 */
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
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.widget.ColorTextView;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.data.greendaodb.CommentsModel;
import com.telvavex.hbb.data.greendaodb.ThumbupsModel;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mabeijianxi.camera.VideoPlayerActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ClassroomAdapter extends BaseClassroomAdapter {

    public ClassroomAdapter(Context context) {
        super(context);

    }

    /**
     * Types 1, 3 and 4 share the moment holder and type 2 gets the notification holder; any other
     * type yields null.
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

    /**
     * Must list the same types as onCreateHolder, so each holder gets the layout whose ids its
     * ViewBinding looks up; any other type gives 0, which is not a valid layout resource.
     */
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
        // Header rows come first, so the data index is the position minus getHeaderCount(): with
        // one header, position 3 reads mDatas[2]. The returned business type is the view type used
        // by the two methods above.
        return mDatas.get(position - getHeaderCount()).getBusiness_type();
    }

    /**
     * Row for a photo or video moment: it shows the like state, the comment count and either the
     * image grid or the video cover, and wires the transmit, like and cover taps.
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

        /**
         * Holds the video cover; it is made visible only for resource type 1.
         */
        @BindView(R.id.rlContent)
        RelativeLayout rlContent;
        @BindView(R.id.sdvImage)
        SimpleDraweeView sdvImage;

        public ClassroomViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position, HomeAggregationEntity entity) {
            // The base binding runs first, and the views below then override it; the data object
            // is cast to ClassGroupEntity unchecked, so rows of these types must carry one.
            super.bindData(position, entity);
            ClassGroupEntity classGroupEntity = (ClassGroupEntity) entity.getDataObj();
            // already_thumbup 1 selects ColorTextView state 4 and any other value selects state 1;
            // both branches set a state, so the label is reset on every bind.
            if (classGroupEntity.getAlready_thumbup() == 1) {
                tvLike.setState_4(true);
            } else {
                tvLike.setState_1(true);
            }

            List<CommentsModel> commentsModelList = classGroupEntity.getComments();
            // A null or empty list shows the comment label text instead of a number; a list of
            // three comments shows "3".
            if (commentsModelList != null && commentsModelList.size() > 0) {
                tvComment.setText("" + classGroupEntity.getComments().size());
            } else {
                tvComment.setText(mContext.getString(R.string.list_title_home_comment));
            }


            // Type 0 shows the image grid and hides the video container; type 1 does the reverse.
            // Any other value changes neither visibility, so the row keeps whatever the recycled
            // holder last showed.
            int resourceType = classGroupEntity.getResource_type();
            //0代表照片，1代表小视频
            if (resourceType == 0) {
                flow149ImgLayout.setVisibility(View.VISIBLE);
                rlContent.setVisibility(View.GONE);

            } else if (resourceType == 1) {

                // This runs after super.bindData, so this title replaces any title the base
                // binding set.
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
                    // Holders are recycled, so without this a row with no video would keep the
                    // previous row's cover.
                    sdvImage.setImageURI((Uri) null);
                }

            }
        }

        @Override
        public void bindImg(int position, HomeAggregationEntity entity) {
            // Only a video moment changes the type icon; for photos the icon stays as
            // super.bindImg left it.
            super.bindImg(position, entity);
            ClassGroupEntity classGroupEntity = (ClassGroupEntity) entity.getDataObj();
            //0代表照片，1代表小视频
            int resourceType = classGroupEntity.getResource_type();
            if (resourceType == 1) {
                ivTypeLogo.setImageResource(R.drawable.icon_exciting_video);
            }

        }

        @Override
        public void bindEvent(final int position, final HomeAggregationEntity entity) {
            // New listeners are created on every bind and replace the holder's old ones, so each
            // tap reports the entity and position of the row now shown.
            super.bindEvent(position, entity);
            tvTransmit.setOnClickListener(new TransmitClickListener(this, entity, position));

            tvLike.setOnClickListener(new LikeClickListener(this, entity, position));

            rlContent.setOnClickListener(new VideoCoverClickListener(this, entity));


        }
    }

    /**
     * Row for a notification: it shows how many people have read it and how many have not, and
     * reports taps on either block.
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
            // Both counts are shown as plain numbers: 0 shows "0", and neither block is hidden.
            int readNum = classGroupEntity.getReaders_count();
            tvReadNum.setText("" + readNum);
            int unReadNum = classGroupEntity.getUnreaders_count();
            tvUnReadNum.setText("" + unReadNum);
        }

        @Override
        public void bindEvent(final int position, final HomeAggregationEntity entity) {
            // Taps on the read block send action code 7 through mOnItemOptListener; taps on the
            // unread block send code 8.
            super.bindEvent(position, entity);

            llRead.setOnClickListener(new ReadCountClickListener(this, entity, position));//已读

            llUnRead.setOnClickListener(new UnreadCountClickListener(this, entity, position));//未读


        }
    }

    /**
     * Records the current user's like locally without a reload. It creates the thumbup list when
     * it is null, sets already_thumbup to 1 and appends an entry built from the GlobalConstants
     * user id, name and avatar. The position goes to notifyItemChanged unchanged; unlike
     * updateClassGroup, no header offset is added here.
     */
    public void thumbupsSuccess(HomeAggregationEntity homeAggregationEntity, int position) {
        ClassGroupEntity classGroupEntity = (ClassGroupEntity) homeAggregationEntity.getDataObj();
        List<ThumbupsModel> thumbupsModels = classGroupEntity.getThumbups();
        if (thumbupsModels == null) {
            thumbupsModels = new ArrayList<>();
            classGroupEntity.setThumbups(thumbupsModels);
        }

        // With the flag at 1, the rebind triggered below shows the like label in state 4.
        classGroupEntity.setAlready_thumbup(1);
        ThumbupsModel thumbupsModel = new ThumbupsModel();
        thumbupsModel.setUser_id(GlobalConstants.userId);
        thumbupsModel.setUser_display_name(GlobalConstants.user_name);
        thumbupsModel.setUser_avatar(GlobalConstants.user_avatar);

        thumbupsModels.add(thumbupsModel);

        // Only this row is rebound, so the rest of the list keeps its views.
        notifyItemChanged(position);
    }



    /**
     * Merges a fresh copy of a moment into the row already shown. It finds the first
     * ClassGroupEntity whose trimmed moment id equals the incoming one, then copies the like flag,
     * thumbups, comments and read flag. When no row matches, nothing changes and nothing is
     * notified.
     */
    public void updateClassGroup(ClassGroupEntity classGroupEntity) {
        ClassGroupEntity findEntity = null;
        int size = mDatas.size();
        int index = -1;

        // Trimming both ids lets " abc" match "abc"; rows whose data object is not a
        // ClassGroupEntity are skipped.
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
            // A null list on the shown entity is replaced by an empty one first, so the copy below
            // always has a list to fill.
            List<ThumbupsModel> thumbupsModels = findEntity.getThumbups();
            if (thumbupsModels == null) {
                thumbupsModels = new ArrayList<>();
                findEntity.setThumbups(thumbupsModels);
            }

            List<ThumbupsModel> newThumbupsModels = classGroupEntity.getThumbups();
            if (newThumbupsModels != null) {
                // Clearing before addAll makes this a replacement, not an append: 2 old and 3 new
                // thumbups leave 3. A null incoming list leaves the old one untouched.
                thumbupsModels.clear();
                thumbupsModels.addAll(newThumbupsModels);
            }


            //更新评论
            List<CommentsModel> commentsModels = findEntity.getComments();
            // Comments follow the same rule as thumbups; the entity keeps its own list object, and
            // only the contents change.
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


        // index is a data index, so the header count is added: with 2 headers, data index 0
        // refreshes adapter position 2.
        if (index != -1)
            notifyItemChanged(index + getHeaderCount());

    }

    /**
     * Removes the first row whose native id equals processing_id, matching on the local id rather
     * than the moment id. Every row's data object is cast to ClassGroupEntity, so this scan
     * expects only such rows in mDatas.
     */
    public void deleteByProcessingId(long processing_id) {
        int index = -1;
        HomeAggregationEntity findHomeAggregationEntity = null;

        for (HomeAggregationEntity dHomeAggregationEntity : mDatas) {
            Object object = dHomeAggregationEntity.getDataObj();
            ClassGroupEntity dClassGroupEntity = (ClassGroupEntity) object;
            // index is advanced before the comparison, so after the break it equals the matched
            // row's index in mDatas; a match on the first row leaves 0.
            index++;
            if (processing_id == dClassGroupEntity.getNative_id()) {
                findHomeAggregationEntity = dHomeAggregationEntity;
                break;
            }
        }

        // With no match, index ends at size minus one, so the null check, not index, decides
        // whether remove runs.
        if (findHomeAggregationEntity != null)
            remove(index);
    }


    /**
     * Removes the first ClassGroupEntity row whose trimmed moment id matches, and notifies at its
     * adapter position, which includes the headers. The rows below are rebound for their new
     * positions.
     */
    public void deleteClassGroup(ClassGroupEntity classGroupEntity) {
        // size is read once, which holds only because the loop breaks right after the single
        // removal.
        int size = mDatas.size();
        for (int i = 0; i < size; i++) {
            HomeAggregationEntity dHomeAggregationEntity = mDatas.get(i);
            Object object = dHomeAggregationEntity.getDataObj();
            if (object instanceof ClassGroupEntity) {
                ClassGroupEntity dClassGroupEntity = (ClassGroupEntity) object;
                if (dClassGroupEntity != null && dClassGroupEntity.getMoment_id() != null && dClassGroupEntity.getMoment_id().trim().equals(classGroupEntity.getMoment_id().trim())) {
                    mDatas.remove(i);
                    notifyItemRemoved(i + getHeaderCount());
                    // Rebinding from the removed position onward refreshes the rows that moved up,
                    // so the positions their new listeners capture match again; with one header
                    // and i = 2, the range starts at 3.
                    notifyItemRangeChanged(i + getHeaderCount(), getDataSize());
                    break;
                }
            }

        }
    }

    /**
     * A moment counts as unpublished when its moment id is null or has no characters; such rows
     * load their cover and video from local paths.
     */
    final boolean isPublishFailed(ClassGroupEntity classGroupEntity){
        return TextUtils.isEmpty(classGroupEntity.getMoment_id());
    }

    /**
     * Reports a transmit tap as action code 1, with the entity and position captured at bind time.
     */
    private static class TransmitClickListener implements View.OnClickListener {

        /**
         * Static description of the onClick join point, built once when the class loads and reused
         * for every click.
         */
        private static JoinPoint.StaticPart ajc$tjp_0;
        /**
         * Captured when the row is bound; position is the value bindEvent received for that row.
         */
        final ClassroomAdapter.ClassroomViewHolder holder;
        final HomeAggregationEntity entity;
        final int position;

        static {
            // Runs before any instance exists, so onClick always finds ajc$tjp_0 set.
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("ClassroomAdapter.java", TransmitClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.main.adapter.ClassroomAdapter$ClassroomViewHolder$1", "android.view.View", "v", "", "void"), 289);
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            // The listener is passed as both this and target, so the filter's key,
            // getThis().hashCode(), is the listener's hash and not the clicked View's.
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
            onClickAdvice(this, v, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
        }

        // Drops a repeated click on the same view within one second.
        private static final void onClickAdvice(TransmitClickListener listener, View v, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
            // bindEvent makes new listeners on each bind, so a rebound row usually has a new key.
            // The filter state lives in the one aspect instance that every listener shares.
            int view = proceedingJoinPoint.getThis().hashCode();
            // A click passes if fast clicks are allowed, if the key differs from the last accepted
            // one, or if at least 1000 ms have passed. For example, with a click accepted at t=0,
            // a repeat at t=600 is dropped and one at t=1000 passes; a tap on another listener at
            // t=300 also passes, which then lets the first listener through at t=500.
            if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect)
                    || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) != view
                    || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) >= 1000L) {
                // The allow flag is cleared on every accepted click, so a true value lets through
                // only one click; the key and time recorded here start the next one-second window.
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, view);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
                try {
                    // Any exception from the click body is printed and swallowed here and does not
                    // propagate out of onClick.
                    onClickBody(listener, v, proceedingJoinPoint);
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            }
            // Dropped clicks are only logged; the stored time is not updated, so the window still
            // counts from the last accepted click.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        }

        TransmitClickListener(ClassroomAdapter.ClassroomViewHolder classroomViewHolder, HomeAggregationEntity homeAggregationEntity, int i) {
            this.holder = classroomViewHolder;
            this.entity = homeAggregationEntity;
            this.position = i;
        }

        private static final void onClickBody(TransmitClickListener listener, View view, JoinPoint joinPoint) {
            // mOnItemOptListener is read at click time, not at bind time; code 1 sets this tap
            // apart from the like (3), read (7) and unread (8) taps sent through the same
            // callback.
            listener.holder.adapter.mOnItemOptListener.onOpt(view, listener.entity, 1, listener.position);
        }
    }

    /**
     * Reports a like tap as action code 3; it uses the same filter and the same bind-time entity
     * and position as TransmitClickListener.
     */
    private static class LikeClickListener implements View.OnClickListener {

        private static JoinPoint.StaticPart ajc$tjp_0;
        final ClassroomAdapter.ClassroomViewHolder holder;
        final HomeAggregationEntity entity;
        final int position;

        static {
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("ClassroomAdapter.java", LikeClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.main.adapter.ClassroomAdapter$ClassroomViewHolder$2", "android.view.View", "v", "", "void"), 295);
        }

        @Override
        public void onClick(View v) {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
            onClickAdvice(this, v, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
        }

        // Drops a repeated click on the same view within one second.
        private static final void onClickAdvice(LikeClickListener listener, View v, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
            // The key is this listener's hash, and the rule is the same as in
            // TransmitClickListener, sharing its window because the aspect instance is shared.
            int view = proceedingJoinPoint.getThis().hashCode();
            if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect)
                    || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) != view
                    || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) >= 1000L) {
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, view);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
                try {
                    onClickBody(listener, v, proceedingJoinPoint);
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            }
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        }

        LikeClickListener(ClassroomAdapter.ClassroomViewHolder classroomViewHolder, HomeAggregationEntity homeAggregationEntity, int i) {
            this.holder = classroomViewHolder;
            this.entity = homeAggregationEntity;
            this.position = i;
        }

        private static final void onClickBody(LikeClickListener listener, View view, JoinPoint joinPoint) {
            // Nothing changes locally here; the like is recorded in the list only when
            // thumbupsSuccess is called.
            listener.holder.adapter.mOnItemOptListener.onOpt(view, listener.entity, 3, listener.position);
        }
    }

    /**
     * Opens the player for the row's video; unlike the other listeners, it keeps no position and
     * does not go through mOnItemOptListener.
     */
    private static class VideoCoverClickListener implements View.OnClickListener {

        private static JoinPoint.StaticPart ajc$tjp_0;
        final ClassroomAdapter.ClassroomViewHolder holder;
        final HomeAggregationEntity entity;

        static {
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("ClassroomAdapter.java", VideoCoverClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.main.adapter.ClassroomAdapter$ClassroomViewHolder$3", "android.view.View", "v", "", "void"), 303);
        }

        @Override
        public void onClick(View v) {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
            onClickAdvice(this, v, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
        }

        // Drops a repeated click on the same view within one second.
        private static final void onClickAdvice(VideoCoverClickListener listener, View v, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
            // This uses the same one-second filter as the other listeners, keyed on this
            // listener's hash.
            int view = proceedingJoinPoint.getThis().hashCode();
            if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect)
                    || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) != view
                    || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) >= 1000L) {
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, view);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
                try {
                    onClickBody(listener, v, proceedingJoinPoint);
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            }
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        }

        VideoCoverClickListener(ClassroomAdapter.ClassroomViewHolder classroomViewHolder, HomeAggregationEntity homeAggregationEntity) {
            this.holder = classroomViewHolder;
            this.entity = homeAggregationEntity;
        }

        private static final void onClickBody(VideoCoverClickListener listener, View view, JoinPoint joinPoint) {
            // The video is read at click time from the entity captured at bind, so updates made to
            // that entity after binding are seen.
            ClassGroupEntity classGroupEntity = (ClassGroupEntity) listener.entity.getDataObj();
            VideoEntity video = classGroupEntity.getVideo();
            boolean isPublishFailed = listener.holder.adapter.isPublishFailed(classGroupEntity);
            String coverPath;
            String videoPath;
            // Unpublished moments play their local cover and video files. Published ones use the
            // image domain for the cover, and the file endpoint joined with File.separator for the
            // video, so a video_url of v.mp4 becomes the endpoint, a slash, then v.mp4.
            if (isPublishFailed) {
                coverPath = video.getLocalCoverUrl();
                videoPath = video.getLocalVideoUrl();
            } else {
                coverPath = FileUrlUtils.getImageUrlWithDomain(video.getCover_url());
                videoPath = EnvUrlConstants.QINIU_FILEURL_ENDPOINT + File.separator + video.getVideo_url();
            }
            // isPublishFailed is passed along with the two paths, which follow the local or remote
            // choice made above.
            VideoPlayerActivity.showActivity(listener.holder.adapter.mContext, isPublishFailed, coverPath, videoPath);
        }
    }

    /**
     * Reports a tap on the read block as action code 7, with the entity and position from bind
     * time.
     */
    private static class ReadCountClickListener implements View.OnClickListener {

        private static JoinPoint.StaticPart ajc$tjp_0;
        final ClassroomAdapter.NotificationViewHolder holder;
        final HomeAggregationEntity entity;
        final int position;

        static {
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("ClassroomAdapter.java", ReadCountClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.main.adapter.ClassroomAdapter$NotificationViewHolder$1", "android.view.View", "v", "", "void"), 360);
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
            onClickAdvice(this, v, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
        }

        // Drops a repeated click on the same view within one second.
        private static final void onClickAdvice(ReadCountClickListener listener, View v, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
            // The filter is the same as in the other listeners, and a quick tap on the unread
            // block in between counts as a different key.
            int view = proceedingJoinPoint.getThis().hashCode();
            if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect)
                    || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) != view
                    || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) >= 1000L) {
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, view);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
                try {
                    onClickBody(listener, v, proceedingJoinPoint);
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            }
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        }

        ReadCountClickListener(ClassroomAdapter.NotificationViewHolder notificationViewHolder, HomeAggregationEntity homeAggregationEntity, int i) {
            this.holder = notificationViewHolder;
            this.entity = homeAggregationEntity;
            this.position = i;
        }

        private static final void onClickBody(ReadCountClickListener listener, View view, JoinPoint joinPoint) {
            // The count itself is not changed here; the receiver of code 7 gets the row's entity
            // and its position.
            listener.holder.adapter.mOnItemOptListener.onOpt(view, listener.entity, 7, listener.position);
        }
    }

    /**
     * Reports a tap on the unread block as action code 8, with the entity and position from bind
     * time.
     */
    private static class UnreadCountClickListener implements View.OnClickListener {

        private static JoinPoint.StaticPart ajc$tjp_0;
        final ClassroomAdapter.NotificationViewHolder holder;
        final HomeAggregationEntity entity;
        final int position;

        static {
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("ClassroomAdapter.java", UnreadCountClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.main.adapter.ClassroomAdapter$NotificationViewHolder$2", "android.view.View", "v", "", "void"), 367);
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
            onClickAdvice(this, v, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
        }

        // Drops a repeated click on the same view within one second.
        private static final void onClickAdvice(UnreadCountClickListener listener, View v, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
            // The filter is the same as in the other listeners; the key is this listener's hash,
            // and the window lasts 1000 ms.
            int view = proceedingJoinPoint.getThis().hashCode();
            if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect)
                    || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) != view
                    || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) >= 1000L) {
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, view);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
                try {
                    onClickBody(listener, v, proceedingJoinPoint);
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            }
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        }

        UnreadCountClickListener(ClassroomAdapter.NotificationViewHolder notificationViewHolder, HomeAggregationEntity homeAggregationEntity, int i) {
            this.holder = notificationViewHolder;
            this.entity = homeAggregationEntity;
            this.position = i;
        }

        private static final void onClickBody(UnreadCountClickListener listener, View view, JoinPoint joinPoint) {
            // Code 8 is the last of the four action codes this adapter sends through
            // mOnItemOptListener.
            listener.holder.adapter.mOnItemOptListener.onOpt(view, listener.entity, 8, listener.position);
        }
    }
}
