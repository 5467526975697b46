/*
 * Publishes the saved cards of a date in one POST. The params carry the class id, the date and
 * updated_name; the repository emits true on return_code "0" and an error otherwise.
 */
package com.telvavex.hbb.data.homecontactbook.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.homecontactbook.repository.HomeContactBookRepoImpl;
import com.telvavex.hbb.data.homecontactbook.requestentity.SendReadySaveHomeContactParams;

import rx.Observable;

/**
 * Publishes every saved contact card of a date.
 */
public class PushHomeContactBookUseCase extends BaseUseCase {
    private SendReadySaveHomeContactParams mParams;

    public PushHomeContactBookUseCase(SendReadySaveHomeContactParams params) {
        this.mParams = params;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new HomeContactBookRepoImpl().publishSaved(mParams);
    }
}
