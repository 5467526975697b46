/*
 * MaterialCalendarView decorator that styles only the day equal to CalendarDay.today(): it adds a
 * bold span and a primaryColor foreground span. The colour is resolved from the Context on each
 * decorate call.
 */
package com.cmcc.hbb.android.phone.teachers.homecontactbook.calendardecorators;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.cmcc.hbb.android.phone.teachers.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * 今天的日期加粗并用主题色显示
 */
public class BroadDecorator implements DayViewDecorator {
    private final Context mContext;

    public BroadDecorator(Context context) {
        this.mContext = context;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Compared with equals, so only the exact year, month and day match. Today is fetched
        // again on every check.
        return day.equals(CalendarDay.today());
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new StyleSpan(Typeface.BOLD));
        view.addSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.primaryColor)));
    }
}
