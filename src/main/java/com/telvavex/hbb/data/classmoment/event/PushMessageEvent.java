/*
 * Event object wrapping one PushMessageEntity, set at construction; subscribers read it through
 * getMessageEntity, and nothing here replaces it.
 */
package com.telvavex.hbb.data.classmoment.event;

import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;

/**
 * Posted when a push message has been stored.
 */
public class PushMessageEvent {
    private PushMessageEntity messageEntity;

    public PushMessageEvent(PushMessageEntity messageEntity) {
        this.messageEntity = messageEntity;
    }

    public PushMessageEntity getMessageEntity() {
        return messageEntity;
    }
}
