/*
 * Turns the mark-all-read action for attendance into one MsgCenterRepo observable that covers two
 * service types.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

/**
 * 考勤记录（进出校和考勤提醒）全部设为已读
 */
public class AttendancesAllReadedUseCase extends BaseUseCase {
    private MsgCenterRepo mRepo;

    public AttendancesAllReadedUseCase(MsgCenterRepo repo) {
        mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // One varargs call, so MsgCenterRepoImpl marks 2 and then 7 in a single subscription and
        // emits true once.
        return mRepo.setAllReaded(MsgCenterRepo.SERVICE_TYPE_ATTENDANCE, MsgCenterRepo.SERVICE_TYPE_ATTENDANCE_WARNING);
    }
}
