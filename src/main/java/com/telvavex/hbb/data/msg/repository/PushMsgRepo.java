package com.telvavex.hbb.data.msg.repository;

import com.telvavex.hbb.data.msgcenter.requestentity.GroupPushMsgParam;

import java.util.List;

import rx.Observable;

/**
 * 推送消息 kept on the device. Where operate types are given, only messages of those types count;
 * none given means all. The operations emit true once done.
 */
public interface PushMsgRepo {
    Observable readedByItemId(String item_id, int service_type, int... operateTypes);

    Observable readedAll(int service_type, int... operateTypes);

    /**
     * Emits the List of PushMsgModel, newest first.
     */
    Observable getAllMsg(int service_type, int... operateTypes);

    Observable delByItemId(String item_id, int service_type, int... operateTypes);

    Observable delByItemIdOperatorId(String item_id, String operator_id, int service_type, int... operateTypes);

    Observable readedByItemIdAndOperateAt(String item_id, long operated_at);

    Observable deleteByItemIdAndOperateAt(String item_id, long operated_at);

    /**
     * Emits a List of GroupPushMsgEntity, one per param in the same order.
     */
    Observable getGroupPushMsg(List<GroupPushMsgParam> params);

    /**
     * Emits whether a message with this row id was deleted.
     */
    Observable deletePushMsg(int id);
}
