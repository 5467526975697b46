/*
 * Connects the teacher app to the Hyphenate chat SDK and turns its callbacks into notifications
 * and EventBus events. init sets up EMClient and registers a message, a connection and a group
 * listener, so it must run before the other methods. Incoming messages become system notifications
 * unless they come from sCurrentChatIdentifier, or are group messages while MsgFragment hides
 * group chats. Connection changes are saved as an integer under "im_status_int" in shared
 * preferences and posted as IMStatusChangedEvent. Group removal, destruction and auto-accepted
 * invitations are posted as IMGroupChangedEvent.
 */
package com.cmcc.hbb.android.phone.teachers.msgcenter.utils;

import android.content.Context;

import com.cmcc.hbb.android.phone.common_data.utils.SharedPreferenceUtil;
import com.cmcc.hbb.android.phone.teachers.base.model.IMNotificationEntity;
import com.cmcc.hbb.android.phone.teachers.base.utils.NotificationManage;
import com.cmcc.hbb.android.phone.teachers.main.fragment.MsgFragment;
import com.hx.hbb.phone.hbbcommonlibrary.event.IMGroupChangedEvent;
import com.hx.hbb.phone.hbbcommonlibrary.event.IMStatusChangedEvent;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMucSharedFile;
import com.hyphenate.chat.EMOptions;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HuanXinHelper {

    public static final long IM_SEND_TIME_OUT = 30000L;

    /**
     * These key strings equal IMExtraDataEntity field names such as currentChatUser and relation,
     * so message ext attributes stored under them are copied by IMUtils.convertMapToEntity.
     */
    public static final String DISPLAY_TITLE = "displayTitle";
    public static final String DISPLAY_AVATAR = "displayAvatar";
    public static final String RELATION = "relation";
    public static final String CURRENT_CHAT_USER = "currentChatUser";
    public static final String CURRENT_CHAT_USER_AVATAR = "currentChatUserAvatar";
    public static final String DEVICE_TYPE = "deviceType";
    public static final String DEVICE_TYPE_ANDROID = "android";


    /**
     * These statuses are posted in IMStatusChangedEvent and saved under "im_status_int". The code
     * uses 0 for a connection or for an unmapped disconnect, and never saves 0.
     */
    public static final int IM_STATUS_KICKOUT = 1;
    public static final int IM_STATUS_USER_NOT_FOUND = 2;

    public static final String TAG = "HuanXinHelper";

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static HuanXinHelper instance;
    /**
     * Holds the application context rather than the caller's context, so notification calls made
     * later by the message listener do not keep an Activity alive.
     */
    private Context appContext;


    /**
     * The first call creates the helper. The method-level lock already serializes callers, so only
     * one instance is built.
     */
    public static synchronized HuanXinHelper getInstance() {
        if (instance == null) {
            synchronized (HuanXinHelper.class) {
                if (instance == null) {
                    instance = new HuanXinHelper();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        // Must be set before any listener fires, because the message listener passes it to
        // NotificationManage.
        appContext = context.getApplicationContext();
        EMOptions options = new EMOptions();
        // Image messages then arrive without their thumbnail being fetched automatically.
        options.setAutoDownloadThumbnail(false);
        EMClient.getInstance().init(context, options);
        EMClient.getInstance().setDebugMode(false);
        // The listeners are added only after EMClient.init, so the managers they attach to come
        // from the initialized client.
        setMessageListener();
        setConnectListener();
        setGroupListener();
    }

    public boolean isLoggedIn() {
        // Reports whether the SDK has a login recorded from earlier. It does not check the live
        // connection.
        return EMClient.getInstance().isLoggedInBefore();
    }

    /**
     * Brings locally stored groups and conversations into the SDK's memory, so lookups such as
     * getConversation in IMUtils.createNotificationEntity can find them. Call it after login.
     */
    public void loadMessage() {

        // load groups
        EMClient.getInstance().groupManager().loadAllGroups();
        // load conversation list
        EMClient.getInstance().chatManager().loadAllConversations();
    }


    public static final int LIST_PAGE_SIZE = 20;
    /**
     * Sender id whose messages get no notification. The message listener compares it with
     * EMMessage.getFrom().
     */
    public static String sCurrentChatIdentifier = "";

    private void setMessageListener() {
        EMClient.getInstance().chatManager().addMessageListener(new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                KLog.d(TAG, "onMessageReceived");

                // Each message in a batch is checked on its own, so a batch of three eligible
                // messages shows three notifications.
                for (EMMessage message : messages) {
                    // no notification for the chat currently open or for hidden group chats
                    if (message.getFrom().equals(sCurrentChatIdentifier)) {
                        continue;
                    }
                    // Group messages are skipped only while MsgFragment.sIsHideGroupChat is true.
                    // Single-chat messages still notify.
                    if (MsgFragment.sIsHideGroupChat && message.getChatType() == EMMessage.ChatType.GroupChat) {
                        continue;
                    }

                    // The entity carries the preview text and the conversation's unread count at
                    // the time the message arrives.
                    IMNotificationEntity entity = IMUtils.createNotificationEntity(message);
                    NotificationManage.showIMNotification(appContext, entity);
                }
            }

            // The command, read, delivered, recall and change callbacks do nothing, so those
            // events produce no notification.
            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {

            }

            @Override
            public void onMessageRead(List<EMMessage> messages) {

            }

            @Override
            public void onMessageDelivered(List<EMMessage> messages) {

            }

            @Override
            public void onMessageRecalled(List<EMMessage> messages) {

            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {

            }
        });
    }

    private void setConnectListener() {
        EMClient.getInstance().addConnectionListener(new EMConnectionListener() {
            @Override
            public void onConnected() {
                KLog.d(TAG, "已连接,onConnected");
                // Removing the saved status means a later read no longer sees an earlier kick-out.
                SharedPreferenceUtil.getInstance().remove("im_status_int");
                EventBus.getDefault().post(new IMStatusChangedEvent(0));
            }

            @Override
            public void onDisconnected(int error) {
                // map the disconnect error code to an IM status; only non-zero statuses are persisted
                int status = 0;
                // Error 207 gives status 2, which is saved and posted. Any code other than the
                // four listed leaves status 0, which is posted but not saved, so a status saved
                // earlier stays.
                if (error == 206 || error == 216 || error == 217) {
                    status = IM_STATUS_KICKOUT;
                } else if (error == 207) {
                    status = IM_STATUS_USER_NOT_FOUND;
                }
                if (status != 0) {
                    SharedPreferenceUtil.getInstance().putInteger("im_status_int", status);
                }
                EventBus.getDefault().post(new IMStatusChangedEvent(status));
            }
        });
    }

    private void setGroupListener() {
        EMClient.getInstance().groupManager().addGroupChangeListener(new EMGroupChangeListener() {
            // The invitation and join-request callbacks are ignored.
            @Override
            public void onInvitationReceived(String groupID, String groupName, String inviter, String reason) {

            }

            @Override
            public void onRequestToJoinReceived(String groupId, String groupName, String applicant, String reason) {

            }

            @Override
            public void onRequestToJoinAccepted(String groupId, String groupName, String accepter) {

            }

            @Override
            public void onRequestToJoinDeclined(String groupId, String groupName, String decliner, String reason) {

            }

            @Override
            public void onInvitationAccepted(String groupId, String invitee, String reason) {

            }

            @Override
            public void onInvitationDeclined(String groupId, String invitee, String reason) {

            }

            // The event's third argument marks the change: 1 for removal here, 2 for destruction,
            // 3 for an auto-accepted invitation.
            @Override
            public void onUserRemoved(String groupId, String groupName) {
                KLog.d(TAG, "onUserRemoved");
                EventBus.getDefault().post(new IMGroupChangedEvent(groupId, groupName, 1));
            }

            @Override
            public void onGroupDestroyed(String groupId, String groupName) {
                KLog.d(TAG, "onGroupDestroyed");
                EventBus.getDefault().post(new IMGroupChangedEvent(groupId, groupName, 2));
            }

            @Override
            public void onAutoAcceptInvitationFromGroup(String groupId, String inviter, String inviteMessage) {
                KLog.d(TAG, "onAutoAcceptInvitationFromGroup");
                // This event is built without a group name, unlike the other two.
                EventBus.getDefault().post(new IMGroupChangedEvent(groupId, 3));
            }

            @Override
            public void onMuteListAdded(String groupId, List<String> mutes, long muteExpire) {

            }

            @Override
            public void onMuteListRemoved(String groupId, List<String> mutes) {

            }

            @Override
            public void onAdminAdded(String groupId, String administrator) {

            }

            @Override
            public void onAdminRemoved(String groupId, String administrator) {

            }

            @Override
            public void onOwnerChanged(String groupId, String newOwner, String oldOwner) {

            }

            // Only logs the join. Joins and exits post no event.
            @Override
            public void onMemberJoined(String groupId, String member) {
                KLog.d(TAG, "onMemberJoined");
            }

            @Override
            public void onMemberExited(String groupId, String member) {

            }

            @Override
            public void onAnnouncementChanged(String groupId, String announcement) {

            }

            @Override
            public void onSharedFileAdded(String groupId, EMMucSharedFile sharedFile) {

            }

            @Override
            public void onSharedFileDeleted(String groupId, String fileId) {

            }
        });
    }

}
