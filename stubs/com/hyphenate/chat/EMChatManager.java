package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the IM SDK's EMChatManager: each user's conversations are kept in memory in this
 * process, a sent message is stored in its conversation and reported to its callback, and
 * messages from others reach the client through onMessagesArrived, which stores them unread and
 * tells the message listeners.
 */
public class EMChatManager {

    /** Error code given to a send while no user is logged in. */
    public static final int ERROR_NOT_LOGGED_IN = 201;

    private final EMClient client;
    private final Map<String, Map<String, EMConversation>> conversationsByUser =
            new HashMap<String, Map<String, EMConversation>>();
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<EMMessageListener>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /**
     * The conversations live in memory already; nothing is read from elsewhere.
     */
    public void loadAllConversations() {
    }

    /**
     * The conversation map of the logged-in user (callers lock on it while they read it).
     */
    public synchronized Map<String, EMConversation> getAllConversations() {
        String user = client.getCurrentUser() == null ? "" : client.getCurrentUser();
        Map<String, EMConversation> conversations = conversationsByUser.get(user);
        if (conversations == null) {
            conversations = Collections.synchronizedMap(new LinkedHashMap<String, EMConversation>());
            conversationsByUser.put(user, conversations);
        }
        return conversations;
    }

    public EMConversation getConversation(String id) {
        return id == null ? null : getAllConversations().get(id);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type,
                                          boolean createIfNotExists) {
        Map<String, EMConversation> conversations = getAllConversations();
        synchronized (conversations) {
            EMConversation conversation = conversations.get(id);
            if (conversation == null && createIfNotExists && id != null) {
                conversation = new EMConversation(id, type);
                conversations.put(id, conversation);
            }
            return conversation;
        }
    }

    /**
     * Removes the conversation with its messages; false when there was none.
     */
    public boolean deleteConversation(String id, boolean deleteMessages) {
        return getAllConversations().remove(id) != null;
    }

    private EMConversation conversationOf(EMMessage message) {
        EMConversation.EMConversationType type = message.getChatType() == EMMessage.ChatType.GroupChat
                ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat;
        return getConversation(message.conversationId(), type, true);
    }

    /**
     * Stores the message in its conversation and reports the result to the message's callback:
     * onError while nobody is logged in, onSuccess otherwise.
     */
    public void sendMessage(EMMessage message) {
        EMCallBack callback = message.getMessageStatusCallback();
        if (!client.isLoggedInBefore()) {
            if (callback != null) {
                callback.onError(ERROR_NOT_LOGGED_IN, "not logged in");
            }
            return;
        }
        message.setFrom(client.getCurrentUser());
        conversationOf(message).appendMessage(message);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Where messages from others enter this client (the hosted service is not here): each is
     * stored unread in its conversation, then the listeners are told.
     */
    public void onMessagesArrived(List<EMMessage> messages) {
        List<EMMessage> arrived = new ArrayList<EMMessage>(messages);
        for (EMMessage message : arrived) {
            conversationOf(message).appendMessage(message);
        }
        for (EMMessageListener listener : messageListeners) {
            listener.onMessageReceived(arrived);
        }
    }
}
