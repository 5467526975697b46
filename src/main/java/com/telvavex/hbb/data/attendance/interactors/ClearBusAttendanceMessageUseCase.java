/*
 * Hands back the Observable of TeachingRepoImpl.clearBusAttendanceMessage. Nothing is passed in,
 * so the repository decides which messages are cleared and what is emitted.
 */
package com.telvavex.hbb.data.attendance.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.teaching.TeachingRepoImpl;

import rx.Observable;

/**
 * Marks the school bus messages read.
 */
public class ClearBusAttendanceMessageUseCase extends BaseUseCase {
    private TeachingRepoImpl mRepo;

    public ClearBusAttendanceMessageUseCase(TeachingRepoImpl repo) {
        this.mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.clearBusAttendanceMessage();
    }
}
