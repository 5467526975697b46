/*
 * Runs a class moment search for one page and emits the whole reply, sorting each outcome into a
 * refused code, an empty page or data. Each subscription builds and runs a new Retrofit call from
 * the values the SearchParam holds at that moment, so changes made to the param before subscribing
 * are sent.
 */
package com.telvavex.hbb.data.main.repository;

import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.main.net.MainApi;
import com.telvavex.hbb.data.main.requestentity.SearchParam;
import com.telvavex.hbb.data.main.responseentity.SearchResultResponse;

import rx.Observable;
import rx.Subscriber;

public class SearchRepoImpl implements SearchRepo {
    private MainApi mApi;

    public SearchRepoImpl() {
        mApi = RestAdapterBuilder.restAdapter().create(MainApi.class);
    }

    @Override
    public Observable search(final SearchParam param) {
        return Observable.create(new Observable.OnSubscribe<SearchResultResponse>() {
            @Override
            public void call(Subscriber<? super SearchResultResponse> subscriber) {
                try {
                    SearchResultResponse response = OkHttpUtils.execute(
                            mApi.search(param.getSearch_keyword(), param.getLabel_type(), param.getCurrent_page()));
                    if (!"0".equals(response.getReturn_code())) {
                        // A non-zero code is reported in a plain Exception with the server's
                        // message.
                        subscriber.onError(new Exception(response.getError_msg()));
                    } else if (response.getData() == null || response.getData().isEmpty()) {
                        // The reply itself is never empty, so a page without results is told apart
                        // here; it ends the paging.
                        subscriber.onError(new EmptyException());
                    } else {
                        // The response is emitted whole rather than its data list, so callers get
                        // the list through getData.
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    // Network and parse failures go to ErrorParse.
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }
}
