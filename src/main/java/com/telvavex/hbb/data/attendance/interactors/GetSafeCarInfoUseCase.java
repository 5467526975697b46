/*
 * Creates a new AttendanceRepoImpl on each buildUseCaseObservable call and asks it for
 * getSafeCarInfo. No repository can be injected, and the same param object goes into every
 * request.
 */
package com.telvavex.hbb.data.attendance.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.attendance.repository.impl.AttendanceRepoImpl;
import com.telvavex.hbb.data.attendance.requestentity.GetSafeCarParam;

import rx.Observable;

/**
 * Loads a page of school bus check-ins.
 */
public class GetSafeCarInfoUseCase extends BaseUseCase {
    private GetSafeCarParam mParam;

    public GetSafeCarInfoUseCase(GetSafeCarParam param) {
        this.mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new AttendanceRepoImpl().getSafeCarInfo(mParam);
    }
}
