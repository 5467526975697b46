package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Stand-in for the share SDK's ShareAction: the platforms' own SDKs are not here, so a share goes
 * to the platform's client app as plain text (title, description, link) through ACTION_SEND, and
 * the listener hears onStart, then onResult, or onError when the platform is not configured, its
 * app is not installed or it takes no shares.
 */
public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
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
}
