package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Stand-in for the share SDK's ShareAction: the platforms' own SDKs are not here, so a share goes
 * to the platform's client app as plain text (title, description, link) through ACTION_SEND, and
 * the listener hears onStart, then onResult, or onError when the platform is not configured, its
 * app is not installed or it takes no shares. open() shows the display list as a simple choice
 * panel.
 */
public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private String text;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.displayList = platforms;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener != null) {
            listener.onStart(platform);
        }
        Throwable error = null;
        if ((platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE)
                && !PlatformConfig.isWeixinConfigured()) {
            error = new IllegalStateException("no app id set for " + platform);
        } else if (!UMShareAPI.isInstalled(activity, platform)) {
            error = new IllegalStateException("client app of " + platform + " is not installed");
        } else {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.setPackage(platform.getClientPackage());
            intent.putExtra(Intent.EXTRA_TEXT, shareText());
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                error = e;
            }
        }
        if (listener != null) {
            if (error != null) {
                listener.onError(platform, error);
            } else {
                listener.onResult(platform);
            }
        }
    }

    private String shareText() {
        StringBuilder builder = new StringBuilder();
        if (web != null) {
            append(builder, web.getTitle());
            append(builder, web.getDescription());
            append(builder, web.toUrl());
        }
        append(builder, text);
        return builder.toString();
    }

    private static void append(StringBuilder builder, String part) {
        if (part != null && part.length() > 0) {
            if (builder.length() > 0) {
                builder.append('\n');
            }
            builder.append(part);
        }
    }

    /**
     * Lets the user pick one platform of the display list, then shares to it.
     */
    public void open() {
        final SHARE_MEDIA[] platforms = displayList;
        String[] words = new String[platforms.length];
        for (int i = 0; i < platforms.length; i++) {
            words[i] = platforms[i].toSnsPlatform().mShowWord;
        }
        new AlertDialog.Builder(activity)
                .setItems(words, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        setPlatform(platforms[which]).share();
                    }
                })
                .show();
    }
}
