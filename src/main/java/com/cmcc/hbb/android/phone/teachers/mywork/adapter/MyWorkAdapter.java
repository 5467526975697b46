/*
 * Shows work posts in a load-more RecyclerView. Each row shows the creator's avatar and name, a
 * formatted creation time, expandable text, an image grid and attachment links. The datas list is
 * the only source for rows, and addToFirst, addAll, swapData, removeAt and deleteById change it
 * and notify the adapter. Insert, swap and remove also reset collapsedStatus, the per-position
 * expand state. Attachment clicks and expand toggles go to the owner's OnItemOptListener, and
 * image taps open a full-screen preview.
 */
package com.cmcc.hbb.android.phone.teachers.mywork.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.commonalbum.imagepreview.BigImagePreviewActivity;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.widget.ExpandableLinearLayout;
import com.cmcc.hbb.android.phone.teachers.base.widget.Flow149ImgLayout;
import com.cmcc.hbb.android.phone.teachers.classmoment.model.LabelTypeEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.widget.ExpandableTextView;
import com.telvavex.hbb.data.mywork.responseentity.AttachmentEntity;
import com.telvavex.hbb.data.mywork.responseentity.MyWorkEntity;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyWorkAdapter extends LoadMoreRecylerViewAdapter {
    /**
     * Type passed to onOpt whenever a row's text is expanded or collapsed.
     */
    public static final int OPT_TYPE_EXPAND_STATE = 1;

    /**
     * getDatas returns this same list, so a caller that changes it must notify the adapter itself.
     */
    private List<MyWorkEntity> datas = new ArrayList<>();

    private LayoutInflater layoutInflater;
    private Context mContext;
    /**
     * Keyed by the numeric prefix of each work_type_arr entry and filled once in the constructor.
     */
    private SparseArray<LabelTypeEntity> labelTypes = new SparseArray<>();
    /**
     * Keyed by adapter position. It is cleared whenever positions shift, so a saved expand state
     * does not land on a different item.
     */
    private SparseBooleanArray collapsedStatus;
    /**
     * While this is null, attachment clicks are ignored. Expand toggles call it directly, so it
     * has to be set before rows are shown.
     */
    private OnItemOptListener mOnItemOptListener;

    public MyWorkAdapter(Context context) {
        this.mContext = context;
        layoutInflater = LayoutInflater.from(context);
        collapsedStatus = new SparseBooleanArray();
        // The ids come from getItemId, which returns the position itself.
        setHasStableIds(true);
        initData();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Every row inflates item_my_work whatever the view type.
        View view = layoutInflater.inflate(R.layout.item_my_work, parent, false);

        return new ClassGroupViewHolder(view);
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        final ClassGroupViewHolder classGroupViewHolder = (ClassGroupViewHolder) holder;
        final MyWorkEntity classMomentEntity = datas.get(position);

        // For posts created by the logged-in user, the stored entity is overwritten with the
        // current avatar and name from GlobalConstants, so the user's own rows show the latest
        // profile.
        if (GlobalConstants.userId.equals(classMomentEntity.getCreator_id())) {
            classMomentEntity.setCreator_avatar(FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar));
            classMomentEntity.setCreator_display_name(GlobalConstants.user_name);

        }
        FrescoImageUtils.loadCircleImage(classGroupViewHolder.iv_creator_avatar, classMomentEntity.getCreator_display_name(), classMomentEntity.getCreator_avatar());
        classGroupViewHolder.tv_creator_display_name.setText(classMomentEntity.getCreator_display_name());
        final long created_at = classMomentEntity.getCreated_at();
        String classmomentCreateTime = DateUtils.getClassmomentCreateTime(mContext, created_at);
        classGroupViewHolder.tv_created_at.setText(classmomentCreateTime);
        // Passing collapsedStatus and the position lets a recycled holder restore this item's
        // expanded or collapsed state.
        classGroupViewHolder.expand_text_view.setText(classMomentEntity.getContent(), collapsedStatus, position);
        // The divider is hidden only under the last row. With 5 items, position 4 hides it and
        // positions 0 to 3 show it.
        if (position == datas.size() - 1) {
            classGroupViewHolder.ll_line.setVisibility(View.GONE);
        } else {
            classGroupViewHolder.ll_line.setVisibility(View.VISIBLE);
        }

        showImages(classGroupViewHolder.flow149ImgLayout, classMomentEntity);
        showLink(classGroupViewHolder.ll_attachment, classMomentEntity);
        // Listeners are set again on every bind because holders are recycled. The position they
        // capture is the one at bind time.
        initEvent(classGroupViewHolder, position);
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Makes one link item per attachment from its name and path. A null or empty list hides the
     * section.
     */
    private void showLink(ExpandableLinearLayout llAttachment, MyWorkEntity myWorkEntity) {
        List<AttachmentEntity> attachmentEntities = myWorkEntity.getAttachments();
        if (attachmentEntities == null || attachmentEntities.size() == 0) {
            llAttachment.setVisibility(View.GONE);
        } else {
            List<ExpandableLinearLayout.ItemData> listLink = new ArrayList<>();
            for (AttachmentEntity attachmentEntity : attachmentEntities) {
                listLink.add(new ExpandableLinearLayout.ItemData(attachmentEntity.getName(), attachmentEntity.getPath(), R.mipmap.icon_attachment_link));
            }
            llAttachment.setVisibility(View.VISIBLE);
            llAttachment.setDatas(listLink);
        }

    }

    /**
     * The grid is made visible first, then hidden again when there are no images. The click
     * listener is set either way.
     */
    private void showImages(Flow149ImgLayout flow149ImgLayout, MyWorkEntity classMomentEntity) {
        final List<String> images = classMomentEntity.getImages();
        flow149ImgLayout.setVisibility(View.VISIBLE);
        if (images != null && images.size() > 0) {
            flow149ImgLayout.showImgs(FileUrlUtils.getImageUrlWithDomain(images));
        } else {
            flow149ImgLayout.setVisibility(View.GONE);
        }
        flow149ImgLayout.setOnItemOptListener(new Flow149ImgLayout.OnItemOptListener() {
            @Override
            public void onClick(int pos) {
                // The preview gets the domain-prefixed URLs as its first list, the raw paths as
                // its second, and the tapped index.
                List<String> samll = FileUrlUtils.getImageUrlWithDomain(images);
                BigImagePreviewActivity.start(mContext, (ArrayList) samll, (ArrayList) images, pos);
            }
        });

    }

    private void initEvent(final ClassGroupViewHolder classGroupViewHolder, final int position) {
        classGroupViewHolder.ll_attachment.setOnItemClickListener(new ExpandableLinearLayout.OnItemClickListener() {
            @Override
            public void onItemClicked(ExpandableLinearLayout.ItemData data) {
                if (mOnItemOptListener != null) {
                    mOnItemOptListener.onAttachmentClick(data.itemLink);
                }
            }
        });

        classGroupViewHolder.expand_text_view.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(TextView textView, boolean isExpanded) {
                // Both branches report OPT_TYPE_EXPAND_STATE for the item at the captured
                // position. Only the toggle's label differs: "收起" while expanded, "全文" while
                // collapsed.
                if (isExpanded) {
                    classGroupViewHolder.expand_collapse.setText("收起");
                    mOnItemOptListener.onOpt(datas.get(position), OPT_TYPE_EXPAND_STATE, position);
                } else {
                    classGroupViewHolder.expand_collapse.setText("全文");
                    mOnItemOptListener.onOpt(datas.get(position), OPT_TYPE_EXPAND_STATE, position);
                }
            }
        });
    }


    /**
     * Inserts at index 0, so it works on an empty list as well.
     */
    public void addToFirst(MyWorkEntity entity) {
        if (entity != null) {
            // Every existing item moves down one position, so the saved expand states are dropped
            // rather than applied to the wrong item.
            collapsedStatus.clear();
            datas.add(0, entity);
            notifyDataSetChanged();
        }
    }


    /**
     * Appending leaves existing positions unchanged, so collapsedStatus is kept. A null or empty
     * list changes nothing and sends no notification.
     */
    public void addAll(List<MyWorkEntity> list) {
        if (list != null && list.size() > 0) {
            datas.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * A null or empty list still clears the rows and notifies the adapter, so the view empties.
     * The method locks on the adapter.
     */
    public synchronized void swapData(List<MyWorkEntity> list) {
        collapsedStatus.clear();
        if (list != null && list.size() > 0) {
            datas.clear();
            datas.addAll(list);
            notifyDataSetChanged();
        } else {
            datas.clear();
            notifyDataSetChanged();
        }
    }

    public void removeAt(int pos) {
        // Only indices 0 to size - 1 are removed. Any other index is ignored.
        if (pos >= 0 && pos <= datas.size() - 1) {
            collapsedStatus.clear();
            datas.remove(pos);
            // Notifications use pos + 1. For example, removing data index 2 reports a removal at
            // adapter position 3 and a change at position 3.
            notifyItemRangeRemoved(pos + 1, 1);
            notifyItemChanged(pos + 1);
        }
    }

    public void deleteById(String id) {
        // Starts at -1 and is incremented before the test, so the first entity is checked as index
        // 0.
        int pos = -1;
        for (MyWorkEntity classMomentEntity : datas) {
            pos++;
            if (id.equals(classMomentEntity.get_id())) {
                removeAt(pos);
                // Stopping here removes only the first matching id. It also keeps the for-each
                // loop from touching the list after removeAt has changed it, which would throw
                // ConcurrentModificationException. An id with no match removes nothing.
                break;
            }
        }
    }

    public List<MyWorkEntity> getDatas() {
        return datas;
    }

    public MyWorkEntity getItemByPos(int pos) {
        // A position outside the list throws IndexOutOfBoundsException.
        return datas.get(pos);
    }


    /**
     * The fields are left non-private so the binding class can assign them directly.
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
        @BindView(R.id.flow149ImgLayout)
        Flow149ImgLayout flow149ImgLayout;

        @BindView(R.id.ll_attachment)
        ExpandableLinearLayout ll_attachment;

        @BindView(R.id.ll_line)
        LinearLayout ll_line;

        public ClassGroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void initData() {
        initTypeData();
    }

    /**
     * Each entry has the form key_label_color, so "3_Label_#ff0000" becomes key 3. A non-numeric
     * key or an entry with fewer than three parts throws during construction. With duplicate keys,
     * the last entry wins.
     */
    private void initTypeData() {
        String[] stringArray = mContext.getResources().getStringArray(R.array.work_type_arr);
        for (String item : stringArray) {
            String[] subData = item.split("_");
            int key = Integer.parseInt(subData[0]);
            String label = subData[1];
            String color = subData[2];
            LabelTypeEntity labelTypeEntity = new LabelTypeEntity(key, label, color);
            labelTypes.put(key, labelTypeEntity);
        }
    }

    public void setOnItemOptListener(OnItemOptListener onItemOptListener) {
        this.mOnItemOptListener = onItemOptListener;
    }

    /**
     * onAttachmentClick receives the attachment path that showLink stored as the item's link.
     * onOpt receives the entity, an OPT_TYPE value and the position.
     */
    public interface OnItemOptListener {
        void onAttachmentClick(String url);

        void onOpt(MyWorkEntity myWorkEntity, int type, int pos);
    }

    /**
     * An item's id is its current position, so an item gets a new id whenever one is inserted or
     * removed above it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
