package com.telvavex.hbb.data.msgcenter.repository;

import com.telvavex.hbb.data.msgcenter.requestentity.GroupPushMsgParam;

import java.util.List;

import rx.Observable;

/**
 * 消息中心, over the push messages kept on the device. A pushId is the item id of the messages it
 * stands for. Lists emit PushMessageEntity items, newest first; operations emit true once done.
 */
public interface MsgCenterRepo {
    int SERVICE_TYPE_PRINCIPAL_CHECK = 1;
    int SERVICE_TYPE_ATTENDANCE = 2;
    int SERVICE_TYPE_FAMILY_ACTIVITY = 4;
    int SERVICE_TYPE_ATTENDANCE_WARNING = 7;

    /**
     * Deletes the messages of the item, whatever their kind.
     */
    Observable deletePushMsg(String pushId);

    Observable deletePushMsg(String pushId, int serviceType);

    Observable getPushMsgList(int serviceType);

    Observable setAllReaded(int... serviceTypes);

    Observable setReaded(String pushId, int serviceType);

    /**
     * Emits the number of unread messages of every kind.
     */
    Observable getUnreadCount();

    /**
     * Emits the unread counts of the groups, in the order given.
     */
    Observable getUnreadGroupCount(List<GroupPushMsgParam> groups);

    /**
     * Emits the newest message of each group that has one, in the order given.
     */
    Observable getLastGroupPushMsg(List<GroupPushMsgParam> groups);
}
