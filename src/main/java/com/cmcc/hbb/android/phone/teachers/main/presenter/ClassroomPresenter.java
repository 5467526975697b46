/*
 * Loads and changes classroom feed data for a view: each public method builds a request param,
 * runs one use case with the shared repository and the transformer given at construction, and
 * forwards the FeedSubscriber outcome to a caller callback. Feed reads all funnel into
 * getClassroomDatas with a data type of 1 or 2, and getClassroomDatasLN chains the two so a caller
 * can see type 1 data before type 2. Write operations fill user details from GlobalConstants,
 * which must already be set.
 */
package com.cmcc.hbb.android.phone.teachers.main.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.teachers.main.viewinterface.IClassroomCallback;
import com.cmcc.hbb.android.phone.teachers.main.viewinterface.ICommentCallback;
import com.cmcc.hbb.android.phone.teachers.main.viewinterface.ICommentDelCallback;
import com.cmcc.hbb.android.phone.teachers.main.viewinterface.IOneClassGroupCallback;
import com.cmcc.hbb.android.phone.teachers.main.viewinterface.IOptCallback;
import com.cmcc.hbb.android.phone.teachers.main.viewinterface.ITopAdCallback;
import com.telvavex.hbb.data.common.responseentity.CommonDataResponse;
import com.telvavex.hbb.data.main.interactors.AggregationDelByBusinessIdUseCase;
import com.telvavex.hbb.data.main.interactors.ClassroomAggregationUseCase;
import com.telvavex.hbb.data.main.interactors.CommentsDelUsecase;
import com.telvavex.hbb.data.main.interactors.CommentsUseCase;
import com.telvavex.hbb.data.main.interactors.FindOneUseCase;
import com.telvavex.hbb.data.main.interactors.ThumbupsUseCase;
import com.telvavex.hbb.data.main.interactors.TopAdUseCase;
import com.telvavex.hbb.data.main.repository.AdRepoImpl;
import com.telvavex.hbb.data.main.repository.ClassroomAggregationRepo;
import com.telvavex.hbb.data.main.repository.ClassroomAggregationRepoImpl;
import com.telvavex.hbb.data.main.repository.HomeAggregationRepo;
import com.telvavex.hbb.data.main.requestentity.AdParam;
import com.telvavex.hbb.data.main.requestentity.ClassroomParam;
import com.telvavex.hbb.data.main.requestentity.CommentParam;
import com.telvavex.hbb.data.main.requestentity.HomeAggregationDelByBusinessIdParam;
import com.telvavex.hbb.data.main.requestentity.ThumbupsParam;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;
import com.telvavex.hbb.data.main.responseentity.TopAdEntity;

import java.util.List;

import rx.Observable;

public class ClassroomPresenter {
    /**
     * Passed unchanged to every execute call; what it applies to each stream is decided by whoever
     * builds the presenter.
     */
    private Observable.Transformer mTransformer;
    /**
     * One repository instance per presenter; the like, comment, delete and find-one calls cast it
     * to HomeAggregationRepo, so it must also implement that type or those calls throw
     * ClassCastException.
     */
    private ClassroomAggregationRepo mRepo;

    public ClassroomPresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
        mRepo = new ClassroomAggregationRepoImpl();
    }

    // local data first, then always the network
    public void getClassroomDatasLN(final String class_id, final IClassroomCallback callback) {
        // Reads type 1 first and then type 2, so the callback may fire twice. Example: type 1
        // returns 3 items and type 2 returns 5; the caller gets onSuccess with 3 items, then
        // onSuccess with 5.
        ClassroomParam param = new ClassroomParam();
        param.unique_id = class_id;
        getClassroomDatas(1, param, new IClassroomCallback() {
            @Override
            public void onSuccess(List<HomeAggregationEntity> datas) {
                // An empty type 1 list is not reported, so the caller never gets an empty list
                // ahead of the type 2 result.
                if (datas.size() > 0) {
                    callback.onSuccess(datas);
                }
                getClassroomDatasN(class_id, callback);
            }

            @Override
            public void onFailed(Throwable throwable) {
                // Failure or emptiness of the type 1 read is swallowed; only the type 2 outcome
                // reaches the caller.
                getClassroomDatasN(class_id, callback);
            }

            @Override
            public void onEmpty() {
                getClassroomDatasN(class_id, callback);
            }
        });
    }

    public void getClassroomDatasL(String unique_id, IClassroomCallback callback) {
        ClassroomParam param = new ClassroomParam();
        param.unique_id = unique_id;
        getClassroomDatas(1, param, callback);
    }

    public void getClassroomDatasN(String unique_id, IClassroomCallback callback) {
        ClassroomParam param = new ClassroomParam();
        param.unique_id = unique_id;
        getClassroomDatas(2, param, callback);
    }

    /**
     * Same request as getClassroomDatasN: type 2 with no min_pos set.
     */
    public void getRefreshDatas(String unique_id, IClassroomCallback callback) {
        ClassroomParam param = new ClassroomParam();
        param.unique_id = unique_id;
        getClassroomDatas(2, param, callback);
    }

    public void getMoreDatas(String unique_id, String minPos, IClassroomCallback callback) {
        ClassroomParam param = new ClassroomParam();
        // Only this path sets min_pos; every other read leaves it unset.
        param.setMin_pos(minPos);
        param.unique_id = unique_id;
        getClassroomDatas(2, param, callback);
    }


    /**
     * dataType picks the source for the use case: 1 in the L path, 2 in the N, refresh and paging
     * paths. Each override calls the FeedSubscriber super method before forwarding, so its base
     * handling runs first.
     */
    public void getClassroomDatas(int dataType, ClassroomParam params, final IClassroomCallback callbak) {
        new ClassroomAggregationUseCase(mRepo, params, dataType).execute(new FeedSubscriber<List<HomeAggregationEntity>>() {
            @Override
            public void onFailed(Throwable t) {
                super.onFailed(t);
                callbak.onFailed(t);
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                callbak.onEmpty();
            }

            @Override
            public void onSuccess(List<HomeAggregationEntity> homeAggregationEntities) {
                super.onSuccess(homeAggregationEntities);
                callbak.onSuccess(homeAggregationEntities);
            }
        }, mTransformer);
    }

    public void thumbups(String moment_id, final IOptCallback callback) {
        ThumbupsParam para = new ThumbupsParam(moment_id);
        // Liker identity comes from GlobalConstants, so these globals must be filled in before any
        // like; whatever they hold is sent as is.
        para.setUser_display_name(GlobalConstants.user_name);
        para.setUser_avatar(GlobalConstants.user_avatar);
        para.setUser_id(GlobalConstants.userId);
        para.setClass_id(GlobalConstants.classId);
        para.setSchool_id(GlobalConstants.schoolId);
        new ThumbupsUseCase((HomeAggregationRepo) mRepo, para).execute(new FeedSubscriber<CommonDataResponse>() {
            @Override
            public void onSuccess(CommonDataResponse response) {
                callback.onSuccess(response);
            }

            @Override
            public void onFailed(Throwable t) {
                callback.onFailed(t);
            }
        }, mTransformer);
    }

    public void addClassMomentComment(String moment_id,
                                      String reply_to_user_id, String reply_to_user_name, String content, final ICommentCallback callback) {
        // Author name, avatar and parent_id come from GlobalConstants, while the moment, reply
        // target and content come from the caller.
        CommentParam params = new CommentParam();
        params.setMoment_id(moment_id);
        params.setReply_to_user_id(reply_to_user_id);
        params.setReply_to_user_name(reply_to_user_name);
        params.setUser_display_name(GlobalConstants.user_name);
        params.setUser_avatar(GlobalConstants.user_avatar);
        params.setContent(content);
        params.setParent_id(GlobalConstants.parentId);

        new CommentsUseCase((HomeAggregationRepo) mRepo, params).execute(new FeedSubscriber<CommonDataResponse>() {

            @Override
            public void onFailed(Throwable t) {
                super.onFailed(t);
                callback.onFailed(t);
            }

            @Override
            public void onSuccess(CommonDataResponse response) {
                super.onSuccess(response);
                callback.onSuccess(response);
            }
        }, mTransformer);

    }

    public void deleteDataByBusinessId(String businessId, String businessType, final IOptCallback callback) {
        // Removes an item by business id and type; on success the server response is passed
        // through untouched.
        HomeAggregationDelByBusinessIdParam params = new HomeAggregationDelByBusinessIdParam(businessId, businessType);
        new AggregationDelByBusinessIdUseCase((HomeAggregationRepo) mRepo, params).execute(new FeedSubscriber<CommonDataResponse>() {
            @Override
            public void onSuccess(CommonDataResponse response) {
                callback.onSuccess(response);
            }

            @Override
            public void onFailed(Throwable t) {
                callback.onFailed(t);
            }
        }, mTransformer);
    }


    public void deleteClassMomentComment(String moment_id, String comment_id, final ICommentDelCallback callback) {
        new CommentsDelUsecase((HomeAggregationRepo) mRepo, moment_id, comment_id).execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onFailed(Throwable t) {
                super.onFailed(t);
                callback.onFailed(t);
            }

            @Override
            public void onSuccess(BaseResponse o) {
                super.onSuccess(o);
                // The BaseResponse is dropped; the callback learns only that the delete succeeded.
                callback.onSuccess();
            }
        }, mTransformer);

    }

    public void getOneMomentData(String moment_id, final IOneClassGroupCallback callback) {
        // Fetches a single moment by id and reports success, empty or failure, each after the base
        // handler runs.
        new FindOneUseCase((HomeAggregationRepo) mRepo, moment_id).execute(new FeedSubscriber<ClassGroupEntity>() {
            @Override
            public void onFailed(Throwable t) {
                super.onFailed(t);
                callback.onFailed(t);
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                callback.onEmpty();
            }

            @Override
            public void onSuccess(ClassGroupEntity o) {
                super.onSuccess(o);
                callback.onSuccess(o);
            }
        }, mTransformer);

    }

    public void getTopAdsNL(final ITopAdCallback callback) {
        // Builds a fresh AdRepoImpl and a default AdParam on each call instead of using mRepo.
        AdParam params = new AdParam();
        AdRepoImpl adRepo = new AdRepoImpl();
        new TopAdUseCase(adRepo, params).execute(new FeedSubscriber<List<TopAdEntity>>() {
            @Override
            public void onSuccess(List<TopAdEntity> topAdEntities) {
                // Only success is forwarded; empty and failed outcomes stay with FeedSubscriber's
                // own handling and never reach the callback.
                callback.onSuccess(topAdEntities);
            }
        }, mTransformer);
    }
}
