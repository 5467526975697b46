/*
 * A screen with a title bar, a tab view and a pager that holds one IntegralRankPTYFragment per
 * entry of mClientRoles. Swiping is off, so only tab changes move the pager. The title bar's left
 * item closes the screen.
 */
package com.cmcc.hbb.android.phone.integral.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.integral.R;
import com.cmcc.hbb.android.phone.integral.R2;
import com.cmcc.hbb.android.phone.integral.common.fragment.IntegralRankPTYFragment;
import com.hx.hbb.phone.hbbcommonlibrary.base.activity.BaseHbbActivity;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.PageTabView;
import com.telvavex.hbb.android.common.adapter.SimpleFragmentAdapter;
import com.telvavex.hbb.android.common.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * desc  : 贝壳排行榜，老师榜与家长榜两页
 */
public class IntegralRankPTActivity extends BaseHbbActivity {

    /**
     * The three views are filled by IntegralRankPTActivity_ViewBinding from the ids in
     * integral_activity_rank.
     */
    @BindView(R2.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R2.id.ptvTab)
    PageTabView ptvTab;
    @BindView(R2.id.viewPager)
    CustomViewPager viewPager;

    /**
     * Page order matches the tabs: "0" teachers, then "1" parents.
     */
    private String[] mClientRoles = {"0", "1"};

    /**
     * No new-task flag is added, so the context should be an Activity.
     */
    public static void showActivity(Context context) {
        context.startActivity(new Intent(context, IntegralRankPTActivity.class));
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.integral_activity_rank;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        List<Fragment> fragments = new ArrayList<>();
        // The array order sets the page indexes: index 0 gets role "0" and index 1 gets role "1".
        // PageTabView indexes must match that order.
        for (String clientRole : mClientRoles) {
            fragments.add(IntegralRankPTYFragment.getFragment(clientRole));
        }
        // The adapter pages through the list in the order it was filled.
        SimpleFragmentAdapter fragmentAdapter = new SimpleFragmentAdapter<>(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(fragmentAdapter);
        // Pages change only through the tabs, so the tab selection stays in step with the page.
        viewPager.setPagingEnabled(false);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar colorTitleBar, int id) {
                // Only the left item is handled; any other title-bar id is ignored.
                if (id == R.id.left_layout) {
                    finish();
                }
            }
        });

        ptvTab.setOnTabChangedListener(new PageTabView.OnTabChangedListener() {
            @Override
            public void onChanged(int index) {
                // false switches to the page without a scroll animation.
                viewPager.setCurrentItem(index, false);
            }
        });
    }
}
