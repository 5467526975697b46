/*
 * Loads the class roster as StudentCheckin entries for a check-in view and posts the attendance
 * codes a teacher changed. The roster comes from the injected contact book repository, while the
 * post builds its own attendance repository and reuses one use case across calls by swapping its
 * request body. Results reach the views through success, empty and fail callbacks, and onDestroy
 * unsubscribes both use cases.
 */
package com.cmcc.hbb.android.phone.teachers.checkin.presenter;

import android.content.Context;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.teachers.TeacherApplication;
import com.cmcc.hbb.android.phone.teachers.checkin.model.StudentCheckin;
import com.cmcc.hbb.android.phone.teachers.checkin.view.ICheckinStudentView;
import com.cmcc.hbb.android.phone.teachers.checkin.view.IPostCheckInView;
import com.cmcc.hbb.android.phone.teachers.dagger.module.RepositoryModule;
import com.telvavex.hbb.data.attendance.interactors.AddAttendanceListUseCase;
import com.telvavex.hbb.data.attendance.repository.impl.AttendanceRepoImpl;
import com.telvavex.hbb.data.attendance.requestentity.AddAttendanceListRqEn;
import com.telvavex.hbb.data.attendance.requestentity.StudentAttendanceEntity;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;
import com.telvavex.hbb.domain.contactbook.ContactBookRepo;
import com.telvavex.hbb.domain.contactbook.interactors.GetStudentsInfoUseCase;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class CheckinStudentPresenter {
    @Inject
    ContactBookRepo mContactBookRepo;
    private Observable.Transformer mTransformer;

    private GetStudentsInfoUseCase getStudentsInfoUseCase;
    private AddAttendanceListUseCase addAttendanceListUseCase;

    /**
     * Injection here sets mContactBookRepo, which getAllStudentInfo needs; the posting path does
     * not use it.
     */
    public CheckinStudentPresenter(Context context, Observable.Transformer transformer) {
        this.mTransformer = transformer;
        TeacherApplication.get(context).getAppComponent()
                .plus(new RepositoryModule())
                .inject(this);
    }

    /**
     * Unsubscribes any earlier roster request so only the latest one reports to the view.
     */
    public void getAllStudentInfo(final ICheckinStudentView iCheckinStudentView) {
        if (getStudentsInfoUseCase != null) {
            getStudentsInfoUseCase.unsubscribe();
        }
        getStudentsInfoUseCase = new GetStudentsInfoUseCase(mContactBookRepo);
        getStudentsInfoUseCase.execute(new FeedSubscriber<List<StudentEntity>>() {
            @Override
            public void onSuccess(List<StudentEntity> list) {
                List<StudentCheckin> temp = new ArrayList<>();
                for (StudentEntity entity : list) {
                    // Roster entries start with status and originStatus at 0, so postStatus sends
                    // none of them until a status is assigned.
                    temp.add(new StudentCheckin(entity.getUser_id(),
                            entity.getUser_display_name(),
                            entity.getUser_avatar(),
                            entity.getPhone()));
                }
                iCheckinStudentView.onGetAllStudentSuccess(temp);
            }

            @Override
            public void onEmpty() {
                iCheckinStudentView.onGetAllStudentEmpty();
            }

            @Override
            public void onFailed(Throwable throwable) {
                // Only the throwable's message reaches the view, and that message may be null.
                iCheckinStudentView.onGetAllStudentFail(throwable.getMessage());
            }
        }, mTransformer);
    }

    public void postStatus(List<StudentCheckin> students, final IPostCheckInView iPostCheckInView) {
        List<StudentAttendanceEntity> param = new ArrayList<>();
        // only statuses that are set and differ from the server's are sent
        for (StudentCheckin checkin : students) {
            // Example: status 1 with origin 0 is sent; status 2 with origin 2 is skipped as
            // unchanged; status 0 is skipped whatever the origin.
            if (checkin.getStatus() != 0
                    && checkin.getStatus() != checkin.getOriginStatus()) {
                param.add(new StudentAttendanceEntity(checkin.getStudentId(), checkin.getStudentName(), checkin.getStatus()));
            }
        }
        if (param.size() == 0) {
            // true marks the nothing-to-send case, and no request is made; request failures below
            // pass false.
            iPostCheckInView.onPostStatusFail(true);
            return;
        }
        AddAttendanceListRqEn en = new AddAttendanceListRqEn(param);
        // The first post creates the use case; later posts replace its request with setParamData,
        // so the same object is what onDestroy unsubscribes.
        if (addAttendanceListUseCase == null) {
            addAttendanceListUseCase = new AddAttendanceListUseCase(en, new AttendanceRepoImpl());
        } else {
            addAttendanceListUseCase.setParamData(en);
        }
        addAttendanceListUseCase.execute(new FeedSubscriber<ResponseEntity>() {
            @Override
            public void onSuccess(ResponseEntity responseEntity) {
                // A return code of 0 counts as success; any other code is a failure reported with
                // false.
                if (responseEntity.getReturn_code() == 0) {
                    iPostCheckInView.onPostStatusSuccess();
                } else {
                    iPostCheckInView.onPostStatusFail(false);
                }
            }

            // An empty response gives the view no callback.
            @Override
            public void onEmpty() {

            }

            @Override
            public void onFailed(Throwable throwable) {
                iPostCheckInView.onPostStatusFail(false);
                throwable.printStackTrace();
            }
        }, mTransformer);
    }

    public void onDestroy() {
        if (getStudentsInfoUseCase != null) {
            getStudentsInfoUseCase.unsubscribe();
        }
        if (addAttendanceListUseCase != null) {
            addAttendanceListUseCase.unsubscribe();
        }
    }
}
