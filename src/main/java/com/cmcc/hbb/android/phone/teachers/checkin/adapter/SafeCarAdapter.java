/*
 * Shows student attendance records as a timeline of cards, with a date header only where the day
 * changes. Callers change the shared datas list through swapData, addAll, clear, deleteById and
 * updateStatus, and each of these redraws the list. onBindHolder reads the same list by position
 * to fill each card. A tap on the confirm button passes that row's record to the listener given to
 * setOnComfirmClickListener. getMin reports the created_at of the last record as text, or "0" when
 * the list is empty.
 */
package com.cmcc.hbb.android.phone.teachers.checkin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.teachers.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.DpUtil;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.utils.ToolPhone;
import com.telvavex.hbb.data.attendance.responseentity.GetSafeCarEntity;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class SafeCarAdapter extends LoadMoreRecylerViewAdapter {

    /**
     * Has the same effect as swapData with a null or empty list.
     */
    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor and must match the ids in
     * item_schoolcar.
     */
    public class SafeCarViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_time_point)
        ImageView iv_time_point;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.student_image)
        SimpleDraweeView student_image;
        @BindView(R.id.student_name)
        TextView student_name;
        @BindView(R.id.llAttendanceTime)
        LinearLayout llAttendanceTime;
        @BindView(R.id.tv_aborad)
        TextView tv_aborad;
        @BindView(R.id.tvAttendanceTypeTips)
        TextView tvAttendanceTypeTips;
        @BindView(R.id.iv_phone)
        ImageView iv_phone;
        @BindView(R.id.tv_phone)
        TextView tv_phone;
        @BindView(R.id.iv_confirm)
        ImageView iv_confirm;
        @BindView(R.id.tv_confirm)
        TextView tv_confirm;
        @BindView(R.id.phone)
        LinearLayout phone;
        @BindView(R.id.confirm)
        LinearLayout confirm;
        @BindView(R.id.view1)
        View view1;

        public SafeCarViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Records in display order; the date-header logic in onBindHolder compares neighbours, so
     * records of one day need to be adjacent.
     */
    private List<GetSafeCarEntity> datas = new ArrayList<>();
    private LayoutInflater inflater;
    Context context;

    /**
     * Stays null until setOnComfirmClickListener is called, and the confirm click handler calls it
     * without a null check.
     */
    OnConfirmClickListener listener;

    public interface OnConfirmClickListener {
        void confirm(GetSafeCarEntity entity);
    }

    public SafeCarAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        View v = inflater.inflate(R.layout.item_schoolcar, parent, false);
        return new SafeCarViewHolder(v);
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        final SafeCarViewHolder viewHolder = (SafeCarViewHolder) holder;
        final GetSafeCarEntity entity = datas.get(position);
        // The first row always shows its date; later rows show it only when their day differs from
        // the previous row. For days A, A, B, headers appear at positions 0 and 2.
        if (position == 0) {
            viewHolder.tv_date.setVisibility(View.VISIBLE);
            viewHolder.iv_time_point.setVisibility(View.VISIBLE);
        } else {
            if (entity.getAttendance_day().equals(datas.get(position - 1).getAttendance_day())) {
                viewHolder.tv_date.setVisibility(View.GONE);
                viewHolder.iv_time_point.setVisibility(View.GONE);
            } else {
                viewHolder.tv_date.setVisibility(View.VISIBLE);
                viewHolder.iv_time_point.setVisibility(View.VISIBLE);
            }
        }
        // The cast requires view1's parent in item_schoolcar to be a FrameLayout. With a single
        // record, position 0 wins, so that row gets the top margin and no bottom one.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) viewHolder.view1.getLayoutParams();
        if (position == 0) {
            lp.setMargins(DpUtil.dip2px(context, 17), DpUtil.dip2px(context, 15), 0, 0);
        } else if (position == datas.size() - 1) {
            // The bottom margin of 30 is passed as raw pixels, while the other margins are
            // converted from dp.
            lp.setMargins(DpUtil.dip2px(context, 17), 0, 0, 30);
        } else {
            lp.setMargins(DpUtil.dip2px(context, 17), 0, 0, 0);
        }
        // Every branch sets all four margins, so a recycled holder does not keep a margin from its
        // earlier row.
        viewHolder.view1.setLayoutParams(lp);
        // Type 1 shows the boarding-time row and the bus tip; any other type hides that row and
        // shows the school-entry tip.
        if (entity.getAttendance_type() == 1) {
            viewHolder.llAttendanceTime.setVisibility(View.VISIBLE);
            viewHolder.tv_aborad.setText(context.getString(R.string.msg_aborad, entity.getAttendance_time()));
            viewHolder.tvAttendanceTypeTips.setText(R.string.attendance_safety_bus_excepition);
        } else {
            viewHolder.llAttendanceTime.setVisibility(View.GONE);
            viewHolder.tvAttendanceTypeTips.setText(R.string.attendance_enter_school_excepition);
        }
        viewHolder.tv_date.setText(DateUtils.getSafeCarTime(context, entity.getAttendance_day()));

        viewHolder.student_name.setText(entity.getStudent_name());
        FrescoImageUtils.loadCircleImage(viewHolder.student_image, entity.getStudent_name(), entity.getStudent_avatar());

        // Status 0 shows the button greyed and disabled; a listener left over from a recycled row
        // stays attached, but a disabled view does not fire clicks.
        if (entity.getStatus() == 0) {
            viewHolder.iv_confirm.setImageResource(R.mipmap.confirm_normal);
            viewHolder.tv_confirm.setText(context.getString(R.string.msg_already_aborad));
            viewHolder.tv_confirm.setTextColor(context.getResources().getColor(R.color.safecar_confirm_nor));
            viewHolder.confirm.setClickable(false);
            viewHolder.confirm.setEnabled(false);
        } else {
            viewHolder.iv_confirm.setImageResource(R.mipmap.confirm);
            viewHolder.tv_confirm.setText(context.getString(R.string.msg_confirm_aborad));
            viewHolder.tv_confirm.setTextColor(context.getResources().getColor(R.color.watermelon_red_fe81));
            viewHolder.confirm.setClickable(true);
            viewHolder.confirm.setEnabled(true);
            // The listener captures this row's entity, so a tap confirms the record bound here,
            // not whatever the holder shows later.
            viewHolder.confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.confirm(entity);
                }
            });
        }

        viewHolder.phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no phone number the tap does nothing.
                if (!TextUtils.isEmpty(entity.getPhone())) {
                    ToolPhone.callPhone(context, entity.getPhone());
                }
            }
        });
    }

    @Override
    public int getCount() {
        // Both branches give the list size.
        return datas.size() == 0 ? 0 : datas.size();
    }

    /**
     * Appends a page; a null or empty list is ignored with no redraw.
     */
    public void addAll(List<GetSafeCarEntity> newDatas) {
        if (newDatas != null && newDatas.size() > 0) {
            datas.addAll(newDatas);
            notifyDataSetChanged();
        }
    }

    /**
     * Removes only the first record whose _id matches. The break is needed, because continuing the
     * for-each loop after remove would throw ConcurrentModificationException.
     */
    public void deleteById(String invoiceId) {
        for (GetSafeCarEntity entity : datas) {
            if (invoiceId.equals(entity.get_id())) {
                datas.remove(entity);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Marks every record with the same _id as status 0, the confirmed state, and redraws even when
     * nothing matched.
     */
    public void updateStatus(GetSafeCarEntity getSafeCarEntity) {
        for (GetSafeCarEntity entity : datas) {
            if (entity.get_id().equals(getSafeCarEntity.get_id())) {
                entity.setStatus(0);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole list; a null or empty list leaves the adapter empty.
     */
    public void swapData(List<GetSafeCarEntity> newDatas) {
        if (newDatas != null && newDatas.size() > 0) {
            datas.clear();
            datas.addAll(newDatas);
            notifyDataSetChanged();
        } else {
            datas.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the last record's created_at as a string, for example 1500 gives "1500".
     */
    public String getMin() {
        if (datas.size() != 0) {
            return datas.get(datas.size() - 1).getCreated_at() + "";
        }
        return "0";
    }

    /**
     * Replaces any earlier listener; passing null would make a later confirm tap throw.
     */
    public void setOnComfirmClickListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }
}
