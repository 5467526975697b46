/*
 * Shows one row per student with a check-in button, a name and an avatar, and changes a student's
 * status when the button is tapped. The StudentCheckin list is the shared state. Binding reads
 * status and originStatus from it, the click listener writes the new status back and redraws that
 * row, and callers read the same list through getStudentsStatus. Taps pass through a fast-click
 * guard that drops a repeat tap on the same listener within one second.
 */
package com.cmcc.hbb.android.phone.teachers.checkin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.teachers.base.widget.CheckInButton;
import com.cmcc.hbb.android.phone.teachers.checkin.model.StudentCheckin;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HomeRecyclerAdapter extends RecyclerView.Adapter<HomeRecyclerAdapter.HomeRecyclerViewholder>
{
    private Context context;
    /**
     * Button labels indexed by status value, so every status shown must be a valid index into this
     * array.
     */
    private String[] signs;
    List<StudentCheckin> list = new ArrayList<>();

    public HomeRecyclerAdapter(Context context) {
        this.context = context;
        signs = context.getResources().getStringArray(R.array.checkin_status);
    }

    public void addAll(List<StudentCheckin> checkinList) {
        // Keeps the caller's list itself, so later clear() and status changes also alter that
        // list.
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
     * Copies each current status into originStatus without notifying, so the views change only at
     * the next bind.
     */
    public void updateOriginStatus2Status() {
        for (StudentCheckin stu : list) {
            stu.setOriginStatus(stu.getStatus());
        }
    }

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

        // Holders are recycled, so this resets to -1 first. Only rows whose originStatus is
        // positive get 0, which stops a value left from another row carrying over.
        holder.sign.setUnSelectState(-1);
        if (originStatus > 0)
        {
            holder.sign.setUnSelectState(0);
        }

        holder.sign.setStatus(status);

        // Indexes the labels by status; for example, status 2 shows the third entry of
        // checkin_status.
        holder.sign.setText(signs[status]);

        holder.name.setText(studentCheckin.getStudentName());
        FrescoImageUtils.loadCircleImage(holder.image, studentCheckin.getStudentName(), studentCheckin.getStudentImage());

        // A new listener is made on each bind and captures this holder and the position at bind
        // time.
        holder.sign.setOnClickListener(new StatusClickListener(this, holder, position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so a holder is reused only for
        // the same position.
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

    private static class StatusClickListener implements View.OnClickListener {
        /**
         * Static description of the onClick execution. The static initializer fills it once,
         * before any click, so every join point can refer to it.
         */
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        final HomeRecyclerAdapter adapter;
        final HomeRecyclerAdapter.HomeRecyclerViewholder holder;
        final int position;

        static {
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("HomeRecyclerAdapter.java", StatusClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.checkin.adapter.HomeRecyclerAdapter$1", "android.view.View", "v", "", "void"), 95);
        }

        StatusClickListener(HomeRecyclerAdapter adapter, HomeRecyclerAdapter.HomeRecyclerViewholder homeRecyclerViewholder, int i) {
            this.adapter = adapter;
            this.holder = homeRecyclerViewholder;
            this.position = i;
        }

        @Override
        public void onClick(View v) {
            // Wraps this click as a join point and hands it to the fast-click advice instead of
            // running the status change directly.
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
            onClick_aroundBody1$advice(this, v, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
        }

        private static final void onClick_aroundBody0(StatusClickListener this_, View v, JoinPoint joinPoint) {
            // Lets the button compute the next status and stores it in the model at the captured
            // position. Then only that row is redrawn, which re-runs onBindViewHolder with the new
            // label.
            int changeStatus = this_.holder.sign.changeStatus();
            this_.adapter.list.get(this_.position).setStatus(changeStatus);
            this_.adapter.notifyItemChanged(this_.position);
        }

        private static final void onClick_aroundBody1$advice(StatusClickListener listener, View v, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint joinPoint2) {
            int hashCode = ((Object) joinPoint2.getThis()).hashCode();
            // The hash is that of the listener returned by getThis, not of the clicked view. A tap
            // runs if fast clicks are allowed, the listener differs from the last one, or at least
            // 1000 ms have passed. For example, a second tap on the same listener 400 ms after the
            // first fails all three tests and is dropped with a debug log.
            if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect) || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) != hashCode || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) >= 1000) {
                // The listener and time are recorded before the body runs, so the next tap is
                // measured from this one, and the allow flag covers one tap only.
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, hashCode);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
                try {
                    // Any exception from the status change is printed and swallowed, so a failing
                    // tap never reaches the click dispatcher.
                    onClick_aroundBody0(listener, v, joinPoint2);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            } else {
                KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            }
        }
    }
}
