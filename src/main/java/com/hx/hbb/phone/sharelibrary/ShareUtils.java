/*
 * Keeps one process-wide instance whose fields hold the next share's content, source activity and
 * install check, filled through chained setters. Each share* call consumes that state: buildWeb
 * copies the content into a UMWeb and clears it, and the panel or direct path takes the activity
 * and intercept flag and resets them, so settings never carry over. share checks the installed
 * client when asked, then starts a ShareAction whose listener forwards each event to the current
 * global callback with the caller's label.
 */
package com.hx.hbb.phone.sharelibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import com.cmcc.hbb.android.phone.teachers.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享网页链接（标题、描述、缩略图、链接）到微信等平台。
 * 用法：getInstance().setFromActivity(..).setTitle(..).setDesc(..).setTargetUrl(..).setResImage(..)/setImageUrl(..)
 * 再调用 share* 发起；每次发起后清空这些设置。分享的开始、结果、失败、取消都回调 setShareCallback 给的全局回调。
 * isIntercept（默认 true）时，平台的客户端没有安装就提示并不分享。
 */
public class ShareUtils {

    /**
     * Created lazily under the class lock in getInstance.
     */
    private static ShareUtils sInstance;

    /**
     * Global callback; unlike the other fields, it is not reset between shares.
     */
    private IShareCallback mShareCallback;
    private Activity mActivity;
    private String mTitle;
    private String mDesc;
    private String mTargetUrl;
    /**
     * 0 means no local thumbnail; buildWeb skips the thumbnail then.
     */
    private int mResImage;
    private String mImageUrl;
    /**
     * Restored to true after every share, so turning it off applies to one share only.
     */
    private boolean mIsIntercept = true;

    private ShareUtils() {
    }

    public static synchronized ShareUtils getInstance() {
        if (sInstance == null) {
            sInstance = new ShareUtils();
        }
        return sInstance;
    }

    public void setShareCallback(IShareCallback shareCallback) {
        mShareCallback = shareCallback;
    }

    public ShareUtils setFromActivity(Activity activity) {
        mActivity = activity;
        return this;
    }

    public ShareUtils setTitle(String title) {
        mTitle = title;
        return this;
    }

    public ShareUtils setDesc(String desc) {
        mDesc = desc;
        return this;
    }

    public ShareUtils setTargetUrl(String targetUrl) {
        mTargetUrl = targetUrl;
        return this;
    }

    public ShareUtils setResImage(int resImage) {
        mResImage = resImage;
        return this;
    }

    public ShareUtils setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
        return this;
    }

    public ShareUtils setIsIntercept(boolean isIntercept) {
        mIsIntercept = isIntercept;
        return this;
    }

    /**
     * 弹出“分享到”面板（medias 为可选平台），缩略图用 setResImage 的图片
     */
    public void shareWithPanelAndImgRes(String platform, SHARE_MEDIA... medias) {
        // buildWeb runs as an argument, before openPanel clears the activity, so the thumbnail can
        // still use mActivity.
        openPanel(platform, buildWeb(true), true, null, medias);
    }

    /**
     * 弹出“分享到”面板，缩略图用 setImageUrl 的网络图片
     */
    public void shareWithPanelAndImgUrl(String platform, SHARE_MEDIA... medias) {
        openPanel(platform, buildWeb(false), true, null, medias);
    }

    /**
     * 弹出没有标题的分享面板，面板的取消按钮文字为 cancelText，缩略图用 setResImage 的图片
     */
    public void shareWithPanelAndImgResWithoutTitle(String platform, String cancelText, SHARE_MEDIA... medias) {
        openPanel(platform, buildWeb(true), false, cancelText, medias);
    }

    /**
     * 不弹面板，直接分享到 media；isImgRes 为 true 时缩略图用 setResImage 的图片，否则用 setImageUrl 的
     */
    public void shareWithoutPanel(String platform, boolean isImgRes, SHARE_MEDIA media) {
        // Activity and flag are read and reset before sharing, as openPanel does.
        Activity activity = mActivity;
        boolean intercept = mIsIntercept;
        // Built before mActivity is cleared, because the thumbnail image is created with it.
        UMWeb web = buildWeb(isImgRes);
        mActivity = null;
        mIsIntercept = true;
        if (mShareCallback != null) {
            // Reported before share checks the activity or the installed client, so it fires even
            // when nothing gets shared.
            mShareCallback.onOpenShare(platform);
        }
        share(activity, platform, web, media, intercept);
    }

    private void openPanel(final String platform, final UMWeb web, boolean showTitle, String cancelText,
                           final SHARE_MEDIA... medias) {
        final Activity activity = mActivity;
        final boolean intercept = mIsIntercept;
        mActivity = null;
        mIsIntercept = true;
        // buildWeb has already cleared the content, so a closed activity drops this share entirely
        // and onOpenShare is not reported.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String[] words = new String[medias.length];
        for (int i = 0; i < medias.length; i++) {
            // Panel labels are each platform's display word in the order given; the tapped index
            // selects medias[which].
            words[i] = medias[i].toSnsPlatform().mShowWord;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setItems(words, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        share(activity, platform, web, medias[which], intercept);
                    }
                })
                .setNegativeButton(TextUtils.isEmpty(cancelText) ? activity.getString(R.string.common_action_cancel)
                        : cancelText, null);
        if (showTitle) {
            builder.setTitle(R.string.common_share_to);
        }
        builder.show();
        // Reported once the panel is shown, whether or not a platform is picked later.
        if (mShareCallback != null) {
            mShareCallback.onOpenShare(platform);
        }
    }

    /**
     * 用当前的设置生成分享内容，然后清空设置
     */
    private UMWeb buildWeb(boolean isImgRes) {
        UMWeb web = new UMWeb(mTargetUrl);
        web.setTitle(mTitle);
        web.setDescription(mDesc);
        // Only the thumbnail matching isImgRes is used: with isImgRes true and mResImage 0, no
        // thumbnail is set even if an image URL was given.
        if (isImgRes && mResImage != 0) {
            web.setThumb(new UMImage(mActivity, mResImage));
        } else if (!isImgRes && !TextUtils.isEmpty(mImageUrl)) {
            web.setThumb(new UMImage(mActivity, mImageUrl));
        }
        // Clearing here means every share* call leaves empty content for the next share.
        mTitle = null;
        mDesc = null;
        mTargetUrl = null;
        mResImage = 0;
        mImageUrl = null;
        return web;
    }

    private void share(Activity activity, final String platform, UMWeb web, SHARE_MEDIA media, boolean intercept) {
        if (activity == null) {
            return;
        }
        // With intercept on, a missing client shows a toast naming the platform and no share
        // starts; with it off, the request goes to the SDK regardless.
        if (intercept && !UMShareAPI.get(activity).isInstall(activity, media)) {
            Toast.makeText(activity, activity.getString(R.string.common_share_app_not_installed,
                    media.toSnsPlatform().mShowWord), Toast.LENGTH_SHORT).show();
            return;
        }
        new ShareAction(activity)
                .setPlatform(media)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        // mShareCallback is read when each event arrives, so a callback replaced
                        // during a share receives its remaining events.
                        if (mShareCallback != null) {
                            mShareCallback.onStart(platform, share_media);
                        }
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        if (mShareCallback != null) {
                            mShareCallback.onResult(platform, share_media);
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if (mShareCallback != null) {
                            mShareCallback.onError(platform, share_media, throwable);
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        if (mShareCallback != null) {
                            mShareCallback.onCancel(platform, share_media);
                        }
                    }
                })
                .share();
    }
}
