package com.cmcc.hbb.android.phone.teachers.homecontactbook.calendardecorators;

import android.content.Context;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.HashSet;

/**
 * 有联系卡的日期下面画一个圆点，颜色表示联系卡的状态
 */
public class PointDecorator implements DayViewDecorator {
    private final Context mContext;
    private final int mColor;
    private final HashSet<CalendarDay> mDatas = new HashSet<>();

    public PointDecorator(Context context, int color) {
        this.mContext = context;
        this.mColor = color;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return mDatas.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // 3dp dot under the day number
        view.addSpan(new DotSpan(3 * mContext.getResources().getDisplayMetrics().density, mColor));
    }

    /**
     * The live set of days that get the dot; callers add and remove days, then invalidate.
     */
    public HashSet<CalendarDay> getDatas() {
        return mDatas;
    }
}
