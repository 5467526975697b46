/*
 * Drives the work-notification screens by building a fresh use case for each request over one
 * shared WNDRepoImpl and forwarding the FeedSubscriber outcome to a view callback. All list
 * loading goes through getDatas, which the local, network, combined local-then-network and
 * load-more entry points reuse with a data-type code. Detail, confirm, delete, notify-again and
 * the two publish calls each map to their own use case, and the teacher list is filtered and
 * converted before delivery. The Transformer given at construction is passed to the list, detail,
 * notify-again and teacher-list calls.
 */
package com.app.cmandroid.phone.worknotification.presenter;

import com.app.cmandroid.phone.worknotification.data.interactors.WNNotificationAgainUseCase;
import com.app.cmandroid.phone.worknotification.data.interactors.WNPublishTeachingWeeklyUseCase;
import com.app.cmandroid.phone.worknotification.data.interactors.WNPublishWorkNoticeUseCase;
import com.app.cmandroid.phone.worknotification.data.interactors.WorkNoticeDetailUseCase;
import com.app.cmandroid.phone.worknotification.data.interactors.WorkNotificationConfirmUseCase;
import com.app.cmandroid.phone.worknotification.data.interactors.WorkNotificationDeleteUseCase;
import com.app.cmandroid.phone.worknotification.data.interactors.WorkNotificationListUseCase;
import com.app.cmandroid.phone.worknotification.data.repository.WNDRepo;
import com.app.cmandroid.phone.worknotification.data.repository.WNDRepoImpl;
import com.app.cmandroid.phone.worknotification.data.requestentity.WNDeleteOrConfirmParam;
import com.app.cmandroid.phone.worknotification.data.requestentity.WNListParam;
import com.app.cmandroid.phone.worknotification.data.requestentity.WNPublishTeachingWeeklyParam;
import com.app.cmandroid.phone.worknotification.data.requestentity.WNPublishWorkNoticeParam;
import com.app.cmandroid.phone.worknotification.data.requestentity.WorkNoticeNotifyAgainParam;
import com.app.cmandroid.phone.worknotification.data.responseentity.WNWorkNotificationEntity;
import com.app.cmandroid.phone.worknotification.model.WNSelectableTeacherEntity;
import com.app.cmandroid.phone.worknotification.viewinterface.IAddressBookTeachersCallback;
import com.app.cmandroid.phone.worknotification.viewinterface.IWorkNoticeDetailCallback;
import com.app.cmandroid.phone.worknotification.viewinterface.IWorkNotificationOptCallback;
import com.app.cmandroid.phone.worknotification.viewinterface.WNIPublishCallback;
import com.app.cmandroid.phone.worknotification.viewinterface.WNIWorkNotificationCallback;
import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.interactors.GetTeachersInfoUseCase;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 通告通知的Presenter
 */

public class WNPresenter {

    /**
     * Single repository created once in the constructor and shared by every use case this
     * presenter builds, so all requests go through the same instance.
     */
    private WNDRepo mRepo;

    /**
     * Raw Transformer supplied by the caller and passed to execute on the calls that accept it;
     * what it does to the stream is decided outside this class.
     */
    private Observable.Transformer mTransformer;

    public WNPresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
        mRepo = new WNDRepoImpl();
    }

    /**
     * 加载通知数据(先加载本地数据，再加载网络数据)
     */
    public void getDatasLN(String curSelectNotClassId, WNIWorkNotificationCallback callback) {

        WNListParam param = new WNListParam(curSelectNotClassId);

        // The local load runs first, and every local outcome (success, failure or empty) then
        // starts the network load with the same param. The view callback can therefore get
        // onSuccess twice, local list then network list, and never hears of a local failure or an
        // empty local result.
        getDatas(1, param, new WNIWorkNotificationCallback() {
            @Override
            public void onSuccess(List<WNWorkNotificationEntity> workNotificationEntityList) {
                callback.onSuccess(workNotificationEntityList);
                getDatasN(param, callback);
            }

            @Override
            public void onFailed(Throwable throwable) {
                getDatasN(param, callback);
            }

            @Override
            public void onEmpty() {
                getDatasN(param, callback);
            }
        });
    }

    /**
     * 加载本地数据
     *
     * @param param
     */
    public void getDatasL(WNListParam param, WNIWorkNotificationCallback callback) {
        getDatas(1, param, callback);
    }

    /**
     * 加载网络数据
     *
     * @param param
     */
    public void getDatasN(WNListParam param, WNIWorkNotificationCallback callback) {
        getDatas(2, param, callback);
    }


    /**
     * 获取数据
     *
     * @param dataType 数据类型:1:本地数据
     *                 2:网络数据
     */
    public void getDatas(int dataType, WNListParam param, WNIWorkNotificationCallback callback) {

        // dataType goes into the use case unchanged (getDatasL passes 1, getDatasN passes 2); each
        // call builds a new use case, so nothing is cached between calls.
        WorkNotificationListUseCase useCase = new WorkNotificationListUseCase(mRepo, dataType, param);

        useCase.execute(new FeedSubscriber<List<WNWorkNotificationEntity>>() {
            @Override
            public void onFailed(Throwable e) {
                // super runs first in every handler here so FeedSubscriber's own handling happens
                // before the view callback is told.
                super.onFailed(e);
                callback.onFailed(e);
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                callback.onEmpty();
            }

            @Override
            public void onSuccess(List<WNWorkNotificationEntity> workNotificationEntityList) {
                super.onSuccess(workNotificationEntityList);
                callback.onSuccess(workNotificationEntityList);
            }
        }, mTransformer);
    }

    /**
     * 加载更多数据（上划加载更多进行调用）
     *
     * @param curNotId
     * @param curSelectNotId
     * @param callback
     */
    public void getMoreDatas(String curNotId, String curSelectNotId, WNIWorkNotificationCallback callback) {
        // Load-more always takes the network path; the selected id is the first WNListParam
        // argument and the current notification id the second, the reverse of this method's
        // parameter order.
        WNListParam param = new WNListParam(curSelectNotId, curNotId);
        getDatasN(param, callback);
    }

    /**
     * 获取通知详情
     *
     * @param workNoticeId
     * @param callback
     */
    public void getWorkNoticeDetail(String workNoticeId, IWorkNoticeDetailCallback callback) {
        WorkNoticeDetailUseCase useCase = new WorkNoticeDetailUseCase(mRepo, workNoticeId);
        useCase.execute(new FeedSubscriber<WNWorkNotificationEntity>() {
            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                callback.onFailed(e);
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                callback.onEmpty();
            }

            @Override
            public void onSuccess(WNWorkNotificationEntity wnWorkNotificationEntity) {
                super.onSuccess(wnWorkNotificationEntity);
                callback.onSuccess(wnWorkNotificationEntity);
            }
        }, mTransformer);
    }

    /**
     * 确认收到
     *
     * @param id
     * @param callback
     */
    public void confirmReceived(String id, IWorkNotificationOptCallback callback) {
        // Confirm fills the single id field while delete fills the ids field; both operations
        // share the same param type.
        WNDeleteOrConfirmParam param = new WNDeleteOrConfirmParam();
        param.setId(id);
        WorkNotificationConfirmUseCase useCase = new WorkNotificationConfirmUseCase(mRepo, param);
        useCase.execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                callback.onFailed(e);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                super.onSuccess(baseResponse);
                callback.onSuccess();
            }
        });
    }

    /**
     * 删除通知
     *
     * @param workNoticeIds
     * @param callback
     */
    public void deleteNotification(String workNoticeIds, IWorkNotificationOptCallback callback) {
        WNDeleteOrConfirmParam param = new WNDeleteOrConfirmParam();
        // The ids string is handed to setIds as it is; this method neither splits nor checks it.
        param.setIds(workNoticeIds);
        WorkNotificationDeleteUseCase useCase = new WorkNotificationDeleteUseCase(mRepo, param);
        useCase.execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                callback.onFailed(e);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                super.onSuccess(baseResponse);
                callback.onSuccess();
            }
        });
    }

    /**
     * 再次提醒
     *
     * @param workNoticeId
     * @param callback
     */
    public void notifyAgain(String workNoticeId, IWorkNotificationOptCallback callback) {
        WorkNoticeNotifyAgainParam param = new WorkNoticeNotifyAgainParam(workNoticeId);
        // The argument order here is param first, repo second, unlike the list, detail, confirm
        // and delete use cases, which take the repo first.
        WNNotificationAgainUseCase useCase = new WNNotificationAgainUseCase(param, mRepo);
        useCase.execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onFailed(Throwable e) {
                // These handlers skip the super calls, so only the view callback reacts to the
                // outcome.
                callback.onFailed(e);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                callback.onSuccess();
            }
        }, mTransformer);
    }

    /**
     * 发布通告
     *
     * @param workNoticeParam
     * @param callback
     */
    public void publishWorkNotification(WNPublishWorkNoticeParam workNoticeParam, WNIPublishCallback callback) {
        // The creator role name is 园长 when client_role equals "2"; any other value, null included,
        // gives 老师, because "2".equals(null) is false.
        if ("2".equals(GlobalConstants.client_role)) {
            workNoticeParam.setCreator_role_name("园长");
        } else {
            workNoticeParam.setCreator_role_name("老师");
        }
        WNPublishWorkNoticeUseCase useCase = new WNPublishWorkNoticeUseCase(workNoticeParam, mRepo);
        useCase.execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                callback.onFailed(e);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                super.onSuccess(baseResponse);
                callback.onSuccess();
            }
        });
    }

    /**
     * 发布教学周报
     *
     * @param teachingWeeklyParam
     * @param callback
     */
    public void publishTeachingWeekly(WNPublishTeachingWeeklyParam teachingWeeklyParam, WNIPublishCallback callback) {
        // Same role-name rule as publishWorkNotification, applied to the weekly report param
        // before it is sent.
        if ("2".equals(GlobalConstants.client_role)) {
            teachingWeeklyParam.setCreator_role_name("园长");
        } else {
            teachingWeeklyParam.setCreator_role_name("老师");
        }

        WNPublishTeachingWeeklyUseCase useCase = new WNPublishTeachingWeeklyUseCase(teachingWeeklyParam, mRepo);
        useCase.execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                callback.onFailed(e);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                super.onSuccess(baseResponse);
                callback.onSuccess();
            }
        });
    }

    /**
     * 获取老师列表（不含当前用户）
     *
     * @param callback
     */
    public void getAddressBookTeachersInfoNL(IAddressBookTeachersCallback callback) {
        // The use case gets the fixed argument 4; results pass through convertData, so onSuccess
        // can deliver an empty list when the only teacher returned is the current user, rather
        // than reaching onEmpty.
        GetTeachersInfoUseCase useCase = new GetTeachersInfoUseCase(4);
        useCase.execute(new FeedSubscriber<List<TeacherEntity>>() {
            @Override
            public void onFailed(Throwable e) {
                callback.onFailed(e);
            }

            @Override
            public void onEmpty() {
                callback.onEmpty();
            }

            @Override
            public void onSuccess(List<TeacherEntity> teacherEntities) {
                List<WNSelectableTeacherEntity> teacherEntityList = convertData(teacherEntities);
                callback.onSuccess(teacherEntityList);
            }
        }, mTransformer);
    }

    /**
     * Builds a new list in source order, copying user id, display name, avatar and role name into
     * a selectable entity and skipping the entry whose user id equals GlobalConstants.userId; for
     * teachers A, B (current user), C the result is A, C.
     */
    private List<WNSelectableTeacherEntity> convertData(List<TeacherEntity> srcList) {
        List<WNSelectableTeacherEntity> resultList = new ArrayList<>();
        for (TeacherEntity srcTeacherEntity : srcList) {
            if (GlobalConstants.userId.equals(srcTeacherEntity.getUser_id())) {
                continue;
            }
            WNSelectableTeacherEntity teacherEntity = new WNSelectableTeacherEntity();
            teacherEntity.user_id = srcTeacherEntity.getUser_id();
            teacherEntity.user_display_name = srcTeacherEntity.getUser_display_name();
            teacherEntity.user_avatar = srcTeacherEntity.getUser_avatar();
            teacherEntity.role_name = srcTeacherEntity.getRole_name();
            resultList.add(teacherEntity);
        }
        return resultList;
    }
}
