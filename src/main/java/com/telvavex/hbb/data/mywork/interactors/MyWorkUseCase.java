/*
 * Loads one page of the user's work for the query fixed at construction.
 */
package com.telvavex.hbb.data.mywork.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mywork.repository.MyWorkRepoImpl;
import com.telvavex.hbb.data.mywork.requestentity.MyWorkParam;

import rx.Observable;

/**
 * Loads a page of the user's work; emits the whole reply.
 */
public class MyWorkUseCase extends BaseUseCase {
    private MyWorkParam mParam;

    public MyWorkUseCase(MyWorkParam param) {
        this.mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // A new MyWorkRepoImpl, and so a new API proxy from RestAdapterBuilder, is made each time
        // the observable is built.
        return new MyWorkRepoImpl().getMyWork(mParam);
    }
}
