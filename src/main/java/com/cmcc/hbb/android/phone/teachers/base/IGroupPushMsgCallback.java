/*
 * Callback receiving the list of group push messages; it declares no failure method.
 */
package com.cmcc.hbb.android.phone.teachers.base;

import com.telvavex.hbb.data.msgcenter.responseentity.GroupPushMsgEntity;

import java.util.List;

/**
 *
 * 群组推送消息回调
 *
 */

public interface IGroupPushMsgCallback {

    void onSuccess(List<GroupPushMsgEntity> groupPushMsgEntityList);
}
