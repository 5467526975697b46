/*
 * When subscribed, asks HomeContactBookRepoImpl to create the cards of the param's date from the
 * class template, and emits the list of students' cards from the reply.
 */
package com.telvavex.hbb.data.homecontactbook.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.homecontactbook.repository.HomeContactBookRepoImpl;
import com.telvavex.hbb.data.homecontactbook.requestentity.CreateContactBookParam;

import rx.Observable;

/**
 * Creates the contact cards of a date; emits the students' cards.
 */
public class CreateContactBookUseCase extends BaseUseCase {
    private CreateContactBookParam mParam;

    public CreateContactBookUseCase(CreateContactBookParam param) {
        this.mParam = param;
    }

    /**
     * A new repository, and with it a new Retrofit service, is made on every build; the param is
     * sent unchanged.
     */
    @Override
    protected Observable buildUseCaseObservable() {
        return new HomeContactBookRepoImpl().createContactBook(mParam);
    }
}
