/*
 * Shows classes as equal-width cells, marks as selected the entry whose isActived flag is true,
 * and reports taps to a listener. swapData copies new entries into the adapter's own list and
 * redraws every row. onBindViewHolder then has each holder size its row, set the selected state,
 * fill in the class name and attach a click handler. The click handler passes the tapped entity,
 * type 1 and its position to the listener. The handler calls the listener with no null check, so
 * setOnItemOptListener is a precondition for taps.
 */
package com.cmcc.hbb.android.phone.teachers.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.datacollector.utils.ScreenUtils;
import com.cmcc.hbb.android.phone.common_data.responseentity.ClassEntity;
import com.cmcc.hbb.android.phone.teachers.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 上方班级列表适配器
 */
public class ClassroomTopClassListAdapter extends RecyclerView.Adapter<ClassroomTopClassListAdapter.BodyViewHolder> {
    /**
     * The only optType value this adapter ever sends to the listener.
     */
    private static final int OPT_TYPE_CLICK = 1;

    private Context mContext;
    List<ClassEntity> mDatas;
    OnItemOptListener mOnItemOptListener;

    /**
     * Pixel width for every row, computed once. Example: on a 1080px screen where 20dp is 60px,
     * the width is (1080 - 240) / 3 = 280.
     */
    private int mItemWidth;

    public ClassroomTopClassListAdapter(Context mContext) {
        this.mContext = mContext;
        mDatas = new ArrayList<>();
        // three items per screen width, with four 20dp gaps
        mItemWidth = (ScreenUtils.getScreenWidth(mContext)
                - ScreenUtils.dip2px(mContext, 20.0F) * 4) / 3;
    }

    @Override
    public BodyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BodyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.listitem_classroom_top_class, parent, false));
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
     * Keeps its own list instead of the caller's, so later edits to the argument are not seen.
     * Null or empty input leaves the adapter empty but still redraws.
     */
    public void swapData(List<ClassEntity> datas) {
        mDatas.clear();
        if (datas != null && datas.size() > 0) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the index of the first entry whose isActived is TRUE, treating null as false. Falls
     * back to 0 when nothing is active or the list is empty, so a result of 0 does not prove row 0
     * is active.
     */
    public int getSelectedPos() {
        int pos = 0;
        for (int i = 0; i < getItemCount(); i++) {
            Boolean isActived = mDatas.get(i).isActived();
            if (isActived != null && isActived) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    class BodyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.flClassName)
        FrameLayout flClassName;
        @BindView(R.id.tvClassName)
        TextView tvClassName;

        public BodyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindData(int position) {

            // Overrides the inflated layout's width on every bind, so recycled rows also get the
            // shared cell width.
            itemView.getLayoutParams().width = mItemWidth;

            ClassEntity itemData = mDatas.get(position);
            // Boolean.TRUE.equals makes a null isActived count as not selected.
            flClassName.setSelected(Boolean.TRUE.equals(itemData.isActived()));
            tvClassName.setText(itemData.getClass_name());
        }

        void bindEvent(final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position was captured at bind time, so the entry read here is whatever
                    // sits at that index when the tap happens.
                    ClassEntity itemData = mDatas.get(position);
                    mOnItemOptListener.onOpt(itemData, OPT_TYPE_CLICK, position);
                }
            });
        }
    }

    public void setOnItemOptListener(OnItemOptListener onItemOptListener) {
        this.mOnItemOptListener = onItemOptListener;
    }

    public interface OnItemOptListener {
        void onOpt(ClassEntity itemData, int optType, int position);
    }
}
