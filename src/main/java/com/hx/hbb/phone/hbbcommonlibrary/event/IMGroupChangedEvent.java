/*
 * Carries a group id, an optional group name and a numeric change kind, all set once through the
 * constructors.
 */
package com.hx.hbb.phone.hbbcommonlibrary.event;

/**
 * 环信群组变化的事件
 * eventType: 1 被移出群组, 2 群组被解散, 3 自动同意了群邀请
 */
public class IMGroupChangedEvent {

    public String groupId;
    public String groupName;
    public int eventType;

    /**
     * Used when no name is known; groupName stays null.
     */
    public IMGroupChangedEvent(String groupId, int eventType) {
        this(groupId, null, eventType);
    }

    public IMGroupChangedEvent(String groupId, String groupName, int eventType) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.eventType = eventType;
    }
}
