/*
 * Deletes the cards of mDate for the class in GlobalConstants.classId, read when the call is
 * built. It emits true on return_code "0" and an error otherwise.
 */
package com.telvavex.hbb.data.homecontactbook.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.homecontactbook.repository.HomeContactBookRepoImpl;

import rx.Observable;

/**
 * Deletes the contact cards of a date.
 */
public class DeleteHomeContactCardUseCase extends BaseUseCase {
    private String mDate;

    public DeleteHomeContactCardUseCase(String date) {
        this.mDate = date;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new HomeContactBookRepoImpl().deleteContactBook(mDate);
    }
}
