/*
 * Builds the fragment's view once and returns the same view on later onCreateView calls, after
 * detaching it from its previous container. Subclass hooks run in a fixed order, and
 * setUserVisibleHint turns ViewPager visibility changes into onFragmentVisible and
 * onFragmentInvisible calls.
 */
package com.telvavex.hbb.android.common.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * Fragment 的基类。第一次创建 View 时依次调用：
 * initParams → 加载 onLayoutInflater() 布局 → ButterKnife 绑定 View → initViews → registerListener → bindData（加载数据），
 * 之后 isViewInit 为 true；View 只创建一次，再次显示时复用。
 * bindData 会把 isDataChanged 置为 true，表示数据已经加载过；子类把它清为 false 后，下次可见时重新加载。
 * 放在 ViewPager 里时，页面对用户可见/不可见分别回调 onFragmentVisible/onFragmentInvisible，mIsVisibleToUser 记录当前状态
 * （可能早于 View 创建，子类需要时自己判断 isViewInit）。
 * 继承自 RxFragment，请求可以用 bindUntilEvent 绑定到生命周期。
 */
public abstract class BaseFragment extends RxFragment {

    /**
     * The view is never cleared, so it outlives onDestroyView and is reused when the fragment's
     * view is created again.
     */
    protected View contentView;
    protected boolean isViewInit;
    protected boolean isDataChanged;
    protected boolean mIsVisibleToUser;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            initParams();
            contentView = inflater.inflate(onLayoutInflater(), container, false);
            ButterKnife.bind(this, contentView);
            // The hint may have been set before the view existed, so it is read again here, before
            // the subclass hooks run.
            mIsVisibleToUser = getUserVisibleHint();
            initViews(savedInstanceState);
            registerListener();
            // The flag is set before bindData, so a bindData override can rely on the views being
            // ready.
            isViewInit = true;
            // A subclass that overrides bindData without calling super leaves isDataChanged false.
            bindData();
        } else if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        return contentView;
    }

    /**
     * Fragment 的布局
     */
    @LayoutRes
    protected abstract int onLayoutInflater();

    /**
     * 读取 getArguments() 里的参数
     */
    protected void initParams() {
    }

    protected void initViews(Bundle savedInstanceState) {
    }

    protected void registerListener() {
    }

    protected void bindData() {
        isDataChanged = true;
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * Before the first onCreateView this returns null rather than throwing.
     */
    protected View findViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag and the callbacks update even when contentView is still null.
        mIsVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            onFragmentVisible();
        } else {
            onFragmentInvisible();
        }
    }

    /**
     * 页面变为对用户可见
     */
    public void onFragmentVisible() {
    }

    /**
     * 页面变为对用户不可见
     */
    public void onFragmentInvisible() {
    }

    /**
     * 打开页面并等待结果，结果回到本 Fragment 的 onActivityResult
     */
    public void openActivityForResult(Intent intent, int requestCode) {
        // This uses the fragment's startActivityForResult, so the result comes back to this
        // fragment rather than only to its activity.
        startActivityForResult(intent, requestCode);
    }
}
