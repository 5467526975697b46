/*
 * Use case that runs one page of a class moment search through SearchRepo.
 */
package com.telvavex.hbb.data.main.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.main.repository.SearchRepo;
import com.telvavex.hbb.data.main.requestentity.SearchParam;

import rx.Observable;

/**
 * 搜索班级圈
 */
public class SearchUseCase extends BaseUseCase {
    private SearchRepo mRepo;
    private SearchParam mParam;

    public SearchUseCase(SearchRepo repo, SearchParam param) {
        mRepo = repo;
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // SearchRepoImpl reads the param's values when the request runs, so the page number can
        // change between runs on the same param.
        return mRepo.search(mParam);
    }
}
