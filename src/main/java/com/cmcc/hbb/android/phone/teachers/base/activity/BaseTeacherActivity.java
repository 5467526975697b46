/*
 * Base activity that, after normal touch dispatch, reports each finger-up event to the
 * AppLifecycleCallBacks singleton.
 */
package com.cmcc.hbb.android.phone.teachers.base.activity;

import android.view.MotionEvent;

import com.cmcc.hbb.android.phone.common_data.datacollector.utils.AppLifecycleCallBacks;
import com.hx.hbb.phone.hbbcommonlibrary.base.activity.BaseHbbActivity;

/**
 * desc   : 公共活动的基类
 *
 */

public abstract class BaseTeacherActivity extends BaseHbbActivity {
    /***
     * Activity分发touch事件的时候就会回调此方法
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Super runs first, so views handle the event before it is reported.
        super.dispatchTouchEvent(ev);
        try {
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                AppLifecycleCallBacks.getInstance().touchAnyView(ev);//手指抬起时，向当前页面发出信号
            }
        } catch (Exception e) {
        }
        // Returns true whatever super returned, so every touch counts as consumed.
        return true;
    }
}
