/*
 * Highlights one chosen day in a MaterialCalendarView with a solid blue selection background and a
 * text colour taken from resources. The caller stores that day with setDate and can read it back
 * with getSelectData. The calendar asks shouldDecorate about each visible day, and only the stored
 * day gets the highlight, as long as it is not later than today.
 */
package com.cmcc.hbb.android.phone.teachers.homecontactbook.calendardecorators;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.style.ForegroundColorSpan;

import com.cmcc.hbb.android.phone.teachers.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Calendar;

/**
 * 选择日历视图Decorator
 */
public class SelectDecorator implements DayViewDecorator {
    /**
     * Parsed once and shared by every instance, so each decorator uses the same blue background.
     */
    private static final int color = Color.parseColor("#006BBA");
    private final Drawable highlightDrawable;
    private final Calendar calendar = Calendar.getInstance();
    private final Context mContext;

    private CalendarDay mDay;

    public SelectDecorator(Context context) {
        this.mContext = context;
        highlightDrawable = new ColorDrawable(color);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Future days are never highlighted, even when mDay is set to one. For example, if
        // tomorrow is stored, this returns false and nothing shows.
        if (day.isAfter(CalendarDay.today())){
            return false;
        }
        // Before setDate is called, mDay is null and no day matches, so nothing is highlighted.
        if (day.equals(mDay)) {
            return true;
        }
        return false;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setSelectionDrawable(highlightDrawable);
        view.addSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.materialcalendarview_today_color_notselect)));
    }

    public void setDate(CalendarDay day) {
        this.mDay = day;
    }

    public CalendarDay getSelectData() {
        return this.mDay;
    }
}
