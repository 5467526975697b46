package com.telvavex.hbb.data.attendance.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.attendance.repository.AttendanceRepo;
import com.telvavex.hbb.data.attendance.requestentity.AddAttendanceListRqEn;

import rx.Observable;

/**
 * Sends the check-in states the teacher changed; emits the server's ResponseEntity. One instance
 * may be reused with setParamData.
 */
public class AddAttendanceListUseCase extends BaseUseCase {
    private AddAttendanceListRqEn mParam;
    private AttendanceRepo mRepo;

    public AddAttendanceListUseCase(AddAttendanceListRqEn param, AttendanceRepo repo) {
        this.mParam = param;
        this.mRepo = repo;
    }

    public void setParamData(AddAttendanceListRqEn param) {
        this.mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.addAttendanceList(mParam);
    }
}
