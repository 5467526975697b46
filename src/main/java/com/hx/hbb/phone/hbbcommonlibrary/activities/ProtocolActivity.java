/*
 * Shows the user agreement layout and wires the title bar so its left item closes the page through
 * goBack, which also hides the keyboard.
 */
package com.hx.hbb.phone.hbbcommonlibrary.activities;

import android.os.Bundle;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.hbbcommonlibrary.base.activity.BaseHbbActivity;
import com.hx.hbb.phone.widget.ColorTitleBar;

/**
 * 用户协议页：标题栏加协议正文，返回箭头关闭页面
 */
public class ProtocolActivity extends BaseHbbActivity {

    @Override
    protected int onLayoutInflater() {
        return R.layout.common_activity_protocol;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ColorTitleBar titleBar = findViewById(R.id.common_protocol_title_bar);
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar bar, int id) {
                // Only the left item is handled; taps on other title bar items do nothing.
                if (id == R.id.left_layout) {
                    goBack();
                }
            }
        });
    }
}
