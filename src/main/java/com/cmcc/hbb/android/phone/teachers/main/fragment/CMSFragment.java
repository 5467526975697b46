/*
 * Adds a tab-bar entry to the FindHbbFragment page and declares two of its EventBus handlers again
 * on this class. providerTabBarItem builds the tab item. Each handler override forwards its event
 * unchanged to the superclass on the main thread.
 */
package com.cmcc.hbb.android.phone.teachers.main.fragment;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.find.view.fragment.FindHbbFragment;
import com.hx.hbb.phone.hbbcommonlibrary.event.RefreshCMSWebview;
import com.telvavex.hbb.android.common.reactivenetwork.ConnectivityStatus;
import com.telvavex.hbb.android.common.widget.tabbar.model.TabBarItem;
import com.telvavex.hbb.android.common.widget.tabbar.viewinterface.ITabBarItemProvider;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发现 tab: the teacher CMS page of FindHbbFragment.
 */
public class CMSFragment extends FindHbbFragment implements ITabBarItemProvider {
    private TabBarItem mTabBarItem;

    @Override
    public TabBarItem providerTabBarItem() {
        // A new item is built on every call and replaces mTabBarItem, so the field holds only the
        // most recent one.
        mTabBarItem = new TabBarItem(2, R.drawable.sel_tab_cms, R.string.tab_cms, R.color.sel_tabbar_text_color);
        return mTabBarItem;
    }

    /**
     * Declared here as well, since the subscriber index looks the methods up on this class.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChanged(ConnectivityStatus status) {
        // ThreadMode.MAIN delivers the event on the main thread, so the superclass handler can
        // update views.
        super.onNetworkChanged(status);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshView(RefreshCMSWebview webview) {
        super.refreshView(webview);
    }
}
