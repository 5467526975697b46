/*
 * Stores the type and the FamilyContactParam, which supplies the student id and the date range,
 * and builds its observable from HomeContactRepositoryImpl.getRecords. That call fetches the
 * records and appends any comments kept on the device but not yet sent.
 */
package com.telvavex.hbb.data.homecontact.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.homecontact.repository.impl.HomeContactRepositoryImpl;
import com.telvavex.hbb.data.homecontact.requestentity.FamilyContactParam;

import rx.Observable;

/**
 * Loads a student's records by day.
 */
public class GetRecordTeacherUseCase extends BaseUseCase {
    private int mType;
    private FamilyContactParam mParam;

    public GetRecordTeacherUseCase(int type, FamilyContactParam param) {
        this.mType = type;
        this.mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new HomeContactRepositoryImpl().getRecords(mType, mParam);
    }
}
