/*
 * Holds a TagParam and builds its observable from HomeContactRepositoryImpl.updateTag, which PUTs
 * the param to the tag endpoint; only a reply with return_code "0" is emitted, and any other code
 * ends in an error.
 */
package com.telvavex.hbb.data.homecontact.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.homecontact.repository.impl.HomeContactRepositoryImpl;
import com.telvavex.hbb.data.homecontact.requestentity.TagParam;

import rx.Observable;

/**
 * Renames a record tag or changes its number.
 */
public class UpdateTagUseCase extends BaseUseCase {
    private TagParam mParam;

    public UpdateTagUseCase(TagParam param) {
        this.mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new HomeContactRepositoryImpl().updateTag(mParam);
    }
}
