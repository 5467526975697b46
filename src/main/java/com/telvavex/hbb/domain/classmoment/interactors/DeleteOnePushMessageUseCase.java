/*
 * Deletes the stored push messages of one moment, named by its item id.
 */
package com.telvavex.hbb.domain.classmoment.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.domain.classmoment.repository.PushMessageRepo;

import rx.Observable;

/**
 * Deletes the stored messages of one moment.
 */
public class DeleteOnePushMessageUseCase extends BaseUseCase {
    private PushMessageRepo mRepo;
    private String mItemId;

    public DeleteOnePushMessageUseCase(PushMessageRepo repo, String itemId) {
        this.mRepo = repo;
        // A moment id, not the id of a single message.
        this.mItemId = itemId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.deletePushMessage(mItemId);
    }
}
