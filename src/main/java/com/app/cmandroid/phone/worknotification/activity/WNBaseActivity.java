package com.app.cmandroid.phone.worknotification.activity;

import com.hx.hbb.phone.hbbcommonlibrary.base.activity.BaseHbbActivity;

/**
 * desc  : 工作通知模块页面的基类
 * 生命周期钩子（onLayoutInflater、initParams、initViews、registerListener、bindData）、
 * goBack/hideSoftInput 与 bindUntilEvent 都来自 BaseHbbActivity。
 */
public abstract class WNBaseActivity extends BaseHbbActivity {
}
