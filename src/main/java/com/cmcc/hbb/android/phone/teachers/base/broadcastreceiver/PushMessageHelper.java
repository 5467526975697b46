/*
 * Turns one push message model into a device reaction. A caller builds an instance with create and
 * calls dealPushMessage, which switches on service_type. Types 2, 7 and 1 first check operate_type
 * before waking the device and showing a notification. Types 11, 13 and 15 always wake and notify.
 * Type 6 clears cached user data and, for operate types 1 to 3, restarts the app at LoginActivity
 * in a fresh task. For every service type, including unknown ones, the model is then posted on the
 * default EventBus as a PushMsgEvent.
 */
package com.cmcc.hbb.android.phone.teachers.base.broadcastreceiver;

import android.content.Context;
import android.content.Intent;

import com.cmcc.hbb.android.phone.teachers.base.model.PushMsgEvent;
import com.cmcc.hbb.android.phone.teachers.base.utils.DeviceManager;
import com.cmcc.hbb.android.phone.teachers.base.utils.NotificationManage;
import com.cmcc.hbb.android.phone.teachers.base.utils.UserDataUtils;
import com.cmcc.hbb.android.phone.teachers.loginandregister.activity.LoginActivity;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;

import org.greenrobot.eventbus.EventBus;

public class PushMessageHelper {

    private Context mContext;
    private PushMsgModel mPushMsgModel;

    /**
     * Private, so create is the only way to get an instance; the context and model are fixed for
     * the helper's lifetime.
     */
    private PushMessageHelper(Context context, PushMsgModel pushMsgModel) {
        this.mContext = context;
        this.mPushMsgModel = pushMsgModel;
    }

    public static PushMessageHelper create(Context context, PushMsgModel pushMsgModel) {
        return new PushMessageHelper(context, pushMsgModel);
    }

    public void dealPushMessage() {
        int service_type = mPushMsgModel.getService_type();
        switch (service_type) {
            case 2:
                //显示考勤信息
                dealAttendance();
                break;
            case 6:
                dealClassStatus();
                break;
            case 7:
                //处理警告信息
                dealAttendanceWarning();
                break;
            case 1:
                dealPrincipalCheck();
                break;
            case 11:
                delHomeNews();
                break;
            case 13:
                dealWorkNotice();
                break;
            case 15:
                dealIntegralInteractive();
                break;
            default:
                break;
        }
        // This runs after the type-specific handling, and for all service types. Subscribers
        // therefore see every message, even ones the switch ignores, such as service type 3.
        EventBus.getDefault().post(new PushMsgEvent(mPushMsgModel));
    }

    /**
     * 处理学生正常进出校
     */
    private void dealAttendance() {
        // Only operate types 1 and 2 raise the entry and exit notification. Other operate types
        // under service type 2 reach only the EventBus post.
        if (mPushMsgModel.getOperate_type() == 1 || mPushMsgModel.getOperate_type() == 2) {
            showAttendanceNotification();
        }
    }


    private void dealAttendanceWarning() {
        // Operate types 3 and 6 share the warning notification. Because there is no default case,
        // any other value does nothing here.
        switch (mPushMsgModel.getOperate_type()) {
            case 3:
            case 6:
                showAttendanceWarningNotification();
                break;
        }
    }

    //班级状态变更
    private void dealClassStatus() {
        int operateType = mPushMsgModel.getOperate_type();
        // The cache is cleared before the operate type is checked. For example, operate type 4
        // wipes cached data but starts no activity.
        UserDataUtils.clearAllCacheData(mContext);
        switch (operateType) {
            case 1: //班级被更改
                // The message's summary_content becomes the title argument of the LoginActivity
                // intent.
                changeClass(mPushMsgModel.getSummary_content());
                break;
            case 2: //班级解散
                removeClass(mPushMsgModel.getSummary_content());
                break;
            case 3: //班级终止
                terminalClass(mPushMsgModel.getSummary_content());
                break;
            default:
                break;
        }
    }

    private void changeClass(String title) {
        Intent changeClassIntent = LoginActivity.getClassChangedIntent(mContext, true, title);
        startLoginActivity(changeClassIntent);
    }

    private void removeClass(String title) {
        Intent removeClassIntent = LoginActivity.getRemoveClassIntent(mContext, true, title);
        startLoginActivity(removeClassIntent);
    }

    private void terminalClass(String title) {
        Intent terminalClassIntent = LoginActivity.getTerminalClassIntent(mContext, true, title);
        startLoginActivity(terminalClassIntent);
    }

    private void statusTurn() {
        Intent statusTurnIntent = LoginActivity.getStatusTurnIntent(mContext);
        startLoginActivity(statusTurnIntent);
    }

    private void startLoginActivity(Intent intent) {
        // NEW_TASK is required because the activity is started from the application context, not
        // an activity. CLEAR_TASK removes the existing back stack, so the user cannot navigate
        // back to the screens that were open before.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.getApplicationContext().startActivity(intent);
    }

    /**
     * 显示学生进出校提醒
     */
    private void showAttendanceNotification() {
        // The device is woken and unlocked before the notification is posted; every notifying
        // handler below follows the same two-step order.
        DeviceManager.wakeUpAndUnlock(mContext);
        NotificationManage.showForleavingNotification(mContext, mPushMsgModel);
    }

    /**
     * 显示签到警告通知
     */
    private void showAttendanceWarningNotification() {
        DeviceManager.wakeUpAndUnlock(mContext);
        NotificationManage.showAttendanceWarningNotification(mContext, mPushMsgModel);
    }

    private void dealPrincipalCheck() {
        // Under service type 1, only operate type 8 leads to a notification, and it goes through
        // the bus-attendance path.
        if (mPushMsgModel.getOperate_type() == 8) {
            showBusAttendanceNotification();
        }
    }

    /**
     * 动态消息通知
     */
    private void delHomeNews() {
        // Unlike the attendance handlers, no operate_type check is made, so every service type 11
        // message wakes the device.
        DeviceManager.wakeUpAndUnlock(mContext);
        NotificationManage.showHomeNewsNotification(mContext, mPushMsgModel);
    }


    /**
     * 展示校车考勤提醒
     */
    private void showBusAttendanceNotification() {
        DeviceManager.wakeUpAndUnlock(mContext);
        NotificationManage.showPrincipalCheckNotification(mContext, mPushMsgModel);
    }

    /**
     * 工作通知
     */
    private void dealWorkNotice() {
        DeviceManager.wakeUpAndUnlock(mContext);
        NotificationManage.showWorkNoticeNotification(mContext, mPushMsgModel);
    }

    /**
     * 积分互通通知
     */
    private void dealIntegralInteractive() {
        DeviceManager.wakeUpAndUnlock(mContext);
        NotificationManage.showIntegralInteractiveNotification(mContext, mPushMsgModel);
    }
}
