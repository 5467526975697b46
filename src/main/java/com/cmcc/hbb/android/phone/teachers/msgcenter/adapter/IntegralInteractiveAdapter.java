/*
 * Shows message-center entries in a load-more RecyclerView adapter, each row with an icon, an
 * optional time and a message text. The adapter owns one list, mDatas, which swapData, addAll, add
 * and removeAt change and each holder reads by position when bound. Clicks and long clicks go to
 * one OnItemOptListener as detail or delete requests, with the entity and its bound position. The
 * listener must be set before rows are bound, because binding attaches handlers only when it is
 * present.
 */
package com.cmcc.hbb.android.phone.teachers.msgcenter.adapter;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerViewAdapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class IntegralInteractiveAdapter extends LoadMoreRecylerViewAdapter {
    /**
     * Created once and afterwards only cleared or appended to; getDatas hands out this same list,
     * so edits made through it skip the change notifications below.
     */
    private List<MsgCenterEntity> mDatas = new ArrayList<>();
    private Context mContext;

    public static final int OPT_TYPE_DELETE = 1;
    public static final int OPT_TYPE_DETAIL = 2;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({OPT_TYPE_DELETE, OPT_TYPE_DETAIL})
    public @interface OptType {
    }

    public IntegralInteractiveAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BodyViewHolder(LayoutInflater.from(mContext).inflate(R.layout
                .listitem_msgcenter_home_news, parent, false));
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
     * Refills the existing list object instead of replacing it, so a reference taken from getDatas
     * stays current; null or empty input leaves the adapter empty.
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
     * pos must lie in 0..size or ArrayList throws. Rebinding from pos on refreshes the positions
     * captured in click handlers: inserting at 2 into five items moves old row 2 to 3, so its
     * handler must now report 3.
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
     * Out-of-range positions are ignored; the shifted rows are rebound so their handlers report
     * their new, one-lower index.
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
        @BindView(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.tvOperatedAt)
        TextView tvOperatedAt;
        @BindView(R.id.tvMsg)
        TextView tvMsg;

        public BodyViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * The time line is hidden when operated_at is 0 or negative, and an empty operator_content
         * falls back to the entity's default text resource.
         */
        private void bindData(final int pos) {
            final MsgCenterEntity msgCenterEntity = mDatas.get(pos);
            // 加载icon
            FrescoImageUtils.loadResImage(simpleDraweeView, msgCenterEntity.iconResId);
            if (msgCenterEntity.operated_at > 0) {
                tvOperatedAt.setVisibility(View.VISIBLE);
                tvOperatedAt.setText(DateUtils.getClassmomentCreateTime(mContext, msgCenterEntity.operated_at));
            } else {
                tvOperatedAt.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(msgCenterEntity.operator_content)) {
                tvMsg.setText(msgCenterEntity.defaultContentResId);
            } else {
                tvMsg.setText(msgCenterEntity.operator_content);
            }
            bindEvent(pos, msgCenterEntity);
        }

        /**
         * The handlers read mOnItemOptListener when the event happens, so a later setter call
         * reaches rows that already have handlers; returning true from the long click consumes it,
         * so the click does not also fire.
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
            // 点击
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemOptListener.onOpt(msgCenterEntity, OPT_TYPE_DETAIL, pos);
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
