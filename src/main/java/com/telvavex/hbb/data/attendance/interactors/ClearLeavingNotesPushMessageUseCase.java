/*
 * Passes the class id fixed at construction to AttendanceRepo.clearLeavingNotesPushMessage. The id
 * has no setter, so clearing another class's messages needs a new instance.
 */
package com.telvavex.hbb.data.attendance.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.attendance.repository.AttendanceRepo;

import rx.Observable;

/**
 * Marks the leave note messages of the class read.
 */
public class ClearLeavingNotesPushMessageUseCase extends BaseUseCase {
    private AttendanceRepo mRepo;
    private String mClassId;

    public ClearLeavingNotesPushMessageUseCase(AttendanceRepo repo, String classId) {
        this.mRepo = repo;
        this.mClassId = classId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.clearLeavingNotesPushMessage(mClassId);
    }
}
