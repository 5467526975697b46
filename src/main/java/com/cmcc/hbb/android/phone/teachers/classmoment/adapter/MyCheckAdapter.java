/*
 * Shows a list of approval records as RecyclerView rows, each with a type icon, a title, the
 * creation time, a status line and an optional rejection reason. The constructor reads a resource
 * string array into a label table keyed by getUniqueId. onBindHolder reads each row's title text
 * from that table. All rows come from one list, datas. addAll, swapData, deleteById and clear
 * change that list and then call notifyDataSetChanged. Taps on a row's check button pass the
 * record's _id to a listener that callers set from outside.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.classmoment.model.LabelTypeEntity;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.StringUtils;
import com.telvavex.hbb.data.classmoment.responseentity.ApprovalDataEntity;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyCheckAdapter extends LoadMoreRecylerViewAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Label entries keyed by getUniqueId(label, resourceType). The constructor fills this once
     * through initData, and nothing else writes to it.
     */
    private SparseArray<LabelTypeEntity> labelTypes = new SparseArray<>();

    private List<ApprovalDataEntity> datas = new ArrayList();
    OnItemClickListener onItemClickListener;

    public MyCheckAdapter(Context context) {
        super();
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        // This must come after mContext is assigned, because initData reads the string array
        // through mContext.
        initData();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.listitem_my_check, parent, false);
        return new MyCheckViewHolder(view);
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        MyCheckViewHolder myCheckViewHolder = (MyCheckViewHolder) holder;
        final ApprovalDataEntity entity = datas.get(position);
        // The lookup key always uses resourceType 0. For label 3 the key is 300, so an entry that
        // initData stored under 302 (resourceType 2) is never found here.
        int uniqueId = getUniqueId(entity.getLabel(), 0);
        LabelTypeEntity labelTypeEntity = labelTypes.get(uniqueId);
        if (labelTypeEntity != null) {
            // Resource type 1 always gets the small-video title, whatever the label text is.
            if (entity.getResource_type() == 1) {
                myCheckViewHolder.tvTitle.setText(R.string.list_title_smallvideo);
            } else {
                myCheckViewHolder.tvTitle.setText(labelTypeEntity.text);
            }
        } else {
            // The title is cleared so that a recycled holder does not keep the previous row's
            // title.
            myCheckViewHolder.tvTitle.setText("");
        }

        initTypeImage(entity.getLabel(), entity.getResource_type(), myCheckViewHolder.ivTypeLogo);
        myCheckViewHolder.tvCreatedAt.setText(DateUtils.getFriendlyTime1(entity.getCreated_at()));

        setStatus(entity.getResource_type(), entity.getStatus(), entity.getSuggestion(), labelTypeEntity, myCheckViewHolder.tvDesc,
                myCheckViewHolder.tvRefusedReason, myCheckViewHolder.ivCheckStatus);

        // fast repeated clicks are filtered by FastClickBlockAspect
        myCheckViewHolder.tvImmediatelyCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after binding still
                // gets the call. Each bind replaces the click handler, so a recycled holder
                // reports its current entity's id.
                if (onItemClickListener != null) onItemClickListener.click(entity.get_id());
            }
        });
    }

    @Override
    public int getCount() {
        return getDatas() == null ? 0 : getDatas().size();
    }

    /**
     * Resource type only matters for label 1. Labels outside 1 to 4 leave the image that the
     * holder already had.
     */
    public void initTypeImage(int label, int resource_type, ImageView ivTypeLogo) {
        switch (label) {
            case 1:
                if (resource_type == 0)
                    ivTypeLogo.setImageResource(R.mipmap.icon_exciting_moment);
                else
                    ivTypeLogo.setImageResource(R.drawable.icon_exciting_video);
                break;
            case 2:
                ivTypeLogo.setImageResource(R.mipmap.icon_notification_class);
                break;
            case 3:
                ivTypeLogo.setImageResource(R.mipmap.icon_course_plan);
                break;
            case 4:
                ivTypeLogo.setImageResource(R.mipmap.icon_weekly_cookbook);
                break;
        }
    }

    public void setStatus(int resourceType, int status, String suggestion, LabelTypeEntity labelTypeEntity, TextView tvDesc,
                          TextView tvRefusedReason, ImageView ivCheckStatus) {

        // With no label entry the text is empty. Resource type 1 then replaces it with the
        // small-video string even when the entry is missing.
        String classMoment = (labelTypeEntity == null ? "" : labelTypeEntity.text);
        if (resourceType == 1) {
            classMoment = mContext.getString(R.string.list_title_smallvideo);
        }
        String checking = mContext.getString(R.string.my_check_checking);

        String checked = mContext.getString(R.string.my_check_msg_pass);
        String rejected = mContext.getString(R.string.my_check_msg_refuse);
        // The reason is hidden first, so only a rejected record with a non-empty suggestion shows
        // it.
        tvRefusedReason.setVisibility(View.GONE);
        // Statuses 0, 1 and 4 all show as passed, 2 as checking and 3 as rejected. Any other value
        // only hides the reason and leaves tvDesc and the icon unchanged.
        switch (status) {
            case 0:
            case 1:
            case 4:
                tvDesc.setText(mContext.getString(R.string.my_check_desc, classMoment, checked));
                ivCheckStatus.setImageResource(R.mipmap.icon_check_published);
                break;
            case 2:
                tvDesc.setText(mContext.getString(R.string.my_check_desc, classMoment, checking));
                ivCheckStatus.setImageResource(R.mipmap.icon_check_checking);
                break;
            case 3:
                tvDesc.setText(mContext.getString(R.string.my_check_desc, classMoment, rejected));
                ivCheckStatus.setImageResource(R.mipmap.icon_check_refused);
                //被驳回的时候，要显示驳回原因
                if (!StringUtils.isEmpty(suggestion)) {
                    tvRefusedReason.setVisibility(View.VISIBLE);
                    tvRefusedReason.setText(mContext.getString(R.string.msg_reject_reason, suggestion));
                }
                break;
        }
    }

    public List<ApprovalDataEntity> getDatas() {
        return datas;
    }

    /**
     * A null or empty list changes nothing and sends no notification.
     */
    public void addAll(List<ApprovalDataEntity> list) {
        if (list != null && list.size() > 0) {
            datas.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void deleteById(String id) {
        // The method returns right after the first removal, so the loop never steps on after the
        // list has changed. Going on would throw ConcurrentModificationException. Only the first
        // record with a matching id is removed.
        for (ApprovalDataEntity Entity : datas) {
            if (id.equals(Entity.get_id())) {
                datas.remove(Entity);
                notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * A null or empty list empties the adapter. It does not keep the old rows.
     */
    public void swapData(List<ApprovalDataEntity> list) {
        if (list != null && list.size() > 0) {
            datas.clear();
            datas.addAll(list);
            notifyDataSetChanged();
        } else {
            datas.clear();
            notifyDataSetChanged();
        }
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the last record's created_at as a decimal string, or "0" when the list is empty.
     */
    public String getMin() {
        if (getDatas().size() != 0) {
            return getDatas().get(getDatas().size() - 1).getCreated_at() + "";
        } else {
            return "0";
        }
    }

    private void initData() {
        String[] arr = mContext.getResources().getStringArray(R.array.class_group_label_type_arr);
        for (String item : arr) {
            // Each item must have at least four '_'-separated parts: label, resource type, text
            // and sub-text. For example "2_0_A_B" is stored under key 200. Fewer parts, or
            // non-numeric first parts, throw here and stop construction.
            String[] parms = item.split("_");
            int label = Integer.parseInt(parms[0]);
            int resourceType = Integer.parseInt(parms[1]);
            String text = parms[2];
            String subText = parms[3];
            int uniqueId = getUniqueId(label, resourceType);
            LabelTypeEntity entity = new LabelTypeEntity(uniqueId, text, subText);
            labelTypes.put(uniqueId, entity);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.onItemClickListener = mOnItemClickListener;
    }

    //适配动态+视频减取唯一值,方便key值取对应的数据
    private int getUniqueId(int label, int resourceType) {
        // Only resource type 2 changes the key. Label 4 with type 2 gives 402, while type 0 or 1
        // gives 400.
        return label * 100 + (resourceType == 2 ? resourceType : 0);
    }

    public interface OnItemClickListener {
        /**
         * approvalId is the clicked record's _id.
         */
        void click(String approvalId);
    }

    public class MyCheckViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivTypeLogo)
        ImageView ivTypeLogo;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvCreatedAt)
        TextView tvCreatedAt;
        @BindView(R.id.ivCheckStatus)
        ImageView ivCheckStatus;
        @BindView(R.id.tvDesc)
        TextView tvDesc;
        @BindView(R.id.tvRefusedReason)
        TextView tvRefusedReason;
        @BindView(R.id.tvImmediatelyCheck)
        TextView tvImmediatelyCheck;

        public MyCheckViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through MyCheckAdapter$MyCheckViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }

    }

}
