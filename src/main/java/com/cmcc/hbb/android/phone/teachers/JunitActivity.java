/*
 * Activity with a ButterKnife-injected title bar and tip text, whose content comes from the
 * activity_junit_test layout.
 */
package com.cmcc.hbb.android.phone.teachers;

import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class JunitActivity extends BaseTeacherActivity{
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.tvTip)
    TextView tvTip;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_junit_test;
    }
}
