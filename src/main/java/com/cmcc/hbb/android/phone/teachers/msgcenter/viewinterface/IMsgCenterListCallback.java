/*
 * A single callback that hands back a loaded list of push messages.
 */
package com.cmcc.hbb.android.phone.teachers.msgcenter.viewinterface;

import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;

import java.util.List;

public interface IMsgCenterListCallback {
    void onSuccess(List<PushMessageEntity> clist);
}
