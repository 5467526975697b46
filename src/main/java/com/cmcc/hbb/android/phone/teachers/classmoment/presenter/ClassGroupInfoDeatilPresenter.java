/*
 * Runs moment use cases for a detail screen: loading one moment, deleting a moment and adding a
 * thumbs-up. User and school identity is read from GlobalConstants at call time, so those values
 * must be populated before any method is called. Each outcome goes to a different place. Detail
 * results go to the MomentDeatilInterface, delete results go to an IDeleteView supplied per call,
 * and a thumbs-up success is broadcast on EventBus. Every request is executed with the
 * Observable.Transformer given to the constructor.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.presenter;

import android.util.Log;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.teachers.base.MainUI;
import com.cmcc.hbb.android.phone.teachers.classmoment.view.IDeleteView;
import com.cmcc.hbb.android.phone.teachers.classmoment.view.MomentDeatilInterface;
import com.hx.hbb.phone.hbbcommonlibrary.event.ThumbupEvent;
import com.telvavex.hbb.data.classmoment.repository.ClassMomentRepoImpl;
import com.telvavex.hbb.data.executor.JobExecutor;
import com.telvavex.hbb.domain.classmoment.interactors.AddThumbupUseCase;
import com.telvavex.hbb.domain.classmoment.interactors.DelClassMomentUseCase;
import com.telvavex.hbb.domain.classmoment.interactors.GetMomentDetailUseCase;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;
import com.telvavex.hbb.domain.classmoment.repository.ClassMomentRepo;
import com.telvavex.hbb.domain.classmoment.requestentity.ThumbupRequestEntity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import rx.Observable;

public class ClassGroupInfoDeatilPresenter {
    private static final String TAG = "ClassGroupInfoDeatilPresenter";
    private MomentDeatilInterface momentDeatilInterface;
    private Observable.Transformer mTransformer;
    /**
     * Built once in the constructor and used only for loading details; deleting and thumbing up
     * each create their own ClassMomentRepoImpl.
     */
    private ClassMomentRepo repo;


    public ClassGroupInfoDeatilPresenter(MomentDeatilInterface momentDeatilInterface, Observable.Transformer transformer) {
        this.momentDeatilInterface = momentDeatilInterface;
        this.mTransformer = transformer;
        repo = new ClassMomentRepoImpl();
    }

    public void loadMomentDetailInfo(String momentId) {
        new GetMomentDetailUseCase(JobExecutor.getInstance(),
                new MainUI(),
                GlobalConstants.userId,
                GlobalConstants.schoolId,
                momentId,
                repo)
                .execute(new FeedSubscriber<MomentEntity>() {
                    @Override
                    public void onFailed(Throwable e) {
                        momentDeatilInterface.onLoadDataFailed(e);
                    }

                    @Override
                    public void onSuccess(MomentEntity momentEntity) {
                        momentDeatilInterface.onLoadDataSucess(momentEntity);
                    }

                    @Override
                    public void onEmpty() {

                    }
                }, ClassMomentRepo.GET_DATA_MODE.PRIOR_NEWWORK, mTransformer);
    }

    /**
     * Results go to the IDeleteView passed in, not to the presenter's own view; it is final so the
     * anonymous subscriber can capture it.
     */
    public void del_moments(String id, final IDeleteView itView) {
        ClassMomentRepoImpl repository = new ClassMomentRepoImpl();
        new DelClassMomentUseCase(repository, GlobalConstants.userId,
                GlobalConstants.schoolId, id)
                .execute(new FeedSubscriber<JSONObject>() {
                    @Override
                    public void onFailed(Throwable e) {
                        itView.onFail(e);
                    }

                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        // The returned JSON is not read; any successful response counts as a
                        // completed deletion.
                        itView.onSuccess();
                    }

                    @Override
                    public void onEmpty() {

                    }
                }, mTransformer);

    }

    public void add_thumbup(final String moment_id) {
        // Apart from the moment id, the request is filled entirely from GlobalConstants, so the
        // current user's name, avatar and ids must already be stored there.
        ThumbupRequestEntity requestEntity = new ThumbupRequestEntity();
        requestEntity.setMoment_id(moment_id);
        requestEntity.setUser_display_name(GlobalConstants.user_name);
        requestEntity.setUser_avatar(GlobalConstants.user_avatar);
        requestEntity.setUser_id(GlobalConstants.userId);
        requestEntity.setSchool_id(GlobalConstants.schoolId);
        ClassMomentRepoImpl repository = new ClassMomentRepoImpl();
        AddThumbupUseCase useCase = new AddThumbupUseCase(requestEntity, repository);
        Log.e("presenter", useCase + "_");
        useCase.execute(new FeedSubscriber<JSONObject>() {
            @Override
            public void onFailed(Throwable e) {

            }

            @Override
            public void onSuccess(JSONObject jsonObject) {
                // Success is broadcast on the default EventBus with the moment id rather than sent
                // to a view, so any registered subscriber can update its thumbs-up state.
                ThumbupEvent event =
                        new ThumbupEvent();
                event.momentId = moment_id;
                EventBus.getDefault().post(event);
            }

            @Override
            public void onCompleted() {

            }

        }, mTransformer);

    }

}
