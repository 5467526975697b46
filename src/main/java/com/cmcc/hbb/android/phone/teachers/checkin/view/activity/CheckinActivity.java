/*
 * Home check-in screen registered at the /main/checkin route. A tab view switches a non-swipeable
 * ViewPager between a check-in fragment and a statistics fragment. It creates a check-in presenter
 * and a SafeCarPresenter, both bound to the destroy event, and releases both in onDestroy before
 * the base teardown. Neither presenter is otherwise called in this class.
 */
package com.cmcc.hbb.android.phone.teachers.checkin.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.checkin.presenter.CheckinActivityPresentor;
import com.cmcc.hbb.android.phone.teachers.checkin.presenter.SafeCarPresenter;
import com.cmcc.hbb.android.phone.teachers.checkin.view.fragment.HomeCheckinHbbFragment;
import com.cmcc.hbb.android.phone.teachers.checkin.view.fragment.HomeStaticisHbbFragment;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.PageTabView;
import com.telvavex.hbb.android.common.adapter.SimpleFragmentAdapter;
import com.telvavex.hbb.android.common.widget.CustomViewPager;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/checkin")
public class CheckinActivity extends BaseTeacherActivity {

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;

    @BindView(R.id.ptvTab)
    PageTabView ptvTab;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;

    private CheckinActivityPresentor presentor;
    private SafeCarPresenter carPresenter;


    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_checkin;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewPager.setPagingEnabled(false);
        viewPager.setCurrentItem(0);

        // List order is page order: index 0 holds the check-in fragment and index 1 the statistics
        // fragment.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new HomeCheckinHbbFragment());
        fragmentList.add(new HomeStaticisHbbFragment());

        SimpleFragmentAdapter adapter = new SimpleFragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);

        presentor = new CheckinActivityPresentor(bindUntilEvent(ActivityEvent.DESTROY));
        carPresenter = new SafeCarPresenter(bindUntilEvent(ActivityEvent.DESTROY));

    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int id) {
                if (id == R.id.left_layout) {
                    finish();
                }
            }
        });
        // The tab position is used directly as the ViewPager index, so tab order and fragment
        // order must agree.
        ptvTab.setOnTabChangedListener(new PageTabView.OnTabChangedListener() {
            @Override
            public void onChanged(int position) {
                viewPager.setCurrentItem(position);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Both presenters are dereferenced without null checks, relying on initViews having
        // created them.
        presentor.onDestroy();
        carPresenter.onDestroy();
        super.onDestroy();
    }
}
