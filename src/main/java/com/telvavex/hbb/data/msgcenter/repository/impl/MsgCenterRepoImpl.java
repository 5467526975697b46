/*
 * Serves the message center from the on-device push message table through PushMsgDBHelper. Every
 * method wraps its work in Observable.fromCallable, so nothing is read or written until
 * subscription, and each new subscription runs the work again on the subscribing thread. An
 * exception thrown by a helper call reaches the subscriber as onError. Write operations emit true,
 * reads emit a newly built list or count, and message rows pass through toEntity before they
 * leave.
 */
package com.telvavex.hbb.data.msgcenter.repository.impl;

import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.telvavex.hbb.data.msg.db.PushMsgDBHelper;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;
import com.telvavex.hbb.data.msgcenter.requestentity.GroupPushMsgParam;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Reads and changes the push messages in the user's database when subscribed. A message is handed
 * out as a PushMessageEntity, which carries the same fields under the same names.
 */
public class MsgCenterRepoImpl implements MsgCenterRepo {

    @Override
    public Observable deletePushMsg(final String pushId) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                PushMsgDBHelper.deleteByItemId(pushId);
                return true;
            }
        });
    }

    @Override
    public Observable deletePushMsg(final String pushId, final int serviceType) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                PushMsgDBHelper.deleteByItemId(pushId, serviceType);
                return true;
            }
        });
    }

    @Override
    public Observable getPushMsgList(final int serviceType) {
        return Observable.fromCallable(new Callable<List<PushMessageEntity>>() {
            @Override
            public List<PushMessageEntity> call() throws Exception {
                List<PushMessageEntity> entities = new ArrayList<>();
                // Keeps the helper's row order; no rows gives an empty list, not an error.
                for (PushMsgModel model : PushMsgDBHelper.getPushMsgs(serviceType)) {
                    entities.add(toEntity(model));
                }
                return entities;
            }
        });
    }

    @Override
    public Observable setAllReaded(final int... serviceTypes) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Types are marked one by one in the order given: for (2, 7) type 2 is updated
                // first, and if type 7 then throws, type 2 stays read and no true is emitted.
                for (int serviceType : serviceTypes) {
                    PushMsgDBHelper.setAllReaded(serviceType);
                }
                // Also reached when no types were passed, so an empty call still emits true
                // without touching the database.
                return true;
            }
        });
    }

    @Override
    public Observable setReaded(final String pushId, final int serviceType) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                PushMsgDBHelper.setReadedByItemId(pushId, serviceType);
                return true;
            }
        });
    }

    @Override
    public Observable getUnreadCount() {
        return Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                return PushMsgDBHelper.getAllUnreadCount();
            }
        });
    }

    @Override
    public Observable getUnreadGroupCount(final List<GroupPushMsgParam> groups) {
        return Observable.fromCallable(new Callable<List<Integer>>() {
            @Override
            public List<Integer> call() throws Exception {
                // One count per group in the same order, so seven GROUPS give seven counts; GROUPS
                // index 5 counts type 1 only for operate types 7 and 8.
                List<Integer> counts = new ArrayList<>();
                for (GroupPushMsgParam group : groups) {
                    counts.add(PushMsgDBHelper.getUnreadCount(group.getServiceType(), group.getOperateTypes()));
                }
                return counts;
            }
        });
    }

    @Override
    public Observable getLastGroupPushMsg(final List<GroupPushMsgParam> groups) {
        return Observable.fromCallable(new Callable<List<PushMessageEntity>>() {
            @Override
            public List<PushMessageEntity> call() throws Exception {
                List<PushMessageEntity> entities = new ArrayList<>();
                for (GroupPushMsgParam group : groups) {
                    PushMsgModel model = PushMsgDBHelper.getLastPushMsg(group.getServiceType(), group.getOperateTypes());
                    // A group with no message is left out instead of adding null, so the result
                    // can be shorter than groups, and indexes then no longer line up with it.
                    if (model != null) {
                        entities.add(toEntity(model));
                    }
                }
                return entities;
            }
        });
    }

    /**
     * Copies through a JSON string rather than field by field; it runs once per row, inside the
     * callable.
     */
    private static PushMessageEntity toEntity(PushMsgModel model) {
        return JsonParser.parse(JsonParser.toJson(model), PushMessageEntity.class);
    }
}
