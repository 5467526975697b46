/*
 * Returns AttendanceRepo.hasNewPushMessage unchanged. Unlike the clearing use case, it passes no
 * class id, leaving the repository to use the current class.
 */
package com.telvavex.hbb.data.attendance.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.attendance.repository.AttendanceRepo;

import rx.Observable;

/**
 * Tells whether an unread leave note message has come.
 */
public class HasNewPushMessage extends BaseUseCase {
    private AttendanceRepo mRepo;

    public HasNewPushMessage(AttendanceRepo repo) {
        this.mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.hasNewPushMessage();
    }
}
