/*
 * Lists pending registration requests with a checkbox on each row and tracks which ones are
 * selected. Each ClassMangerExamineEntity pairs a request with its selection flag, so the
 * selection lives in the data and survives row recycling. Selection can change through a row's
 * checkbox, changeAllStatus, deleteSelectedItems or requestStatus. Each time, the listener
 * receives checkAnyStatusChange and then checkAllStatusChange, computed by isSelectAny and
 * isSelectAll. getSelectIds turns the current selection into a comma-separated id list.
 */
package com.cmcc.hbb.android.phone.teachers.openregistration.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.teachers.openregistration.R;
import com.cmcc.hbb.android.phone.teachers.openregistration.R2;
import com.cmcc.hbb.android.phone.teachers.openregistration.entity.ClassMangerExamineEntity;
import com.cmcc.hbb.android.phone.teachers.openregistration_data.responseentity.OpenRegistrationExamineEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * describe : 待审批
 */

public class ClassManagerPendingAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Starts empty and is only modified in place, so it is never null; the adapter's selection
     * state is the mIsSelect flags of these entries.
     */
    private List<ClassMangerExamineEntity> mExamineEntities;
    private OnClickItemBack mOnClickItemBack;

    public ClassManagerPendingAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mExamineEntities = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHoler(mLayoutInflater.inflate(R.layout.item_classmanager_pending, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Data and listeners are reset on every bind because holders are reused for other
        // positions.
        bindExamineData(holder, mExamineEntities.get(position), position);
    }


    private void bindExamineData(RecyclerView.ViewHolder holder, final ClassMangerExamineEntity examineEntity, int position) {
        ViewHoler examineHoler = (ViewHoler) holder;
        examineHoler.bindData(examineEntity, position);
        examineHoler.initListener(examineEntity);
    }

    @Override
    public int getItemCount() {
        return null == mExamineEntities ? 0 : mExamineEntities.size();
    }

    public void swapData(List<ClassMangerExamineEntity> examineEntities) {
        mExamineEntities.clear();
        // Copies the entries into the adapter's list and redraws all rows; the selection flags are
        // taken from the passed entries as they are.
        mExamineEntities.addAll(examineEntities);
        notifyDataSetChanged();
    }

    public void swapDataAndKeepStatus(List<ClassMangerExamineEntity> examineEntities) {
        // Carries the selection over by request id. For example, if the old list has id " 12"
        // selected and the new list holds "12", the trimmed ids match and the new entry becomes
        // selected; new entries with no match keep their own flag.
        for (ClassMangerExamineEntity outSide : mExamineEntities) {
            for (ClassMangerExamineEntity inSide : examineEntities) {
                if (outSide.getmExamineEntity().get_id().trim().equals(inSide.getmExamineEntity().get_id().trim())) {
                    inSide.setmIsSelect(outSide.ismIsSelect());
                }
            }
        }
        // The status callbacks run before the swap, so they are computed from the list as it was
        // before replacement.
        requestStatus();
        swapData(examineEntities);
    }

    public void changeAllStatus(boolean isChecked) {
        for (ClassMangerExamineEntity entity : mExamineEntities) {
            entity.setmIsSelect(isChecked);
        }

        if (mOnClickItemBack != null) {
            // An empty list reports false to both callbacks whatever isChecked is; otherwise both
            // report isChecked, since every entry now has that flag.
            mOnClickItemBack.checkAnyStatusChange((mExamineEntities != null && mExamineEntities.size() > 0) ? isChecked : false);
            mOnClickItemBack.checkAllStatusChange((mExamineEntities != null && mExamineEntities.size() > 0) ? isChecked : false);
        }

        notifyDataSetChanged();
    }

    //获取已选中的id集合
    public String getSelectIds() {
        // Builds "a,c" when the first and third of three entries (ids a, b, c) are selected; with
        // nothing selected, it returns an empty string.
        StringBuffer stringBuffer = new StringBuffer();
        boolean isFirst = true;
        for (ClassMangerExamineEntity entity : mExamineEntities) {
            if (entity.ismIsSelect()) {
                OpenRegistrationExamineEntity openRegistrationExamineEntity = entity.getmExamineEntity();
                if (isFirst) {
                    isFirst = false;
                    stringBuffer.append(openRegistrationExamineEntity.get_id());
                } else {
                    stringBuffer.append("," + openRegistrationExamineEntity.get_id());
                }
            }
        }
        return stringBuffer.toString();
    }

    //删除已选中的数据item
    public void deleteSelectedItems() {
        for (int i = 0; i < mExamineEntities.size(); i++) {
            ClassMangerExamineEntity entity = mExamineEntities.get(i);
            if (entity.ismIsSelect()) {
                // After a removal, the following entries shift down one index, so i is decremented
                // to check the entry now at i. With A and B both selected, A is removed at 0, then
                // B moves to 0 and is removed there too.
                mExamineEntities.remove(entity);
                notifyItemRemoved(i);
                i--;
            }
        }

        if (mOnClickItemBack != null) {
            // The status is recomputed from what remains; removing every entry leaves both false.
            mOnClickItemBack.checkAnyStatusChange(isSelectAny());
            mOnClickItemBack.checkAllStatusChange(isSelectAll());
        }
    }

    public void requestStatus() {
        if (mOnClickItemBack != null) {
            mOnClickItemBack.checkAnyStatusChange(isSelectAny());
            mOnClickItemBack.checkAllStatusChange(isSelectAll());
        }
    }

    private boolean isSelectAny() {
        for (ClassMangerExamineEntity entity : mExamineEntities) {
            if (entity.ismIsSelect()) {
                return true;
            }
        }
        return false;
    }

    private boolean isSelectAll() {
        if (mExamineEntities != null && mExamineEntities.size() > 0) {
            for (ClassMangerExamineEntity entity : mExamineEntities) {
                if (!entity.ismIsSelect()) {
                    return false;
                }
            }
            return true;
        }
        // Reached only for an empty list, which counts as not all selected, as in changeAllStatus.
        return false;
    }

    public void setmOnClickItemBack(OnClickItemBack mOnClickItemBack) {
        this.mOnClickItemBack = mOnClickItemBack;
    }

    public interface OnClickItemBack {
        void onClickItem(View view, OpenRegistrationExamineEntity examineEntity);

        /**
         * Sent from a row's checkbox with the request and the new checked state, before the
         * any/all callbacks.
         */
        void checkStatusChange(View view, OpenRegistrationExamineEntity openRegistrationExamineEntity,
                               boolean isChecked);

        void checkAnyStatusChange(boolean isAny);

        void checkAllStatusChange(boolean isAll);
    }

    class ViewHoler extends RecyclerView.ViewHolder {

        @BindView(R2.id.cb_select)
        CheckBox cbSelect;
        @BindView(R2.id.iv_creator_avatar)
        SimpleDraweeView ivCreatorAvatar;
        @BindView(R2.id.tv_creator_display_name)
        TextView tvCreatorDisPlayName;
        @BindView(R2.id.tv_created_at)
        TextView tvCreatedAt;
        @BindView(R2.id.ll_center)
        LinearLayout llCenter;

        public ViewHoler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Rebinding sets the checkbox from the stored flag, so a recycled row shows the selection
         * of its current entry.
         */
        public void bindData(ClassMangerExamineEntity examineEntity, int position) {
            cbSelect.setChecked(examineEntity.ismIsSelect());
            OpenRegistrationExamineEntity examinEntity = examineEntity.getmExamineEntity();
            FrescoImageUtils.loadCircleImage(ivCreatorAvatar, examinEntity.getStudent_name(),
                    FileUrlUtils.getImageUrlWithDomain(examinEntity.getStudent_avatar()));
            tvCreatorDisPlayName.setText(mContext.getString(R.string.format_invitation_class,
                    examinEntity.getStudent_name()));
            String time = DateUtils.toDate(examinEntity.getCreated_at(), DateUtils.DATE_FORMAT3);
            tvCreatedAt.setText(time);
        }

        public void initListener(final ClassMangerExamineEntity examineEntity) {
            llCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickItemBack != null) {
                        // A tap on the centre area reports the wrapped request, not the selection
                        // wrapper.
                        mOnClickItemBack.onClickItem(v, examineEntity.getmExamineEntity());
                    }
                }
            });

            cbSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is stored before the callbacks so that isSelectAny and isSelectAll
                    // already see the new state.
                    examineEntity.setmIsSelect(cbSelect.isChecked());
                    if (mOnClickItemBack != null) {
                        mOnClickItemBack.checkStatusChange(v, examineEntity.getmExamineEntity(), cbSelect.isChecked());
                        // A checked box alone proves some entry is selected, so the scan is only
                        // needed on uncheck.
                        mOnClickItemBack.checkAnyStatusChange(cbSelect.isChecked() ? true : isSelectAny());
                        mOnClickItemBack.checkAllStatusChange(isSelectAll());
                    }
                }
            });
        }
    }
}
