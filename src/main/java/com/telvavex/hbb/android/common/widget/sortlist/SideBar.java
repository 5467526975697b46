/*
 * Draws 28 index letters in equal slots down its height and maps a touch position to a slot.
 * dispatchTouchEvent does all the touch handling. While a finger is down, it tints the background;
 * on entering a new slot, it records mChoose, calls the listener and updates the hint view.
 * Lifting or cancelling clears all of that. onDraw colours the letter at mChoose with the primary
 * color.
 */
package com.telvavex.hbb.android.common.widget.sortlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 通讯录右侧的字母索引条（@、A-Z、#）。手指按到或滑到某个字母时回调，并在 setLetterHintView 给的浮层上显示这个字母。
 */
public class SideBar extends View {

    /**
     * Order matters: a touch slot index is used directly as the index into this array.
     */
    public static final String[] LETTERS = {"@", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no letter is chosen; each new slot is compared with this value so the listener
     * fires only on a change.
     */
    private int mChoose = -1;
    private TextView mLetterHintView;
    private OnTouchingLetterChangedListener mListener;

    /**
     * 按到了字母 s
     */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * 触摸时用来放大显示当前字母的浮层
     */
    public void setLetterHintView(TextView letterHintView) {
        mLetterHintView = letterHintView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Each letter gets an equal share of the height inside the padding, e.g. 560 px gives 20
        // px per slot.
        float singleHeight = height / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? getResources().getColor(com.cmcc.hbb.android.phone.teachers.R.color.primaryColor)
                    : Color.parseColor("#666666"));
            // Subtracting half of ascent plus descent centres the glyph on the slot's middle; with
            // 20 px slots, letter 1 is centred 30 px below the top padding.
            float y = getPaddingTop() + singleHeight * i + singleHeight / 2 - (mPaint.ascent() + mPaint.descent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, mPaint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float y = event.getY() - getPaddingTop();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Scales y to a slot, e.g. y 100 in a height of 560 gives 5, which is E; a height of 0 or
        // less gives -1, so nothing is chosen.
        int index = height <= 0 ? -1 : (int) (y / height * LETTERS.length);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mChoose = -1;
            setBackgroundColor(Color.TRANSPARENT);
            if (mLetterHintView != null) {
                mLetterHintView.setVisibility(View.INVISIBLE);
            }
            invalidate();
            // Returning true keeps the view receiving the rest of the gesture.
            return true;
        }
        setBackgroundColor(0x22000000);
        // Indexes outside the array, such as from a finger dragged well past the bar's ends, are
        // ignored, and staying in the same slot does not fire again.
        if (index != mChoose && index >= 0 && index < LETTERS.length) {
            mChoose = index;
            if (mListener != null) {
                mListener.onTouchingLetterChanged(LETTERS[index]);
            }
            if (mLetterHintView != null) {
                mLetterHintView.setText(LETTERS[index]);
                mLetterHintView.setVisibility(View.VISIBLE);
            }
            invalidate();
        }
        return true;
    }
}
