/*
 * Static instruction screen: it inflates a fixed layout, sets the title text and closes when the
 * title bar's left area is tapped. It has no presenter or data loading; initViews and
 * registerListener only touch titleBar, which must already be bound.
 */
package com.cmcc.hbb.android.phone.teachers.lovepoints.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.teachers.lovepoints.R;
import com.cmcc.hbb.android.phone.teachers.lovepoints.R2;
import com.cmcc.hbb.android.phone.teachers.lovepoints.base.activity.BaseLovePointActivity;
import com.hx.hbb.phone.widget.BaseTitleBar;

public class LovePointsIntructionActivity extends BaseLovePointActivity {
    @BindView(R2.id.titleBar)
    BaseTitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected int onLayoutInflater() {
        return R.layout.lovepoints_activity_intruction;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleBar.setTitle(getString(R.string.title_intruction));
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar bar, int flag) {
                // Only the left_layout flag finishes the activity; other title bar taps are
                // ignored.
                if (flag == R.id.left_layout) {
                    finish();
                }
            }
        });
    }

}
