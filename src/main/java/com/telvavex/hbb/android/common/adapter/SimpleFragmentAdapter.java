/*
 * Serves a caller-supplied list of fragments to a ViewPager, one page per list entry.
 */
package com.telvavex.hbb.android.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 按给定的 Fragment 列表翻页的 ViewPager 适配器
 */
public class SimpleFragmentAdapter<T extends Fragment> extends FragmentPagerAdapter {

    /**
     * The caller's list is held as given. Changes to it need notifyDataSetChanged before the pager
     * sees them.
     */
    private final List<T> mFragments;

    public SimpleFragmentAdapter(FragmentManager fm, List<T> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public T getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list is reported as zero pages.
        return mFragments == null ? 0 : mFragments.size();
    }
}
