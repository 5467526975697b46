/*
 * Delivers the latest push messages per group and a list of unread push-message counts.
 */
package com.cmcc.hbb.android.phone.teachers.msgcenter.viewinterface;

import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;

import java.util.List;

public interface IMsgCenterCallback {

    void onLastGroupPushMsgSuccess(List<PushMessageEntity> clist);

    void onUnreadPushMsgCount(List<Integer> count);

}
