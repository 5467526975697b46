/*
 * Callback receiving the list of unread push messages, or the error when the request fails.
 */
package com.cmcc.hbb.android.phone.teachers.base;

import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;

import java.util.List;

/**
 * 公用请求未读消息的view
 *
 */

public interface IGetAllUnReadPushMsgView {

    void onSuccess(List<PushMessageEntity> messageEntities);

    void onFail(Throwable e);

}
