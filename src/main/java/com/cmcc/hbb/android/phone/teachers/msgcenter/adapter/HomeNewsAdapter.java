/*
 * Backs a load-more RecyclerView with MsgCenterEntity rows held in the adapter's own list.
 * onCreateHolder, onBindHolder and getCount are the hooks it fills for LoadMoreRecylerViewAdapter;
 * swapData replaces the rows and removeAt drops one. Each bound row gets a long-press listener
 * that passes the entity, OPT_TYPE_DELETE and its bind-time position to the listener set through
 * setOnItemOptListener. With no listener set, a long press does nothing but is still consumed.
 */
package com.cmcc.hbb.android.phone.teachers.msgcenter.adapter;

import android.content.Context;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 园所消息列表. A long press on a row asks to delete it.
 */
public class HomeNewsAdapter extends LoadMoreRecylerViewAdapter {
    private List<MsgCenterEntity> mDatas = new ArrayList<>();
    private Context mContext;

    public static final int OPT_TYPE_DELETE = 1;

    public HomeNewsAdapter(Context context) {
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

    /**
     * Counts only the entities in the list.
     */
    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Copies the entries into the adapter's own list; null or an empty list leaves it empty.
     */
    public void swapData(List<MsgCenterEntity> datas) {
        mDatas.clear();
        if (null != datas && datas.size() > 0) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void removeAt(int pos) {
        // Out-of-range positions are ignored: with 3 rows, pos 3 or -1 returns without any change.
        if (pos < 0 || pos > mDatas.size() - 1) {
            return;
        }
        mDatas.remove(pos);
        notifyItemRemoved(pos);
        // Rebinds the rows after pos so their long-press listeners pick up their new positions.
        notifyItemRangeChanged(pos, getCount());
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

        private void bindData(final int pos) {
            final MsgCenterEntity msgCenterEntity = mDatas.get(pos);
            // The icon always comes from the entity's resource id, never from a URL.
            FrescoImageUtils.loadResImage(simpleDraweeView, msgCenterEntity.iconResId);
            if (msgCenterEntity.operated_at > 0) {
                tvOperatedAt.setVisibility(View.VISIBLE);
                tvOperatedAt.setText(DateUtils.getClassmomentCreateTime(mContext, msgCenterEntity.operated_at));
            } else {
                tvOperatedAt.setVisibility(View.GONE);
            }
            // Without operator_content, the row shows the entity's default text resource instead.
            if (TextUtils.isEmpty(msgCenterEntity.operator_content)) {
                tvMsg.setText(msgCenterEntity.defaultContentResId);
            } else {
                tvMsg.setText(msgCenterEntity.operator_content);
            }
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnItemOptListener != null) {
                        mOnItemOptListener.onOpt(msgCenterEntity, OPT_TYPE_DELETE, pos);
                    }
                    // Consumes the long press whether or not a listener is set.
                    return true;
                }
            });
        }
    }

    /**
     * Set by setOnItemOptListener and read each time a row is long-pressed, so it can be replaced
     * at any time.
     */
    protected OnItemOptListener mOnItemOptListener;

    public void setOnItemOptListener(OnItemOptListener listener) {
        this.mOnItemOptListener = listener;
    }

    public interface OnItemOptListener {
        void onOpt(MsgCenterEntity msgCenterEntity, int type, int position);
    }
}
