/*
 * Shows push messages as RecyclerView rows with the operator's avatar, the operator's name, a
 * relative time, and either a text summary, a cover image or neither. Callers append rows with
 * addAll, empty the list with clearData, or drop one row with deleteById. Each of these changes
 * the single backing list and notifies the adapter. Tapping a row opens ClassGroupInfoActivity
 * with the message's item id under the extra MOMENT_ID.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickFilter;
import com.cmcc.hbb.android.phone.teachers.classmoment.view.activity.ClassGroupInfoActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;

import java.util.ArrayList;
import java.util.List;

public class ClassGroupAlertAdapter extends RecyclerView.Adapter<ClassGroupAlertAdapter.ViewHolder> {

    /**
     * Backing rows, created once here and only changed in place, so the reference is never
     * reassigned.
     */
    private List<PushMessageEntity> list = new ArrayList<>();
    Context context;

    public ClassGroupAlertAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends without removing duplicates and refreshes every row; passing a null list throws from
     * addAll.
     */
    public void addAll(List<PushMessageEntity> pData) {
        list.addAll(pData);
        notifyDataSetChanged();
    }

    public void clearData() {
        // The removal is announced with the size before clearing, so this must run before clear;
        // with 5 rows it reports positions 0 to 4 as removed.
        notifyItemRangeRemoved(0, list.size());
        list.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_classgroup_alert_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PushMessageEntity entity = list.get(position);
        FrescoImageUtils.loadCircleImage(holder.userImage, entity.getOperator_name(), entity.getOperator_avatar());//图片
        holder.userName.setText(entity.getOperator_name());  //昵称
        // Operate type 3 is the only case that puts a left drawable on the content view; the else
        // branch clears it because holders are recycled between rows.
        if (entity.getOperate_type() == 3)
            holder.content.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.banjiquan_dianzan_sel, 0, 0, 0);
        else
            holder.content.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        holder.time.setText(DateUtils.getClassmomentCreateTime(context, entity.getOperated_at())); //时间

        // A text summary takes priority over a cover image: when both are present, only the text
        // shows. Every branch sets both visibilities so a recycled row does not keep a stale
        // state.
        if (!TextUtils.isEmpty(entity.getSummary_content())) {
            holder.replyText.setVisibility(View.VISIBLE);
            holder.replyImage.setVisibility(View.GONE);
            holder.replyText.setText(entity.getSummary_content());
        } else if (!TextUtils.isEmpty(entity.getSummary_cover())) {
            holder.replyImage.setVisibility(View.VISIBLE);
            holder.replyText.setVisibility(View.GONE);
            FrescoImageUtils.loadImage(holder.replyImage, entity.getSummary_cover());
        } else {
            holder.replyImage.setVisibility(View.GONE);
            holder.replyText.setVisibility(View.GONE);
        }

        // A fresh listener on each bind captures this row's entity and replaces the one left over
        // from the holder's previous position.
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            @FastClickFilter
            public void onClick(View v) {
                Intent intent = new Intent(context, ClassGroupInfoActivity.class);
                intent.putExtra("MOMENT_ID", entity.getItem_id());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Linear scan that removes only the first row whose item id equals momentId; index follows the
     * loop position. Breaking right after remove keeps the for-each loop from iterating a modified
     * list. A null momentId throws when the list is non-empty.
     */
    public void deleteById(String momentId) {
        int index = -1;
        for (PushMessageEntity entity : list) {
            index++;
            if (momentId.equals(entity.getItem_id())) {
                list.remove(index);
                notifyItemRemoved(index);
                break;
            }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_image)
        SimpleDraweeView userImage;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.reply_image)
        SimpleDraweeView replyImage;
        @BindView(R.id.reply_text)
        TextView replyText;

        /**
         * The whole row view, kept so the click listener can be attached to the entire row.
         */
        View contentView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.contentView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }


}
