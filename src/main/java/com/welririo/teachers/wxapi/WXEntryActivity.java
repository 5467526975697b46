package com.welririo.teachers.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

/**
 * All behaviour comes from WXCallbackActivity. This copy serves the com.welririo.teachers package.
 */
public class WXEntryActivity extends WXCallbackActivity {

    //注意：这个类要放在当前工程的包名文件夹底下的wxapi文件夹里
}
