/*
 * Wraps each PushMsgDBHelper call in Observable.fromCallable, so the database work runs only when
 * subscribed and on the subscribing thread. A thrown exception reaches the subscriber as onError.
 * The write operations emit true once the helper returns. They do not report how many rows
 * changed, and an item with no matching messages still yields true.
 */
package com.telvavex.hbb.data.msg.repository;

import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.telvavex.hbb.data.msg.db.PushMsgDBHelper;
import com.telvavex.hbb.data.msgcenter.requestentity.GroupPushMsgParam;
import com.telvavex.hbb.data.msgcenter.responseentity.GroupPushMsgEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Reads and changes the push messages in the user's database when subscribed; while no user's
 * database is open the Observable ends in an error.
 */
public class PushMsgRepoImpl implements PushMsgRepo {

    @Override
    public Observable readedByItemId(final String item_id, final int service_type, final int... operateTypes) {
        // Marks the item's messages of the service (and listed operate types) as read, then emits
        // true.
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                PushMsgDBHelper.setReadedByItemId(item_id, service_type, operateTypes);
                return true;
            }
        });
    }

    @Override
    public Observable readedAll(final int service_type, final int... operateTypes) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                PushMsgDBHelper.setAllReaded(service_type, operateTypes);
                return true;
            }
        });
    }

    @Override
    public Observable getAllMsg(final int service_type, final int... operateTypes) {
        // Emits the helper's list as returned, ordered newest first by operated_at.
        return Observable.fromCallable(new Callable<List<PushMsgModel>>() {
            @Override
            public List<PushMsgModel> call() throws Exception {
                return PushMsgDBHelper.getPushMsgs(service_type, operateTypes);
            }
        });
    }

    @Override
    public Observable delByItemId(final String item_id, final int service_type, final int... operateTypes) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                PushMsgDBHelper.deleteByItemId(item_id, service_type, operateTypes);
                return true;
            }
        });
    }

    @Override
    public Observable delByItemIdOperatorId(final String item_id, final String operator_id, final int service_type,
                                            final int... operateTypes) {
        // All of item id, operator id and service type must match, plus the operate types when any
        // are given.
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                PushMsgDBHelper.deleteByItemIdOperatorId(item_id, operator_id, service_type, operateTypes);
                return true;
            }
        });
    }

    @Override
    public Observable readedByItemIdAndOperateAt(final String item_id, final long operated_at) {
        // Matches on item id and operated_at only, so service and operate type play no part.
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                PushMsgDBHelper.setReadedByItemIdAndOperateAt(item_id, operated_at);
                return true;
            }
        });
    }

    @Override
    public Observable deleteByItemIdAndOperateAt(final String item_id, final long operated_at) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                PushMsgDBHelper.deleteByItemIdAndOperateAt(item_id, operated_at);
                return true;
            }
        });
    }

    @Override
    public Observable getGroupPushMsg(final List<GroupPushMsgParam> params) {
        return Observable.fromCallable(new Callable<List<GroupPushMsgEntity>>() {
            @Override
            public List<GroupPushMsgEntity> call() throws Exception {
                // Builds one entity per param in the same order; for example two params for
                // services 2 and 4 give a two-item list, the first with service 2's newest
                // message.
                List<GroupPushMsgEntity> result = new ArrayList<>();
                for (GroupPushMsgParam param : params) {
                    GroupPushMsgEntity entity = new GroupPushMsgEntity();
                    entity.tagId = param.getTagId();
                    // Null when the service has no matching message.
                    entity.lastPushMsgEntity = PushMsgDBHelper.getLastPushMsg(param.getServiceType(), param.getOperateTypes());
                    // The unread count is queried only when the param asks for it; otherwise
                    // unReadCount stays as the entity's constructor left it.
                    if (param.isCountUnread()) {
                        entity.unReadCount = PushMsgDBHelper.getUnreadCount(param.getServiceType(), param.getOperateTypes());
                    }
                    result.add(entity);
                }
                return result;
            }
        });
    }

    @Override
    public Observable deletePushMsg(final int id) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // The int id is widened to the long row key; emits false when no row had that id,
                // rather than an error.
                return PushMsgDBHelper.deleteById(id);
            }
        });
    }
}
