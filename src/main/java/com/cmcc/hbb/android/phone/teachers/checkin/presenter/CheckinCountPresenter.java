/*
 * Loads one day's attendance for a class and hands it to a statistics view as StudentCheckin
 * entries, or signals a holiday. A past day builds a fresh list from the server data, while
 * today's load merges server codes into a roster the caller already holds, setting each matched
 * student's status and originStatus. The attendance repository is injected in the constructor
 * before any use case is built, and each load cancels the previous subscription of its own kind.
 * onDestroy unsubscribes both.
 */
package com.cmcc.hbb.android.phone.teachers.checkin.presenter;

import android.content.Context;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.teachers.TeacherApplication;
import com.cmcc.hbb.android.phone.teachers.checkin.model.StudentCheckin;
import com.cmcc.hbb.android.phone.teachers.checkin.view.ICheckinStaticisView;
import com.cmcc.hbb.android.phone.teachers.checkin.view.IHolidayView;
import com.cmcc.hbb.android.phone.teachers.dagger.module.RepositoryModule;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.data.attendance.interactors.GetOneDayAllAttendanceHistoryUseCase;
import com.telvavex.hbb.data.attendance.interactors.GetOneDayAllAttendanceUseCase;
import com.telvavex.hbb.data.attendance.repository.AttendanceRepo;
import com.telvavex.hbb.domain.attendance.responseentity.AttendanceDataEntity;
import com.telvavex.hbb.domain.attendance.responseentity.StudentAttendanceListRespEn;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class CheckinCountPresenter {
    @Inject
    AttendanceRepo mAttendanceRepo;
    private Observable.Transformer mTransformer;

    private GetOneDayAllAttendanceUseCase getOneDayAllAttendanceUseCase;
    private GetOneDayAllAttendanceHistoryUseCase getOneDayAllAttendanceHistoryUseCase;

    /**
     * Injection through a sub-component with a fresh RepositoryModule fills mAttendanceRepo, which
     * both load methods hand to their use cases.
     */
    public CheckinCountPresenter(Context context, Observable.Transformer transformer) {
        this.mTransformer = transformer;
        TeacherApplication.get(context).getAppComponent()
                .plus(new RepositoryModule())
                .inject(this);
    }

    /**
     * Unsubscribes any earlier history request first, so a response for a previously chosen day
     * cannot reach the view after a newer day is requested.
     */
    public void getHistoryCheckinInfo(Calendar todayCalendar, final ICheckinStaticisView iCheckinStaticisView, final IHolidayView iHolidayView) {
        if (getOneDayAllAttendanceHistoryUseCase != null) {
            getOneDayAllAttendanceHistoryUseCase.unsubscribe();
        }
        // The calendar's time is formatted with DateUtils.DATE_FORMAT2 to give the day string the
        // use case sends.
        getOneDayAllAttendanceHistoryUseCase = new GetOneDayAllAttendanceHistoryUseCase(mAttendanceRepo, DateUtils.DATE_FORMAT2.format(todayCalendar.getTime()));
        getOneDayAllAttendanceHistoryUseCase.execute(new FeedSubscriber<StudentAttendanceListRespEn>() {
            @Override
            public void onSuccess(StudentAttendanceListRespEn studentAttendanceListRespEn) {
                List<AttendanceDataEntity> data = studentAttendanceListRespEn.getData();
                // Error code 13100001 goes to the holiday view and no list is built.
                if (studentAttendanceListRespEn.getError_code() == 13100001) {
                    iHolidayView.onHoliday();
                } else {
                    List<StudentCheckin> temp = new ArrayList<>();
                    for (AttendanceDataEntity entity : data) {
                        // Each entry's status takes the server's attendance type while
                        // originStatus stays 0, so every nonzero status differs from its origin.
                        temp.add(new StudentCheckin(entity.getStudent_id(),
                                entity.getStudent_name(),
                                entity.getStudent_avatar(),
                                entity.getPhone(),
                                entity.getAttendance_type()));
                    }
                    iCheckinStaticisView.onGetCheckinStaticisSuccess(temp);
                }
            }

            // An empty response triggers no callback on either view.
            @Override
            public void onEmpty() {

            }

            @Override
            public void onFailed(Throwable throwable) {
                iCheckinStaticisView.onGetCheckinStaticisFail();
            }
        }, mTransformer);
    }

    /**
     * Mutates the caller's students list in place and returns that same list through
     * onGetCheckinStaticisSuccess.
     */
    public void getTodayCheckinInfo(final List<StudentCheckin> students, Calendar todayCalendar, final ICheckinStaticisView iCheckinStaticisView, final IHolidayView iHolidayView) {
        if (getOneDayAllAttendanceUseCase != null) {
            getOneDayAllAttendanceUseCase.unsubscribe();
        }
        getOneDayAllAttendanceUseCase = new GetOneDayAllAttendanceUseCase(mAttendanceRepo, DateUtils.DATE_FORMAT2.format(todayCalendar.getTime()));
        getOneDayAllAttendanceUseCase.execute(new FeedSubscriber<StudentAttendanceListRespEn>() {
            @Override
            public void onSuccess(StudentAttendanceListRespEn studentAttendanceListRespEn) {
                if (studentAttendanceListRespEn.getError_code() == 13100001) {
                    iHolidayView.onHoliday();
                } else {
                    List<AttendanceDataEntity> data = studentAttendanceListRespEn.getData();
                    List<String> removeIds = new ArrayList<>();
                    for (AttendanceDataEntity entity : data) {
                        boolean contains = false;
                        // Matches by student id; the first match takes the server code as both
                        // status and originStatus, e.g. a server type of 2 gives status 2 and
                        // origin 2, so postStatus skips that student unless the teacher changes
                        // it. Roster students with no server entry keep their current codes.
                        for (StudentCheckin checkin : students) {
                            if (entity.getStudent_id().equals(checkin.getStudentId())) {
                                checkin.setStatus(entity.getAttendance_type());
                                checkin.setOriginStatus(entity.getAttendance_type());
                                contains = true;
                                break;
                            }
                        }
                        if (!contains) {
                            removeIds.add(entity.getStudent_id());
                        }
                    }

                    if (removeIds.size() > 0) {
                        for (String removeId : removeIds) {
                            for (StudentCheckin checkin : students) {
                                if (removeId.equals(checkin.getStudentId())) {
                                    students.remove(checkin);
                                    break;
                                }
                            }
                        }
                    }
                    iCheckinStaticisView.onGetCheckinStaticisSuccess(students);
                }
            }

            @Override
            public void onEmpty() {

            }

            // Any failure goes only to the statistics view's fail callback; the holiday view is
            // not notified.
            @Override
            public void onFailed(Throwable throwable) {
                iCheckinStaticisView.onGetCheckinStaticisFail();
            }
        }, mTransformer);
    }

    /**
     * Null checks let this run even if neither load method was ever called.
     */
    public void onDestroy() {
        if (getOneDayAllAttendanceUseCase != null) {
            getOneDayAllAttendanceUseCase.unsubscribe();
        }
        if (getOneDayAllAttendanceHistoryUseCase != null) {
            getOneDayAllAttendanceHistoryUseCase.unsubscribe();
        }
    }
}
