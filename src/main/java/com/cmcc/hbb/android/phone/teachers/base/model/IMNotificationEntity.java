/*
 * Plain data holder for a chat message notification: the sender, the avatar, title, latest content
 * and unread count to display, the related student, and whether it is a group chat. Callers read
 * and write the public fields directly. The two constructors fill different subsets, and every
 * field a constructor skips keeps its Java default of null, 0 or false.
 */
package com.cmcc.hbb.android.phone.teachers.base.model;

public class IMNotificationEntity {
    public String identifier;
    public String senderId;
    //消息显示的头像
    public String displyAvatar;
    //设置的消息显示未读数
    public int unReadMsgCount;
    //设置的消息title
    public String displayTitle;
    //设置的消息最新一条内容进行展示
    public String content;
    public String currentChatUser;
    public String relation;
    public String student_id;
    public String student_name;
    public String student_avatar;
    //是否是群聊
    public boolean isGroupChat;
    //会话类型
    public  int conversationType;
    public String toChatUserName;
    /**
     * Conversation-based form: identifier, senderId, displayTitle and the student fields stay null
     * and isGroupChat stays false. Here content comes before unReadMsgCount, but the other
     * constructor takes them the other way round.
     */
    public IMNotificationEntity(int conversationType, String toChatUserName,String currentChatUser, String displyAvatar,  String relation, String content,int unReadMsgCount) {
        this.conversationType=conversationType;
        this.toChatUserName=toChatUserName;
        this.displyAvatar=displyAvatar;
        this.currentChatUser=currentChatUser;
        this.relation=relation;
        this.content=content;
        this.unReadMsgCount=unReadMsgCount;
    }

    /**
     * Sender-based form: conversationType stays 0 and toChatUserName stays null.
     */
    public IMNotificationEntity(String identifier, String senderId, String displyAvatar, String displayTitle, String currentChatUser, String student_id, String student_name, String student_avatar, String relation,int unReadMsgCount,  String content, boolean isGroupChat) {
        this.identifier = identifier;
        this.senderId = senderId;
        this.displyAvatar = displyAvatar;
        this.displayTitle = displayTitle;
        this.currentChatUser = currentChatUser;
        this.student_id = student_id;
        this.student_name = student_name;
        this.student_avatar = student_avatar;
        this.relation = relation;
        this.unReadMsgCount = unReadMsgCount;
        this.content = content;
        this.isGroupChat = isGroupChat;
    }
}
