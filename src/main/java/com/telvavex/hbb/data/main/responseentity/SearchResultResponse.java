/*
 * Response wrapper for the moment search, built on BaseResponse.
 */
package com.telvavex.hbb.data.main.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import java.util.List;

/**
 * One page of search results; total counts all pages.
 */
public class SearchResultResponse extends BaseResponse {
    /**
     * Compare it with the number of hits loaded so far to tell whether another page can be asked
     * for; it is 0 when unset.
     */
    private int total;
    private List<SearchResultEntity> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<SearchResultEntity> getData() {
        return data;
    }

    public void setData(List<SearchResultEntity> data) {
        this.data = data;
    }
}
