/*
 * Shows a list of broadcast entries in a RecyclerView. Each row has a fixed icon, the entry's
 * title and its creation time formatted with DateUtils.DATE_FORMAT9. The adapter starts with no
 * data, and swapData installs a list and refreshes the view. Row clicks are forwarded, with the
 * tapped entity, to the listener set through setmOnItemClickListener. Each holder reads the
 * adapter's current list at click time, using the row's layout position.
 */
package com.cmcc.hbb.android.phone.teachers.lovepoints.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.teachers.lovepoints.R;
import com.cmcc.hbb.android.phone.teachers.lovepoints.R2;
import com.cmcc.hbb.android.phone.teachers.lovepointsdata.responseentity.LovepointsDynamicBroadcastsEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;

import java.util.List;

public class LovePointsDynamicBroadcastsAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Null until the first non-empty swapData; getItemCount reports zero until then.
     */
    private List<LovepointsDynamicBroadcastsEntity> mDynamicBroadcastsEntities;
    /**
     * Optional; clicks are ignored while it is null.
     */
    private onItemClickListener mOnItemClickListener;

    public LovePointsDynamicBroadcastsAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(this.mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.listitem_lovepoints_dynamicbroadcasts, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData(holder, position);
    }

    private void bindData(RecyclerView.ViewHolder holder, int position) {
        LovepointsDynamicBroadcastsEntity dynamicBroadcastsEntity = mDynamicBroadcastsEntities.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvDynamicBroadcastTitle.setText(dynamicBroadcastsEntity.getTitle());
        // Every row gets the same resource icon; only the title and the time vary per entry.
        FrescoImageUtils.loadResImage(viewHolder.simpleDraweeView, R.mipmap.icon_dynamicbroadcasts);
        viewHolder.tvTimeDay.setText(DateUtils.getTime(dynamicBroadcastsEntity.getCreated_at(), DateUtils.DATE_FORMAT9));
    }

    @Override
    public int getItemCount() {
        return mDynamicBroadcastsEntities == null ? 0 : mDynamicBroadcastsEntities.size();
    }

    public void swapData(List<LovepointsDynamicBroadcastsEntity> lovepointsDynamicBroadcastsEntities) {
        // Null or empty lists are ignored and the old rows stay on screen. For example, swapping
        // in an empty list after three entries keeps showing those three.
        if (lovepointsDynamicBroadcastsEntities != null && lovepointsDynamicBroadcastsEntities.size() > 0) {
            // Stored by reference, not copied.
            this.mDynamicBroadcastsEntities = lovepointsDynamicBroadcastsEntities;
            notifyDataSetChanged();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;
        @BindView(R2.id.tvDynamicBroadcastTitle)
        TextView tvDynamicBroadcastTitle;
        @BindView(R2.id.tvTimeDay)
        TextView tvTimeDay;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Registered once per holder when it is created, so the entry is looked up at click
            // time from getLayoutPosition rather than fixed at bind time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, mDynamicBroadcastsEntities.get(getLayoutPosition()));
                    }
                }
            });
        }
    }

    /**
     * Callback for row taps that receives the clicked view and the entry behind it.
     */
    public interface onItemClickListener {
        void onItemClick(View view, LovepointsDynamicBroadcastsEntity dynamicBroadcastsEntity);
    }

    public void setmOnItemClickListener(onItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
