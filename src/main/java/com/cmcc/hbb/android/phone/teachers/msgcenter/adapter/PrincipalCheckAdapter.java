/*
 * Shows check results in a load-more RecyclerView adapter. Each row has a logo, a label, a pass or
 * reject status badge, an optional time, a text or image summary and, for rejections, a reason.
 * mDatas is the one list that swapData, addAll, add and removeAt change and that each holder reads
 * by position. Two SparseIntArray tables, filled once in the constructor, turn an entity's
 * operate_type into the status text and background. Only a long click is handled, and it reaches
 * the OnItemOptListener as a delete request.
 */
package com.cmcc.hbb.android.phone.teachers.msgcenter.adapter;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.utils.LabelTypeUtils;
import com.cmcc.hbb.android.phone.teachers.msgcenter.model.MsgCenterEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerViewAdapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class PrincipalCheckAdapter extends LoadMoreRecylerViewAdapter {
    private List<MsgCenterEntity> mDatas = new ArrayList<>();
    private Context mContext;
    /**
     * Map operate_type to a drawable and a string resource; SparseIntArray.get returns 0 for a key
     * that was never put, and only 7 and 8 are put.
     */
    private SparseIntArray mStatusBgByPushOperateType = new SparseIntArray();
    private SparseIntArray mStatusTextByPushOperateType = new SparseIntArray();

    public static final int OPT_TYPE_DELETE = 1;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({OPT_TYPE_DELETE})
    public @interface OptType {
    }

    public PrincipalCheckAdapter(Context context) {
        this.mContext = context;
        // Must run before any row is bound, since bindData reads both tables.
        initStatusData();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Every view type gets this one row layout; false leaves attaching the row to the
        // RecyclerView.
        return new BodyViewHolder(LayoutInflater.from(mContext).inflate(R.layout
                .listitem_msgcenter_principal_check, parent, false));
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        ((BodyViewHolder) holder).bindData(position);
    }


    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    // operate type 7: check passed, 8: check rejected
    private void initStatusData() {
        mStatusBgByPushOperateType.put(7, R.drawable.shape_round_principal_check_pass_bg);
        mStatusBgByPushOperateType.put(8, R.drawable.shape_round_principal_check_reject_bg);

        mStatusTextByPushOperateType.put(7, R.string.principal_check_pass);
        mStatusTextByPushOperateType.put(8, R.string.principal_check_reject);
    }

    /**
     * Clears and refills the same list object, so a reference from getDatas stays valid; null or
     * empty input empties the list.
     */
    public void swapData(List<MsgCenterEntity> datas) {
        mDatas.clear();
        if (null != datas && datas.size() > 0) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a page; null or empty input returns without notifying.
     */
    public void addAll(List<MsgCenterEntity> list) {
        if (list != null && list.size() > 0) {
            mDatas.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * pos must lie in 0..size or ArrayList throws; rows from pos on are rebound so the pos
     * captured by each long-click handler matches the row's new place.
     */
    public void add(int pos, MsgCenterEntity msgCenterEntity) {
        if (msgCenterEntity == null) {
            return;
        }
        mDatas.add(pos, msgCenterEntity);
        notifyItemInserted(pos);
        notifyItemRangeChanged(pos, getCount());
    }

    /**
     * Out-of-range positions are ignored; rebinding from pos makes the shifted rows report their
     * new, one-lower index.
     */
    public void removeAt(int pos) {
        if (pos < 0 || pos > mDatas.size() - 1) {
            return;
        }
        mDatas.remove(pos);
        notifyItemRemoved(pos);
        notifyItemRangeChanged(pos, getCount());
    }

    public List<MsgCenterEntity> getDatas() {
        return mDatas;
    }

    class BodyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.simpleDraweeViewLogo)
        SimpleDraweeView simpleDraweeViewLogo;
        @BindView(R.id.tvLabelType)
        TextView tvLabelType;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tvOperatedAt)
        TextView tvOperatedAt;
        @BindView(R.id.tvMsg)
        TextView tvMsg;
        @BindView(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.tvRejectReason)
        TextView tvRejectReason;

        public BodyViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        private void bindData(final int pos) {
            final MsgCenterEntity msgCenterEntity = mDatas.get(pos);
            // 加载icon
            FrescoImageUtils.loadResImage(simpleDraweeViewLogo, msgCenterEntity.iconResId);

            // 设置标签
            if (msgCenterEntity.resource_type == 1) {
                // resource_type 1 shows the list_title_smallvideo string; any other type takes its
                // text from the entity's label via LabelTypeUtils.
                tvLabelType.setText(R.string.list_title_smallvideo);
            } else {
                tvLabelType.setText(LabelTypeUtils.getInstance(mContext).getLabelTextByType(msgCenterEntity.label));
            }
            // 状态
            tvStatus.setText(mStatusTextByPushOperateType.get(msgCenterEntity.operate_type));
            // For operate_type 7 this sets the pass text and pass background, and for 8 the reject
            // pair.
            tvStatus.setBackgroundResource(mStatusBgByPushOperateType.get(msgCenterEntity.operate_type));

            if (msgCenterEntity.operated_at > 0) {
                tvOperatedAt.setVisibility(View.VISIBLE);
                tvOperatedAt.setText(DateUtils.getClassmomentCreateTime(mContext, msgCenterEntity.operated_at));
            } else {
                tvOperatedAt.setVisibility(View.GONE);
            }
            // Summary text wins over the cover image: with both present only tvMsg shows, with
            // only a cover the image shows, and with neither both views are hidden.
            if (!TextUtils.isEmpty(msgCenterEntity.summary_content)) {
                tvMsg.setVisibility(View.VISIBLE);
                simpleDraweeView.setVisibility(View.GONE);
                tvMsg.setText(msgCenterEntity.summary_content);
            } else {
                if (!TextUtils.isEmpty(msgCenterEntity.summary_cover)) {
                    simpleDraweeView.setVisibility(View.VISIBLE);
                    tvMsg.setVisibility(View.GONE);
                    FrescoImageUtils.loadImage(simpleDraweeView, msgCenterEntity.summary_cover);
                } else {
                    tvMsg.setVisibility(View.GONE);
                    simpleDraweeView.setVisibility(View.GONE);
                }
            }
            // Reset to hidden first because a recycled holder may still show the reason from an
            // earlier rejected row; it reappears only for operate_type 8 with non-empty
            // operator_content.
            tvRejectReason.setVisibility(View.GONE);
            if (msgCenterEntity.operate_type == 8
                    && !TextUtils.isEmpty(msgCenterEntity.operator_content)) {
                tvRejectReason.setVisibility(View.VISIBLE);
                tvRejectReason.setText(msgCenterEntity.operator_content);
            }

            bindEvent(pos, msgCenterEntity);
        }

        /**
         * With no listener set, no handler is attached at bind time; the handler reads
         * mOnItemOptListener when the long click happens and returns true to consume it.
         */
        private void bindEvent(final int pos, final MsgCenterEntity msgCenterEntity) {
            if (mOnItemOptListener == null) {
                return;
            }
            // 长按
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemOptListener.onOpt(msgCenterEntity, OPT_TYPE_DELETE, pos);
                    return true;
                }
            });

        }
    }

    protected OnItemOptListener mOnItemOptListener;

    public void setOnItemOptListener(OnItemOptListener listener) {
        this.mOnItemOptListener = listener;
    }

    public interface OnItemOptListener {
        void onOpt(MsgCenterEntity msgCenterEntity, @OptType int type, int position);
    }
}
