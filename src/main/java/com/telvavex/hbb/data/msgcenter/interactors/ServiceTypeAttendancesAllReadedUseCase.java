/*
 * Marks all messages of one caller-given service type read, one type per call.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

/**
 * 根据serviceType将考勤记录全部设为已读
 */
public class ServiceTypeAttendancesAllReadedUseCase extends BaseUseCase {
    private MsgCenterRepo mRepo;
    private int mServiceType;

    public ServiceTypeAttendancesAllReadedUseCase(MsgCenterRepo repo, int serviceType) {
        mRepo = repo;
        mServiceType = serviceType;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Only this one type is marked, whereas AttendancesAllReadedUseCase sends 2 and 7 together
        // in one call.
        return mRepo.setAllReaded(mServiceType);
    }
}
