package com.cmcc.hbb.android.phone.teachers.lovepoints.base.activity;

import com.hx.hbb.phone.hbbcommonlibrary.base.activity.BaseHbbActivity;

/**
 * desc  : 爱心积分模块页面的基类
 * 生命周期钩子与 bindUntilEvent 都来自 BaseHbbActivity。
 */
public abstract class BaseLovePointActivity extends BaseHbbActivity {
}
