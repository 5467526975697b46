/*
 * Receives the outcome of a search: the result response, an empty result, or the error.
 */
package com.cmcc.hbb.android.phone.teachers.main.viewinterface;

import com.telvavex.hbb.data.main.responseentity.SearchResultResponse;

public interface ISearchResultCallback {
    void onSuccess(SearchResultResponse response);
    void onEmpty();
    void onFailed(Throwable e);
}
