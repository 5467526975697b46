package com.telvavex.hbb.data.attendance.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.attendance.repository.AttendanceRepo;

import rx.Observable;

/**
 * Loads leave notes: with maxPos the newer ones from the server, else a page of those kept (older
 * than minPos when given).
 */
public class GetLeavingNotesUseCase extends BaseUseCase {
    private AttendanceRepo mRepo;
    private String mMinPos;
    private String mMaxPos;
    private String mClassId;

    public GetLeavingNotesUseCase(AttendanceRepo repo, String minPos, String maxPos, String classId) {
        this.mRepo = repo;
        this.mMinPos = minPos;
        this.mMaxPos = maxPos;
        this.mClassId = classId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getLeavingNotes(mMinPos, mMaxPos, mClassId);
    }
}
