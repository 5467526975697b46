/*
 * Receives callbacks from the push SDK's GTIntentService. Transparent message payloads are decoded
 * to a string and handed to a fresh PushMsgPresenter for parsing, storage and receipt. Client id,
 * online state and command results are only logged, and notification events are ignored.
 */
package com.cmcc.hbb.android.phone.teachers.base.service;

import android.content.Context;

import com.cmcc.hbb.android.phone.teachers.base.presenter.PushMsgPresenter;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;

public class GetUiIntentService extends GTIntentService {
    private static final String TAG = "GetUiIntentService";

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] payload = msg.getPayload();

        // A message with no payload is logged and dropped, so no receipt is sent for it.
        if (payload == null) {
            KLog.d(TAG, "接收到的推送消息为空");
            return;
        }

        String appId = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        String pkgName = msg.getPkgName();
        String cid = msg.getClientId();

        // Decodes with the platform default charset, and the presenter expects the resulting
        // string to be JSON for PushMsgModel.
        String strMsg = new String(payload);

        KLog.d(TAG, "接收到的推送消息为:" + strMsg);
        // The no-argument constructor leaves the presenter without a repository, which
        // processPushMsg does not need.
        PushMsgPresenter pushMsgPresenter = new PushMsgPresenter();
        pushMsgPresenter.processPushMsg(strMsg, context, taskid, messageid);
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        KLog.d(TAG, "接收到推送clientId:" + clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        KLog.d(TAG, "推送服务状态:" + online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        KLog.d(TAG, "接收到推送相关操作回调:");

        // The action code decides which subclass cast is made below; only 10009 and 10006 are
        // handled, and any other action produces just the first log line.
        int action = cmdMessage.getAction();

        // 10009: 设置tag结果, 10006: 推送回执
        if (action == 10009) {
            SetTagCmdMessage setTagResult = (SetTagCmdMessage) cmdMessage;
            KLog.d(TAG, "设置推送tag的回调,code:" + setTagResult.getCode() + "\nsn:" + setTagResult.getSn());
        } else if (action == 10006) {
            // This reports the outcome of feedback such as the receipt sendFeedbackMessage sends
            // in PushMsgPresenter after a message is handled.
            FeedbackCmdMessage feedbackCmdMessage = (FeedbackCmdMessage) cmdMessage;

            String appid = feedbackCmdMessage.getAppid();
            String taskid = feedbackCmdMessage.getTaskId();
            String actionid = feedbackCmdMessage.getActionId();
            String result = feedbackCmdMessage.getResult();
            long timestamp = feedbackCmdMessage.getTimeStamp();
            String cid = feedbackCmdMessage.getClientId();

            KLog.d(TAG, "推送回执事件的回调:" + "appid = " + appid + "\ntaskid = " + taskid + "\nactionid = " + actionid + "\nresult = " + result + "\ncid = " + cid + "\ntimestamp = " + timestamp);
        }

    }



    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {}

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage event) {}

}
