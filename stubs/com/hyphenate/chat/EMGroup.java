package com.hyphenate.chat;

/**
 * Stand-in for the IM SDK's EMGroup: a group this user chats in, known here by the group
 * conversations held in memory.
 */
public class EMGroup {

    private final String groupId;

    EMGroup(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }
}
