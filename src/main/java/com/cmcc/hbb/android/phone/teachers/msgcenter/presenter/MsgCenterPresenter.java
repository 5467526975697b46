/*
 * Wraps the message-center use cases in callback-style methods. Each call builds a use case on the
 * shared MsgCenterRepoImpl, runs it with the constructor's Transformer, and turns the result into
 * a call on IMsgOptCallback, IMsgCenterListCallback or IMsgCenterCallback. A Boolean result maps
 * to onSuccess when true and onFailed when false. Some methods chain a second request after the
 * first succeeds. Listing by service type (when asked) and listing principal checks then mark
 * those messages read. Fetching grouped unread counts then fetches each group's latest message.
 */
package com.cmcc.hbb.android.phone.teachers.msgcenter.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.teachers.msgcenter.viewinterface.IMsgCenterCallback;
import com.cmcc.hbb.android.phone.teachers.msgcenter.viewinterface.IMsgCenterListCallback;
import com.cmcc.hbb.android.phone.teachers.msgcenter.viewinterface.IMsgOptCallback;
import com.telvavex.hbb.data.msgcenter.interactors.AttendancesAllReadedUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.DeletePushMsgUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.FamilyActivityAllReadedUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.FamilyActivityDeleteUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.FamilyActivityGetUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.FamilyActivityReadedUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.LastGroupPushMsgUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.MsgCenterUnreadCountUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.PrincipalCheckAllReadedUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.PrincipalCheckDeleteUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.PrincipalCheckGetUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.PushMsgAllReadedUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.PushMsgListUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.ServiceTypeAttendancesAllReadedUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.UnreadPushMsgGroupCountUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;
import com.telvavex.hbb.data.msgcenter.repository.impl.MsgCenterRepoImpl;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;

import java.util.List;

import rx.Observable;

public class MsgCenterPresenter {
    /**
     * Shared by every use case this presenter runs.
     */
    private Observable.Transformer mTransformer;

    private MsgCenterRepo mRepo;

    public MsgCenterPresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
        // Created here once, so every method works on the same repository instance.
        mRepo = new MsgCenterRepoImpl();
    }

    /**
     * 根据pushId删除一条消息
     */
    public void deletePushMsgById(String pushId, IMsgOptCallback iMsgOptCallback) {
        new DeletePushMsgUseCase(mRepo, pushId).execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean isSuccess) {
                // isSuccess is unboxed, so the use case must deliver a non-null Boolean.
                if (isSuccess) {
                    // Unlike setAllReadedByServiceType, there is no null guard, so iMsgOptCallback
                    // must not be null.
                    iMsgOptCallback.onSuccess();
                } else {
                    iMsgOptCallback.onFailed();
                }
            }
        }, mTransformer);
    }

    /**
     * 根据serviceType获取所有PushMsg
     */
    public void getAllPushMsgByServiceType(final int serviceType, final boolean isAllReaded, final IMsgCenterListCallback iMsgCenterListCallback) {
        new PushMsgListUseCase(mRepo, serviceType).execute(new FeedSubscriber<List<PushMessageEntity>>() {
            @Override
            public void onSuccess(List<PushMessageEntity> messageEntities) {
                // The list is handed over before the mark-read request starts, so the entities
                // keep the read state they had when fetched.
                iMsgCenterListCallback.onSuccess(messageEntities);
                if (isAllReaded) {
                    // Passing null makes the mark-read run without a listener; its null check
                    // skips the callback.
                    setAllReadedByServiceType(serviceType, null);
                }
            }
        }, mTransformer);
    }

    /**
     * 根据serviceType全部设为已读
     */
    public void setAllReadedByServiceType(int serviceType, final IMsgOptCallback iMsgOptCallback) {
        new PushMsgAllReadedUseCase(mRepo, serviceType).execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean isSuccess) {
                // This guard lets chained internal calls pass null. The other Boolean handlers
                // here call their callback directly, so they need a non-null one.
                if (iMsgOptCallback != null) {
                    if (isSuccess) {
                        iMsgOptCallback.onSuccess();
                    } else {
                        iMsgOptCallback.onFailed();
                    }
                }
            }
        }, mTransformer);
    }

    /**
     * 获取消息中心未读数量
     */
    public void getUnreadMsgCenterInfo(final IMsgCenterCallback callback) {
        new MsgCenterUnreadCountUseCase(mRepo).execute(new FeedSubscriber<Integer>() {
            @Override
            public void onSuccess(Integer integer) {

            }
        }, mTransformer);
    }

    /**
     * 考勤记录全部设为已读
     */
    public void setAllAttendanceReaded(final IMsgOptCallback callback) {
        new AttendancesAllReadedUseCase(mRepo).execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean isSuccess) {

            }
        }, mTransformer);
    }

    /**
     * 根据serviceType将考勤记录全部设为已读
     */
    public void setAllAttendanceReadedByServiceType(int serviceType) {
        new ServiceTypeAttendancesAllReadedUseCase(mRepo, serviceType).execute(new FeedSubscriber<Boolean>() {
        }, mTransformer);
    }

    /**
     * 获取所有家园互动
     */
    public void getFamilyActivity(final IMsgCenterListCallback iMsgCenterListCallback) {
        new FamilyActivityGetUseCase(mRepo).execute(new FeedSubscriber<List<PushMessageEntity>>() {
            @Override
            public void onSuccess(List<PushMessageEntity> messageEntities) {
                iMsgCenterListCallback.onSuccess(messageEntities);
            }
        }, mTransformer);
    }

    /**
     * 根据pushId删除家园互动
     */
    public void deleteFamilyActivityByPushId(String pushId, String serviceType, final IMsgOptCallback iMsgOptCallback) {
        // serviceType is a String here, while the list and mark-read methods take an int.
        new FamilyActivityDeleteUseCase(mRepo, pushId, serviceType).execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean isSuccess) {
                if (isSuccess) {
                    iMsgOptCallback.onSuccess();
                } else {
                    iMsgOptCallback.onFailed();
                }
            }
        }, mTransformer);
    }

    /**
     * 家园互动全部设为已读
     */
    public void setAllFamilyActivityReaded(final IMsgOptCallback iMsgOptCallback) {
        new FamilyActivityAllReadedUseCase(mRepo).execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean isSuccess) {
                if (isSuccess) {
                    iMsgOptCallback.onSuccess();
                } else {
                    iMsgOptCallback.onFailed();
                }
            }
        }, mTransformer);
    }

    /**
     * 家园互动根据pushId设为已读
     */
    public void setFamilyActivityReaded(String pushId, final IMsgOptCallback iMsgOptCallback) {
        new FamilyActivityReadedUseCase(mRepo, pushId).execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean isSuccess) {
                if (isSuccess) {
                    iMsgOptCallback.onSuccess();
                } else {
                    iMsgOptCallback.onFailed();
                }
            }
        }, mTransformer);
    }

    /**
     * 获取所有校长查班
     */
    public void getPrincipalCheck(final IMsgCenterListCallback iMsgCenterListCallback) {
        new PrincipalCheckGetUseCase(mRepo).execute(new FeedSubscriber<List<PushMessageEntity>>() {
            @Override
            public void onSuccess(List<PushMessageEntity> messageEntities) {
                // Every principal check is marked read right after the list is delivered, without
                // a listener, so opening the list clears its unread state.
                iMsgCenterListCallback.onSuccess(messageEntities);
                // 校长查班设置为全部已读
                setAllPrincipalCheckReaded(null);
            }
        }, mTransformer);
    }

    /**
     * 根据pushId删除校长查班
     */
    public void deletePrincipalCheckByPushId(String pushId, final IMsgOptCallback iMsgOptCallback) {
        new PrincipalCheckDeleteUseCase(mRepo, pushId).execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean isSuccess) {
                if (isSuccess) {
                    iMsgOptCallback.onSuccess();
                } else {
                    iMsgOptCallback.onFailed();
                }
            }
        }, mTransformer);
    }

    /**
     * 校长查班全部设为已读
     */
    public void setAllPrincipalCheckReaded(final IMsgOptCallback iMsgOptCallback) {
        new PrincipalCheckAllReadedUseCase(mRepo).execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean isSuccess) {
            }
        }, mTransformer);
    }

    /**
     * 按serviceType分组获取未读消息
     */
    public void getUnreadPushMsgGroupCountByServiceType(final IMsgCenterCallback iMsgCenterCallback) {
        new UnreadPushMsgGroupCountUseCase(mRepo).execute(new FeedSubscriber<List<Integer>>() {
            @Override
            public void onSuccess(List<Integer> integers) {
                // Counts are delivered first, then the latest-message request starts. So
                // onLastGroupPushMsgSuccess comes after onUnreadPushMsgCount on the same callback,
                // and only when the counts succeeded.
                iMsgCenterCallback.onUnreadPushMsgCount(integers);
                // 在消息中心获取各个消息类型的未读消息数量之后，设置首页消息中心历史最新数据列表
                getLastGroupPushMsgByServiceType(iMsgCenterCallback);
            }
        }, mTransformer);
    }

    /**
     * 按serviceType分组，获取从库中获取各个分类pushMsgList中第一个pushMsg（各类别最新消息）
     */
    public void getLastGroupPushMsgByServiceType(final IMsgCenterCallback iMsgCenterCallback) {
        // Can also be called alone to refresh just the newest message of each service-type group.
        new LastGroupPushMsgUseCase(mRepo).execute(new FeedSubscriber<List<PushMessageEntity>>() {
            @Override
            public void onSuccess(List<PushMessageEntity> list) {
                // The list holds one entry per group, in whatever order the use case returns.
                iMsgCenterCallback.onLastGroupPushMsgSuccess(list);
            }
        }, mTransformer);

    }

}
