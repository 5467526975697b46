/*
 * Wraps the message-data use cases for marking messages read, listing them and deleting them, and
 * relays each outcome to a caller's callback. Each public method builds a fresh use case from the
 * one repository created in the constructor plus its own arguments, runs it through the
 * transformer given at construction, and subscribes with an anonymous FeedSubscriber. That
 * subscriber first calls the base handler and then forwards success, failure or, for the list
 * query, emptiness to the callback. The presenter keeps no other state, so calls are independent
 * and their results arrive in whatever order the use cases finish.
 */
package com.cmcc.hbb.android.phone.teachers.main.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.teachers.main.viewinterface.ICenterMsgCallback;
import com.cmcc.hbb.android.phone.teachers.msgcenter.viewinterface.IMsgOptCallback;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.telvavex.hbb.data.msg.interactors.DelMsgByIdUseCase;
import com.telvavex.hbb.data.msg.interactors.DelMsgByItemIdOperatorIdUseCase;
import com.telvavex.hbb.data.msg.interactors.DeletePushMsgByItemIdAndOperateAtUseCase;
import com.telvavex.hbb.data.msg.interactors.GetAllMsgUseCase;
import com.telvavex.hbb.data.msg.interactors.ReadedCenterMsgUseCase;
import com.telvavex.hbb.data.msg.interactors.ReadedMsgByIdUseCase;
import com.telvavex.hbb.data.msg.interactors.ReadedPushMsgByItemIdAndOperateAtUseCase;
import com.telvavex.hbb.data.msg.repository.PushMsgRepo;
import com.telvavex.hbb.data.msg.repository.PushMsgRepoImpl;

import java.util.List;

import rx.Observable;

public class MsgPresenter {
    
    /**
     * Created once in the constructor and shared by every use case this presenter starts.
     */
    private PushMsgRepo mRepo;
    
    /**
     * Passed unchanged to every execute call; the presenter never inspects it.
     */
    private Observable.Transformer mTransformer;
    
    /**
     * The repository is always a new PushMsgRepoImpl; only the transformer comes from the caller.
     */
    public MsgPresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
        mRepo = new PushMsgRepoImpl();
    }
    
    /**
     * Marks a message read by item id and service type; msgTypes may be empty and is handed to the
     * use case as given. Only the outcome reaches the callback, and the Boolean result is dropped.
     */
    public void setReadedByItemId(String item_id, int servicetype, final IMsgOptCallback callback, int... msgTypes) {
        new ReadedMsgByIdUseCase(mRepo, item_id, servicetype, msgTypes)
            .execute(new FeedSubscriber<Boolean>() {
                @Override
                public void onSuccess(Boolean s) {
                    // In every subscriber in this class the base handler runs before the callback.
                    super.onSuccess(s);
                    // A null callback is allowed here: the use case still runs, and its result is
                    // only seen by the base handler.
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
    
                @Override
                public void onFailed(Throwable e) {
                    super.onFailed(e);
                    if (callback != null) {
                        callback.onFailed();
                    }
                }
            }, mTransformer);
    }
    
    /**
     * 设置某一服务类型信息为已读
     *
     * @param service_type : 消息服务类型
     * @param callback : 回调
     */
    public void setAllReadedByServiceTypeOprateTypes(int service_type, final IMsgOptCallback callback, int... msgTypes) {
        // Marks the messages of one service type as read in a single use case rather than item by
        // item, passing msgTypes along unchanged.
        new ReadedCenterMsgUseCase(mRepo, service_type, msgTypes)
            .execute(new FeedSubscriber<Boolean>() {
                @Override
                public void onSuccess(Boolean s) {
                    super.onSuccess(s);
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
    
                @Override
                public void onFailed(Throwable e) {
                    super.onFailed(e);
                    if (callback != null) {
                        callback.onFailed();
                    }
                }
            }, mTransformer);
    }
    
    /**
     * 设置消息为已读
     *
     * @param item_id：消息id
     * @param servicetype：消息服务类型
     * @param callback:
     */
    public void setReadedbyItemIdServiceType(String item_id, int servicetype, final IMsgOptCallback callback, int... msgTypes) {
        // Runs the same use case with the same arguments as the first setReadedByItemId, so the
        // two methods behave alike; only the order of handlers in the subscriber differs, which
        // does not change which callback fires.
        new ReadedMsgByIdUseCase(mRepo, item_id, servicetype, msgTypes)
            .execute(new FeedSubscriber<Boolean>() {
                @Override
                public void onFailed(Throwable e) {
                    super.onFailed(e);
                    if (callback != null) {
                        callback.onFailed();
    
                    }
                }
    
                @Override
                public void onSuccess(Boolean s) {
                    super.onSuccess(s);
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            }, mTransformer);
    }
    
    /**
     * 获取某种消息服务类型下的所有消息列表
     */
    public void getAllMsgByServiceTypeOperateTypes(int service_type, final ICenterMsgCallback callback, int... msgTypes) {
        // Fetches the message list for a service type and msgTypes; unlike the Boolean operations
        // it has three outcomes, each forwarded to its matching callback method.
        new GetAllMsgUseCase(mRepo, service_type, msgTypes)
            .execute(new FeedSubscriber<List<PushMsgModel>>() {
    
                @Override
                public void onFailed(Throwable e) {
                    super.onFailed(e);
                    if (callback != null) {
                        // Failure here passes the Throwable on, while the read and delete methods
                        // report failure without a cause.
                        callback.onFailed(e);
    
                    }
                }
    
                @Override
                public void onEmpty() {
                    // Emptiness arrives through the subscriber's onEmpty, separate from onSuccess,
                    // so callers need to handle both.
                    super.onEmpty();
                    if (callback != null) {
                        callback.onEmpty();
                    }
                }
    
                @Override
                public void onSuccess(List<PushMsgModel> s) {
                    super.onSuccess(s);
                    if (callback != null) {
                        callback.onSuccess(s);
    
                    }
                }
            }, mTransformer);
    }
    
    /**
     * 按消息id删除消息
     *
     * @param callback : 回调
     */
    public void delMsgItemById(String item_id, int service_type, final IMsgOptCallback callback, int... msgTypes) {
        // Deletes by item id and service type. This method and delMsgItemByItemIdOperatorId call
        // the callback without a null check, so they need a non-null callback.
        new DelMsgByIdUseCase(mRepo, item_id, service_type, msgTypes)
            .execute(new FeedSubscriber<Boolean>() {
                @Override
                public void onSuccess(Boolean s) {
                    super.onSuccess(s);
                    callback.onSuccess();
                }
            
                @Override
                public void onFailed(Throwable e) {
                    super.onFailed(e);
                    callback.onFailed();
                }
            }, mTransformer);
    }
    
    
    /**
     * 按消息id和操作者id删除消息
     */
    public void delMsgItemByItemIdOperatorId(String item_id, String operator_id, int service_type, final IMsgOptCallback callback, int... msgTypes) {
        // Same as delMsgItemById, except that the use case also gets operator_id, so both ids are
        // passed through to the repository.
        new DelMsgByItemIdOperatorIdUseCase(mRepo, item_id, operator_id, service_type, msgTypes)
            .execute(new FeedSubscriber<Boolean>() {
                @Override
                public void onSuccess(Boolean s) {
                    super.onSuccess(s);
                    callback.onSuccess();
                }
    
                @Override
                public void onFailed(Throwable e) {
                    super.onFailed(e);
                    callback.onFailed();
                }
            }, mTransformer);
    }
    
    /**
     * 设置消息为已读
     *
     * @param pmi_item_id    :历史消息的消息id
     * @param pmi_operate_at ：该类消息操作的时间戳
     * @param callback       :
     */
    public void setReadedByItemId(String pmi_item_id, long pmi_operate_at, final IMsgOptCallback callback) {
        // Overload keyed by item id and operate-at timestamp instead of service type; it takes no
        // msgTypes.
        new ReadedPushMsgByItemIdAndOperateAtUseCase(mRepo, pmi_item_id, pmi_operate_at).execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean s) {
                super.onSuccess(s);
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        
            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                if (callback != null) {
                    callback.onFailed();
                }
            }
        }, mTransformer);
    }
    
    /**
     * 删除某条历史消息
     *
     * @param pmi_item_id    :历史消息的消息id
     * @param pmi_operate_at ：该类消息操作的时间戳
     * @param callback       :
     */
    public void deletePushMsg(String pmi_item_id, long pmi_operate_at, final IMsgOptCallback callback) {
        // Deletion counterpart of the timestamp overload above, with the same null-tolerant
        // callback handling.
        new DeletePushMsgByItemIdAndOperateAtUseCase(mRepo, pmi_item_id, pmi_operate_at).execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean s) {
                super.onSuccess(s);
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        
            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                if (callback != null) {
                    callback.onFailed();
                }
            }
        }, mTransformer);
    }
}
