/*
 * Handles incoming push payloads and push-message requests. processPushMsg parses the JSON payload
 * into a PushMsgModel and gives up if parsing throws or the database session is missing. It then
 * starts two independent io-thread pipelines: one trims stored messages for the model's service
 * and operate type, and the other saves the message and, on completion on the main thread, hands
 * it to PushMessageHelper and sends a delivery receipt. The group-fetch and delete methods run use
 * cases against a PushMsgRepoImpl that only the transformer constructor creates.
 */
package com.cmcc.hbb.android.phone.teachers.base.presenter;

import android.content.Context;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.base.IGroupPushMsgCallback;
import com.cmcc.hbb.android.phone.teachers.base.IPushMsgDeleteCallback;
import com.cmcc.hbb.android.phone.teachers.base.broadcastreceiver.PushMessageHelper;
import com.igexin.sdk.PushManager;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.telvavex.hbb.data.msg.db.PushMsgDBHelper;
import com.telvavex.hbb.data.msg.repository.PushMsgRepo;
import com.telvavex.hbb.data.msg.repository.PushMsgRepoImpl;
import com.telvavex.hbb.data.msgcenter.interactors.GroupPushMsgUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.PushMsgDeleteUseCase;
import com.telvavex.hbb.data.msgcenter.requestentity.GroupPushMsgParam;
import com.telvavex.hbb.data.msgcenter.responseentity.GroupPushMsgEntity;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * @description: 推送消息业务
 */
public class PushMsgPresenter {

    /**
     * Null when the no-argument constructor is used, as in the intent service; processPushMsg does
     * not read it.
     */
    private PushMsgRepo mRepo;
    Observable.Transformer mTransformer;

    public PushMsgPresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
        mRepo = new PushMsgRepoImpl();
    }
    public PushMsgPresenter() {
    }


    /**
     * Only success is forwarded, so on failure or an empty result the callback is never invoked.
     */
    public void getGroupPushMsg(List<GroupPushMsgParam> list, final IGroupPushMsgCallback callback) {
        new GroupPushMsgUseCase(mRepo, list).execute(new FeedSubscriber<List<GroupPushMsgEntity>>() {
            @Override
            public void onSuccess(List<GroupPushMsgEntity> groupPushMsgEntities) {
                super.onSuccess(groupPushMsgEntities);
                callback.onSuccess(groupPushMsgEntities);
            }
        });
    }

    public void deletePushMsg(int hobby_msg_id, final IPushMsgDeleteCallback callback) {
        new PushMsgDeleteUseCase(mRepo, hobby_msg_id).execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean t) {
                super.onSuccess(t);
                // A null callback is allowed, and the result is then discarded.
                if (callback == null) {
                    return;
                }
                // A null Boolean counts as failure, so only an explicit true reaches onSuccess.
                if (t != null && t) {
                    callback.onSuccess();
                } else {
                    callback.onFailed();
                }
            }
        });
    }


    public void processPushMsg(String payload, Context context, String taskId, String messageId) {
        PushMsgModel pushMsgModel = null;

        // Any parse exception drops the message silently, and no receipt is sent.
        try {
            pushMsgModel = JsonParser.parse(payload, PushMsgModel.class);
        } catch (Exception e) {
            return;
        }

        if (DataDbInit.getInstance().getDaoSession() == null) {
            // 如果数据库初始化失败，丢弃消息
            KLog.d("push", "daoSession NULL");
            return;
        }
        // Trim and save are subscribed separately on io threads, so their database work is not
        // ordered against each other.
        trimPushMsg(pushMsgModel);
        savePushMsg(pushMsgModel, context, taskId, messageId);
    }

    private void trimPushMsg(PushMsgModel pushMsgModel) {
        Observable.just(pushMsgModel)
                .subscribeOn(Schedulers.io())
                .filter(new Func1<PushMsgModel, Boolean>() {
                    @Override
                    public Boolean call(PushMsgModel pushMsgModel) {
                        return isNeedTrim(pushMsgModel);
                    }
                })
                .subscribe(new Action1<PushMsgModel>() {
                    @Override
                    public void call(PushMsgModel pushMsgModel) {
                        int service_type = pushMsgModel.getService_type();
                        int operate_type = pushMsgModel.getOperate_type();
                        PushMsgDBHelper.trimPushMessage(service_type, pushMsgModel.getOperated_at(), operate_type);
                    }
                });
    }

    private void savePushMsg(final PushMsgModel pushMsgModel, final Context context, final String taskid, final String messageid) {
        // subscribeOn and the first observeOn both use io, so the filter and the database write
        // stay off the main thread, while the later observeOn moves the completion step to the
        // main thread.
        Observable.just(pushMsgModel)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .filter(new Func1<PushMsgModel, Boolean>() {
                    @Override
                    public Boolean call(PushMsgModel m) {
                        return isNeadSave(m);
                    }
                })
                .doOnNext(new Action1<PushMsgModel>() {
                    @Override
                    public void call(PushMsgModel pushMsgModel) {
                        PushMsgDBHelper.savePushMsgData(pushMsgModel);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        // Completion fires even when the filter drops the model, so service type
                        // 10 messages skip storage but are still handed to PushMessageHelper and
                        // acknowledged.
                        PushMessageHelper pushMsgHelper = PushMessageHelper.create(context, pushMsgModel);
                        pushMsgHelper.dealPushMessage();
                        // 回执 actionid = 90000 + service_type * 10 + operate_type
                        int code = 90000 + pushMsgModel.getService_type() * 10 + pushMsgModel.getOperate_type();
                        // Example: service type 3 with operate type 2 gives 90000 + 30 + 2 =
                        // 90032.
                        PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, code);
                    }
                })
                .subscribe();
    }

    /*
     * 是否需要存储数据库
     * */
    private boolean isNeadSave(PushMsgModel pushMsgModel) {
        int service_type = pushMsgModel.getService_type();
        int operate_type = pushMsgModel.getOperate_type();
        if(service_type == 10){ //班级的不存到数据库中
            return false;
        }

        return true;
    }

    /**
     * Accepts every model, so the trim pipeline runs for each successfully parsed message.
     */
    private boolean isNeedTrim(PushMsgModel pushMsgModel) {
        return true;
    }
}
