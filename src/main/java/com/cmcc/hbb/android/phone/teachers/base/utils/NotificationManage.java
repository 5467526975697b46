/*
 * Posts status-bar notifications for push messages and IM chats, and clears them again. Each
 * public show method builds the Intent for the screen to open, wraps it in a PendingIntent, and
 * hands it to one of two private showNotification overloads. Those overloads drop the notification
 * when TeacherApplication.isLogin is false or the "setting_no_disturb" preference is true; the
 * leave-note method repeats that logic inline. Notifications are keyed by tag plus id: push kinds
 * use id 1, IM uses id 2, and the clear methods cancel by those ids.
 */
package com.cmcc.hbb.android.phone.teachers.base.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.support.v4.app.NotificationCompat;

import com.app.cmandroid.phone.worknotification.activity.WNWorkNotificationActivity;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.TeacherApplication;
import com.cmcc.hbb.android.phone.teachers.base.model.IMNotificationEntity;
import com.cmcc.hbb.android.phone.teachers.main.activity.CheckNotesAndSchoolCarActivity;
import com.cmcc.hbb.android.phone.teachers.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.teachers.msgcenter.activity.HuanxinChatActivity;
import com.cmcc.hbb.android.phone.teachers.msgcenter.activity.PrincipalCheckActivity;
import com.cmcc.hbb.android.phone.teachers.openregistration.activity.ClassManagementActivity;
import com.telvavex.hbb.android.common.utils.SharedUtils;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;

/**
 * 消息通知管理类，包括统一的消息通知Style
 */
public class NotificationManage {

    /**
     * 请假条
     */
    public static void showForleavingNotification(Context context, PushMsgModel pushMsgModel) {
        //如果没有登录，直接返回
        if (!TeacherApplication.isLogin) return;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent mIntent = CheckNotesAndSchoolCarActivity.getIntent(context, pushMsgModel.getClass_id(), pushMsgModel.getService_type(), true);
        // The request code comes from uptimeMillis so that calls made at different milliseconds
        // get separate PendingIntents. With FLAG_UPDATE_CURRENT, a repeated request code with a
        // matching Intent would overwrite the extras of an earlier notification's intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) SystemClock.uptimeMillis(), mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        String title = "风车  " + pushMsgModel.getOperator_name() + "的请假条";

        Notification builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker(pushMsgModel.getOperator_name() + ":发来一张假条！")
                .setContentTitle(title)
                .setContentText(pushMsgModel.getOperator_content())
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .build();
        // FLAG_AUTO_CANCEL removes the notification once the user taps it.
        builder.flags |= Notification.FLAG_AUTO_CANCEL;
        // A missing preference counts as false, so notifications show by default.
        final Boolean isSetNotifyMode = SharedUtils.getBoolean(context, "setting_no_disturb", false);
        if (!isSetNotifyMode) {//未设置免打扰时才提醒
            // The operator name is the tag, so a newer leave note from the same operator replaces
            // the older one, while different operators get separate entries.
            notificationManager.notify(pushMsgModel.getOperator_name(), HOMENEWS_NOTIFY_ID, builder);
        }
    }

    /**
     * 风车考勤提醒
     */
    public static void showAttendanceWarningNotification(Context context, PushMsgModel pushMsgModel) {
        // Opens the same target screen as the leave note, but goes through the shared overload
        // with its fixed title.
        String id = pushMsgModel.getItem_id();
        Intent mIntent = CheckNotesAndSchoolCarActivity.getIntent(context, pushMsgModel.getClass_id(), pushMsgModel.getService_type(), true);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) SystemClock.uptimeMillis(), mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Uses the item id as tag, so each item gets its own entry and a repeat of the same item
        // replaces it. The content serves as both ticker and body.
        showNotification(context, pushMsgModel.getOperator_content(), id, HOMENEWS_NOTIFY_ID, pushMsgModel.getOperator_content(), pendingIntent);
    }

    /**
     * 通知
     */
    public static void showHomeNewsNotification(Context context, PushMsgModel pushMsgModel) {
        String id = pushMsgModel.getItem_id();
        Intent menuIntent = ClassManagementActivity.getIntent(context, true, MainActivity.class.getName());
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) SystemClock.uptimeMillis(), menuIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        showNotification(context, pushMsgModel.getOperator_content(), id, HOMENEWS_NOTIFY_ID, pushMsgModel.getOperator_content(), pendingIntent);
    }

    /**
     * 审核结果 消息通知
     */
    public static void showPrincipalCheckNotification(Context context, PushMsgModel pushMsgModel) {
        String id = pushMsgModel.getItem_id();
        int operate_type = pushMsgModel.getOperate_type();
        int label = pushMsgModel.getLabel();
        // Starts from the pass text and switches to the reject text only when operate_type is 8.
        // The label name fills the format, and a type missing from LabelTypeUtils passes null into
        // it.
        String checkResultText = String.format(context.getString(R.string.timeline_check_pass), LabelTypeUtils.getInstance(context).getLabelTextByType(label));
        // 8：审核被驳回
        if (operate_type == 8) {
            checkResultText = String.format(context.getString(R.string.timeline_check_reject), LabelTypeUtils.getInstance(context).getLabelTextByType(label));
        }

        Intent menuIntent = PrincipalCheckActivity.getIntent(context, true);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) SystemClock.uptimeMillis(), menuIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        showNotification(context, checkResultText, id, HOMENEWS_NOTIFY_ID, checkResultText, pendingIntent);
    }

    /**
     * 工作通知
     */
    public static void showWorkNoticeNotification(Context context, PushMsgModel pushMsgModel) {
        String id = pushMsgModel.getItem_id();
        String content = pushMsgModel.getOperator_content();

        Intent menuIntent = MainActivity.getIntent(context, 1);
        Intent menuIntent2 = WNWorkNotificationActivity.getIntent(context);
        // getActivities opens both screens as one back stack, with the work-notification screen on
        // top of MainActivity, so Back from it lands in MainActivity.
        PendingIntent pendingIntent = PendingIntent.getActivities(context, (int) SystemClock.uptimeMillis(),
                new Intent[]{menuIntent, menuIntent2}, PendingIntent.FLAG_UPDATE_CURRENT);

        showNotification(context, content, id, HOMENEWS_NOTIFY_ID, content, pendingIntent);
    }

    /**
     * 积分互动
     */
    public static void showIntegralInteractiveNotification(Context context, PushMsgModel pushMsgModel) {
        String id = pushMsgModel.getItem_id();
        String content = pushMsgModel.getOperator_content();

        Intent menuIntent = MainActivity.getIntent(context, 3);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) SystemClock.uptimeMillis(), menuIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        showNotification(context, content, id, HOMENEWS_NOTIFY_ID, content, pendingIntent);
    }

    public static void showIMNotification(Context context, IMNotificationEntity notificationEntity) {
        String toChatUserName = notificationEntity.toChatUserName;
        String contentTitle = notificationEntity.content;
        String ticker = notificationEntity.currentChatUser + "的" + notificationEntity.relation;

        Intent menuIntent = MainActivity.getIntentForMsgCenter(context);
        Intent chatIntent = HuanxinChatActivity.getIntent(context,
                notificationEntity.conversationType,
                notificationEntity.toChatUserName,
                notificationEntity.currentChatUser,
                notificationEntity.displyAvatar,
                notificationEntity.relation);


        // Back from the chat screen returns to the MainActivity intent built by
        // getIntentForMsgCenter.
        PendingIntent pendingIntent = PendingIntent.getActivities(context, (int) SystemClock.uptimeMillis(),
                new Intent[]{menuIntent, chatIntent}, PendingIntent.FLAG_UPDATE_CURRENT);

        DeviceManager.wakeUpAndUnlock(context);
        // The seven-argument overload takes ticker, tag, id, title and body in that order. The
        // message content is therefore both ticker and body, and the user-plus-relation string is
        // the title. The chat user name is the tag, giving one notification per conversation
        // partner that each new message replaces.
        showNotification(context, notificationEntity.content, toChatUserName, IM_NOTIFY_ID, ticker, contentTitle, pendingIntent);
    }

    /**
     * The cancel methods rely on these ids.
     */
    private static final int HOMENEWS_NOTIFY_ID = 1;
    private static final int IM_NOTIFY_ID = 2;

    /**
     * 通知栏  默认标题为风车
     * @param context
     * @param ticker 消息云层顶部消息
     * @param tag
     * @param id
     * @param mTitle 通知栏标题
     * @param content
     * @param pendingIntent
     */
    private static void showNotification(Context context, String ticker, String tag, int id, String mTitle, String content, PendingIntent pendingIntent) {
        //如果没有登录，直接返回
        if (!TeacherApplication.isLogin) return;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Unlike the six-argument overload, this one lets the caller choose the title.
        Notification builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker(ticker)
                .setContentTitle(mTitle)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .build();
        builder.flags |= Notification.FLAG_AUTO_CANCEL;
        // Read at post time, so toggling the preference affects later notifications only; ones
        // already shown stay.
        final Boolean isSetNotifyMode = SharedUtils.getBoolean(context, "setting_no_disturb", false);
        if (!isSetNotifyMode) {//未设置免打扰时才提醒
            // notify with the same tag and id replaces an existing notification instead of adding
            // another.
            notificationManager.notify(tag, id, builder);
        }
    }

    /**
     * 显示通知栏
     *
     * @param context 应用程序上下文
     * @param ticker  消息云层顶部消息
     * @param id      消息模块id
     * @param content 消息内容
     * @param intent  跳转的页面intent
     */
    private static void showNotification(Context context, String ticker, String tag, int id, String content, PendingIntent intent) {
        //如果没有登录，直接返回
        if (!TeacherApplication.isLogin) return;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The title is fixed; callers vary only ticker, body, tag, id and target.
        Notification builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker(ticker)
                .setContentTitle("风车")
                .setContentText(content)
                .setContentIntent(intent)
                .setDefaults(Notification.DEFAULT_ALL)
                .build();
        builder.flags |= Notification.FLAG_AUTO_CANCEL;
        final Boolean isSetNotifyMode = SharedUtils.getBoolean(context, "setting_no_disturb", false);
        if (!isSetNotifyMode) {//未设置免打扰时才提醒
            notificationManager.notify(tag, id, builder);
        }
    }

    /**
     * 清除所有IM消息通知
     *
     * @param context
     */
    public static void clearAllIMNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes every IM notification, whatever its tag.
        cancelAllWithId(notificationManager, IM_NOTIFY_ID);
    }

    /**
     * 清除所有IM消息通知
     *
     * @param context
     */
    public static void clearAllIMNotification(Context context, String tag) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels only the chat whose user name was used as tag in showIMNotification.
        notificationManager.cancel(tag, IM_NOTIFY_ID);
    }

    /**
     * 清除所有新闻通知
     *
     * @param context
     */
    public static void clearAllHomeNewsNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes every id-1 notification, whatever its tag.
        cancelAllWithId(notificationManager, HOMENEWS_NOTIFY_ID);
    }

    private static void cancelAllWithId(NotificationManager notificationManager, int id) {
        // getActiveNotifications exists only from API 23. There, each active notification of this
        // app with the given id is cancelled under its own tag, because cancel needs the exact tag
        // it was posted with.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (StatusBarNotification sbn : notificationManager.getActiveNotifications()) {
                if (sbn.getId() == id) {
                    notificationManager.cancel(sbn.getTag(), id);
                }
            }
        } else {
            // Below API 23 the active notifications cannot be listed, so only the id is passed.
            notificationManager.cancel(id);
        }
    }

    /**
     * 清除所有通知
     *
     * @param context
     */
    public static void clearAllNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll removes every notification this app has posted, of any id, including ones
        // posted outside this class.
        notificationManager.cancelAll();
    }
}
