/*
 * Single-method callback that receives one Boolean flag about new messages.
 */
package com.cmcc.hbb.android.phone.teachers.checkin.view;

public interface ICheckinPushView {
    void newMessage(Boolean hasNew);
}
