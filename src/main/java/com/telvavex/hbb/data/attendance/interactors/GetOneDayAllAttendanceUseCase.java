/*
 * Passes the date given at construction straight to AttendanceRepo.getOneDayAllAttendance. Nothing
 * here computes or checks it, so the caller must supply today's date.
 */
package com.telvavex.hbb.data.attendance.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.attendance.repository.AttendanceRepo;

import rx.Observable;

/**
 * Loads today's check-in states of the class.
 */
public class GetOneDayAllAttendanceUseCase extends BaseUseCase {
    private AttendanceRepo mRepo;
    private String mDate;

    public GetOneDayAllAttendanceUseCase(AttendanceRepo repo, String date) {
        this.mRepo = repo;
        this.mDate = date;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getOneDayAllAttendance(mDate);
    }
}
