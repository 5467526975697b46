/*
 * Mutable holder for a read count kept as a string; the constructor and setter store the value
 * without any check.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment;

/**
 * <p>类功能描述:通知读取已读的事件<p/>
 */
public class ReadEvent {

    private String readCount;

    public ReadEvent(String readCount) {
        this.readCount = readCount;
    }

    public String getReadCount() {
        return readCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }
}
