package com.app.cmandroid.phone.worknotification.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import butterknife.BindView;

import com.app.cmandroid.phone.worknotification.IRefreshDataListener;
import com.app.cmandroid.phone.worknotification.R;
import com.app.cmandroid.phone.worknotification.R2;
import com.app.cmandroid.phone.worknotification.fragment.WNWorkNotificationFragment;
import com.app.cmandroid.phone.worknotification.model.WNSelectItem;
import com.app.cmandroid.phone.worknotification.window.WNRightMenuPopWin;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.PageTabView;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.adapter.SimpleFragmentAdapter;
import com.telvavex.hbb.android.common.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class WNWorkNotificationActivity extends WNBaseActivity {

    public static final int REQUEST_CODE_PUBLISH = 1;
    public static final int REQUEST_CODE_DETAIL = 2;

    @BindView(R2.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R2.id.ptvTab)
    PageTabView ptvTab;
    @BindView(R2.id.viewPager)
    CustomViewPager viewPager;

    private List<Fragment> mFragments;
    private Integer[] mTypes = {2, 1};

    private WNRightMenuPopWin mRightMenuPopWin;
    private List<WNSelectItem> mRightMenuItems = new ArrayList<>();

    public static Intent getIntent(Context context) {
        return new Intent(context, WNWorkNotificationActivity.class);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.wn_activity_work_notification;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        titleBar.addRightItem(new TitleBarItem(ContextCompat.getDrawable(this, R.drawable.icon_titlebar_add)));
        initRightMenuData();
        mRightMenuPopWin = new WNRightMenuPopWin(this, mRightMenuItems, 120);
        initData();
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar colorTitleBar, int id) {
                if (id == R.id.left_layout) {
                    finish();
                } else if (id == R.id.right_layout) {
                    mRightMenuPopWin.showPopupWindow(titleBar, 5, 0, 0);
                }
            }
        });

        ptvTab.setOnTabChangedListener(new PageTabView.OnTabChangedListener() {
            @Override
            public void onChanged(int index) {
                viewPager.setCurrentItem(index, false);
            }
        });

        mRightMenuPopWin.setOnItemSelectedListener(new WNRightMenuPopWin.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WNSelectItem item) {
                if (item.itemId == 0) {
                    WNPublishWorkNoticeActivity.showActivityForResult(WNWorkNotificationActivity.this,
                            REQUEST_CODE_PUBLISH);
                } else if (item.itemId == 1) {
                    WNPublishTeachingWeeklyActivity.showActivityForResult(WNWorkNotificationActivity.this,
                            REQUEST_CODE_PUBLISH);
                }
            }

            @Override
            public void onDismiss() {

            }
        });
    }

    private void initRightMenuData() {
        String[] types = getResources().getStringArray(R.array.wn_publish_right_menu_arr);
        for (String item : types) {
            // each entry is "<itemId>_<itemText>"
            final String[] size = item.split("_");
            int itemId = Integer.parseInt(size[0]);
            String itemText = size[1];
            WNSelectItem selectItem = new WNSelectItem();
            selectItem.itemId = itemId;
            selectItem.itemText = itemText;
            mRightMenuItems.add(selectItem);
        }
    }

    private void initData() {
        mFragments = new ArrayList<>();
        for (int type : mTypes) {
            mFragments.add(WNWorkNotificationFragment.newInstance(type));
        }
        SimpleFragmentAdapter fragmentAdapter = new SimpleFragmentAdapter<>(getSupportFragmentManager(), mFragments);
        viewPager.setAdapter(fragmentAdapter);
        viewPager.setPagingEnabled(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_PUBLISH) {
                if (ptvTab.getSelectItemIndex() != 1) {
                    ptvTab.setSelectItemIndex(1);
                    viewPager.setCurrentItem(1);
                } else {
                    Fragment fragment = mFragments.get(1);
                    if (fragment instanceof IRefreshDataListener) {
                        ((IRefreshDataListener) fragment).onRefreshData();
                    }
                }
            } else if (requestCode == REQUEST_CODE_DETAIL) {
                Fragment fragment = mFragments.get(viewPager.getCurrentItem());
                if (fragment instanceof IRefreshDataListener) {
                    ((IRefreshDataListener) fragment).onRefreshData();
                }
            }
        }
    }
}
