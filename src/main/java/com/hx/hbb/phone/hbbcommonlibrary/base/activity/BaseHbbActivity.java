/*
 * Every hook except onLayoutInflater has an empty default, so a subclass overrides only the steps
 * it needs while onCreate fixes their order.
 */
package com.hx.hbb.phone.hbbcommonlibrary.base.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * 页面的基类。onCreate 依次调用：
 * initBeforeContentView（设置布局之前，例如窗口标志）→ setContentView(onLayoutInflater()) → ButterKnife 绑定 View
 * → initParams（读取 Intent 参数）→ initViews → registerListener → bindData（加载数据）。
 * 继承自 RxAppCompatActivity，请求可以用 bindUntilEvent 绑定到页面的生命周期。
 * 返回键与页面的返回都走 goBack，默认收起软键盘并关闭页面。
 */
public abstract class BaseHbbActivity extends RxAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, the last point where window features that must precede
        // content can still be requested.
        initBeforeContentView();
        setContentView(onLayoutInflater());
        // Binding must follow setContentView, since ButterKnife looks the annotated views up in
        // the layout just set.
        ButterKnife.bind(this);
        // Parameters are read before initViews so view setup can use them, and bindData runs last
        // so loading starts only after views and listeners exist.
        initParams();
        initViews(savedInstanceState);
        registerListener();
        bindData();
    }

    /**
     * 页面的布局
     */
    @LayoutRes
    protected abstract int onLayoutInflater();

    protected void initBeforeContentView() {
    }

    protected void initParams() {
    }

    protected void initViews(Bundle savedInstanceState) {
    }

    protected void registerListener() {
    }

    protected void bindData() {
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * Overriding this changes both the back key and in-page back actions.
     */
    protected void goBack() {
        hideSoftInput();
        finish();
    }

    /**
     * 收起当前焦点所在输入框的软键盘
     */
    protected void hideSoftInput() {
        // With no focused view there is no window token to pass, so nothing is hidden.
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
