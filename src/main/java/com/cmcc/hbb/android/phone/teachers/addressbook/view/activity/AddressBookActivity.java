/*
 * Hosts two address book pages in a view pager that cannot be swiped. The student page comes first
 * and the teacher page second, and each is an AddressBookHbbFragment. Only the tab bar changes the
 * page, and the title bar's left item closes the screen.
 */
package com.cmcc.hbb.android.phone.teachers.addressbook.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.addressbook.view.fragment.AddressBookHbbFragment;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.PageTabView;
import com.telvavex.hbb.android.common.adapter.SimpleFragmentAdapter;
import com.telvavex.hbb.android.common.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class AddressBookActivity extends BaseTeacherActivity {

  @BindView(R.id.titleBar)
  ColorTitleBar titleBar;
  @BindView(R.id.ptvTab)
  PageTabView ptvTab;
  @BindView(R.id.viewPager)
  CustomViewPager viewPager;

  /**
   * Order matters: index 0 is the student page and index 1 the teacher page. The tab positions are
   * passed straight to setCurrentItem, so they must match these indexes.
   */
  List<Fragment> fragments = new ArrayList<>();
  SimpleFragmentAdapter<Fragment> adapter;

  @Override
  protected int onLayoutInflater() {
    return R.layout.activity_addressbook;
  }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
    // Swiping is turned off, so the tab listener below is the only way to change pages.
    viewPager.setPagingEnabled(false);
    viewPager.setCurrentItem(0);
    viewPager.setOffscreenPageLimit(0);
    // true builds the student (parent contacts) page, false the teacher page.
    fragments.add(AddressBookHbbFragment.getInstence(true));
    fragments.add(AddressBookHbbFragment.getInstence(false));
    adapter = new SimpleFragmentAdapter<Fragment>(getSupportFragmentManager(), fragments);
    viewPager.setAdapter(adapter);
  }

  @Override
  protected void registerListener() {
    titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
      @Override
      public void onItemClick(ColorTitleBar bar, int id) {
        if (id == R.id.left_layout) {
          finish();
        }
      }
    });
    ptvTab.setOnTabChangedListener(new PageTabView.OnTabChangedListener() {
      @Override
      public void onChanged(int position) {
        // The tab index is used as the page index directly, so tab 0 shows students and tab 1
        // shows teachers.
        viewPager.setCurrentItem(position);
      }
    });
  }
}
