/*
 * Connects the school-car check-in screens to the attendance use cases. Each public method builds
 * or reuses a use case, runs it with the shared lifecycle transformer, and forwards the result to
 * a view callback. The two push-message use cases are created lazily and kept in fields, so
 * onDestroy can unsubscribe them. The feed and update use cases are built fresh on each call and
 * are not stored. Refresh and load-more differ only in the request parameter they build and in
 * which view method receives the list.
 */
package com.cmcc.hbb.android.phone.teachers.checkin.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.teachers.checkin.view.ICheckInPushBusView;
import com.cmcc.hbb.android.phone.teachers.checkin.view.IGetSafeCarInfoView;
import com.cmcc.hbb.android.phone.teachers.checkin.view.IUpdateSafeCarInfoView;
import com.telvavex.hbb.data.attendance.interactors.BusAttendanceMessageTeacherUseCase;
import com.telvavex.hbb.data.attendance.interactors.ClearBusAttendanceMessageUseCase;
import com.telvavex.hbb.data.attendance.interactors.GetSafeCarInfoUseCase;
import com.telvavex.hbb.data.attendance.interactors.UpdateSafeCarInfoUseCase;
import com.telvavex.hbb.data.attendance.requestentity.GetSafeCarParam;
import com.telvavex.hbb.data.attendance.requestentity.UpdateSafeCarParam;
import com.telvavex.hbb.data.attendance.responseentity.GetSafeCarEntity;
import com.telvavex.hbb.data.teaching.TeachingRepoImpl;
import com.telvavex.hbb.domain.DefaultSubscriber;

import java.util.List;

import rx.Observable;

public class SafeCarPresenter {

    /**
     * Null until the first call to hasNewSchoolCarMessage, then reused on later calls; onDestroy
     * checks it for null before unsubscribing.
     */
    private BusAttendanceMessageTeacherUseCase hasNewSchoolcarPushMessage;
    private ClearBusAttendanceMessageUseCase clearSafeCarPushUsecase;
    /**
     * Raw transformer passed to every execute call in this class, so all subscriptions follow the
     * lifecycle binding supplied at construction.
     */
    private Observable.Transformer mTransformer;

    /**
     * The transformer is applied to the push-message use cases and to the feed and update use
     * cases below. Activities pass bindUntilEvent(DESTROY) here.
     */
    public SafeCarPresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
    }

    public void hasNewSchoolCarMessage(ICheckInPushBusView checkinActivityCallBack) {
        // Creates the use case only on the first call, so later calls execute the same instance,
        // which onDestroy can then release.
        if (hasNewSchoolcarPushMessage == null) {
            BusAttendanceMessageTeacherUseCase hasNewSchoolcarPushMessage = new BusAttendanceMessageTeacherUseCase(new TeachingRepoImpl());
            this.hasNewSchoolcarPushMessage = hasNewSchoolcarPushMessage;
        }

        // Only onNext is overridden, so errors and completion keep DefaultSubscriber's inherited
        // handling, and the view receives just the Boolean flag.
        hasNewSchoolcarPushMessage.execute(new DefaultSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean hasNewSchoolCar) {
                checkinActivityCallBack.newSchoolcar(hasNewSchoolCar);
            }
        },mTransformer);
    }

    public void clearSchoolCarMessage() {
        if (clearSafeCarPushUsecase == null) {
            clearSafeCarPushUsecase = new ClearBusAttendanceMessageUseCase(new TeachingRepoImpl());
        }
        // A plain DefaultSubscriber is passed, so the result is not reported to any view.
        clearSafeCarPushUsecase.execute(new DefaultSubscriber(), mTransformer);
    }

    /**
     * Works whether or not either push method has run, because each field is null-checked and an
     * unused use case is skipped.
     */
    public void onDestroy() {
        if (hasNewSchoolcarPushMessage != null) {
            hasNewSchoolcarPushMessage.unsubscribe();
        }
        if (clearSafeCarPushUsecase != null) {
            clearSafeCarPushUsecase.unsubscribe();
        }
    }

    public void refreshSafeCarInfo(final IGetSafeCarInfoView view, final String classIds, final String busName) {
        // Uses the three-argument GetSafeCarParam form with a true flag and the bus name;
        // loadMoreSafeCarInfo instead passes the last check time.
        GetSafeCarParam entity = new GetSafeCarParam(classIds, true, busName);
        GetSafeCarInfoUseCase useCase = new GetSafeCarInfoUseCase(entity);
        // FeedSubscriber splits the outcome into failure, empty and success, and each branch maps
        // to one IGetSafeCarInfoView callback.
        useCase.execute(new FeedSubscriber<List<GetSafeCarEntity>>() {
            @Override
            public void onFailed(Throwable e) {
                view.onFail(e);
            }

            @Override
            public void onEmpty() {
                view.onEmpty();
            }

            @Override
            public void onSuccess(List<GetSafeCarEntity> getSafeCarEntityList) {
                view.refreshSuccess(getSafeCarEntityList);
            }
        }, mTransformer);
    }

    public void loadMoreSafeCarInfo(final IGetSafeCarInfoView view, final String classIds, final String lastCheckTime) {
        // Built only from the class ids and lastCheckTime, with no bus name, unlike the refresh
        // request.
        GetSafeCarParam entity = new GetSafeCarParam(classIds, lastCheckTime);
        GetSafeCarInfoUseCase useCase = new GetSafeCarInfoUseCase(entity);
        useCase.execute(new FeedSubscriber<List<GetSafeCarEntity>>() {
            @Override
            public void onFailed(Throwable e) {
                view.onFail(e);
            }

            @Override
            public void onEmpty() {
                view.onEmpty();
            }

            @Override
            public void onSuccess(List<GetSafeCarEntity> getSafeCarEntityList) {
                // Apart from the request, this is the only difference from refresh: the list
                // arrives through loadMoreSuccess.
                view.loadMoreSuccess(getSafeCarEntityList);
            }
        }, mTransformer);
    }

    /***
     * 更新校车状态
     * ***/
    public void updateSafeCarInfo(final IUpdateSafeCarInfoView view, final String id, final String tagname) {
        UpdateSafeCarParam entity = new UpdateSafeCarParam(id, tagname);
        UpdateSafeCarInfoUseCase useCase = new UpdateSafeCarInfoUseCase(entity);
        // Raw FeedSubscriber, so the success payload is ignored and the view is only told that the
        // update succeeded.
        useCase.execute(new FeedSubscriber() {
            @Override
            public void onFailed(Throwable e) {
                view.onUpdateSafeCarInfoFail(e);
            }

            @Override
            public void onSuccess(Object o) {
                view.onUpdateSafeCarInfoSuccess();
            }

            // An empty response triggers no view callback, so the view hears neither success nor
            // failure in that case.
            @Override
            public void onEmpty() {

            }
        }, mTransformer);
    }
}
