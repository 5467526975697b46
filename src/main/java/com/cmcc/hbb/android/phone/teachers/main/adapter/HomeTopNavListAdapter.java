/*
 * Lists the top navigation entrances in a RecyclerView, with each item set to one fifth of the
 * screen width. swapData refills the backing list and redraws everything. On each bind the holder
 * sets the item's icon and title from the entity's resource ids, then attaches a click listener
 * that hands the entity, type 1 and the position to the registered OnItemOptListener.
 */
package com.cmcc.hbb.android.phone.teachers.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.datacollector.utils.ScreenUtils;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.main.model.ClassroomTopNavEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 上方导航列表适配器: icon and title of each entrance, five per screen width.
 */
public class HomeTopNavListAdapter extends RecyclerView.Adapter<HomeTopNavListAdapter.BodyViewHolder> {
    private static final int OPT_TYPE_CLICK = 1;

    private Context mContext;
    List<ClassroomTopNavEntity> mDatas;
    OnItemOptListener mOnItemOptListener;
    private int mItemWidth;

    public HomeTopNavListAdapter(Context context) {
        this.mContext = context;
        mDatas = new ArrayList<>();
        // The width is computed once, with integer division, and is not recomputed later. A 1080
        // px screen gives 216 px per item, and a 1082 px screen also gives 216.
        mItemWidth = ScreenUtils.getScreenWidth(mContext) / 5;
    }

    @Override
    public BodyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BodyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.listitem_classroom_top_nav, parent, false));
    }

    @Override
    public void onBindViewHolder(BodyViewHolder holder, int position) {
        holder.bindData(position);
        holder.bindEvent(position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * The list is cleared and refilled in place, so a null or empty argument empties the adapter.
     * Since the entries are copied into mDatas, adding to or removing from the caller's list
     * afterwards does not change what is shown.
     */
    public void swapData(List<ClassroomTopNavEntity> datas) {
        mDatas.clear();
        if (datas != null && datas.size() > 0) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    class BodyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivNav)
        ImageView ivNav;
        @BindView(R.id.tvNav)
        TextView tvNav;

        public BodyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindData(int position) {
            // Every bind overwrites the inflated layout width, so the item width in the layout
            // file has no effect here.
            itemView.getLayoutParams().width = mItemWidth;
            ClassroomTopNavEntity itemData = mDatas.get(position);
            ivNav.setImageResource(itemData.imgResId);
            tvNav.setText(itemData.navTitleResId);
        }

        /**
         * The position is captured when the row is bound, and the entity is read from mDatas at
         * click time, so a click reports whatever sits at that index when it happens.
         */
        void bindEvent(final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Until setOnItemOptListener is called, clicks are ignored.
                    if (mOnItemOptListener != null) {
                        mOnItemOptListener.onOpt(mDatas.get(position), OPT_TYPE_CLICK, position);
                    }
                }
            });
        }
    }

    public void setOnItemOptListener(OnItemOptListener onItemOptListener) {
        this.mOnItemOptListener = onItemOptListener;
    }

    public interface OnItemOptListener {
        void onOpt(ClassroomTopNavEntity itemData, int optType, int position);
    }
}
