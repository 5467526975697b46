package com.hx.hbb.phone.hbbcommonlibrary.base.fragment;

import com.telvavex.hbb.android.common.fragments.BaseFragment;
import com.telvavex.hbb.android.common.reactivenetwork.ConnectivityStatus;

/**
 * 应用各页面 Fragment 的基类，生命周期与钩子见公共库的 BaseFragment
 */
public abstract class BaseHbbFragment extends BaseFragment {

    /**
     * 网络连接状态变化。应用把 ReactiveNetwork 的状态通过 EventBus 发出，
     * 需要的子类覆盖本方法并加上 @Subscribe，且自己注册 EventBus。
     */
    public void onNetworkChanged(ConnectivityStatus status) {
    }
}
