/*
 * Shows one day's check-in as a header row followed by one row per student who has not signed in
 * or is on leave. addAll counts every student, but keeps only those with status 0 or 3 in the
 * list, so position 0 is always the header and position i shows list entry i-1. The status passed
 * to the constructor chooses the header's date text and which of the two arrow buttons is visible,
 * and clicks on those buttons are handed to the registered OnButtonClickListener. setIsHoliday
 * empties the list and stretches the header to fill the screen with a no-check-in message.
 */
package com.cmcc.hbb.android.phone.teachers.checkin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.checkin.model.StudentCheckin;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.android.common.utils.ToolPhone;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 签到情况
 */

public class StaticisRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Holds only the students with status 0 or 3; arrived students are counted but never stored,
     * and the header has no entry here.
     */
    private List<StudentCheckin> list = new ArrayList<>();
    //应到人数
    private float allCount = 0;
    //实到人数
    private float arrivedCount = 0;
    //未签到及请假人数
    private float leaveCount = 0;
    /**
     * The caller's calendar is kept as given and read at bind time for the header date whenever
     * status is not 0.
     */
    private Calendar calendar;
    /**
     * 0 shows the today label with only btnFirst visible, 2 shows the date with only btnLast
     * visible, and any other value shows the date with both buttons.
     */
    private int status;
    /**
     * These are view types, not positions: getItemViewType returns TYPE_HEAD for position 0 and
     * TYPE_BODY for every other position.
     */
    private static final int TYPE_HEAD = 1;
    private static final int TYPE_BODY = 2;
    private LayoutInflater inflater;
    private boolean isHoliday = false;


    public StaticisRecycleAdapter(Context context, Calendar calendar, int status) {
        this.context = context;
        this.calendar = calendar;
        this.status = status;
    }

    /**
     * Replaces all data and resets the counters. For example, statuses 0,1,3,1,2 give allCount 5,
     * leaveCount 2 and arrivedCount 3, with two rows listed. An empty list leaves only the header,
     * with every count at zero.
     */
    public void addAll(List<StudentCheckin> children) {
        list.clear();
        leaveCount = 0;
        arrivedCount = 0;
        // The total is taken from the full input before filtering, so it always equals arrived
        // plus leave.
        allCount = children.size();
        for (int i = 0; i < children.size(); i++) {
            StudentCheckin child = children.get(i);
            // Only 0 and 3 count as not arrived; any other status value, including unknown ones,
            // counts as arrived.
            if (child.getStatus() == 0 || child.getStatus() == 3) {
                leaveCount++;
                list.add(child);
            } else {
                arrivedCount++;
            }

        }
        notifyDataSetChanged();
    }

    /**
     * Clears the rows but leaves the three counters unchanged, so the header keeps showing the
     * last counts.
     */
    public void setIsHoliday(boolean isHoliday) {
        this.isHoliday = isHoliday;
        list.clear();
        notifyDataSetChanged();
    }

    public List<StudentCheckin> getAll() {
        return list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = null;
        if (position == TYPE_HEAD) {
            view = LayoutInflater.from(context).inflate(R.layout.fragment_staticis_head, viewGroup, false);
            return new StaticisHeadViewholder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.fragment_staticis_item, viewGroup, false);
            return new StaticisViewholder(view);
        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof StaticisHeadViewholder) {
            StaticisHeadViewholder holer = (StaticisHeadViewholder) viewHolder;
            // Skipped when nobody arrived or allCount is zero, which also avoids dividing by zero.
            // In that case the bar and ratio show zero.
            if (arrivedCount != 0 && allCount != 0) {
                // For example, 3 of 5 arrived gives 60, shown as bar 60 and text "60"; 2 of 3
                // gives 66.666..., shown as bar 66 (truncated) and text "66.67".
                float percent = arrivedCount / allCount * 100;//签到率
                holer.progressBar.setProgress((int) percent);
                DecimalFormat df = new DecimalFormat("#.##");
                holer.checkinRatio.setText(df.format(percent));
            } else {
                holer.progressBar.setProgress(0);
                holer.checkinRatio.setText(new DecimalFormat("#.##").format(0));
            }
            // Counts are stored as floats so the ratio above divides without integer truncation,
            // and they are cast back to int for display.
            holer.shoudNum.setText("" + (int) allCount);
            holer.arrivedNum.setText("" + (int) arrivedCount);
            holer.leaveNum.setText("" + (int) leaveCount);
            if (status == 2) {
                holer.timeText.setText(DateUtils.DATE_FORMAT6.format(calendar.getTime()) + "  " + context.getString(R.string.msg_week_num, "" + DateUtils.dayForWeek(calendar)));
                holer.btnLast.setVisibility(View.VISIBLE);
                holer.btnFirst.setVisibility(View.INVISIBLE);
            } else if(status == 0){
                holer.timeText.setText(context.getString(R.string.today_checkin_count));
                holer.btnLast.setVisibility(View.INVISIBLE);
                holer.btnFirst.setVisibility(View.VISIBLE);
            }
            else{
                holer.timeText.setText(DateUtils.DATE_FORMAT6.format(calendar.getTime())+" "+context.getString(R.string.msg_week_num, ""+ DateUtils.dayForWeek(calendar)));
                holer.btnLast.setVisibility(View.VISIBLE);
                holer.btnFirst.setVisibility(View.VISIBLE);
            }
            // Listeners are set again on every bind; the null check means clicks do nothing until
            // setOnButtonClickListener is called.
            holer.btnFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onButtonClickListener != null)
                        onButtonClickListener.onFirstClick();
                }
            });
            holer.btnLast.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onButtonClickListener != null)
                        onButtonClickListener.onLastClick();
                }
            });
            if (isHoliday) {
                // In holiday mode the header container takes the screen height minus 52dp, so the
                // single header fills the page.
                holer.llContainer.getLayoutParams().height = ScreenUtils.getScreenHeight(context) - ScreenUtils.dip2px(context, 52);
                holer.tvNoCheckin.setVisibility(View.VISIBLE);
            } else {
                // Restores the height captured when the holder was created, undoing any holiday
                // stretch on a reused holder.
                holer.llContainer.getLayoutParams().height = holer.defaultContainerHeight;
                holer.llContainer.requestLayout();
                holer.tvNoCheckin.setVisibility(View.GONE);
            }
        } else {
            final StaticisViewholder holder = (StaticisViewholder) viewHolder;
            // The offset skips the header at position 0, so position 1 shows list entry 0.
            final StudentCheckin check = list.get(i - 1);
            holder.name.setText(check.getStudentName());
            FrescoImageUtils.loadCircleImage(holder.image, check.getStudentName(), FileUrlUtils.getImageUrlWithDomain(check.getStudentImage()));
            // A missing or empty phone shows the no-phone icon, and the click handler below then
            // does nothing.
            holder.phone.setImageResource(TextUtils.isEmpty(check.getPhone()) ? R.mipmap.chuqin_bt_none_phone : R.mipmap.icon_address_book_phone);
            final String phone = check.getPhone();
            holder.phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TextUtils.isEmpty(phone)) return;
                    ToolPhone.callPhone(context, phone);
                }
            });

            setLable(holder.lable, check.getStatus());
        }
    }

    /**
     * Only statuses 0 and 3 set text; because the list holds only those two statuses, every body
     * row gets one of the two labels.
     */
    private void setLable(TextView lable, int status) {
        switch (status) {
            case 0:
                lable.setText(context.getString(R.string.msg_no_sign));
                break;
            case 3:
                lable.setText(context.getString(R.string.msg_leave));
                break;
        }
    }


    @Override
    public int getItemCount() {
        // The header row is always counted, so two listed students give three items and an empty
        // list gives one.
        if (list.size() != 0) {
            return list.size() + 1;
        } else {
            return 1;
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    /**
     * Null until set; both button handlers check it before calling.
     */
    OnButtonClickListener onButtonClickListener;

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEAD;
        } else {
            return TYPE_BODY;
        }
    }

    public interface OnButtonClickListener {
        void onFirstClick();

        void onLastClick();
    }

    public class StaticisViewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.staticis_image)
        SimpleDraweeView image;
        @BindView(R.id.staticis_name)
        TextView name;
        @BindView(R.id.phone)
        ImageView phone;
        @BindView(R.id.lable)
        TextView lable;

        public StaticisViewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class StaticisHeadViewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.time_text)
        TextView timeText;
        @BindView(R.id.checkin_ratio)
        TextView checkinRatio;
        @BindView(R.id.btn_first)
        ImageButton btnFirst;
        @BindView(R.id.btn_last)
        ImageButton btnLast;
        @BindView(R.id.progress_bar)
        ProgressBar progressBar;
        @BindView(R.id.tv_shouldArrive)
        TextView shoudNum;
        @BindView(R.id.tv_hasArrive)
        TextView arrivedNum;
        @BindView(R.id.tv_leave)
        TextView leaveNum;
        @BindView(R.id.tv_no_checkin)
        TextView tvNoCheckin;
        @BindView(R.id.ll_container)
        LinearLayout llContainer;
        int defaultContainerHeight;

        public StaticisHeadViewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Read right after binding, before any holiday bind can change it, so it keeps the
            // layout's own height for later restores.
            defaultContainerHeight = llContainer.getLayoutParams().height;
        }
    }
}
