/*
 * Result callback for posting a check-in status; the failure flag tells whether the post was a
 * status change.
 */
package com.cmcc.hbb.android.phone.teachers.checkin.view;

public interface IPostCheckInView {
    void onPostStatusSuccess();
    void onPostStatusFail(boolean isForChangeStatus);
}
