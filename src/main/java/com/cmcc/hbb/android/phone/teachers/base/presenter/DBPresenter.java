/*
 * Starts a use case that clears database data for the given relationship name and ignores every
 * outcome, since the success, failure and empty handlers are all empty.
 */
package com.cmcc.hbb.android.phone.teachers.base.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.telvavex.hbb.data.common.interactors.ClearAllDataFromDBUseCase;

public class DBPresenter {

    public void clearAllDataFromDB(String relationShipName) {
        ClearAllDataFromDBUseCase clearAllDataFromDBUseCase = new ClearAllDataFromDBUseCase(relationShipName);
        // No Transformer is passed here, so scheduling is left to the use case.
        clearAllDataFromDBUseCase.execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {

            }

            @Override
            public void onFailed(Throwable throwable) {

            }

            @Override
            public void onEmpty() {

            }
        });
    }

}
