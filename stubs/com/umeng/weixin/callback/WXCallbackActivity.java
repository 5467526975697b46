package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the share SDK's WXCallbackActivity: the screen WeChat's client app returns to
 * after a share. Shares leave this app as plain text (see ShareAction), so there is no reply to
 * read and the screen closes at once.
 */
public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
