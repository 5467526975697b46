/*
 * Shows a paged list of notification entities, picking one of four item layouts and holders from
 * two entity fields, the read flag and the label. getItemType maps each entity to a view type, and
 * onLayoutInflater and onCreateHolder turn that type into a layout and a matching holder. The
 * holders form a hierarchy: a base shows the creator header and content, one branch adds an image
 * grid with a full-screen preview, and another adds summary lines, each split into read and unread
 * leaves. Button taps go to mOnItemOptListener with an OPT_TYPE code. setWorkNoticeReaded and
 * deleteById update or drop an item by id.
 */
package com.app.cmandroid.phone.worknotification.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.cmandroid.phone.worknotification.R;
import com.app.cmandroid.phone.worknotification.data.responseentity.WNWorkNotificationEntity;
import com.app.cmandroid.phone.worknotification.widget.Flow149ImgLayout;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.commonalbum.imagepreview.BigImagePreviewActivity;
import com.telvavex.hbb.android.common.utils.DateUtils;

import com.cmcc.hbb.android.phone.teachers.main.adapter.LoadMoreBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class WNWorkNotificationAdapter extends LoadMoreBaseAdapter<WNWorkNotificationEntity> {


    /**
     * Operation codes passed as the third argument of onOpt: CONFIRM comes from the unread
     * holders' confirm button, and READ_UNREAD_DETAIL and DELETE come from the read holders'
     * buttons.
     */
    public static final int OPT_TYPE_CONFIRM = 0x1;
    public static final int OPT_TYPE_READ_UNREAD_DETAIL = 0x2;
    public static final int OPT_TYPE_DELETE = 0x3;

    /**
     * View types returned by getItemType. They share numeric values with the OPT_TYPE codes but
     * form a separate set, used only for choosing layouts and holders.
     */
    private static final int TYPE_WORK_NOTICE_READED = 0x1;
    private static final int TYPE_WORK_NOTICE_UNREAD = 0x2;
    private static final int TYPE_TEACHING_WEEKLY_READED = 0x3;
    private static final int TYPE_TEACHING_WEEKLY_UNREAD = 0x4;

    public WNWorkNotificationAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onLayoutInflater(int viewType) {
        // Any type other than 1, 3 or 4 falls through to the unread work-notice layout.
        // onCreateHolder uses the same fallback, so the layout and the holder stay paired, and the
        // two methods must be changed together.
        if (viewType == TYPE_WORK_NOTICE_READED) {
            return R.layout.wn_recycle_item_work_notification_readed;
        } else if (viewType == TYPE_TEACHING_WEEKLY_READED) {
            return R.layout.wn_recycle_item_teaching_weekly_readed;
        } else if (viewType == TYPE_TEACHING_WEEKLY_UNREAD) {
            return R.layout.wn_recycle_item_teaching_weekly_unread;
        }
        return R.layout.wn_recycle_item_work_notification_unread;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(int viewType, View convertView) {
        // Each holder must match the layout chosen for the same type, because its binding requires
        // the ids in that layout. For example, type 3 gives the read teaching-weekly layout and
        // TeachingWeeklyReadedViewHolder, which needs tvSummary, tvDelete and tvCheckReadUnread.
        if (viewType == TYPE_WORK_NOTICE_READED) {
            return new WorkNoticeReadedViewHolder(convertView);
        } else if (viewType == TYPE_TEACHING_WEEKLY_READED) {
            return new TeachingWeeklyReadedViewHolder(convertView);
        } else if (viewType == TYPE_TEACHING_WEEKLY_UNREAD) {
            return new TeachingWeeklyUnreadViewHolder(convertView);
        }
        return new WorkNoticeUnreadViewHolder(convertView);
    }

    @Override
    public int getItemType(int position) {
        final WNWorkNotificationEntity entity = mDatas.get(position);
        // Only a read flag of exactly 1 counts as read; any other value takes the unread branch.
        // For example, flag 0 with label 3 yields TYPE_TEACHING_WEEKLY_UNREAD (4), and flag 1 with
        // label 2 yields TYPE_WORK_NOTICE_READED (1).
        if (entity.getIs_reader() == 1) {
            if (entity.getLabel() == 3) {
                return TYPE_TEACHING_WEEKLY_READED;
            }
            return TYPE_WORK_NOTICE_READED;
        } else {
            if (entity.getLabel() == 3) {
                return TYPE_TEACHING_WEEKLY_UNREAD;
            }
            return TYPE_WORK_NOTICE_UNREAD;
        }
    }

    /**
     * 根据workNoticeId设置通知为已读
     *
     * @param workNoticeId
     */
    public void setWorkNoticeReaded(String workNoticeId) {
        int i = 0;
        int targetPos = -1;
        // Linear scan over the loaded items. Only the first entity whose id equals workNoticeId is
        // changed, and an id that is not in the list changes nothing.
        for (i = 0; i < getDataSize(); i++) {
            final WNWorkNotificationEntity entity = mDatas.get(i);
            if (entity.get_id().equals(workNoticeId)) {
                // The entity is updated in place, so getItemType reports a read type for it from
                // now on and the row can switch to the read layout and buttons.
                entity.setIs_reader(1);
                targetPos = i;
                break;
            }
        }

        if (targetPos != -1) {
            // Refreshes only this row; no refresh is issued when nothing matched.
            notifyItemChanged(targetPos);
        }
    }

    public void deleteById(String id) {
        int targetPos = -1;

        // Same first-match search by id as setWorkNoticeReaded. The base adapter's remove does the
        // removal, and an unknown id removes nothing.
        for (int i = 0; i < getDataSize(); i++) {
            final WNWorkNotificationEntity entity = mDatas.get(i);
            if (entity.get_id().equals(id)) {
                targetPos = i;
                break;
            }
        }

        if (targetPos != -1) {
            remove(targetPos);
        }
    }

    /**
     * Root holder for every row: it binds the creator name, role, creation time and content. Its
     * bindImg and bindEvent are empty hooks that subclasses override and call through.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder implements
            IViewHolder<WNWorkNotificationEntity> {

        @BindView(R.id.tvCreator_display_name)
        TextView tvCreatorDisplayName;
        @BindView(R.id.tvCreatorRole_name)
        TextView tvCreatorRoleName;
        @BindView(R.id.tvCreated_at)
        TextView tvCreatedAt;
        @BindView(R.id.tvContent)
        TextView tvContent;

        public BaseViewHolder(View itemView) {
            super(itemView);
            // Also binds the fields declared in subclasses, because ButterKnife looks up the
            // binding for the concrete holder class, and that binding's constructor chain fills
            // the fields at every level.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(int position, WNWorkNotificationEntity data) {
            tvCreatorDisplayName.setText(data.getCreator_display_name());
            tvCreatorRoleName.setText(data.getCreator_role_name());
            tvCreatedAt.setText(DateUtils.getClassmomentCreateTime(mContext, data
                    .getCreated_at()));
            final String content = data.getContent();
            // Null or empty content hides the view and clears its text, so a reused row does not
            // keep the previous item's content.
            if (TextUtils.isEmpty(content)) {
                tvContent.setVisibility(View.GONE);
                tvContent.setText("");
            } else {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(content);
            }

        }

        @Override
        public void bindImg(int position, WNWorkNotificationEntity data) {
        }

        @Override
        public void bindEvent(int position, final WNWorkNotificationEntity entity) {
        }
    }

    /**
     * Work-notice branch: it adds the image grid and opens a full-screen preview when an image is
     * tapped.
     */
    class BaseWorkNoticeViewHolder extends BaseViewHolder {

        @BindView(R.id.flow149ImgLayout)
        Flow149ImgLayout flow149ImgLayout;

        public BaseWorkNoticeViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindImg(int position, final WNWorkNotificationEntity entity) {
            super.bindImg(position, entity);

            final List<String> images = entity.getImages();

            // Visibility is set again on every bind because rows are reused; a null or empty image
            // list leaves the grid hidden.
            flow149ImgLayout.setVisibility(View.VISIBLE);
            if (images != null && images.size() > 0) {
                // The stored image paths go through FileUrlUtils.getImageUrlWithDomain before they
                // are shown, and the tap handler uses the same conversion.
                final List<String> bigImgs = FileUrlUtils.getImageUrlWithDomain(images);
                flow149ImgLayout.showImgs(bigImgs);
            } else {
                flow149ImgLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void bindEvent(int position, final WNWorkNotificationEntity entity) {
            super.bindEvent(position, entity);

            flow149ImgLayout.setOnItemOptListener(new Flow149ImgLayout.OnItemOptListener() {
                @Override
                public void onClick(int index) {
                    // The image list is read from the entity when the tap happens. The preview
                    // receives the converted list, the raw list and the tapped index.
                    final List<String> smallImgs = entity.getImages();
                    final List<String> bigImgs = FileUrlUtils.getImageUrlWithDomain(smallImgs);
                    BigImagePreviewActivity.start(mContext, (ArrayList<String>)
                            bigImgs, (ArrayList<String>) smallImgs, index);
                }
            });
        }
    }


    /**
     * Holder for read work notices: it adds a delete button that only the notice's creator sees
     * and a button that asks for the read/unread detail.
     */
    class WorkNoticeReadedViewHolder extends BaseWorkNoticeViewHolder {
        @BindView(R.id.tvDelete)
        TextView tvDelete;
        @BindView(R.id.tvCheckReadUnread)
        TextView tvCheckReadUnread;

        public WorkNoticeReadedViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position, WNWorkNotificationEntity data) {
            super.bindData(position, data);

            // Delete is visible only when the creator id equals GlobalConstants.userId; an item
            // from any other creator hides it.
            if (GlobalConstants.userId.equals(data.getCreator_id())) {
                tvDelete.setVisibility(View.VISIBLE);
            } else {
                tvDelete.setVisibility(View.GONE);
            }
        }

        @Override
        public void bindEvent(final int position, final WNWorkNotificationEntity entity) {
            super.bindEvent(position, entity);
            // If there is no listener, no click handlers are attached during this bind.
            if (mOnItemOptListener == null) {
                return;
            }

            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time is reported together with the entity.
                    mOnItemOptListener.onOpt(v, entity, OPT_TYPE_DELETE, position);
                }
            });
            tvCheckReadUnread.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemOptListener.onOpt(v, entity, OPT_TYPE_READ_UNREAD_DETAIL, position);
                }
            });
        }
    }

    /**
     * Holder for unread work notices: it has no delete button, and its confirm button reports
     * OPT_TYPE_CONFIRM.
     */
    class WorkNoticeUnreadViewHolder extends BaseWorkNoticeViewHolder {
        @BindView(R.id.tvConfirm)
        TextView tvConfirm;

        public WorkNoticeUnreadViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindEvent(final int position, final WNWorkNotificationEntity entity) {
            super.bindEvent(position, entity);
            if (mOnItemOptListener == null) {
                return;
            }

            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemOptListener.onOpt(v, entity, OPT_TYPE_CONFIRM, position);
                }
            });
        }
    }


    /**
     * Teaching-weekly branch: it adds two summary lines and shows no images, because it inherits
     * the empty bindImg.
     */
    class BaseTeachingWeeklyViewHolder extends BaseViewHolder {
        @BindView(R.id.tvSummary)
        TextView tvSummary;
        @BindView(R.id.tvSummary_extend)
        TextView tvSummaryExtend;

        public BaseTeachingWeeklyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position, WNWorkNotificationEntity data) {
            super.bindData(position, data);
            // Both summary lines are set on every bind, overwriting whatever a reused row showed
            // before.
            tvSummary.setText(data.getSummary());
            tvSummaryExtend.setText(data.getSummary_extend());
        }
    }

    /**
     * Read teaching-weekly holder. It mirrors WorkNoticeReadedViewHolder, including the delete
     * button only the creator sees, but has no image grid.
     */
    class TeachingWeeklyReadedViewHolder extends BaseTeachingWeeklyViewHolder {
        @BindView(R.id.tvDelete)
        TextView tvDelete;
        @BindView(R.id.tvCheckReadUnread)
        TextView tvCheckReadUnread;

        public TeachingWeeklyReadedViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(int position, WNWorkNotificationEntity data) {
            super.bindData(position, data);
            if (GlobalConstants.userId.equals(data.getCreator_id())) {
                tvDelete.setVisibility(View.VISIBLE);
            } else {
                tvDelete.setVisibility(View.GONE);
            }
        }

        @Override
        public void bindEvent(final int position, final WNWorkNotificationEntity entity) {
            super.bindEvent(position, entity);
            // Same early exit as the other holders: without a listener, no click handlers are
            // attached.
            if (mOnItemOptListener == null) {
                return;
            }

            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemOptListener.onOpt(v, entity, OPT_TYPE_DELETE, position);
                }
            });
            tvCheckReadUnread.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemOptListener.onOpt(v, entity, OPT_TYPE_READ_UNREAD_DETAIL, position);
                }
            });
        }
    }

    /**
     * Unread teaching-weekly holder; its confirm button reports OPT_TYPE_CONFIRM with the position
     * from bind time.
     */
    class TeachingWeeklyUnreadViewHolder extends BaseTeachingWeeklyViewHolder {
        @BindView(R.id.tvConfirm)
        TextView tvConfirm;

        public TeachingWeeklyUnreadViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindEvent(final int position, final WNWorkNotificationEntity entity) {
            super.bindEvent(position, entity);
            if (mOnItemOptListener == null) {
                return;
            }
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemOptListener.onOpt(v, entity, OPT_TYPE_CONFIRM, position);
                }
            });
        }
    }
}
