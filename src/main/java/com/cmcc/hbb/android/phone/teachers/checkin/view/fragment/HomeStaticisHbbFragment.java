/*
 * Builds a seven-page pager of daily check-in statistics, one child page per day from six days ago
 * to today, and opens on today's page. Child pages ask for a neighbouring day by posting
 * PagerChange on the default EventBus. This fragment is registered from initViews until onDestroy,
 * receives those events on the main thread and moves the pager by one page.
 */
package com.cmcc.hbb.android.phone.teachers.checkin.view.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;
import com.telvavex.hbb.android.common.adapter.SimpleFragmentAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeStaticisHbbFragment extends BaseHbbFragment {

    private View view;
    private SimpleFragmentAdapter<StaticisItemHbbFragment> fragmentAdapter;
    @BindView(R.id.staticis_viewpager) ViewPager staticis_viewpager;

    @Override
    public int onLayoutInflater() {
        return R.layout.fragment_home_staticis;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        List<StaticisItemHbbFragment> fragments = new ArrayList<>();
        // Index i holds the date i - 6 days from now, so i = 0 is six days ago and i = 6 is today.
        // Today's page is tagged FIRST, the oldest page LAST, and the other five MIDDLE.
        for (int i = 0; i < 7; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, i - 6);
            int status = StaticisItemHbbFragment.MIDDLE;
            if (i == 6) {
                status = StaticisItemHbbFragment.FIRST;
            } else if (i == 0) {
                status = StaticisItemHbbFragment.LAST;
            }
            fragments.add(StaticisItemHbbFragment.newInstence(calendar, status));
        }
        fragmentAdapter = new SimpleFragmentAdapter<>(getChildFragmentManager(),fragments);
        staticis_viewpager.setAdapter(fragmentAdapter);
        // Selects index 6, today's page.
        staticis_viewpager.setCurrentItem(fragments.size() - 1);
    }

    @Override
    public void registerListener() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangePager(PagerChange change){
        // A first-button click steps to the previous index, one day earlier. Any other click steps
        // to the next index, one day later.
        if(change.isFirstClick){
            staticis_viewpager.setCurrentItem(staticis_viewpager.getCurrentItem() - 1);
        }else {
            staticis_viewpager.setCurrentItem(staticis_viewpager.getCurrentItem() + 1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Child pages post this event, and isFirstClick picks the direction of the page change.
     */
    public static class PagerChange{
        public boolean isFirstClick;
        public PagerChange(boolean isFirstClick){
            this.isFirstClick = isFirstClick;
        }
    }
}
