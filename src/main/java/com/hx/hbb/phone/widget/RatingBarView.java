/*
 * Row of mStarCount ImageViews in which the grade, from 0 to the star count, decides how many
 * leading stars show the fill drawable. Star count, drawables, size, spacing and initial grade
 * come from attributes, with packaged star drawables used when none is given. When enabled, a
 * click on star n calls setGrade(n) and then passes n to the listener. setGrade clamps the grade,
 * and refreshStars redraws every star.
 */
package com.hx.hbb.phone.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cmcc.hbb.android.phone.teachers.R;

/**
 * 星级评分：starCount 颗星，点第 n 颗星得 n 分（1 起），0 分为一颗也没有点亮
 */
public class RatingBarView extends LinearLayout {

    private final int mStarCount;
    private final Drawable mStarEmpty;
    private final Drawable mStarFill;
    private int mGrade;
    private boolean mEnable = true;
    private onClickGradeListener mListener;

    /**
     * 用户点选了 grade 分
     */
    public interface onClickGradeListener {
        void onSelectGrade(View view, int grade);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatingBarView);
        mStarCount = a.getInt(R.styleable.RatingBarView_starCount, 5);
        Drawable empty = a.getDrawable(R.styleable.RatingBarView_starEmpty);
        Drawable fill = a.getDrawable(R.styleable.RatingBarView_starFill);
        int imageSize = a.getDimensionPixelSize(R.styleable.RatingBarView_starImageSize,
                (int) (24 * getResources().getDisplayMetrics().density));
        int paddingRight = a.getDimensionPixelSize(R.styleable.RatingBarView_starPadingRight,
                (int) (6 * getResources().getDisplayMetrics().density));
        // Not clamped here, but refreshStars only compares each position against it, so a grade of
        // 9 with 5 stars lights all five.
        mGrade = a.getInt(R.styleable.RatingBarView_starSelect, 0);
        a.recycle();
        mStarEmpty = empty != null ? empty : ContextCompat.getDrawable(context, R.drawable.common_ic_star_empty);
        mStarFill = fill != null ? fill : ContextCompat.getDrawable(context, R.drawable.common_ic_star_fill);

        for (int i = 0; i < mStarCount; i++) {
            ImageView star = new ImageView(context);
            star.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Captured for each star, so the star at index n-1 reports grade n.
            final int grade = i + 1;
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mEnable) {
                        return;
                    }
                    setGrade(grade);
                    if (mListener != null) {
                        mListener.onSelectGrade(RatingBarView.this, grade);
                    }
                }
            });
            LayoutParams params = new LayoutParams(imageSize, imageSize);
            // Spacing goes only between stars, so the last star has no trailing margin.
            if (i < mStarCount - 1) {
                params.rightMargin = paddingRight;
            }
            addView(star, params);
        }
        refreshStars();
    }

    public void setClickGradeListener(onClickGradeListener listener) {
        mListener = listener;
    }

    /**
     * false 时只显示分数，不能点选
     */
    public void setEnable(boolean enable) {
        // Only blocks clicks; setGrade from code still changes the stars.
        mEnable = enable;
    }

    public void setGrade(int grade) {
        // Clamps to 0..mStarCount: with 5 stars, setGrade(7) stores 5 and setGrade(-1) stores 0.
        mGrade = Math.max(0, Math.min(mStarCount, grade));
        refreshStars();
    }

    public int getGrade() {
        return mGrade;
    }

    public void resetGrade() {
        setGrade(0);
    }

    private void refreshStars() {
        // Each star gets a new Drawable from the constant state, so stars do not share one
        // instance; with grade 3, stars 0 to 2 are filled and the rest are empty.
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(i < mGrade ? mStarFill.getConstantState().newDrawable()
                    : mStarEmpty.getConstantState().newDrawable());
        }
    }
}
