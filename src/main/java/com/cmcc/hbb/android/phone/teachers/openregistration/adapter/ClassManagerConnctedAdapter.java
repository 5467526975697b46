/*
 * Lists already linked registration entries in a RecyclerView. swapData replaces the adapter's own
 * list and redraws every row. onCreateViewHolder inflates one row layout, and onBindViewHolder
 * hands the entry at that position to the holder, which fills the avatar, name and parent
 * description and sets a click handler. Clicks go to the OnClickItemBack set through
 * setmOnClickItemBack, together with the entry of the tapped row.
 */
package com.cmcc.hbb.android.phone.teachers.openregistration.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.teachers.openregistration.R;
import com.cmcc.hbb.android.phone.teachers.openregistration.R2;
import com.cmcc.hbb.android.phone.teachers.openregistration_data.responseentity.OpenRegistrationExamineEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * describe : 已关联
 */

public class ClassManagerConnctedAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Created empty in the constructor and only changed in place by swapData, so it is never null.
     */
    private List<OpenRegistrationExamineEntity> mExamineEntities;
    private OnClickItemBack mOnClickItemBack;

    public ClassManagerConnctedAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mExamineEntities = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHoler(mLayoutInflater.inflate(R.layout.item_classmanager_connected, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are recycled, so both data and listener are set on every bind; otherwise a
        // reused row would report the entry it showed before.
        bindExamineData(holder, mExamineEntities.get(position), position);
    }


    private void bindExamineData(RecyclerView.ViewHolder holder, final OpenRegistrationExamineEntity examineEntity, int position) {
        ViewHoler examineHoler = (ViewHoler) holder;
        examineHoler.bindData(examineEntity, position);
        examineHoler.initListener(examineEntity);
    }

    @Override
    public int getItemCount() {
        return null == mExamineEntities ? 0 : mExamineEntities.size();
    }

    public void swapData(List<OpenRegistrationExamineEntity> examineEntities) {
        mExamineEntities.clear();
        // The elements are copied into the adapter's own list, so later changes to the passed list
        // do not show until swapData is called again.
        mExamineEntities.addAll(examineEntities);
        notifyDataSetChanged();
    }


    public void setmOnClickItemBack(OnClickItemBack mOnClickItemBack) {
        this.mOnClickItemBack = mOnClickItemBack;
    }

    public interface OnClickItemBack {
        void onClickItem(View view, OpenRegistrationExamineEntity examineEntity);
    }

    /**
     * Non-static inner class: it reads the adapter's mContext and mOnClickItemBack directly.
     */
    class ViewHoler extends RecyclerView.ViewHolder {

        @BindView(R2.id.llContainer)
        LinearLayout llContainer;
        @BindView(R2.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;
        @BindView(R2.id.tvStudent_name)
        TextView tvStudentName;
        @BindView(R2.id.tvDesc)
        TextView tvDesc;

        public ViewHoler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(OpenRegistrationExamineEntity examineEntity, int position) {
            FrescoImageUtils.loadCircleImage(simpleDraweeView, examineEntity.getStudent_name(),
                    FileUrlUtils.getImageUrlWithDomain(examineEntity.getStudent_avatar()));
            tvStudentName.setText(examineEntity.getStudent_name());
            // The description is the format string filled with the parent name and the phone, in
            // that order.
            tvDesc.setText(mContext.getString(R.string.format_classmanager_connected_list_desc
                    , examineEntity.getParent_name(), examineEntity.getPhone()));
        }

        public void initListener(final OpenRegistrationExamineEntity examineEntity) {
            llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after the rows were bound
                    // still receives clicks; with none set, the tap is ignored.
                    if (mOnClickItemBack != null) {
                        mOnClickItemBack.onClickItem(v, examineEntity);
                    }
                }
            });
        }
    }
}
