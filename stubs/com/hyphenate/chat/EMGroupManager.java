package com.hyphenate.chat;

import com.hyphenate.EMGroupChangeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the IM SDK's EMGroupManager: the groups of this user are those of the group
 * conversations held in memory; the change listeners are kept.
 */
public class EMGroupManager {

    private final EMClient client;
    private final List<EMGroupChangeListener> groupChangeListeners = new CopyOnWriteArrayList<EMGroupChangeListener>();

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    /**
     * The groups live in memory already; nothing is read from elsewhere.
     */
    public void loadAllGroups() {
    }

    public List<EMGroup> getAllGroups() {
        List<EMGroup> groups = new ArrayList<EMGroup>();
        java.util.Map<String, EMConversation> conversations = client.chatManager().getAllConversations();
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
                    groups.add(new EMGroup(conversation.conversationId()));
                }
            }
        }
        return groups;
    }

    public void addGroupChangeListener(EMGroupChangeListener listener) {
        if (listener != null && !groupChangeListeners.contains(listener)) {
            groupChangeListeners.add(listener);
        }
    }
}
