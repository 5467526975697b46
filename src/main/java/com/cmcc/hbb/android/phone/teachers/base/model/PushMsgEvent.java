/*
 * Mutable wrapper that carries one PushMsgModel as an event object; setMsgModel can replace the
 * model later.
 */
package com.cmcc.hbb.android.phone.teachers.base.model;

import com.telvavex.hbb.data.greendaodb.PushMsgModel;

public class PushMsgEvent {

    private PushMsgModel msgModel;

    public PushMsgEvent(PushMsgModel msgModel) {
        this.msgModel = msgModel;
    }

    public PushMsgModel getMsgModel() {
        return msgModel;
    }

    public void setMsgModel(PushMsgModel msgModel) {
        this.msgModel = msgModel;
    }
}
