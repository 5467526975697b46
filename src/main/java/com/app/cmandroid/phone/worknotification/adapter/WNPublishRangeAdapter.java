package com.app.cmandroid.phone.worknotification.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.cmandroid.phone.worknotification.R;
import com.app.cmandroid.phone.worknotification.model.WNSelectableTeacherEntity;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cmcc.hbb.android.phone.teachers.main.adapter.CommonBaseAdapter;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;

/**
 * desc  : 发布范围（老师列表）的adapter
 * A tap on a row flips its selected flag and reports OPT_TYPE_SELECT, so the screen can recount.
 */
public class WNPublishRangeAdapter extends CommonBaseAdapter<WNSelectableTeacherEntity> {

    /**
     * Passed as the type of onOpt when a row's selection changed.
     */
    public static final int OPT_TYPE_SELECT = 1;

    public WNPublishRangeAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onLayoutInflater(int viewType) {
        return R.layout.wn_recycle_item_publish_range;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(int viewType, View view) {
        return new RangeViewHolder(view);
    }

    /**
     * 全选或者全不选
     */
    public void updateDataSelectStatus(boolean selected) {
        for (WNSelectableTeacherEntity entity : mDatas) {
            entity.selected = selected;
        }
        notifyDataSetChanged();
    }

    class RangeViewHolder extends RecyclerView.ViewHolder implements IViewHolder<WNSelectableTeacherEntity> {
        SimpleDraweeView sdvAvatar;
        TextView tvName;
        TextView tvRoleName;
        ImageView ivSelect;

        RangeViewHolder(View itemView) {
            super(itemView);
            sdvAvatar = itemView.findViewById(R.id.sdvAvatar);
            tvName = itemView.findViewById(R.id.tvName);
            tvRoleName = itemView.findViewById(R.id.tvRoleName);
            ivSelect = itemView.findViewById(R.id.ivSelect);
        }

        @Override
        public void bindData(int position, WNSelectableTeacherEntity itemData) {
            tvName.setText(itemData.user_display_name);
            tvRoleName.setText(itemData.role_name);
            ivSelect.setSelected(itemData.selected);
        }

        @Override
        public void bindImg(int position, WNSelectableTeacherEntity itemData) {
            FrescoImageUtils.loadCircleImage(sdvAvatar, itemData.user_display_name,
                    FileUrlUtils.getImageUrlWithDomain(itemData.user_avatar));
        }

        @Override
        public void bindEvent(final int position, final WNSelectableTeacherEntity itemData) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemData.selected = !itemData.selected;
                    ivSelect.setSelected(itemData.selected);
                    if (mOnItemOptListener != null) {
                        mOnItemOptListener.onOpt(v, itemData, OPT_TYPE_SELECT, position);
                    }
                }
            });
        }
    }
}
