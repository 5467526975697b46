/*
 * Returns TeachingRepoImpl.hasNewBusAttendanceMessage unchanged. It takes the concrete repository
 * rather than an interface, and asks it again on every buildUseCaseObservable call.
 */
package com.telvavex.hbb.data.attendance.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.teaching.TeachingRepoImpl;

import rx.Observable;

/**
 * Tells whether an unread school bus message has come.
 */
public class BusAttendanceMessageTeacherUseCase extends BaseUseCase {
    private TeachingRepoImpl mRepo;

    public BusAttendanceMessageTeacherUseCase(TeachingRepoImpl repo) {
        this.mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.hasNewBusAttendanceMessage();
    }
}
