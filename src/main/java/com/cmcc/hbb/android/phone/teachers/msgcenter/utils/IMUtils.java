/*
 * Builds notification data from a chat message. Its ext attributes are copied by reflection into
 * an IMExtraDataEntity, then the body type and the conversation's unread count shape the preview
 * text.
 */
package com.cmcc.hbb.android.phone.teachers.msgcenter.utils;

import android.support.annotation.NonNull;

import com.cmcc.hbb.android.phone.teachers.base.model.IMNotificationEntity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.telvavex.hbb.data.im.responseentity.IMExtraDataEntity;

import java.lang.reflect.Field;
import java.util.Map;

public class IMUtils {


    /**
     * Voice and image bodies become bracketed labels, text bodies keep their text, and other types
     * leave the preview empty. In a group with 3 unread messages, text "hi" from a currentChatUser
     * of "A" becomes "[3条]A：hi". With one unread message it becomes "A：hi". A single chat with one
     * unread message shows just "hi".
     */
    @NonNull
    public static IMNotificationEntity createNotificationEntity(EMMessage message) {
        String content = "";
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(message.conversationId());

        IMExtraDataEntity imExtraDataEntity = new IMExtraDataEntity();
        convertMapToEntity(message.ext(), imExtraDataEntity);
        if (message.getType() == EMMessage.Type.VOICE) {
            content = "[语音]";
        } else if (message.getType() == EMMessage.Type.IMAGE) {
            content = "[图片]";
        } else if (message.getType() == EMMessage.Type.TXT) {
            EMTextMessageBody body = (EMTextMessageBody) message.getBody();
            content = body.getMessage();
        }
        int unreadCount = conversation.getUnreadMsgCount();
        if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
            if (unreadCount > 1) {
                content = "[" + unreadCount + "条]" + imExtraDataEntity.currentChatUser + "：" + content;
            } else {
                content = imExtraDataEntity.currentChatUser + "：" + content;
            }
        } else {
            if (unreadCount > 1) {
                content = "[" + unreadCount + "条]" + imExtraDataEntity.currentChatUser + "：" + content;
            }
        }

        // The conversation type is passed as its enum ordinal, so the receiver depends on the
        // enum's order.
        return new IMNotificationEntity(conversation.getType().ordinal(), message.conversationId(), imExtraDataEntity.currentChatUser, imExtraDataEntity.currentChatUserAvatar, imExtraDataEntity.relation, content, conversation.getUnreadMsgCount());
    }

    /**
     * 将Map转换成实体对象
     */
    public static <T> void convertMapToEntity(Map<String, Object> map, T t) {
        if (map == null)
            return;

        Class c = t.getClass();

        try {
            while (c != Object.class) {
                Field[] fields = c.getDeclaredFields();
                for (Field f : fields) {
                    f.setAccessible(true);
                    f.set(t, map.get(f.getName()));
                }

                c = c.getSuperclass();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
