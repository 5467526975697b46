/*
 * Mutable holder for an unread count kept as a string; the constructor and setter store the value
 * without any check.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment;

/**
 * <p>类功能描述:通知读取未读的事件<p/>
 */
public class UnReadEvent {

    private String unReadCount;

    public UnReadEvent(String unReadCount) {
        this.unReadCount = unReadCount;
    }

    public String getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(String unReadCount) {
        this.unReadCount = unReadCount;
    }
}
