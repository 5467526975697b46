package com.telvavex.hbb.data.msgcenter.requestentity;

/**
 * One group of the message list: the newest message of a service type, limited to the operate
 * types given (comma separated, e.g. "7,8"; empty for all), answered under tagId.
 */
public class GroupPushMsgParam {
    private int tagId;
    private int serviceType;
    private String operateTypes;
    private boolean countUnread;

    /**
     * @param countUnread whether the group's unread messages are counted too
     */
    public GroupPushMsgParam(int tagId, int serviceType, String operateTypes, boolean countUnread) {
        this.tagId = tagId;
        this.serviceType = serviceType;
        this.operateTypes = operateTypes;
        this.countUnread = countUnread;
    }

    public int getTagId() {
        return tagId;
    }

    public int getServiceType() {
        return serviceType;
    }

    /**
     * The operate types as numbers; empty when all count.
     */
    public int[] getOperateTypes() {
        if (operateTypes == null || operateTypes.trim().isEmpty()) {
            return new int[0];
        }
        String[] parts = operateTypes.split(",");
        int[] types = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            types[i] = Integer.parseInt(parts[i].trim());
        }
        return types;
    }

    public boolean isCountUnread() {
        return countUnread;
    }
}
