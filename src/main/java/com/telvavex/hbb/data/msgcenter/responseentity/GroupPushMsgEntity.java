package com.telvavex.hbb.data.msgcenter.responseentity;

import com.telvavex.hbb.data.greendaodb.PushMsgModel;

/**
 * The answer for one GroupPushMsgParam: the group's newest message (null when it has none) and,
 * when asked for, how many of its messages are unread.
 */
public class GroupPushMsgEntity {
    public int tagId;
    public PushMsgModel lastPushMsgEntity;
    public int unReadCount;
}
