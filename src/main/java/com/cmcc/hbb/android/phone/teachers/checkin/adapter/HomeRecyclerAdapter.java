package com.cmcc.hbb.android.phone.teachers.checkin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.widget.CheckInButton;
import com.cmcc.hbb.android.phone.teachers.checkin.model.StudentCheckin;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one check-in button per student; tapping a button changes that student's status in place.
 */
public class HomeRecyclerAdapter extends RecyclerView.Adapter<HomeRecyclerAdapter.HomeRecyclerViewholder>
{
    private Context context;
    private String[] signs;
    List<StudentCheckin> list = new ArrayList<>();

    public HomeRecyclerAdapter(Context context) {
        this.context = context;
        // Labels are looked up by status, so every status must be a valid index into this array.
        signs = context.getResources().getStringArray(R.array.checkin_status);
    }

    /**
     * Keeps the caller's list rather than copying it, so a later clear() or a status change also
     * changes the caller's list.
     */
    public void addAll(List<StudentCheckin> checkinList) {
        this.list = checkinList;
        notifyDataSetChanged();
    }

    public void clear() {
        this.list.clear();
        notifyDataSetChanged();
    }

    /* Sets every student to status 2 when flag is set, otherwise to status 1. */
    public void setAllStatus(boolean flag) {
        for (int i=0; i<list.size(); i++)
        {
            list.get(i).setStatus(flag ? 2 : 1);
        }
        notifyDataSetChanged();
    }

    /**
     * Records the current statuses as the originals. It does not notify, so rows show the change
     * only on their next bind.
     */
    public void updateOriginStatus2Status() {
        for (StudentCheckin stu : list) {
            stu.setOriginStatus(stu.getStatus());
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<StudentCheckin> getStudentsStatus() {
        return list;
    }

    @Override
    public HomeRecyclerViewholder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_home_checkin_item, parent, false);
        return new HomeRecyclerViewholder(view);
    }

    @Override
    public void onBindViewHolder(final HomeRecyclerViewholder holder, final int position)
    {
        StudentCheckin studentCheckin = list.get(position);
        int status = studentCheckin.getStatus();

        int originStatus = studentCheckin.getOriginStatus();

        // Reset before the check because holders are reused; otherwise a previous row's state
        // would carry over.
        holder.sign.setUnSelectState(-1);
        if (originStatus > 0)
        {
            holder.sign.setUnSelectState(0);
        }

        holder.sign.setStatus(status);

        // A negative status, or one past the end of the label array, throws
        // ArrayIndexOutOfBoundsException here.
        holder.sign.setText(signs[status]);

        holder.name.setText(studentCheckin.getStudentName());
        FrescoImageUtils.loadCircleImage(holder.image, studentCheckin.getStudentName(), studentCheckin.getStudentImage());

        // The listener keeps the position it was bound with.
        holder.sign.setOnClickListener(new HomeRecyclerAdapter$1(this, holder, position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class HomeRecyclerViewholder extends RecyclerView.ViewHolder
    {

        @BindView(R.id.sign)
        CheckInButton sign;
        @BindView(R.id.item_image)
        SimpleDraweeView image;
        @BindView(R.id.item_name)
        TextView name;

        public HomeRecyclerViewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
