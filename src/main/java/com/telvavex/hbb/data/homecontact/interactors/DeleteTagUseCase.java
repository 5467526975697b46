/*
 * Keeps the tag id and builds its observable from HomeContactRepositoryImpl.deleteTag, which sends
 * a DELETE carrying that tag_id and fails unless return_code is "0".
 */
package com.telvavex.hbb.data.homecontact.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.homecontact.repository.impl.HomeContactRepositoryImpl;

import rx.Observable;

/**
 * Deletes a record tag.
 */
public class DeleteTagUseCase extends BaseUseCase {
    private String mTagId;

    public DeleteTagUseCase(String tagId) {
        this.mTagId = tagId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new HomeContactRepositoryImpl().deleteTag(mTagId);
    }
}
