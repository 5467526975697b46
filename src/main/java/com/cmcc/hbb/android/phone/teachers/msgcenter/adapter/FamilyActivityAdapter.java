/*
 * Backs a load-more message list of family-activity entries: it keeps its own list of entries,
 * inflates one row layout per item and fills each row from the entry at its position. Callers
 * change the list through swapData, addAll, add, removeAt and removeItemById, and each of these
 * notifies the view so that rows rebind. Each bound row sends long clicks as delete requests and
 * clicks as detail requests to the listener given to setOnItemOptListener, passing the entry and
 * its position. The listener must be set before rows are bound, because a row bound while it is
 * null gets no handlers from that bind.
 */
package com.cmcc.hbb.android.phone.teachers.msgcenter.adapter;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.msgcenter.model.MsgCenterEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.widget.SquartTextView;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerViewAdapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class FamilyActivityAdapter extends LoadMoreRecylerViewAdapter {

    /**
     * The adapter owns this list. swapData and addAll copy callers' entries into it, while
     * getDatas returns the list itself, so changes made through that reference reach the view
     * without a notification.
     */
    private List<MsgCenterEntity> mDatas = new ArrayList<>();
    private Context mContext;
    protected OnItemOptListener mOnItemOptListener;

    public static final int OPT_TYPE_DELETE = 0x1;
    public static final int OPT_TYPE_DETAIL = 0x2;

    /**
     * A source-only annotation listing the two operation codes passed to OnItemOptListener.onOpt.
     */
    @IntDef(value = {OPT_TYPE_DELETE, OPT_TYPE_DETAIL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface OptType {

    }

    public FamilyActivityAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BodyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.listitem_msgcenter_family_activity, parent, false));
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        ((BodyViewHolder) holder).bindData(position);
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Replaces all entries. A null or empty list leaves the adapter empty but still refreshes the
     * view.
     */
    public void swapData(List<MsgCenterEntity> datas) {
        mDatas.clear();
        if (datas != null && datas.size() > 0) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends entries, for example the next page. Null or empty input changes nothing and sends no
     * notification.
     */
    public void addAll(List<MsgCenterEntity> datas) {
        if (datas != null && datas.size() > 0) {
            this.mDatas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public void add(int position, MsgCenterEntity item) {
        if (item == null)
            return;
        this.mDatas.add(position, item);
        notifyItemInserted(position);
        // Rebinding from the insert point to the end refreshes the positions captured by each
        // row's click listeners. For example, inserting at position 2 into five rows moves the
        // rows that were at 2 to 4 to positions 3 to 5.
        notifyItemRangeChanged(position, getCount());
    }

    public void removeAt(int position) {
        // Positions outside 0 to size minus one are ignored. On an empty list every position is
        // out of range.
        if (position < 0 || position > this.mDatas.size() - 1)
            return;
        this.mDatas.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getCount());
    }

    public void removeItemById(String id, long operatedAt) {
        // Matches are collected first and removed afterwards, because removing entries while
        // iterating the list would throw a ConcurrentModificationException. Every entry whose id
        // and time both match is removed.
        List<MsgCenterEntity> willRemove = new ArrayList<>();
        for (MsgCenterEntity msg : mDatas) {
            if (msg.item_id.equals(id) && msg.operated_at == operatedAt) {
                willRemove.add(msg);
            }
        }
        mDatas.removeAll(willRemove);
        notifyDataSetChanged();
    }

    public void setAllReaded() {
        for (MsgCenterEntity entity : mDatas) {
            entity.is_readed = true;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns true for an empty list.
     */
    public boolean isAllReaded() {
        for (MsgCenterEntity entity : mDatas) {
            if (!entity.is_readed)
                return false;
        }
        return true;
    }

    public List<MsgCenterEntity> getDatas() {
        return mDatas;
    }

    class BodyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.stvRedPoint)
        SquartTextView stvRedPoint;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvOperatedAt)
        TextView tvOperatedAt;
        @BindView(R.id.tvMsg)
        TextView tvMsg;

        public BodyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bindData(final int position) {
            final MsgCenterEntity entity = mDatas.get(position);
            FrescoImageUtils.loadResImage(simpleDraweeView, entity.iconResId);
            if (entity.is_readed) {
                stvRedPoint.setVisibility(View.GONE);
            } else {
                stvRedPoint.setVisibility(View.VISIBLE);
            }
            tvContent.setText(entity.operator_content);
            // A time of zero or less hides the time label instead of formatting it.
            if (entity.operated_at > 0) {
                tvOperatedAt.setVisibility(View.VISIBLE);
                tvOperatedAt.setText(DateUtils.getClassmomentCreateTime(mContext, entity.operated_at));
            } else {
                tvOperatedAt.setVisibility(View.GONE);
            }
            tvMsg.setText(String.format(mContext.getString(R.string.student_finished_family_activity), entity.class_name, entity.operator_name));
            bindEvent(position, entity);
        }

        private void bindEvent(final int position, final MsgCenterEntity entity) {
            if (mOnItemOptListener == null)
                return;

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemOptListener.onOpt(entity, OPT_TYPE_DELETE, position);
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });

            itemView.setOnClickListener(new BodyViewHolderClickListener(FamilyActivityAdapter.this, entity, position));
        }

    }


    public void setOnItemOptListener(OnItemOptListener onItemOptListener) {
        this.mOnItemOptListener = onItemOptListener;
    }

    public interface OnItemOptListener {

        void onOpt(MsgCenterEntity entity, int optType, int position);

    }

}
