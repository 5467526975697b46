/*
 * Logs the current user into the Hyphenate EMClient and passes the login outcome to every
 * registered IMLoginCallback. Listeners must register before startIMService is called to hear that
 * attempt's result. On success, HuanXinHelper loads messages and the stored "im_status_int" entry
 * is removed, and only then are listeners told. On failure, the error code and message go to each
 * listener.
 */
package com.cmcc.hbb.android.phone.teachers.msgcenter.eventprocess;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.common_data.utils.SharedPreferenceUtil;
import com.cmcc.hbb.android.phone.teachers.msgcenter.utils.HuanXinHelper;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class IMEventProcess {
    private static IMEventProcess mInstance;
    /**
     * Static list, so registrations are shared by every instance. Copy-on-write means the login
     * callbacks can iterate while another thread registers or unregisters.
     */
    private static List<IMLoginCallback> sIMLoginCallbacks = new CopyOnWriteArrayList<>();

    public static IMEventProcess getInstance() {
        if (mInstance == null) {
            synchronized (IMEventProcess.class) {
                if (mInstance == null) {
                    mInstance = new IMEventProcess();
                }
            }
        }
        return mInstance;
    }

    public void register(IMLoginCallback callback) {
        // The contains check stops a listener being added twice, so it hears each outcome once.
        if (!sIMLoginCallbacks.contains(callback)) {
            sIMLoginCallbacks.add(callback);
        }
    }

    public void unRegister(IMLoginCallback callback) {
        if (sIMLoginCallbacks.contains(callback)) {
            sIMLoginCallbacks.remove(callback);
        }
    }

    public void startIMService() {
        EMClient.getInstance().login(GlobalConstants.userId, "<IM_PASSWORD>", new EMCallBack() {
            @Override
            public void onSuccess() {
                KLog.d(HuanXinHelper.TAG, "登陆环信IM成功");
                HuanXinHelper.getInstance().loadMessage();
                // The status entry is removed only after a successful login. A failed login leaves
                // it in place.
                SharedPreferenceUtil.getInstance().remove("im_status_int");
                // Runs after messages are loaded and the status entry is cleared, so listeners see
                // that state.
                for (IMLoginCallback callback : sIMLoginCallbacks) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String message) {
                KLog.d(HuanXinHelper.TAG, "登陆环信IM失败:" + message);
                for (IMLoginCallback callback : sIMLoginCallbacks) {
                    callback.onError(code, message);
                }
            }

            // Progress reports are ignored. Only success and failure reach listeners.
            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }
}
