/*
 * Runs keyword searches through a search use case and reports the response, a failure or an empty
 * result to a callback. Both paging entry points build a SearchParam the same way and hand it to
 * getDatas. getDatas executes the use case with the transformer and with a repository created in
 * the constructor.
 */
package com.cmcc.hbb.android.phone.teachers.main.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.teachers.main.viewinterface.ISearchResultCallback;
import com.telvavex.hbb.data.main.interactors.SearchUseCase;
import com.telvavex.hbb.data.main.repository.SearchRepo;
import com.telvavex.hbb.data.main.repository.SearchRepoImpl;
import com.telvavex.hbb.data.main.requestentity.SearchParam;
import com.telvavex.hbb.data.main.responseentity.SearchResultResponse;

import rx.Observable;

public class SearchPresenter {
    
    protected Observable.Transformer mTransformer;
    
    private SearchRepo mRepo;
    
    public SearchPresenter(Observable.Transformer transformer){
        mTransformer = transformer;
        mRepo = new SearchRepoImpl();
    }
    
    public void getRefreshDatas(String keyword, String labelType, int page, final ISearchResultCallback callback){
        SearchParam param = new SearchParam();
        param.setSearch_keyword(keyword);
        param.setLabel_type(labelType);
        // The page number is sent as a decimal string; for example, page 3 becomes "3".
        param.setCurrent_page(""+page);
        getDatas(param, callback);
    }
    
    /**
     * Builds exactly the same parameters as getRefreshDatas; which page is loaded depends only on
     * the page argument.
     */
    public void getMoreDatas(String keyword, String labelType, int page, final ISearchResultCallback callback){
        SearchParam param = new SearchParam();
        param.setSearch_keyword(keyword);
        param.setLabel_type(labelType);
        param.setCurrent_page(""+page);
        getDatas(param, callback);
    }
    
    public void getDatas(SearchParam param, final ISearchResultCallback callback){
        new SearchUseCase(mRepo, param)
            .execute(new FeedSubscriber<SearchResultResponse>() {
    
                @Override
                public void onSuccess(SearchResultResponse response) {
                    // The callback is used without a null check, so every caller must supply one.
                    callback.onSuccess(response);
                }
    
                @Override
                public void onFailed(Throwable e) {
                    callback.onFailed(e);
                }
    
                @Override
                public void onEmpty() {
                    callback.onEmpty();
                }
            }, mTransformer);
    }
}
