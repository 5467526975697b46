/*
 * Decorator that matches every day, so each day cell gets a dark_text_color foreground span. The
 * colour is resolved from the Context each time decorate runs.
 */
package com.cmcc.hbb.android.phone.teachers.homecontactbook.calendardecorators;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.style.ForegroundColorSpan;

import com.cmcc.hbb.android.phone.teachers.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * 默认日历视图Decorator：所有日期用默认文字颜色
 */
public class DefaultDecorator implements DayViewDecorator {
    private final Context mContext;

    public DefaultDecorator(Context context) {
        this.mContext = context;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Returning true with no check makes this the base text colour for the whole calendar.
        return true;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.dark_text_color)));
    }
}
