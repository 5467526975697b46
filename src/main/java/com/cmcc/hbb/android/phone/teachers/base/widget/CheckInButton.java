package com.cmcc.hbb.android.phone.teachers.base.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.teachers.R;

/**
 * 考勤按钮：0 未签到、1 已到、2 缺勤、3 请假。点击在已到和缺勤之间切换；
 * 还没有考勤记录时（未选状态为 -1）缺勤之后回到未签到。
 */
public class CheckInButton extends TextView {

    /**
     * Text colour per status: grey, green, red, orange.
     */
    private static final int[] STATUS_COLORS = {R.color.dimGray_3, R.color.primaryColor, R.color.primaryRed, R.color.red_ff8f};

    private int mStatus = 0;
    /**
     * -1: the student has no saved record, so the button may go back to 0. 0: a record exists.
     */
    private int mUnSelectState = -1;

    public CheckInButton(Context context) {
        super(context);
    }

    public CheckInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckInButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUnSelectState(int unSelectState) {
        this.mUnSelectState = unSelectState;
    }

    public void setStatus(int status) {
        this.mStatus = status;
        setSelected(status != 0);
        setTextColor(ContextCompat.getColor(getContext(), STATUS_COLORS[status]));
    }

    /**
     * 切换到下一个状态并返回它
     */
    public int changeStatus() {
        int next;
        if (mStatus == 1) {
            next = 2;
        } else if (mStatus == 2) {
            next = mUnSelectState == -1 ? 0 : 1;
        } else {
            next = 1;
        }
        setStatus(next);
        return next;
    }
}
