/*
 * Forwards the class id fixed at construction to AttendanceRepo.clearLeavingNotes. The id is held
 * for the object's life, so forgetting another class's notes needs a new instance.
 */
package com.telvavex.hbb.data.attendance.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.attendance.repository.AttendanceRepo;

import rx.Observable;

/**
 * Forgets the leave notes kept for the class.
 */
public class ClearLeavingNotesUseCase extends BaseUseCase {
    private AttendanceRepo mRepo;
    private String mClassId;

    public ClearLeavingNotesUseCase(AttendanceRepo repo, String classId) {
        this.mRepo = repo;
        this.mClassId = classId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.clearLeavingNotes(mClassId);
    }
}
