/*
 * Calls the same AttendanceRepo.getOneDayAllAttendance as GetOneDayAllAttendanceUseCase. Only the
 * caller's choice of a past date differs, so both give the same result for the same date.
 */
package com.telvavex.hbb.data.attendance.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.attendance.repository.AttendanceRepo;

import rx.Observable;

/**
 * Loads the check-in states of the class on a past day.
 */
public class GetOneDayAllAttendanceHistoryUseCase extends BaseUseCase {
    private AttendanceRepo mRepo;
    private String mDate;

    public GetOneDayAllAttendanceHistoryUseCase(AttendanceRepo repo, String date) {
        this.mRepo = repo;
        this.mDate = date;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getOneDayAllAttendance(mDate);
    }
}
