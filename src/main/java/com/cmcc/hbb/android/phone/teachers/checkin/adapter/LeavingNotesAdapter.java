/*
 * Shows leave notes in a load-more list, one row per LeavingNotesEntity with avatar, name, leave
 * type, creation time and the span of attendance entries. The datas list is the shared state. The
 * load-more base reads it through getCount and onBindHolder, while addAll, swapData and removeAt
 * change it in place and then notify.
 */
package com.cmcc.hbb.android.phone.teachers.checkin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.teachers.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.utils.StringUtils;
import com.telvavex.hbb.domain.attendance.models.LeavingNotesEntity;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class LeavingNotesAdapter extends LoadMoreRecylerViewAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * The constructor replaces this with the caller's list, so edits made here also change that
     * list.
     */
    private List<LeavingNotesEntity> datas = new ArrayList<>();

    public List<LeavingNotesEntity> getDatas() {
        return datas;
    }

    public LeavingNotesAdapter(Context context, List<LeavingNotesEntity> datas) {
        this.context = context;
        this.datas = datas;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        View itemView = layoutInflater.inflate(R.layout.lists_leaving_notes_item, parent, false);
        return new LeavingNotesViewHolder(itemView);
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        LeavingNotesViewHolder leavingNotesViewHolder = (LeavingNotesViewHolder) holder;
        bindViews(leavingNotesViewHolder, position);
    }

    private void bindViews(LeavingNotesViewHolder holder, int position) {
        // Reads the entity at position, so position must lie within datas.
        final LeavingNotesEntity data = datas.get(position);
        FrescoImageUtils.loadCircleImage(holder.roundImageView, data.getStudent_name(), data.getStudent_avatar());
        // Leave types 0 and 1 set the icon and text. Any other value leaves both as they were last
        // set on this recycled holder.
        if (data.getLeave_type() == 0) {
            holder.ivLeavingType.setImageResource(R.mipmap.ic_leaving_notes_absence);
            holder.tvLeavingType.setText(R.string.leaving_for_absence);
        } else if (data.getLeave_type() == 1) {
            holder.ivLeavingType.setImageResource(R.mipmap.ic_leaving_notes_sick);
            holder.tvLeavingType.setText(R.string.leaving_for_sick);
        }
        holder.tvLeavingTime.setText(DateUtils.getClassmomentCreateTime(context, data.getCreated_at()));
        // The duration is the first attendance entry, a dash, then the last. With one entry that
        // entry appears twice, as in A-A, and with none a fixed string is shown.
        if (data.getAttendances().size() > 1) {
            StringBuilder stringBuilder = new StringBuilder(data.getAttendances().get(0)).append("-")
                    .append(data.getAttendances().get(data.getAttendances().size()-1));
            holder.tvLeavingDuration.setText(stringBuilder.toString());
        } else if (data.getAttendances().size() == 0){
            holder.tvLeavingDuration.setText(R.string.no_leaving_duration);
        } else  {
            StringBuilder stringBuilder = new StringBuilder(data.getAttendances().get(0)).append("-")
                    .append(data.getAttendances().get(0));
            holder.tvLeavingDuration.setText(stringBuilder.toString());
        }
        holder.tvStudentName.setText(StringUtils.subString(5, data.getStudent_name()));
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return datas == null ? 0 : datas.size();
    }

    public void addAll(List<LeavingNotesEntity> data) {
        // Appends to the list. A null or empty page changes nothing and sends no notification.
        if (null != data && data.size() > 0) {
            datas.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void swapData(List<LeavingNotesEntity> data){
        // Replaces the content, and a null or empty argument just empties the list. Either way the
        // list is cleared and a notification is sent.
        if (null != data && data.size() > 0) {
            datas.clear();
            datas.addAll(data);
            notifyDataSetChanged();
        } else {
            datas.clear();
            notifyDataSetChanged();
        }
    }

    public void removeAt(int position) {
        // Positions outside 0 to size-1 are ignored, so on an empty list every position is
        // ignored.
        if (position < 0 || position > datas.size() - 1) {
            return;
        }
        datas.remove(position);
        notifyItemRangeRemoved(position + 1, 1);
        notifyItemChanged(position + 1);
    }

    class LeavingNotesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_creator_avatar)
        SimpleDraweeView roundImageView;
        @BindView(R.id.tv_student_name)
        TextView tvStudentName;
        @BindView(R.id.tv_leaving_type)
        TextView tvLeavingType;
        @BindView(R.id.tv_leaving_duration)
        TextView tvLeavingDuration;
        @BindView(R.id.tv_leaving_time)
        TextView tvLeavingTime;
        @BindView(R.id.iv_leaving_type)
        ImageView ivLeavingType;

        public LeavingNotesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
