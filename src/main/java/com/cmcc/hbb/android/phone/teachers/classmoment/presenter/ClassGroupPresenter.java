/*
 * Turns teacher actions on the class moment feed into use-case runs and reports each outcome to a
 * view callback. Each public method builds its input (a parameter map, a request entity, or ids
 * read from GlobalConstants), usually creates a fresh repository, and executes a use case. The
 * subscriber's callbacks forward results or failures to the IClassGroupView, IClassGroupOptView or
 * IUnSendMoments passed with that call, and the stored transformer goes to every execute call.
 * getDataLocalAndNet chains a local read into getRemoteData, and setClassmomentMessageReaded
 * chains into loadUnreadMessage. The only per-instance state is the transformer, the repository
 * and the GetClassMomentCollection that getRemoteData creates once and reuses.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.presenter;

import android.util.Log;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.teachers.base.MainUI;
import com.cmcc.hbb.android.phone.teachers.classmoment.view.IClassGroupOptView;
import com.cmcc.hbb.android.phone.teachers.classmoment.view.IClassGroupView;
import com.cmcc.hbb.android.phone.teachers.classmoment.viewinterface.IUnSendMoments;
import com.telvavex.hbb.data.classmoment.interactors.DelCommentUseCase;
import com.telvavex.hbb.data.classmoment.interactors.GetUnSendMomentListUseCase;
import com.telvavex.hbb.data.classmoment.interactors.SendCheckNotificationUseCase;
import com.telvavex.hbb.data.classmoment.interactors.UpdateClassGroupByPushMsgUseCase;
import com.telvavex.hbb.data.classmoment.repository.ClassGroupRepository;
import com.telvavex.hbb.data.classmoment.repository.ClassMomentRepoImpl;
import com.telvavex.hbb.data.classmoment.repository.PushMessageRepoImpl;
import com.telvavex.hbb.data.classmoment.repository.impl.ClassGroupRepositoryImpl;
import com.telvavex.hbb.data.classmoment.taskqueue.ClassGroupTaskQueue;
import com.telvavex.hbb.data.executor.JobExecutor;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.domain.DefaultSubscriber;
import com.telvavex.hbb.domain.classmoment.interactors.AddCommentUseCase;
import com.telvavex.hbb.domain.classmoment.interactors.AddThumbupUseCase;
import com.telvavex.hbb.domain.classmoment.interactors.DelClassMomentUseCase;
import com.telvavex.hbb.domain.classmoment.interactors.DeletePublishErrorData;
import com.telvavex.hbb.domain.classmoment.interactors.DissmisClassmomentMessage;
import com.telvavex.hbb.domain.classmoment.interactors.GetClassMomentCollection;
import com.telvavex.hbb.domain.classmoment.interactors.GetHistoryClassMomentUseCase;
import com.telvavex.hbb.domain.classmoment.interactors.GetLocalMomentUseCase;
import com.telvavex.hbb.domain.classmoment.interactors.QueryPushMessageUseCase;
import com.telvavex.hbb.domain.classmoment.interactors.ResendMomentUseCase;
import com.telvavex.hbb.domain.classmoment.interactors.UpdateMomentContenUseCase;
import com.telvavex.hbb.domain.classmoment.models.ClassMomentCollection;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;
import com.telvavex.hbb.domain.classmoment.models.PushMessageCollection;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.CommentRequestEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.ThumbupRequestEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public class ClassGroupPresenter {
    /**
     * Supplied by the caller and passed unchanged as the second argument of each execute call in
     * this class.
     */
    private Observable.Transformer mTransformer;
    /**
     * Used only by getUnSendMomentEntities; every other method builds its own ClassMomentRepoImpl
     * or PushMessageRepoImpl per call.
     */
    private ClassGroupRepository mRepository;

    public ClassGroupPresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
        mRepository = new ClassGroupRepositoryImpl();
    }


    /**
     * Fetches moments from the server for one label. count and labelType go into the parameter
     * map, and momentEntityList and filter are handed to the use case with it. A return_code of 0
     * sends the moments to onNetworkDataSuccess, and any other code becomes onFail with a fixed
     * message. An empty result is ignored, so the view gets no callback then.
     */
    public void getRemoteData(final String count, final String labelType, final List<MomentEntity> momentEntityList,
                              boolean filter, final IClassGroupView iClassGroupView) {
        // For example, count "20" and labelType "3" give the map {label_type: "3", count: "20"}.
        Map<String,String> map = new HashMap<>();
        map.put("label_type", labelType);
        map.put("count", count);
        ClassMomentRepoImpl classMomentRepo = new ClassMomentRepoImpl();
        // Created on the first call and kept afterwards, so every later call overwrites the same
        // instance's parameters through setParamData before executing it.
        if (getClassMomentCollection == null) {
            getClassMomentCollection = new GetClassMomentCollection();
        }
        getClassMomentCollection.setParamData(map,momentEntityList,filter,classMomentRepo);
        getClassMomentCollection.execute(new FeedSubscriber<ClassMomentCollection>() {
            @Override
            public void onFailed(Throwable e) {
                iClassGroupView.onFail(e);
            }

            @Override
            public void onSuccess(ClassMomentCollection classMomentCollection) {
                // A delivered collection is not enough on its own: the server's return_code must
                // also be 0 before the moments reach the view.
                if (classMomentCollection.getReturn_code() == 0) {
                    List<MomentEntity> moments = classMomentCollection.getMoments();
                    iClassGroupView.onNetworkDataSuccess(moments);
                } else {
                    iClassGroupView.onFail(new Exception("服务器返回错误"));

                }
            }

            @Override
            public void onEmpty() {
            }
        }, mTransformer);


    }


    /**
     * Loads older moments for one label between beginTime and endTime. Unlike getRemoteData, an
     * empty result is reported as onFail with an EmptyException. A non-zero return_code becomes
     * onFail with a fixed message.
     */
    public void loadMoreData(final String labelType, final long beginTime, final long endTime, final IClassGroupView iClassGroupView) {
        Map<String,String> map = new HashMap<>();
        map.put("label_type", labelType);
        ClassMomentRepoImpl classMomentRepo = new ClassMomentRepoImpl();
        new GetHistoryClassMomentUseCase(map, classMomentRepo, beginTime, endTime).execute(new FeedSubscriber<ClassMomentCollection>() {
            @Override
            public void onFailed(Throwable e) {
                iClassGroupView.onFail(e);
            }

            // Overridden with an empty body and no super call, so FeedSubscriber's own completion
            // handling does not run for this request.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                iClassGroupView.onFail(new EmptyException());
            }

            @Override
            public void onSuccess(ClassMomentCollection classMomentCollection) {
                if (classMomentCollection.getReturn_code() == 0) {

                    List<MomentEntity> momentEntityList = classMomentCollection.getMoments();
                    iClassGroupView.onLoadMoreSuccess(momentEntityList);
                } else {
                    iClassGroupView.onFail(new Exception("服务器返回错误"));

                }
            }
        }, mTransformer);


    }


    /**
     * Reads stored moments for a label and passes -1 for the last two constructor arguments, as
     * getDataLocalAndNet does. With return_code 0, a null or empty list becomes onFail with a
     * fixed message, and a non-empty list goes to onLocalDataSuccess. A non-zero code produces no
     * view callback at all.
     */
    public void getDataLocal(String labelType, final IClassGroupView iClassGroupView) {

        Map<String,String> map = new HashMap<>();
        map.put("label_type", labelType);

        ClassMomentRepoImpl classMomentRepo = new ClassMomentRepoImpl();

        GetLocalMomentUseCase getUseLessMoment = new GetLocalMomentUseCase(map,
                classMomentRepo,
                JobExecutor.getInstance(),
                new MainUI(),
                -1,
                -1);
        // Only onNext is overridden here, so errors get DefaultSubscriber's handling and are not
        // forwarded to the view.
        getUseLessMoment.execute(new DefaultSubscriber<ClassMomentCollection>() {
            @Override
            public void onNext(ClassMomentCollection classMomentCollection) {
                if (classMomentCollection.getReturn_code() == 0) {
                    List<MomentEntity> moments = classMomentCollection.getMoments();
                    if (null == moments || moments.size() == 0) {
                        iClassGroupView.onFail(new Exception("没有更多数据"));
                    } else {
                        iClassGroupView.onLocalDataSuccess(classMomentCollection.getMoments());
                    }

                }
            }
        }, mTransformer);
    }


    /**
     * Deletes a moment as the current user and school from GlobalConstants: return_code 0 means
     * success, and any other code or an unreadable body means failure.
     */
    public void deleteClassGroup(String momentId, final IClassGroupOptView iClassGroupOptView) {

        ClassMomentRepoImpl repository = new ClassMomentRepoImpl();
        // The user and school ids are read from GlobalConstants at call time, so they must already
        // be set when a delete is requested.
        DelClassMomentUseCase delClassMomentUseCase = new DelClassMomentUseCase(repository, GlobalConstants.userId, GlobalConstants.schoolId, momentId);

        delClassMomentUseCase.execute(new FeedSubscriber<JSONObject>() {
            @Override
            public void onFailed(Throwable e) {
                iClassGroupOptView.onFail(e);
            }

            @Override
            public void onEmpty() {
                iClassGroupOptView.onFail(new EmptyException());
            }

            @Override
            public void onSuccess(JSONObject jsonObject) {

                try {
                    // getInt throws JSONException when return_code is absent or not numeric, and
                    // the catch below reports that exactly like a non-zero code.
                    if (jsonObject.getInt("return_code") == 0) {
                        iClassGroupOptView.onSuccess();

                    } else {
                        iClassGroupOptView.onFail(new Exception("操作失败"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    iClassGroupOptView.onFail(new Exception("操作失败"));
                }
            }
        }, mTransformer);
    }

    /**
     * Likes a moment as the current user: the request carries the user id, display name, avatar,
     * class id and school id from GlobalConstants. Success needs return_code 0 in the JSON reply.
     * A non-zero code, a missing or non-numeric return_code, an empty result or an error all reach
     * onFail.
     */
    public void addThumbup(String momentId, final IClassGroupOptView iClassGroupOptView) {
        ThumbupRequestEntity thumbupRequestEntity = new ThumbupRequestEntity();
        thumbupRequestEntity.setMoment_id(momentId);
        thumbupRequestEntity.setUser_display_name(GlobalConstants.user_name);
        thumbupRequestEntity.setUser_avatar(GlobalConstants.user_avatar);
        thumbupRequestEntity.setUser_id(GlobalConstants.userId);
        thumbupRequestEntity.setClass_id(GlobalConstants.classId);
        thumbupRequestEntity.setSchool_id(GlobalConstants.schoolId);


        ClassMomentRepoImpl classMomentRepo = new ClassMomentRepoImpl();
        AddThumbupUseCase addThumbupUseCase = new AddThumbupUseCase(thumbupRequestEntity, classMomentRepo);
        addThumbupUseCase.execute(new FeedSubscriber<JSONObject>() {
            @Override
            public void onFailed(Throwable e) {
                iClassGroupOptView.onFail(e);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                iClassGroupOptView.onFail(new EmptyException());
            }

            @Override
            public void onSuccess(JSONObject jsonObject) {

                try {
                    if (jsonObject.getInt("return_code") == 0) {
                        iClassGroupOptView.onSuccess();

                    } else {
                        iClassGroupOptView.onFail(new Exception("操作失败"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    iClassGroupOptView.onFail(new Exception("操作失败"));
                }
            }
        }, mTransformer);

    }

    //----------pushMessage 未读数

    public void loadUnreadMessage(final IClassGroupOptView iClassGroupOptView) {
        // Queries stored push messages, passing 1 as the use case's last argument. A delivered
        // collection goes to unreadMessageDataSucess without any check, and an empty result
        // becomes onFail with an EmptyException.
        PushMessageRepoImpl pushMessageRepo = new PushMessageRepoImpl();
        QueryPushMessageUseCase queryPushMessageUseCase = new QueryPushMessageUseCase(pushMessageRepo, JobExecutor.
                getInstance(), new MainUI(), 1);
        queryPushMessageUseCase.execute(new FeedSubscriber<PushMessageCollection>() {
            @Override
            public void onFailed(Throwable e) {
                iClassGroupOptView.onFail(e);
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                iClassGroupOptView.onFail(new EmptyException());
            }

            @Override
            public void onCompleted() {


            }

            @Override
            public void onSuccess(PushMessageCollection pushMessageCollection) {
                iClassGroupOptView.unreadMessageDataSucess(pushMessageCollection);


            }
        }, mTransformer);


    }


    /**
     * Dismisses one message by id and, on success, calls loadUnreadMessage with the same view, so
     * the view next receives either unreadMessageDataSucess or onFail from that reload. Failures
     * and empty results of the dismissal itself are dropped without a callback.
     */
    public void setClassmomentMessageReaded(String messageId, final IClassGroupOptView iClassGroupView) {
        PushMessageRepoImpl messageRepo = new PushMessageRepoImpl();
        DissmisClassmomentMessage dissmisClassmomentMessage = new DissmisClassmomentMessage(messageRepo, JobExecutor
                .getInstance(), new MainUI(), messageId);
        dissmisClassmomentMessage.execute(new FeedSubscriber() {
            @Override
            public void onSuccess(Object o) {
                loadUnreadMessage(iClassGroupView);

            }

            @Override
            public void onFailed(Throwable e) {

            }

            @Override
            public void onEmpty() {

            }
        }, mTransformer);

    }

    /**
     * Null until the first getRemoteData call, which includes the remote step of
     * getDataLocalAndNet; after that it is one shared instance for the presenter's lifetime.
     */
    GetClassMomentCollection getClassMomentCollection = null;

    /**
     * Shows stored moments first, then refreshes from the server with a fixed count of "20". The
     * local moments go to onLocalDataSuccess only when return_code is 0. getRemoteData still runs
     * after every local result whatever its code, and it receives the local list as its
     * momentEntityList.
     */
    public void getDataLocalAndNet(String label_type, final List<MomentEntity> momentEntityList, boolean filter,
                                   final IClassGroupView iClassGroupView) {

        Map<String,String> map = new HashMap<>();
        map.put("label_type", label_type);
        map.put("count", "20");

        ClassMomentRepoImpl classMomentRepo = new ClassMomentRepoImpl();

        GetLocalMomentUseCase getUseLessMoment = new GetLocalMomentUseCase(map,
                classMomentRepo,
                JobExecutor.getInstance(),
                new MainUI(),
                -1,
                -1);
        getUseLessMoment.execute(new DefaultSubscriber<ClassMomentCollection>() {
            @Override
            public void onNext(ClassMomentCollection classMomentCollection) {
                if (classMomentCollection.getReturn_code() == 0) {

                    iClassGroupView.onLocalDataSuccess(classMomentCollection.getMoments());
                }

                // "" + label_type converts the label to a String, so a null label is sent on as
                // the text "null".
                getRemoteData("20", "" + label_type, classMomentCollection.getMoments(), filter, iClassGroupView);
            }
        }, mTransformer);

    }

    /**
     * Returns true only when the dynamic config is loaded and its class moments entry is non-null.
     * Any other state, including a config that has not been fetched yet, gives false.
     */
    public boolean funControll() {
        if (GlobalConstants.teacherDynamicConfigEntity != null && GlobalConstants.teacherDynamicConfigEntity.getClass_monments() != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs the push-message use case over the given message and moment list. onUpdateSuccess fires
     * only when it emits true; false, an empty result or an error leave the view uncalled.
     */
    public void updateClassGroupByPushMsg(PushMessageEntity pushMessageEntity, List<MomentEntity> data, final IClassGroupView iClassGroupView) {
        UpdateClassGroupByPushMsgUseCase updateClassGroupByPushMsgUseCase = new UpdateClassGroupByPushMsgUseCase(pushMessageEntity, data);
        updateClassGroupByPushMsgUseCase.execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean b) {
                if (b) {
                    iClassGroupView.onUpdateSuccess();
                }
            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onFailed(Throwable e) {

            }

        }, mTransformer);

    }

    /**
     * 刷新数据
     */
    public void updateMomentContent(String count, String labelType, final List<MomentEntity> momentEntityList, boolean filter, final IClassGroupView iClassGroupView) {
        // Builds the same label_type/count map as getRemoteData but creates a new
        // UpdateMomentContenUseCase on each call. The view hears only of a true result, through
        // onUpdateSuccess; false, failures and empty results are dropped.
        Map<String,String> map = new HashMap<>();
        map.put("label_type", labelType);
        map.put("count", count);
        ClassMomentRepoImpl classMomentRepo = new ClassMomentRepoImpl();

        UpdateMomentContenUseCase updateMomentContenUseCase = new UpdateMomentContenUseCase();

        updateMomentContenUseCase.setParamData(map, momentEntityList, filter, classMomentRepo);

        updateMomentContenUseCase.execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean b) {
                if (b) {
                    iClassGroupView.onUpdateSuccess();
                }
            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onFailed(Throwable e) {

            }

        }, mTransformer);
    }

    public void sendCheckNotification(String momentId, final IClassGroupOptView iClassGroupOptView) {
        SendCheckNotificationUseCase sendCheckNotificationUseCase = new SendCheckNotificationUseCase(momentId);
        sendCheckNotificationUseCase.execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                iClassGroupOptView.onSuccess();
            }

            @Override
            public void onFailed(Throwable e) {
                iClassGroupOptView.onFail(e);
            }

            @Override
            public void onEmpty() {
            }
        }, mTransformer);
    }

    /**
     * 添加评论
     *
     * @param content       内容
     * @param momentId      说说的id
     * @param toUserId      被回复的用户id
     * @param toUserName    被回复的用户昵称
     * @param iClassGroupOptView 回调接口
     */
    public void addClassgroupComment(String content, String momentId, String toUserId, final String toUserName, final IClassGroupOptView iClassGroupOptView) {
        // The comment is attributed to the current user, school and class from GlobalConstants,
        // with toUserId and toUserName filling in the reply target.
        CommentRequestEntity entity = new CommentRequestEntity();
        entity.setUser_id(GlobalConstants.userId);
        entity.setSchool_id(GlobalConstants.schoolId);
        entity.setContent(content);
        entity.setMoment_id(momentId);
        entity.setReply_to_user_id(toUserId);
        entity.setUser_avatar(GlobalConstants.user_avatar);
        entity.setUser_display_name(GlobalConstants.user_name);
        entity.setReply_to_user_name(toUserName);
        entity.setClass_id(GlobalConstants.classId);


        AddCommentUseCase addCommentUseCase = new AddCommentUseCase(entity, new ClassMomentRepoImpl());
        addCommentUseCase.execute(new FeedSubscriber<JSONObject>() {


            @Override
            public void onSuccess(JSONObject o) {
                super.onSuccess(o);

                // The JSON reply is logged and treated as success without a return_code check. An
                // empty result only runs FeedSubscriber's default handling and never reaches the
                // view.
                Log.d("onSuccess", o.toString());
                iClassGroupOptView.onSuccess();
            }

            @Override
            public void onEmpty() {
                super.onEmpty();

            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                Log.d("onFailed", e.getMessage() + "--");

                iClassGroupOptView.onFail(e);
            }
        }, mTransformer);

    }
    /***
     * 删除评论
     *
     * @param commentId 需要删除的评论id
     * @param view 回调
     */
    public void delComments(String commentId, final IClassGroupOptView view) {

        DelCommentUseCase delCommentUseCase = new DelCommentUseCase(commentId);
        delCommentUseCase.execute(new FeedSubscriber<BaseResponse>() {
            // Any delivered BaseResponse is success. An empty result gets only the base-class
            // handling and causes no view callback.
            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                view.onSuccess();
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                view.onFail(e);
            }
        }, mTransformer);
    }

    /**
     * 获取未发送成功的列表内容
     */
    public void getUnSendMomentEntities(IUnSendMoments iUnSendMoments){
        // Reads entries from the shared repository, passing 2 to the use case. Only onSuccess is
        // overridden, so failures and empty results get FeedSubscriber's default handling and
        // never reach iUnSendMoments.
        new GetUnSendMomentListUseCase(mRepository,2).execute(new FeedSubscriber<List<ClassGroupEntity>>() {
            @Override
            public void onSuccess(List<ClassGroupEntity> classGroupEntities) {
                iUnSendMoments.onSuccess(classGroupEntities);
            }
        },mTransformer);

    }
    /**
     * 重新发送
     *
     * @param localId          数据库标记oid
     */
    public void resendMomemt(long localId, final IClassGroupOptView callback) {
        // Returns early without calling the callback when ClassGroupTaskQueue.isExist reports this
        // localId, so the same local record is not started again while the queue already holds it.
        boolean isExist = ClassGroupTaskQueue.isExist(localId);
        if (isExist) {
            return;
        }

        ClassMomentRepoImpl classMomentRepo = new ClassMomentRepoImpl();
        ResendMomentUseCase resendMomentUseCase = new ResendMomentUseCase(classMomentRepo, localId);
        resendMomentUseCase.execute(new FeedSubscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailed(Throwable e) {
                callback.onFail(e);
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                callback.onFail(new EmptyException());
            }

            // Any emitted value counts as success. An empty result becomes onFail with an
            // EmptyException, and onCompleted is emptied so no base completion handling runs.
            @Override
            public void onSuccess(Object o) {

                callback.onSuccess();
            }
        }, mTransformer);

    }

    /**
     * Deletes the locally stored record with this sqliteId. The view may be null, because both
     * success and failure check it before calling. An empty result is ignored.
     */
    public void delUncompleteData(long sqliteId, final IClassGroupOptView iClassGroupOptView) {
        DeletePublishErrorData deletePublishErrorData = new DeletePublishErrorData(JobExecutor.getInstance(),
                new MainUI(), new ClassMomentRepoImpl(), sqliteId);
        deletePublishErrorData.execute(new FeedSubscriber() {
            @Override
            public void onSuccess(Object o) {

                if (iClassGroupOptView != null) {
                    iClassGroupOptView.onSuccess();
                }
            }

            @Override
            public void onFailed(Throwable e) {

                if (iClassGroupOptView != null) {
                    iClassGroupOptView.onFail(e);
                }
            }

            @Override
            public void onEmpty() {
            }
        }, mTransformer);

    }

}
