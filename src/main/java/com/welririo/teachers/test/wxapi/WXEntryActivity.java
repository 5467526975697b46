package com.welririo.teachers.test.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

/**
 * WeChat finds this activity by package name. This copy serves com.welririo.teachers.test.
 */
public class WXEntryActivity extends WXCallbackActivity {

    //注意：这个类要放在当前工程的包名文件夹底下的wxapi文件夹里
}
