/*
 * Shows a screen with only a title bar on the activity_not_disturb_mode layout: a divider, a back
 * icon as the left item, and the bound title_not_disturb_mode string as the centre text. onCreate
 * adds nothing beyond the base class, and registerListener attaches no handlers here.
 */
package com.cmcc.hbb.android.phone.teachers.setting.view.activity;

import android.os.Bundle;

import butterknife.BindString;
import butterknife.BindView;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.hx.hbb.phone.widget.model.TitleBarItem;

public class NotDisturbModeActivity extends BaseTeacherActivity{

    @BindView(R.id.titleBar)
    BaseTitleBar titleBar;

    @BindString(R.string.title_not_disturb_mode)
    String title_not_disturb_mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_not_disturb_mode;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleBar.showDivider();
        // The left and centre items are registered under R.id.left_layout and R.id.center_layout.
        titleBar.addLeftItem(R.id.left_layout,new TitleBarItem(getResources().getDrawable(R.mipmap.icon_back)));
        titleBar.addCenterText(R.id.center_layout,new TitleBarItem(R.id.center_text, title_not_disturb_mode));
    }


    @Override
    protected void registerListener() {

    }

}
