/*
 * Holds a TagParam and, when its observable is built, passes it to a new
 * HomeContactRepositoryImpl's addTag, which posts the tag and errors unless the reply's
 * return_code is "0".
 */
package com.telvavex.hbb.data.homecontact.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.homecontact.repository.impl.HomeContactRepositoryImpl;
import com.telvavex.hbb.data.homecontact.requestentity.TagParam;

import rx.Observable;

/**
 * Adds a record tag.
 */
public class AddTagUseCase extends BaseUseCase {
    private TagParam mParam;

    public AddTagUseCase(TagParam param) {
        this.mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new HomeContactRepositoryImpl().addTag(mParam);
    }
}
