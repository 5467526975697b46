/*
 * Creates a fresh AttendanceRepoImpl each time buildUseCaseObservable runs and returns its
 * updateSafeCarInfo for the param given at construction. The use case has no setter, so another
 * confirmation needs a new instance.
 */
package com.telvavex.hbb.data.attendance.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.attendance.repository.impl.AttendanceRepoImpl;
import com.telvavex.hbb.data.attendance.requestentity.UpdateSafeCarParam;

import rx.Observable;

/**
 * Confirms that a student has boarded the school bus.
 */
public class UpdateSafeCarInfoUseCase extends BaseUseCase {
    private UpdateSafeCarParam mParam;

    public UpdateSafeCarInfoUseCase(UpdateSafeCarParam param) {
        this.mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new AttendanceRepoImpl().updateSafeCarInfo(mParam);
    }
}
