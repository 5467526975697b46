package com.telvavex.hbb.domain.classmoment.models;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The unread class moment messages grouped by kind: "type_num" the comments and thumb-ups on the
 * user's moments, "type_new" the new moments of the class, "type_confirm" the checked ones. Each
 * list is newest first. pos is the feed position of the newest new moment, 0 when none is known.
 */
public class PushMessageCollection {
    private Map<String, List<PushMessageEntity>> messageMap = new HashMap<>();
    private long pos;

    public Map<String, List<PushMessageEntity>> getMessageMap() {
        return messageMap;
    }

    public int getCount(String type) {
        List<PushMessageEntity> list = messageMap.get(type);
        return list == null ? 0 : list.size();
    }

    /**
     * The newest message of the kind, or null when there is none.
     */
    public PushMessageEntity getLastMsg(String type) {
        List<PushMessageEntity> list = messageMap.get(type);
        return (list == null || list.isEmpty()) ? null : list.get(0);
    }

    public long getPos() {
        return pos;
    }

    public void setPos(long pos) {
        this.pos = pos;
    }
}
