/*
 * Feeds a load-more RecyclerView with a class feed in which adapter position 0 is a header for new
 * push messages and each later position p shows mDatas[p-1]. onCreateHolder inflates either the
 * header or a row layout, and for rows it also refills the label and status lookup tables from
 * resources. onBindHolder then fills a row from its MomentEntity, using those tables and the
 * global current-user values. initEvent attaches handlers that capture the row's data index and
 * report an OPT_TYPE code, the entity and that index to OnItemOptListener; taps on comments go to
 * onClickCommentItemListener instead. The thumbs-up handler also updates the entity and the row
 * locally before it reports. The list mutators edit mDatas in place and notify the list with the
 * header offset applied.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.TeacherConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.commonalbum.imagepreview.BigImagePreviewActivity;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.presenter.DynamicPresenter;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.teachers.base.widget.CommentLayout;
import com.cmcc.hbb.android.phone.teachers.base.widget.FlowImgLayout;
import com.cmcc.hbb.android.phone.teachers.classmoment.model.LabelTypeEntity;
import com.cmcc.hbb.android.phone.teachers.classmoment.model.StatusLabelEntity;
import com.cmcc.hbb.android.phone.teachers.classmoment.presenter.ClassGroupPresenter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.widget.ExpandableTextView;
import com.telvavex.hbb.domain.classmoment.models.CommentEntity;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;
import com.telvavex.hbb.domain.classmoment.models.PushMessageCollection;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;
import com.telvavex.hbb.domain.classmoment.models.ThumbupEntity;
import com.jakewharton.rxbinding.view.RxView;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerViewAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

public class ClassGroupAdapter extends LoadMoreRecylerViewAdapter {

    private LayoutInflater layoutInflater;
    /**
     * Operation codes passed as optType to OnItemOptListener.onOpt, so that the listener can tell
     * which row control triggered the call.
     */
    public static final int OPT_TYPE_DELETE = 1;
    public static final int OPT_TYPE_THUMBUPS = 2;
    public static final int OPT_TYPE_EXPAND_STATE=4;
    public static final int OPT_TYPE_FAMILY_EXERCISE=5;
    public static final int OPT_TYPE_NOTICE=6;
    public static final int OPT_SEND_CHECK_NOTIFICATION=7;
    public static final int OPT_TYPE_SHARE=8;
    public static final int OPT_TYPE_COMMENT=9;
    public static final int OPT_TYPE_DEL_COMMENT=10;
    public static final int OPT_TYPE_TIPS=11;

    /**
     * Backing list of moments, where data index i is adapter position i+1. The three-argument
     * constructor replaces this list with the caller's own list object, so later edits here also
     * change the caller's list.
     */
    List<MomentEntity> mDatas = new ArrayList<>();
    OnItemOptListener mOnItemOptListener;
    Context mContext;
    /**
     * Expand state for each data index, handed to ExpandableTextView.setText. It is cleared
     * whenever indices shift (swapData, removeAt) so that a state does not stay attached to the
     * wrong moment.
     */
    private SparseBooleanArray collapsedStatus;
    /**
     * Label lookup keyed by getUniqueId(label type, creator role), filled from a string-array
     * resource in initTypeData.
     */
    private SparseArray<LabelTypeEntity> labelTypes=new SparseArray<>();
    /**
     * Status lookup keyed by moment status -1 to 4, filled in initStatusData.
     */
    private SparseArray<StatusLabelEntity> statusLabels=new SparseArray<>();
    private onClickCommentItemListener mOnClickCommentItemListener;
    /**
     * Bound to the main looper, so that setViewDelayEnable re-enables views on the UI thread.
     */
    private Handler handler=new Handler(Looper.getMainLooper());

    private static final int TYPE_HEADER = 1;
    private static final int TYPE_BODY = 2;

    /**
     * Static, so the duplicate-click window is shared by every adapter and every listener. Only
     * the most recent listener is remembered, which means alternating taps on two different
     * listeners are never filtered.
     */
    private static int lastClickHashCode;
    private static long lastClickTime;

    /**
     * Push-message summary shown in the header; while it is null the header strip stays hidden.
     */
    private PushMessageCollection collection;

    public ClassGroupAdapter(Context context){
        this.mContext = context;
        layoutInflater = LayoutInflater.from(context);
        collapsedStatus = new SparseBooleanArray();
        // With stable ids on, getItemId supplies the adapter position as each row's id.
        setHasStableIds(true);
    }
    /**
     * Keeps the caller's list itself instead of a copy. mTransformer is kept for the
     * ClassGroupPresenter built on each thumbs-up click.
     */
    public ClassGroupAdapter(Context context, List<MomentEntity> datas, Observable.Transformer mTransformer) {
        this(context);
        this.mDatas = datas;
        this.mTransformer = mTransformer;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemType, which returns TYPE_HEADER only for position 0.
        if(viewType == TYPE_HEADER){
            View itemView = layoutInflater.inflate(R.layout.list_class_group_header_item, parent, false);
            return new HeaderViewHolder(itemView);
        }else {
            // Refills the lookup tables before any row is bound. SparseArray.put replaces the
            // entry for an existing key, so repeating this for each new row holder leaves the same
            // entries.
            initData();
            final View view = layoutInflater.inflate(R.layout.item_class_group, parent, false);
            return new ClassGroupViewHolder(view);
        }

    }

    @Override
    public void onBindHolder(final RecyclerView.ViewHolder holder, int pos) {
        if(holder instanceof ClassGroupViewHolder){

            final ClassGroupViewHolder holder1 = (ClassGroupViewHolder) holder;
            // Shifts past the header, so adapter position 1 reads mDatas[0].
            final int position = pos-1;
            final MomentEntity entity = mDatas.get(position);
            // Moments by the current user show the avatar and name from global user state. The
            // values are written into the entity itself, so later binds also see them.
            if (GlobalConstants.userId.equals(entity.getCreator_id())) {
                entity.setCreator_avatar(FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar));
                entity.setCreator_display_name(GlobalConstants.user_name);
            }
            FrescoImageUtils.loadCircleImage(holder1.iv_creator_avatar, entity.getCreator_display_name(), entity.getCreator_avatar());
            holder1.tv_creator_display_name.setText(entity.getCreator_display_name());
            // Approved moments show their approval time; an approval time of zero or less falls
            // back to the creation time.
            long creatAt = entity.getApproval_at()> 0 ? entity.getApproval_at():entity.getCreated_at();
            String createTime = DateUtils.getClassmomentCreateTime(mContext, creatAt);
            holder1.tv_created_at.setText(createTime);
            // Example: label type 2 from a creator with role 2 gives key 202; the same label type
            // with any other role gives 200.
            int labelType=getUniqueId(entity.getLabel_type(),entity.getCreator_role());
            LabelTypeEntity labelTypeEntity = labelTypes.get(labelType);
            if (labelTypeEntity != null) {
                holder1.tv_label_type.setText(labelTypeEntity.text);
                holder1.tv_label_type.setTextColor(Color.parseColor(labelTypeEntity.fgColor));
            } else {
                holder1.tv_label_type.setText("");
            }
            // Hidden by default, and shown only for published moments whose creator role is not 2.
            holder1.tvCheckStatus.setVisibility(View.GONE);

            // A moment without a server moment_id counts as unpublished (see isPublishFailed).
            boolean isFailed = isPublishFailed(entity);
            boolean isHomeWorkIssue = entity.getCreator_role()==2;
            if(!isFailed && !isHomeWorkIssue) {
                holder1.tvCheckStatus.setVisibility(View.VISIBLE);
                StatusLabelEntity statusLabelEntity = statusLabels.get(entity.getStatus());
                holder1.tvCheckStatus.setText(statusLabelEntity.status);
                holder1.tvCheckStatus.setBackgroundResource(statusLabelEntity.bgRes);
            }
            // The read-count strip needs all of these: a published moment, created by the current
            // user or by a role-2 creator, with label type 2, and an already_read value that is
            // present and not "-1".
            boolean showNoticeLayout = !isFailed
                    && (entity.getCreator_id().equals(GlobalConstants.userId) || isHomeWorkIssue)
                    && entity.getLabel_type() == 2;
            showNoticeLayout = showNoticeLayout && entity.getAlready_read() != null
                    && !"-1".equals(entity.getAlready_read());
            holder1.noticeLayout.setVisibility(showNoticeLayout ? View.VISIBLE : View.GONE);
            holder1.noticeReadNum.setText(entity.getReaders_count() + "");
            // The total is readers plus unreaders; for example, 3 readers and 5 unreaders display
            // "3" and "/8".
            int getUnreaderNum = entity.getReaders_count() + entity.getUnreaders_count();
            holder1.noticeUnreadNum.setText("/" + getUnreaderNum);
            // The strip is highlighted only when at least one person has read the moment and its
            // status is 0.
            holder1.noticeShow.setSelected(entity.getReaders_count() > 0 && entity.getStatus() == 0);
            holder1.noticeReadNum.setSelected(entity.getReaders_count() > 0 && entity.getStatus() == 0);

            holder1.expand_text_view.setText(entity.getContent(), collapsedStatus, position);
            // getIs_owner is a Boolean that can be null, and null counts as not the owner.
            if (entity.getIs_owner() != null && entity.getIs_owner()) {
                holder1.tv_delete.setVisibility(View.VISIBLE);
            } else {
                holder1.tv_delete.setVisibility(View.GONE);
            }
            // Thumbs-up and comment start disabled and are enabled in two cases. Unpublished
            // moments get them unselected, so a tap reaches the tips branch. Status-0 moments from
            // creators whose role is not 2 get them with thumbs-up selected when the user already
            // liked the moment.
            holder1.iv_thumbups.setEnabled(false);
            holder1.ivComment.setEnabled(false);
            if(isFailed){
                holder1.iv_thumbups.setImageResource(R.drawable.sel_btn_zan_able_select);
                holder1.iv_thumbups.setEnabled(true);
                holder1.iv_thumbups.setSelected(false);
                holder1.ivComment.setEnabled(true);
                holder1.ivComment.setSelected(false);

            }else if(entity.getStatus() == 0 && !isHomeWorkIssue) {
                holder1.iv_thumbups.setImageResource(R.drawable.sel_button_zan);
                holder1.iv_thumbups.setEnabled(true);
                holder1.iv_thumbups.setSelected(entity.isAlready_thumbup());
                holder1.ivComment.setEnabled(true);
                holder1.ivComment.setSelected(true);
            }
            // Share is visible only for label type 1, and is enabled when the moment is
            // unpublished or its status is 0.
            holder1.ivShare.setVisibility(entity.getLabel_type() == 1 ? View.VISIBLE : View.GONE);
            holder1.ivShare.setEnabled(false);
            if(isFailed){
                holder1.ivShare.setEnabled(true);
                holder1.ivShare.setSelected(false);
            }else if(entity.getLabel_type() == 1 && entity.getStatus() == 0) {
                holder1.ivShare.setEnabled(true);
                holder1.ivShare.setSelected(true);
            }
            // An empty joined list of names hides the whole thumbs-up strip.
            String thumbups_str =getThumbups(entity.getThumbups());
            if (TextUtils.isEmpty(thumbups_str)) {
                holder1.ll_thumbups.setVisibility(View.GONE);
            } else {
                holder1.ll_thumbups.setVisibility(View.VISIBLE);
            }
            holder1.tv_thumbups.setText(thumbups_str);
            MomentEntity.RelationHomeActivity relationHomeActivity=entity.getRelationHomeActivity();
            // The source marker shows only when a related activity exists and its type is "1".
            if(null!=relationHomeActivity && "1".equals(relationHomeActivity.getType())){
                holder1.tv_fromFamilyExercise.setVisibility(View.VISIBLE);
            }else{
                holder1.tv_fromFamilyExercise.setVisibility(View.GONE);
            }
            // The last row hides its divider line.
            if (position == mDatas.size() -1) {
                holder1.ll_line.setVisibility(View.GONE);
            } else {
                holder1.ll_line.setVisibility(View.VISIBLE);
            }
            showImages(holder1.flow_image,entity);
            // Rows with a null or empty comment list hide the comment layout.
            if (entity.getComments() != null&&entity.getComments().size()!=0) {
                holder1.commentLayout.setVisibility(View.VISIBLE);
                holder1.commentLayout.addItems(entity.getComments(),true);
            } else {
                holder1.commentLayout.setVisibility(View.GONE);
            }
            // Handlers are attached on every bind, so they capture the data index of the row as it
            // is now bound.
            initEvent(holder1,position);
        }else {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder)holder;
            // The strip stays hidden unless the collection exists and its "type_num" count is
            // positive. With a count of 3, the strip shows that count in its message and the
            // avatar of the last message's sender.
            if(collection==null||collection.getCount("type_num")<=0){
                headerViewHolder.ll_newMsg.setVisibility(View.GONE);
            }else{
                headerViewHolder.ll_newMsg.setVisibility(View.VISIBLE);
                headerViewHolder.tv_msgCount.setText("你有"+collection.getCount("type_num")+"条新消息");
                PushMessageEntity lastEntity =collection.getLastMsg("type_num");
                if(lastEntity!=null){
                    FrescoImageUtils.loadCircleImage(headerViewHolder.iv_newMsg, lastEntity.getOperator_name(), lastEntity.getOperator_avatar());
                }
                headerViewHolder.ll_newMsg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Here this is the anonymous listener, so the duplicate-click filter keys
                        // on this listener object.
                        if (isFastClick(this)) {
                            return;
                        }
                        // Exceptions from the listener are caught and printed, so a failing
                        // handler does not end the click with a crash.
                        try {
                            if(mOnItemOptListener!=null){
                                mOnItemOptListener.onNewMsgClick();
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

        }

    }

    @Override
    public int getCount() {
        // One extra item for the header, so the count is 1 even when mDatas is null or empty.
        return mDatas!=null?mDatas.size()+1:1;
    }

    /**
     * Only the header depends on the collection, so only position 0 is rebound.
     */
    public void setCollection(PushMessageCollection collection){
        this.collection = collection;
        notifyItemChanged(0);
    }

    /**
     * Null or empty input is ignored and triggers no refresh.
     */
    public void addAll(List<MomentEntity> entityList) {
        if (entityList != null && entityList.size() > 0) {
            mDatas.addAll(entityList);
            notifyDataSetChanged();
        }
    }

    /**
     * The moment's comment list must be non-null. The whole list is refreshed because the moment's
     * adapter position is not looked up.
     */
    public void addComment(CommentEntity commentEntity, MomentEntity momentEntity){
        momentEntity.getComments().add(commentEntity);
        notifyDataSetChanged();
    }

    /**
     * Refreshes only when the comment was present; contains and remove both match by equals.
     */
    public void delComment(MomentEntity momentEntity, CommentEntity commentEntity){
        if (momentEntity.getComments().contains(commentEntity)) {
            momentEntity.getComments().remove(commentEntity);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the contents in place and keeps the same list object, which may be the caller's
     * list from the constructor. Expand state is cleared because the old indices no longer match.
     */
    public synchronized void swapData(List<MomentEntity> entityList) {
        collapsedStatus.clear();
        mDatas.clear();
        if (entityList != null && entityList.size() > 0) {
            mDatas.addAll(entityList);
        }
        notifyDataSetChanged();
    }

    /**
     * Matches the local _id and removes only the first match; when nothing matches, the list is
     * unchanged.
     */
    public void removeByNativeId(long id) {
        int len = mDatas.size();
        MomentEntity d;
        for (int i = 0; i < len; i++) {
            d = mDatas.get(i);
            if (d.get_id() == id) {
                removeAt(i);
                break;
            }
        }
    }

    /**
     * position is a data index, not an adapter position, and values outside the list are ignored.
     */
    public void removeAt(int position) {
        if (position >= 0 && position <= mDatas.size() - 1) {
            collapsedStatus.clear();
            mDatas.remove(position);
            // The adapter offset is +1 for the header. The rows that move up are rebound so they
            // pick up their new indices.
            notifyItemRangeRemoved(position + 1, 1);
            // Example: removing data index 2 from 6 moments leaves 5. Adapter position 3 is
            // removed, and positions 3 to 5 (count 5 - 2 = 3) are rebound.
            notifyItemRangeChanged(position + 1, mDatas.size() - position);
        } else {
            return;
        }
    }

    /**
     * Matches the server moment_id, so id must be non-null because equals is called on it.
     */
    public void deleteById(String id) {
        int i = -1;
        for (MomentEntity entity : mDatas) {
            i++;
            if (id.equals(entity.getMoment_id())) {
                removeAt(i);
                break;
            }
        }
    }

    /**
     * Same match rule as removeByNativeId. Breaking right after removeAt stops the for-each from
     * continuing over the list it just changed, which would otherwise throw
     * ConcurrentModificationException.
     */
    public void deleteByProcessingId(long id) {
        int i = -1;
        for (MomentEntity entity : mDatas) {
            i++;
            if (id == entity.get_id()) {
                removeAt(i);
                break;
            }
        }
    }

    /**
     * Shows the server images with their source list. A tap opens the full-screen preview with
     * both the server and local lists, and the casts need both lists to be ArrayLists.
     */
    private void showImages(FlowImgLayout flow_image, MomentEntity entity) {
        final List<String> images = entity.getImages() ;
        final List<String> nativeImages=entity.getNativeImages();
        flow_image.showImgs(images,entity.getImages_source());
        flow_image.setOnImageClickListener(new FlowImgLayout.OnImageClickListener() {

            @Override
            public void onClick(List<String> images, int pos) {

                BigImagePreviewActivity.start(mContext, (ArrayList<String>)images, (ArrayList<String>)nativeImages,pos );
            }
        });

    }

    /**
     * ButterKnife.bind fills these fields through
     * ClassGroupAdapter$ClassGroupViewHolder_ViewBinding, which assigns them directly, so they
     * must not be private.
     */
    class ClassGroupViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_creator_avatar)
        SimpleDraweeView iv_creator_avatar;
        @BindView(R.id.tv_creator_display_name)
        TextView tv_creator_display_name;
        @BindView(R.id.tv_created_at)
        TextView tv_created_at;
        @BindView(R.id.tv_label_type)
        TextView tv_label_type;

        @BindView(R.id.expand_text_view)
        ExpandableTextView expand_text_view;
        @BindView(R.id.expandable_text)
        TextView expandable_text;
        @BindView(R.id.expand_collapse)
        TextView expand_collapse;

        @BindView(R.id.flow_image)
        FlowImgLayout flow_image;
        @BindView(R.id.tv_delete)
        TextView tv_delete;
        @BindView(R.id.ll_thumbups)
        LinearLayout ll_thumbups;

        @BindView(R.id.iv_thumbups)
        ImageView iv_thumbups;
        @BindView(R.id.ivShare)
        ImageView ivShare;
        @BindView(R.id.tv_thumbups)
        TextView tv_thumbups;
        @BindView(R.id.tv_fromFamilyExercise)
        TextView tv_fromFamilyExercise;//题目来源
        @BindView(R.id.ll_line)
        LinearLayout ll_line;

        @BindView(R.id.notice_layout)
        LinearLayout noticeLayout;
        @BindView(R.id.notice_read_num)
        TextView noticeReadNum;
        @BindView(R.id.notice_show)
        ImageView noticeShow;
        @BindView(R.id.notice_unread_num)
        TextView noticeUnreadNum;
        @BindView(R.id.tv_checkStatus)
        TextView tvCheckStatus;

        @BindView(R.id.commentLayout)
        CommentLayout commentLayout;
        @BindView(R.id.ivComment)
        ImageView ivComment;
        public ClassGroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Filled the same way by ClassGroupAdapter$HeaderViewHolder_ViewBinding.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ll_newMsg)
        LinearLayout ll_newMsg;
        @BindView(R.id.iv_newMsg)
        SimpleDraweeView iv_newMsg;
        @BindView(R.id.tv_msgCount)
        TextView tv_msgCount;
        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Joins the names of likers with commas, using the global user name for the current user's own
     * entry; two likers give "A,B". The substring cuts the trailing comma, and an empty or null
     * list returns "" before that cut is reached.
     */
    final String getThumbups(List<ThumbupEntity> thumbupEntities) {
        if (thumbupEntities == null || thumbupEntities.size() == 0) {
            return "";
        }
        StringBuilder thumbups_str = new StringBuilder();
        for (ThumbupEntity thumbupEntity : thumbupEntities) {
            if (GlobalConstants.userId.equals(thumbupEntity.getUser_id())) {
                thumbups_str.append(GlobalConstants.user_name + ",");
            } else {
                thumbups_str.append(thumbupEntity.getUser_display_name() + ",");
            }
        }
        return thumbups_str.toString().substring(0, thumbups_str.toString().length() - 1);
    }

    private void initData(){
        initTypeData();
        initStatusData();
    }

    /**
     * Each entry is split on '_' into label type, creator role, text and color. For example,
     * "1_3_x_#FF0000" stores key 100, because role 3 folds to 0. Each entry needs four parts, with
     * numbers in the first two, or parsing throws.
     */
    private void initTypeData(){
        String[] strArr = mContext.getResources().getStringArray(R.array.class_group_label_type_arr);

        for(String str : strArr){
            String[] split = str.split("_");
            int innerType = Integer.parseInt(split[0]);
            int contentType = Integer.parseInt(split[1]);
            String text = split[2];
            String fgColor = split[3];
            int id=getUniqueId(innerType,contentType);
            LabelTypeEntity labelTypeEntity = new LabelTypeEntity(id, text, fgColor);
            labelTypes.put(id,labelTypeEntity);
        }

    }

    /**
     * Texts for statuses -1 to 4. Only statuses 2 and 3 get visible text and a background; the
     * others show empty text on a transparent background.
     */
    private void initStatusData(){
        statusLabels.put(-1,new StatusLabelEntity("",R.color.transparent));
        statusLabels.put(0,new StatusLabelEntity("",R.color.transparent));
        statusLabels.put(1,new StatusLabelEntity("",R.color.transparent));
        statusLabels.put(2,new StatusLabelEntity(mContext.getString(R.string.class_group_status_checking),R.drawable.round_square_red_bg));
        statusLabels.put(3,new StatusLabelEntity(mContext.getString(R.string.class_group_status_rejected),R.drawable.round_square_gray_bg));
        statusLabels.put(4,new StatusLabelEntity("",R.color.transparent));
    }

    /**
     * Null or empty moment_id counts as unpublished.
     */
    final boolean isPublishFailed(MomentEntity mMomentEntity) {
        return TextUtils.isEmpty(mMomentEntity.getMoment_id());
    }

    // Drops a repeated click on the same listener within one second
    private static boolean isFastClick(Object listener) {
        int hashCode = listener.hashCode();
        // Compares hash codes, so listeners with equal hash codes share the window. With one
        // listener, a click at 800 ms after a click at 0 ms is dropped, while a click at 1200 ms
        // passes and restarts the window.
        if (lastClickHashCode == hashCode && System.currentTimeMillis() - lastClickTime < 1000L) {
            KLog.d(ClassGroupAdapter.class.getSimpleName(), "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
            return true;
        }
        lastClickHashCode = hashCode;
        lastClickTime = System.currentTimeMillis();
        return false;
    }

    private void  initEvent(final ClassGroupViewHolder holder, final int position){
        holder.expand_text_view.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {

            @Override
            public void onExpandStateChanged(TextView textView, boolean isExpanded) {
                // Both directions report OPT_TYPE_EXPAND_STATE; only the label text on the toggle
                // differs.
                if(isExpanded) {
                    holder.expand_collapse.setText("收起");
                    mOnItemOptListener.onOpt(mDatas.get(position), OPT_TYPE_EXPAND_STATE, position);
                }
                else {
                    holder.expand_collapse.setText("全文");
                    mOnItemOptListener.onOpt(mDatas.get(position), OPT_TYPE_EXPAND_STATE, position);
                }
            }
        });
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isFastClick(this)) {
                    return;
                }
                try {
                    if(mOnItemOptListener!=null) {
                        // Unpublished moments report OPT_TYPE_TIPS instead of the delete request.
                        MomentEntity itemByPos = mDatas.get(position);
                        if (isPublishFailed(itemByPos)) {
                            if(mOnItemOptListener!=null) {
                                mOnItemOptListener.onOpt(itemByPos,OPT_TYPE_TIPS,position);
                            }
                            return;
                        }
                        mOnItemOptListener.onOpt(itemByPos, OPT_TYPE_DELETE, position);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
        holder.iv_thumbups.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isFastClick(this)) {
                    return;
                }
                try {
                    // A presenter is built on each click. When funControll is true and the config
                    // has a getZambia() entry, the click stops here if functionControll returns
                    // true for its strategy.
                    ClassGroupPresenter mPresenter = new ClassGroupPresenter(mTransformer);
                    if (mPresenter.funControll()) {
                        if(GlobalConstants.teacherDynamicConfigEntity.getClass_monments().getZambia()!=null) {
                            if(DynamicPresenter.functionControll(GlobalConstants.teacherDynamicConfigEntity.getClass_monments().getZambia().getStrategy(),mContext))return;
                        }
                    }
                    MomentEntity itemByPos=mDatas.get(position);
                    if (isPublishFailed(itemByPos)) {
                        if(mOnItemOptListener!=null) {
                            mOnItemOptListener.onOpt(itemByPos,OPT_TYPE_TIPS,position);
                        }
                        return;
                    }
                    // Selected means already liked, so a second tap only shows a toast.
                    if (holder.iv_thumbups.isSelected()) {
                        SingletonToastUtils.showToast(R.string.already_zan);
                        return;
                    }
                    // Without a network the tap ends here, before any local change is made.
                    if (!NetworkUtils.isNetworkAvailable(mContext)) {
                        return;
                    }
                    // The like is applied locally first: a placeholder entry for the active
                    // teacher with an empty thumbup_id, the selected state and the refreshed name
                    // list. Only then is it reported with OPT_TYPE_THUMBUPS.
                    holder.ll_thumbups.setVisibility(View.VISIBLE);
                    holder.tv_thumbups.setVisibility(View.VISIBLE);
                    ThumbupEntity thumbupEntity = new ThumbupEntity();
                    thumbupEntity.setUser_display_name(TeacherConstant.currentActiveTeacher.getUser_display_name());
                    thumbupEntity.setCreated_at(new Date(System.currentTimeMillis()));
                    thumbupEntity.setThumbup_id("");
                    thumbupEntity.setUser_avatar(TeacherConstant.currentActiveTeacher.getUser_avatar());
                    thumbupEntity.setUser_id(TeacherConstant.currentActiveTeacher.getUser_id());
                    // A null thumbs-up list is replaced by a new list holding only this entry.
                    if(itemByPos.getThumbups() != null) {
                        itemByPos.getThumbups().add(thumbupEntity);
                    } else {
                        List<ThumbupEntity> thumbupEntities = new ArrayList<>();
                        thumbupEntities.add(thumbupEntity);
                        itemByPos.setThumbups(thumbupEntities);
                    }
                    itemByPos.setAlready_thumbup(true);
                    holder.iv_thumbups.setSelected(true);
                    holder.tv_thumbups.setText(getThumbups(mDatas.get(position).getThumbups()));
                    if (mOnItemOptListener != null) {
                        mOnItemOptListener.onOpt(itemByPos, OPT_TYPE_THUMBUPS, position);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
        holder.tv_fromFamilyExercise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isFastClick(this)) {
                    return;
                }
                try {
                    mOnItemOptListener.onOpt(mDatas.get(position),OPT_TYPE_FAMILY_EXERCISE,position);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
        holder.noticeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isFastClick(this)) {
                    return;
                }
                try {
                    // Notice taps are ignored unless the moment's status is 0.
                    MomentEntity momentEntity = mDatas.get(position);
                    if(momentEntity.getStatus() != 0){
                        return;
                    }
                    mOnItemOptListener.onOpt(momentEntity,OPT_TYPE_NOTICE,position);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
        holder.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isFastClick(this)) {
                    return;
                }
                try {
                    if(mOnItemOptListener!=null) {
                        MomentEntity itemByPos=mDatas.get(position);
                        if (isPublishFailed(itemByPos)) {
                            mOnItemOptListener.onOpt(itemByPos,OPT_TYPE_TIPS,position);
                            return;
                        }
                        mOnItemOptListener.onOpt(itemByPos,OPT_TYPE_SHARE,position);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
        // Comment taps are limited by RxJava's throttleFirst to one every 500 ms, instead of the
        // shared isFastClick filter.
        RxView.clicks(holder.ivComment).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(mOnItemOptListener!=null) {
                    MomentEntity itemByPos=mDatas.get(position);
                    if (isPublishFailed(itemByPos)) {
                        mOnItemOptListener.onOpt(itemByPos,OPT_TYPE_TIPS,position);
                        return;
                    }
                    mOnItemOptListener.onOpt(itemByPos,OPT_TYPE_COMMENT,position);
                }
            }
        });
        // A tap reports the index, the comment and its moment; a long press reports only the
        // comment.
        holder.commentLayout.setOnClickItemListener(new CommentLayout.onClickItemListener() {
            @Override
            public void onClickItem(CommentEntity commentEntity) {
                if(mOnClickCommentItemListener!=null){
                    MomentEntity momentEntity = mDatas.get(position);
                    mOnClickCommentItemListener.onClickItem(position,commentEntity,momentEntity);
                }

            }

            @Override
            public void onLongClickItem(CommentEntity commentEntity) {
                if(mOnClickCommentItemListener!=null){
                    mOnClickCommentItemListener.onLongItemClickItem(commentEntity);
                }
            }
        });

    }

    /**
     * Disables the view now and re-enables it on the main thread after delay milliseconds.
     */
    private void setViewDelayEnable(final View view, int delay){
        view.setEnabled(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        },delay);
    }

    public List<MomentEntity> getMomentEntities (){
        return mDatas;
    }

    public void setOnItemOptListener(OnItemOptListener mOnItemOptListener) {
        this.mOnItemOptListener = mOnItemOptListener;
    }

    public void setonClickCommentItemListener(onClickCommentItemListener mOnClickCommentItemListener){
        this.mOnClickCommentItemListener = mOnClickCommentItemListener;
    }


    /**
     * position is a data index, not an adapter position.
     */
    public MomentEntity getItemByPos(int position) {
        return mDatas.get(position);
    }

    /**
     * onOpt receives the moment, an OPT_TYPE code and the moment's data index; onNewMsgClick comes
     * from the header strip.
     */
    public interface OnItemOptListener {
        void onOpt(MomentEntity d, int optType, int pos);

        void onNewMsgClick();
    }

    public interface onClickCommentItemListener{
        void onClickItem(int position,CommentEntity commentEntity,MomentEntity momentEntity);
        void onLongItemClickItem(CommentEntity commentEntity);
    }

    /**
     * Passed to the ClassGroupPresenter built on each thumbs-up click; only the three-argument
     * constructor sets it.
     */
    Observable.Transformer mTransformer;

    /**
     * Keeps role 2, folds every other role to 0, and computes type * 100 + role; so (3, 5) gives
     * 300 and (3, 2) gives 302.
     */
    private int getUniqueId(int text,int type){
        if(type!=2){
            type=0;
        }
        return text*100+type;
    }

    /**
     * The id is the adapter position, so a row's id changes when rows before it are inserted or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemType(int position) {
        if(position==0){
            return TYPE_HEADER;
        }
        return TYPE_BODY;
    }
}
