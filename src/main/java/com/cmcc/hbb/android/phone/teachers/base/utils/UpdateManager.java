/*
 * Checks a server for a newer build of this app and asks the user to update. checkUpdate stores
 * the silent flag and an optional listener, then asks VersionPresenter for the latest version,
 * passing itself as the callback. onSuccess and onFail first forward the result to that listener.
 * onSuccess then compares the server build with the installed versionCode and shows the update
 * dialog when the server build is newer. Otherwise, and on failure, it shows a toast unless the
 * check was silent. An update type of 2 makes the dialog mandatory: it has no "later" button,
 * ignores Back, and stays open while downloading.
 */
package com.cmcc.hbb.android.phone.teachers.base.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.IVersionView;
import com.cmcc.hbb.android.phone.teachers.base.presenter.VersionPresenter;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.utils.update.ApkDownloadInstallManager;
import com.telvavex.hbb.data.common.responseentity.VersionEntity;

public class UpdateManager implements IVersionView {
    MaterialDialog updateDialog;

    /**
     * Set on the first "update now" tap of a mandatory update, so later taps return before
     * starting a second download; nothing here resets it.
     */
    boolean isLoading = false;
    /**
     * Handed to each ApkDownloadInstallManager; messages with what 0 are shown as a toast of arg1,
     * and all other messages are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                Toast.makeText(context, msg.arg1 + "", Toast.LENGTH_SHORT).show();
            }
        }
    };
    Context context;
    /**
     * Both are overwritten by every checkUpdate call and read later by the callbacks, so a newer
     * check replaces the settings of an earlier one.
     */
    private boolean    mIsSilent;
    private IVersionView mIVersionView;

    public UpdateManager(Context context) {
        super();
        this.context = context;
    }

    public void checkUpdate(boolean isSilent) {
        checkUpdate(isSilent, null);
    }

    public void checkUpdate(boolean isSilent, IVersionView iVersionView) {
        mIsSilent = isSilent;
        mIVersionView = iVersionView;
        VersionPresenter presenter = new VersionPresenter();
        presenter.getLatestVersion(this);
    }

    /**
     * Strictly less-than, e.g. installed 41 and server 42 gives true, while 42 and 42 gives false;
     * if the installed code can't be read it is 0, so any positive build counts as new.
     */
    public boolean hasNewVersion(int build) {
        int currentVersionCode = getVersionCode();
        return currentVersionCode < build;
    }

    /**
     * 获取versionCode
     */
    public int getVersionCode() {
        // Stays 0 if the package lookup throws.
        int versionCode = 0;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;// 获取版本号（内部识别号）
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    /**
     * 获取versionName
     */
    public String getVersionName() {
        String versionName = "0";
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public void showDialog(final VersionEntity entity) {
        updateDialog = new MaterialDialog(context);
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.setCanCelable(false);
        // Consumes the first Back press (repeat count 0) so Back cannot close the dialog; repeated
        // key events return false and are passed on.
        updateDialog.setKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    return true;
                }
                return false;
            }
        });

        String msg = context.getString(R.string.update_title);
        // The title is update_title with "$" replaced by the version name followed by the
        // formatted build-number string.
        String version = entity.getVersion() + context.getString(R.string.msg_build_num, entity.getBuild());
        msg = msg.replace("$", version);
        updateDialog.setTitle(msg);
        if (TextUtils.isEmpty(entity.getContent())) {
            updateDialog.setMessage(R.string.update_no_message);
        } else {
            updateDialog.setMessage(entity.getContent());
        }

        updateDialog.setPositiveButton(R.string.update_now, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ApkDownloadInstallManager aManager = new ApkDownloadInstallManager(handler, context);
                // For a mandatory update the dialog stays open and shows the downloading message;
                // for any other type it is dismissed before the download starts.
                if (entity.getUpdateType() != 2) {
                    updateDialog.dismiss();
                } else {
                    if (isLoading) {
                        return;
                    }
                    isLoading = true;
                    updateDialog.setMessage(R.string.update_downloding);
                }
                aManager.beginDown(entity.getAppDownloadUrl());
                updateDialog = null;
            }
        });
        // Only updates that are not mandatory offer a way to postpone.
        if (entity.getUpdateType() != 2) {
            updateDialog.setNegativeButton(R.string.update_later, new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    updateDialog.dismiss();
                    updateDialog = null;
                }
            });
        }
        updateDialog.show();
    }

    @Override
    public void onSuccess(VersionEntity version) {
        // The listener is told first, even for silent checks and whether or not an update exists.
        if (mIVersionView != null) {
            mIVersionView.onSuccess(version);
        }
        // 先判断build
        // 如果版本号大，则显示更新
        // 如果版本号小，则弹出已是最新版
        if (hasNewVersion(version.getBuild())) {
            showDialog(version);
        } else if (!mIsSilent) {
            SingletonToastUtils.showToast(R.string.update_newest);
        }
    }

    @Override
    public void onFail(Throwable e) {
        if (mIVersionView != null) {
            mIVersionView.onFail(e);
        }
        if (!mIsSilent) {
            SingletonToastUtils.showToast(R.string.msg_net_exception);
        }
    }

}
