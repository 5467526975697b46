package com.cmcc.hbb.android.phone.teachers.main.event;

/**
 * Asks MainActivity to show the tab at {@link #index} (0 classroom, 1 park work, 2 CMS, 3 messages,
 * 4 mine).
 */
public class SelectIndexEvent {
    public int index;

    public SelectIndexEvent(int index) {
        this.index = index;
    }
}
