/*
 * Drives a RecyclerView list of student contact-card rows. swapData copies a caller's list into
 * the adapter's own list, and each BodyHolder renders one entity from it: avatar, leave label,
 * name, rating, item counts and status text. A select-mode flag, switched by setIfCanSelect,
 * decides whether checkboxes show and whether row clicks are enabled. Selection state lives on the
 * entities themselves through setIfSelect, and the bulk helpers and getters walk that same list.
 * Each method that changes data or mode ends with notifyDataSetChanged so that visible rows
 * re-bind, and checkbox taps and row taps are reported through OnOptListener.
 */
package com.cmcc.hbb.android.phone.teachers.homecontactbook.adaptor;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.teachers.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.widget.RatingBarView;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.widget.RoundTextView;
import com.telvavex.hbb.data.homecontactbook.responseentity.HomeContactBookStudentEntity;

import java.util.ArrayList;
import java.util.List;

public class ContactCardStudentListAdapter extends RecyclerView.Adapter<ContactCardStudentListAdapter.BodyHolder> {

    /**
     * Package-private and may stay null; both click handlers check it before calling.
     */
    OnOptListener mOnOptListener;
    /**
     * Assigned once here and never reassigned, so swapData clears and refills it rather than
     * keeping the caller's list.
     */
    private List<HomeContactBookStudentEntity> mDatas = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * 是否处于选择模式
     */
    private boolean mIfCanSelect;

    public ContactCardStudentListAdapter(Context aContext) {
        this.mContext = aContext;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public BodyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.listitem_contactcard_studentlist, parent, false);
        return new BodyHolder(view);
    }

    @Override
    public void onBindViewHolder(BodyHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // Returns 0 for an empty list and otherwise the list size.
        return (mDatas == null || mDatas.size() == 0) ? 0 : mDatas.size();
    }

    public boolean getIfCanSelect() {
        return mIfCanSelect;
    }


    /**
     * Clears first, so a null or empty argument leaves the list empty; for example, swapData(null)
     * shows zero rows.
     */
    public void swapData(List<HomeContactBookStudentEntity> aDatas) {
        mDatas.clear();
        if (aDatas != null && aDatas.size() > 0) {
            mDatas.addAll(aDatas);
        }

        notifyDataSetChanged();
    }

    public void setIfCanSelect(boolean aIfCanSelect) {
        mIfCanSelect = aIfCanSelect;
        notifyDataSetChanged();
    }

    /**
     * 批量设置未发布条目的选中状态
     */
    public void updateDataStatus(boolean isSelect) {

        for (HomeContactBookStudentEntity datas : mDatas) {
            //过滤掉已经发布的
            if (!datas.getStatus().equals("3")) {
                datas.setIfSelect(isSelect);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Clears the selection on every row, including the status "3" rows that updateDataStatus
     * skips.
     */
    public void reSetStatus() {

        for (HomeContactBookStudentEntity datas : mDatas) {
            datas.setIfSelect(false);

        }
        notifyDataSetChanged();
    }

    /**
     * 返回未发布的数据
     *
     * @return 未发布的学生联系卡
     */
    public List<HomeContactBookStudentEntity> getUnPublishData() {
        List<HomeContactBookStudentEntity> lists = new ArrayList<>();
        for (HomeContactBookStudentEntity datas : mDatas) {
            //过滤掉已经发布的
            if (!datas.getStatus().equals("3")) {
                lists.add(datas);
            }
        }
        return lists;
    }

    /**
     * 返回选中数据
     *
     * @return 选中数据
     */
    public List<HomeContactBookStudentEntity> getSelectDatas() {
        List<HomeContactBookStudentEntity> lists = new ArrayList<>();
        for (HomeContactBookStudentEntity datas : mDatas) {
            if (datas.isIfSelect()) {
                lists.add(datas);
            }
        }
        return lists;
    }

    /**
     * 返回所有数据
     */
    public List<HomeContactBookStudentEntity> getDatas() {
        // Returns the adapter's own list rather than a copy; editing it changes the adapter's data
        // without notifying the RecyclerView.
        return mDatas;
    }

    /**
     * Maps a status code to a label: "1" to msg_not_edit, "2" to msg_already_save and "3" to
     * msg_already_publish. Any other code gives an empty string, so tvStatus shows blank.
     */
    private String getStatus(String aStatus) {
        String statusStr = "";
        switch (aStatus) {
            case "1":
                statusStr = mContext.getString(R.string.msg_not_edit);
                break;
            case "2":
                statusStr = mContext.getString(R.string.msg_already_save);
                break;
            case "3":
                statusStr = mContext.getString(R.string.msg_already_publish);
                break;
            default:
                break;
        }
        return statusStr;
    }


    public void setOnOptListener(OnOptListener onOptListener) {
        mOnOptListener = onOptListener;
    }

    public interface OnOptListener {
        /**
         * 勾选状态改变
         * @param position 学生序号
         * @param entity 学生信息实体
         */
        void opt(int position, HomeContactBookStudentEntity entity);

        /**
         * 条目点击
         */
        void clickItem(int position, HomeContactBookStudentEntity entity);
    }

    /**
     * View holder for one row; the ButterKnife.bind call in its constructor fills the annotated
     * fields.
     */
    public class BodyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.IvCheck)
        ImageView ivCheck;
        @BindView(R.id.sdvImage)
        SimpleDraweeView sdvImage;
        @BindView(R.id.tvLabel)
        RoundTextView tvLabel;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.ratingBar)
        RatingBarView ratingBar;
        @BindView(R.id.tvMould)
        TextView tvMould;
        @BindView(R.id.tvStatus)
        TextView tvStatus;

        public BodyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets every view on each call because holders are recycled, and a view left unset would
         * keep the previous row's state.
         */
        public void bindData(int aPosition) {
            HomeContactBookStudentEntity entity = mDatas.get(aPosition);

            boolean ifPublish = entity.getStatus().equals("3");
            //选择模式
            if (mIfCanSelect) {
                //是否已经发布了
                if (ifPublish) {
                    ivCheck.setVisibility(View.INVISIBLE);
                } else {
                    ivCheck.setVisibility(View.VISIBLE);
                }
            } else {
                ivCheck.setVisibility(View.GONE);
            }
            // The selection state is applied even when the checkbox is hidden, so the checkbox
            // shows the right state once select mode turns on.
            ivCheck.setSelected(entity.isIfSelect());
            //头像
            FrescoImageUtils.loadCircleImage(sdvImage, entity.getStudent_name(), FileUrlUtils
                .getImageUrlWithDomain(entity.getStudent_avatar()));

            //标签
            if ("1".equals(entity.getIs_leave())) {
                tvLabel.setVisibility(View.VISIBLE);
                tvLabel.setText(mContext.getString(R.string.msg_leave));
                tvLabel.setInverseColor(ContextCompat.getColor(mContext, R.color.primaryRed));
                tvLabel.setBorderWidth(0);
            } else {
                tvLabel.setVisibility(View.GONE);
            }
            //名称
            tvName.setText(entity.getStudent_name());
            //星级
            ratingBar.setEnable(false);
            // The rating bar is display-only. Status "1" rows clear their stars, while other rows
            // parse overall_comment as a double and truncate it; for example, "3.7" becomes
            // setGrade(3).
            if (entity.getStatus().equals("1")) {
                ratingBar.resetGrade();
            } else {
                ratingBar.setGrade((int) Double.parseDouble(entity.getOverall_comment()));
            }

            //状态
            tvStatus.setText(getStatus(entity.getStatus()));
            //未编辑时置为不可用
            tvStatus.setEnabled(!entity.getStatus().equals("1"));
            // format_option receives item_comment_num and item_total as its two arguments.
            tvMould.setText(mContext.getString(R.string.format_option, entity.getItem_comment_num(), entity.getItem_total()));

            // Select mode dims status "3" rows to half opacity and disables the row click on every
            // row, so only checkbox taps act. Outside select mode, rows are fully opaque and
            // clickable.
            if (mIfCanSelect) {
                if (entity.getStatus().equals("3")) {
                    itemView.setAlpha(0.5f);
                } else {
                    itemView.setAlpha(1f);
                }
                itemView.setEnabled(false);
            } else {
                itemView.setAlpha(1f);
                itemView.setEnabled(true);
            }
            // Listeners are attached on every bind so they capture this row's position and entity,
            // replacing the ones left from whatever row the holder showed before.
            bindEvent(aPosition, entity);
        }

        //重复点击（1秒内）由 FastClickBlockAspect 过滤
        public void bindEvent(final int aPosition, final HomeContactBookStudentEntity aEntity) {
            ivCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the entity's flag and mirrors it onto the checkbox at once, without
                    // notifyDataSetChanged, then reports the new state to the listener.
                    aEntity.setIfSelect(!aEntity.isIfSelect());
                    ivCheck.setSelected(aEntity.isIfSelect());
                    if (null != mOnOptListener) {
                        mOnOptListener.opt(aPosition, aEntity);
                    }
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mOnOptListener) {
                        mOnOptListener.clickItem(aPosition, aEntity);
                    }
                }
            });
        }
    }
}
