/*
 * Wraps an arbitrary payload object with an int state and an unread count, giving mixed message
 * kinds one list element type.
 */
package com.cmcc.hbb.android.phone.teachers.main.model;

public class MsgEntity {
    public static final int TYPE_CENTRE_MGS = 0;
    public static final int TYPE_CHAT_MSG = 1;
    public static final int TYPE_GROUP_MSG = 2;

    private int state;
    /**
     * Stored as Object, so a reader must cast it; a mismatched cast fails only at that reader.
     */
    private Object msgEntity;
    public int unReadMsgCount;

    public MsgEntity() {

    }

    public MsgEntity(int state, Object msgEntity) {
        this.state = state;
        this.msgEntity = msgEntity;
    }


    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Object getMsgEntity() {
        return msgEntity;
    }

    public void setMsgEntity(Object msgEntity) {
        this.msgEntity = msgEntity;
    }
}
