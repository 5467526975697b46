package com.cmcc.hbb.android.phone.teachers.openregistration.base.activity;

import com.hx.hbb.phone.hbbcommonlibrary.base.activity.BaseHbbActivity;

/**
 * desc  : 开放注册（班级管理）模块页面的基类
 * 生命周期钩子与 bindUntilEvent 都来自 BaseHbbActivity。
 */
public abstract class BaseOpenRegistrationActivity extends BaseHbbActivity {
}
