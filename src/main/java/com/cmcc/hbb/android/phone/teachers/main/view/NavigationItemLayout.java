/*
 * Builds in code a clickable white horizontal row, padded 15dp on every side, holding a black 16sp
 * title read from the nav_item_title attribute and a grey ">" at the end. The title gets width 0
 * with weight 1, so it takes the space the arrow leaves and pushes the arrow to the right edge.
 */
package com.cmcc.hbb.android.phone.teachers.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.teachers.R;

/**
 * One entry row of the "mine" tab: its title (nav_item_title) and an arrow. The host sets the
 * click listener.
 */
public class NavigationItemLayout extends LinearLayout {

    public NavigationItemLayout(Context context) {
        this(context, null);
    }

    public NavigationItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        setClickable(true);
        // 15dp converted to pixels for the screen density, for example 30 px at density 2.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);

        // With attrs null, as from the one-argument constructor, no attribute is found, title
        // stays null and the title text shows empty.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NavigationItemLayout);
        String title = a.getString(R.styleable.NavigationItemLayout_nav_item_title);
        // The TypedArray is recycled right after the single read, so it must not be touched below.
        a.recycle();

        TextView tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvTitle.setText(title);
        addView(tvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        TextView tvArrow = new TextView(context);
        tvArrow.setTextColor(Color.GRAY);
        tvArrow.setText(">");
        addView(tvArrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
