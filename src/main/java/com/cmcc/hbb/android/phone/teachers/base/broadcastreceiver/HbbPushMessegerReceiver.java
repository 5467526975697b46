/*
 * Receives push broadcasts and branches on the integer "action" extra. For action 10001 it first
 * acknowledges the message to the push SDK with feedback code 90001, using the task and message
 * ids. If a payload is present, it then saves the text through AddPushMessageUseCase and appends
 * it to the shared static payloadData buffer. For action 10002 it binds the current
 * GlobalConstants.userId as the push alias. Any other action is ignored.
 */
package com.cmcc.hbb.android.phone.teachers.base.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.igexin.sdk.PushManager;
import com.telvavex.hbb.data.classmoment.repository.PushMessageRepoImpl;
import com.telvavex.hbb.domain.classmoment.interactors.AddPushMessageUseCase;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;

public class HbbPushMessegerReceiver extends BroadcastReceiver{

    /**
     * 接收个推消息
     */
    private final static String TAG = "HbbPushMessegerReceiver";
    /** 应用未启动, 个推 service已经被唤醒,保存在该时间段内离线消息 */
    public static StringBuilder payloadData = new StringBuilder();
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.d(TAG, "onReceive() action=" + bundle.getInt("action"));
        // Bundle.getInt returns 0 for a missing "action" key, which falls through to the default
        // branch and does nothing.
        switch (bundle.getInt("action")) {
            // 获取透传数据 ,
            case 10001:
                // 获取透传（payload）数据
                byte[] payload = bundle.getByteArray("payload");
                String taskid = bundle.getString("taskid");
                String messageid = bundle.getString("messageid");
                // 调用第三方回执接口
                boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
                System.out.println("第三方回执接口调用" + (result ? "成功" : "失败"));

                if (payload != null) {
                    // The bytes are decoded with the platform default charset.
                    String data = new String(payload);
                    Log.d(TAG, "receiver payload : " + data);
                    // A failure to store the message is logged in onFailed; the other subscriber
                    // callbacks are empty.
                    AddPushMessageUseCase addPushMessageUseCase = new AddPushMessageUseCase(new PushMessageRepoImpl(), data);
                    addPushMessageUseCase.execute(new FeedSubscriber<PushMessageEntity>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onFailed(Throwable error) {
                            Log.e(TAG, "save push message failed", error);
                        }

                        @Override
                        public void onSuccess(PushMessageEntity content) {

                        }
                    });
                    // The append does not depend on the subscriber callbacks, so the payload is
                    // buffered even when saving it fails.
                    payloadData.append(data);
                    payloadData.append("\n");
                }
                break;

            case 10002:
                // 获取ClientID(CID)
                String cid = bundle.getString("clientid");
                // The alias bound is the user id held in GlobalConstants, not the received client
                // id; the client id is only logged.
                PushManager.getInstance().bindAlias(context, GlobalConstants.userId);
                Log.d(TAG, "client: " + cid);
                break;

            default:
                break;
        }
    }
}
