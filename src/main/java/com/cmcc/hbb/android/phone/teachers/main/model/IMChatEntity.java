/*
 * Carries one chat conversation row for display: the peer, group id and type, latest content,
 * unread count, send status and direction, plus student fields and a local icon. Three
 * constructors fill different subsets of these fields, and copy() overwrites an existing row in
 * place from another instance.
 */
package com.cmcc.hbb.android.phone.teachers.main.model;

public class IMChatEntity {
    public  String deviceType;

    /**
     * Fills only display fields (icon, identifier, group, title, content, student name);
     * clientMsgId, unread count, time and status stay at 0 or null.
     */
    public IMChatEntity(int iconResId, String identifier, String groupId, int groupType, String displayTitle, String content,String  student_name) {
        this.identifier = identifier;
        this.groupId = groupId;
        this.groupType = groupType;
        this.iconResId = iconResId;
        this.content = content;
        this.displayTitle = displayTitle;
        this.student_name = student_name;
    }

    /**
     * Sets every field except iconResId, which stays 0; the parameter relationr lands in the field
     * relation.
     */
    public IMChatEntity(long clientMsgId, String identifier, String senderId, String groupId, int groupType, String receiverId, int unReadMsgCount, long localTime, String content, int msgStatus, int direct, String  displyAvatar, String displayTitle, String currentChatUser, String  student_id,String  student_name,String  student_avatar,String relationr,String deviceType) {
        this.clientMsgId = clientMsgId;
        this.identifier = identifier;
        this.senderId = senderId;
        this.groupId = groupId;
        this.groupType = groupType;
        this.receiverId = receiverId;
        this.unReadMsgCount = unReadMsgCount;
        this.localTime = localTime;
        this.content = content;
        this.msgStatus = msgStatus;
        this.direct = direct;
        this.displyAvatar = displyAvatar;
        this.displayTitle = displayTitle;
        this.currentChatUser = currentChatUser;
        this.student_id = student_id;
        this.student_name = student_name;
        this.student_avatar = student_avatar;
        this.relation = relationr;
        this.deviceType = deviceType;
    }

    /**
     * Same as the full form minus the group arguments: groupId and groupType are not parameters
     * here, so they keep their defaults of null and 0, and iconResId also stays 0.
     */
    public IMChatEntity(long clientMsgId, String identifier, String senderId, String receiverId, int unReadMsgCount, long localTime, String content, int msgStatus, int direct, String  displyAvatar, String displayTitle, String currentChatUser, String  student_id,String  student_name,String  student_avatar,String relationr,String deviceType) {
        this.clientMsgId = clientMsgId;
        this.identifier = identifier;
        this.senderId = senderId;
        this.groupId = groupId;
        this.groupType = groupType;
        this.receiverId = receiverId;
        this.unReadMsgCount = unReadMsgCount;
        this.localTime = localTime;
        this.content = content;
        this.msgStatus = msgStatus;
        this.direct = direct;
        this.displyAvatar = displyAvatar;
        this.displayTitle = displayTitle;
        this.currentChatUser = currentChatUser;
        this.student_id = student_id;
        this.student_name = student_name;
        this.student_avatar = student_avatar;
        this.relation = relationr;
        this.deviceType = deviceType;
    }

    //    UserInfo
    public String displyAvatar;
    public String displayTitle;

    //    MessageContent
    public String student_id;
    public String student_name;
    public String student_avatar;
    public String relation;

    //    Conversation
    public String identifier;
    public String senderId;
    public String groupId;
    public int groupType;//群组类型，1 single 2 group
    public String receiverId;
    public int unReadMsgCount;
    public long localTime;
    public String content;
    public int msgStatus;//消息状态，1发送成功 0 发送失败
    public int direct;//消息方向：0,接收 1 ,发送
    public String currentChatUser;

    public long clientMsgId;

    //profile icon
    public int iconResId;


    /**
     * Overwrites every field with the source's values, except that iconResId is taken only when
     * the source's is non-zero, so an icon set here survives a copy from a source built without
     * one. Example: this.iconResId 5 and source 0 gives 5; source 7 gives 7. Field references are
     * assigned directly, not duplicated, and a null source throws NullPointerException on the
     * first read.
     */
    public void copy(IMChatEntity msgEntity) {
        if (msgEntity.iconResId != 0) {
            this.iconResId = msgEntity.iconResId;
        }

        this.clientMsgId = msgEntity.clientMsgId;
        this.identifier = msgEntity.identifier;
        this.senderId = msgEntity.senderId;
        this.groupId = msgEntity.groupId;
        this.groupType = msgEntity.groupType;
        this.receiverId = msgEntity.receiverId;
        this.unReadMsgCount = msgEntity.unReadMsgCount;
        this.localTime = msgEntity.localTime;
        this.content = msgEntity.content;
        this.msgStatus = msgEntity.msgStatus;
        this.direct = msgEntity.direct;
        this.displyAvatar = msgEntity.displyAvatar;
        this.displayTitle = msgEntity.displayTitle;
        this.currentChatUser = msgEntity.currentChatUser;
        this.student_id = msgEntity.student_id;
        this.student_name = msgEntity.student_name;
        this.student_avatar = msgEntity.student_avatar;
        this.relation = msgEntity.relation;
        this.deviceType = msgEntity.deviceType;
    }
}
