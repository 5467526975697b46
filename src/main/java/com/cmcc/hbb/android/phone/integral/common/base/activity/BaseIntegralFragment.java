package com.cmcc.hbb.android.phone.integral.common.base.activity;

import android.os.Bundle;

import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;

/**
 * desc  : 积分模块 Fragment 的基类
 * 在 onCreate 里先调用 initParams（读取 getArguments 的参数），之后才创建 View，
 * 所以 initViews、registerListener、bindData 里可以直接使用读到的参数。
 */
public abstract class BaseIntegralFragment extends BaseHbbFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParams();
    }

    /**
     * 读取参数
     */
    protected void initParams() {
    }
}
