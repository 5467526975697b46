/*
 * Shows the about screen: it fills a version line from UpdateManager's version name and code, and
 * wires two click handlers. The title bar's left item closes the screen, and the introduction row
 * opens a web page through IntroduceClickListener. BaseTeacherActivity decides when these
 * overridden hooks run, but titleBar and llIntroduce must be bound before registerListener uses
 * them.
 */
package com.cmcc.hbb.android.phone.teachers.setting.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.base.utils.UpdateManager;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class AboutActivity extends BaseTeacherActivity {
    @BindView(R.id.titleBar)
    ColorTitleBar    titleBar;
    @BindView(R.id.tvVersion)
     TextView         tvVersion;
    @BindView(R.id.llIntroduce)
     LinearLayout     llIntroduce;

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int viewId) {
                // Only the left item is handled; any other item id falls through and is ignored.
                switch (viewId) {
                    case R.id.left_layout:
                        finish();
                        break;
                }
            }
        });
        // The activity itself is passed in so the listener can start the web page from this
        // context.
        llIntroduce.setOnClickListener(new IntroduceClickListener(this));
    }

    @Override
    protected void bindData() {
        UpdateManager appUpdateManager = new UpdateManager(this);
        // The version name fills the first placeholder of the format resource and the version code
        // fills the second, so the argument order has to match that string.
        tvVersion .setText(String.format(getString(R.string.format_about_version),
                appUpdateManager.getVersionName(),appUpdateManager.getVersionCode()));

    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_about;
    }
}
