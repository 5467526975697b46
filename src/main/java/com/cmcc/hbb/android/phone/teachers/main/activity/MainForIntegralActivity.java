/*
 * Hosts one content fragment under a title bar that fades in as the page scrolls. initParams reads
 * the tab index and pop-up flag from the intent, and initViews uses them to pick the fragment and
 * its title. onScrolled, called through the RefreshStickyNavLayout listener, then sets the bar's
 * background alpha, the divider and the title text from that title and the bar height.
 */
package com.cmcc.hbb.android.phone.teachers.main.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.main.RefreshStickyNavLayout;
import com.cmcc.hbb.android.phone.teachers.main.fragment.CMSFragment;
import com.cmcc.hbb.android.phone.teachers.main.fragment.ClassroomFragment;
import com.cmcc.hbb.android.phone.teachers.main.fragment.MineFragment;
import com.hx.hbb.phone.widget.ColorTitleBar;

/**
 * 主页 for 积分模块
 */
@Route(path = "/integral_task_teacher/main")
public class MainForIntegralActivity extends BaseTeacherActivity implements RefreshStickyNavLayout.OnScrollListener {
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.vLine)
    View vLine;
    /**
     * Stays 0 when the extra is absent or empty, which falls to the classroom branch in initViews.
     */
    public int mSelectTabIndex = 0;
    private boolean mIsOpenPublishPopwin;
    /**
     * Set in initViews and shown by onScrolled only once the bar is fully opaque.
     */
    private String mTitle;

    @Override
    protected void initParams() {
        super.initParams();
        String select_index = getIntent().getStringExtra("select_tab_index");
        if (!TextUtils.isEmpty(select_index)) {
            // A non-numeric extra makes parseInt throw NumberFormatException here.
            mSelectTabIndex = Integer.parseInt(select_index);
        }
        // Only the exact string "1" turns the flag on; null or any other value leaves it false.
        mIsOpenPublishPopwin = "1".equals(getIntent().getStringExtra("is_open_publish_popwin"));
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_main_for_integral;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        titleBar.setBackgroundBg(R.drawable.shape_transparent);
        Fragment fragment;
        // 2 picks the CMS fragment and 4 the mine fragment. Every other index, including 0, 1 and
        // 3, picks the classroom fragment, which is the only one that gets the pop-up flag.
        switch (mSelectTabIndex) {
            case 2://CMS
                fragment = new CMSFragment();
                mTitle = getString(R.string.tab_cms);
                break;
            case 4://我
                fragment = new MineFragment();
                mTitle = getString(R.string.tab_mine);
                break;
            default:
                fragment = ClassroomFragment.createFragment(mIsOpenPublishPopwin);
                mTitle = getString(R.string.tab_classroom);
                break;
        }
        // On recreation the container already holds the restored fragment, so the new one is built
        // but not added, which avoids stacking two; mTitle is still refreshed.
        if (getSupportFragmentManager().findFragmentById(R.id.flContainer) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.flContainer, fragment).commit();
        }
    }

    @Override
    protected void registerListener() {
        super.registerListener();

        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar view, int resId) {
                // Only the left item closes the screen; other item ids are ignored.
                switch (resId) {
                    case R.id.left_layout:
                        finish();
                        break;
                }
            }
        });
    }

    @Override
    public void onScrolled(RefreshStickyNavLayout scrollView, int scrollY) {
        Drawable actionBarBg = ContextCompat.getDrawable(this, R.drawable.img_titlebar_bg);
        // With a 120 px bar the thresholds are 40 and 60 (integer division). scrollY 30 gives a
        // transparent bar, no title and a hidden divider. scrollY 50 gives f = 50/120 ≈ 0.42 and
        // alpha 106 with no title. scrollY 70 gives alpha 255, the divider and mTitle.
        if (scrollY > 0 && scrollY > titleBar.getHeight() / 3) {
            if (scrollY <= titleBar.getHeight() / 2) {
                float f = scrollY * 1.0f / titleBar.getHeight();
                actionBarBg.setAlpha((int) (255 * f));
                vLine.setAlpha(f);
                vLine.setVisibility(View.VISIBLE);
            } else {
                actionBarBg.setAlpha(255);
                vLine.setAlpha(1);
                vLine.setVisibility(View.VISIBLE);
                titleBar.setTitle(mTitle);
            }
        } else {
            actionBarBg.setAlpha(0);
            vLine.setAlpha(0);
            titleBar.setTitle("");
            vLine.setVisibility(View.GONE);
        }
        titleBar.setBackgroundBg(actionBarBg);
    }
}
