package com.telvavex.hbb.domain.classmoment.repository;

import rx.Observable;

/**
 * The push messages kept on the device. The return types are raw; the implementation fixes the
 * element type.
 */
public interface PushMessageRepo {

    /**
     * Parses and stores one push payload and emits it as a PushMessageEntity.
     */
    Observable addPushMessage(String payload);

    /**
     * Emits the unread class moment messages as a PushMessageCollection.
     */
    Observable queryPushMessage(int readType);

    /**
     * Emits every unread message as a list of PushMessageEntity.
     */
    Observable getAllUnReadPushMsg();

    /**
     * Marks messages read: a kind ("type_num", "type_new", "type_confirm") or the messages of one
     * moment. Emits true.
     */
    Observable dismissMessage(String typeOrItemId);

    /**
     * Deletes the messages of one moment. Emits true.
     */
    Observable deletePushMessage(String itemId);

    /**
     * Deletes every class moment message. Emits true.
     */
    Observable clearAllPushMessage();
}
