/*
 * Decorator that disables every day after today and greys it with the safecar_confirm_nor colour,
 * so future dates cannot be picked.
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
 * 不可选日期Decorator：今天以后的日期置灰且不能点选
 */
public class DisableDecorator implements DayViewDecorator {
    private final Context mContext;

    public DisableDecorator(Context context) {
        this.mContext = context;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // isAfter is strict, so today stays enabled. For example, if today is the 10th, the 11th
        // is disabled and the 10th is not.
        return day.isAfter(CalendarDay.today());
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setDaysDisabled(true);
        view.addSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.safecar_confirm_nor)));
    }
}
