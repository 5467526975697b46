/*
 * Keeps the kids type and builds its observable from HomeContactRepositoryImpl.getTagList, which
 * queries the tag endpoint with that kids_type and fails on any return_code other than "0".
 */
package com.telvavex.hbb.data.homecontact.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.homecontact.repository.impl.HomeContactRepositoryImpl;

import rx.Observable;

/**
 * Loads the record tag groups of a kind of child.
 */
public class GetTagListUseCase extends BaseUseCase {
    private int mKidsType;

    public GetTagListUseCase(int kidsType) {
        this.mKidsType = kidsType;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new HomeContactRepositoryImpl().getTagList(mKidsType);
    }
}
