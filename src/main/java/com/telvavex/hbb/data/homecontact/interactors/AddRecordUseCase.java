/*
 * Wraps adding a contact record as a use case: buildUseCaseObservable hands the stored
 * ContactRecordParam to a new HomeContactRepositoryImpl, whose addRecord posts it and fails unless
 * return_code is "0".
 */
package com.telvavex.hbb.data.homecontact.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.homecontact.repository.impl.HomeContactRepositoryImpl;
import com.telvavex.hbb.data.homecontact.requestentity.ContactRecordParam;

import rx.Observable;

/**
 * Gives students a record.
 */
public class AddRecordUseCase extends BaseUseCase {
    private ContactRecordParam mParam;

    public AddRecordUseCase(ContactRecordParam param) {
        this.mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new HomeContactRepositoryImpl().addRecord(mParam);
    }
}
