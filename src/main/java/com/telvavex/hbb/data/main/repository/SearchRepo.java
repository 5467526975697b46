package com.telvavex.hbb.data.main.repository;

import com.telvavex.hbb.data.main.requestentity.SearchParam;

import rx.Observable;

public interface SearchRepo {
    /**
     * Emits the SearchResultResponse of the page; a page without results ends in EmptyException.
     */
    Observable search(SearchParam param);
}
