/*
 * Query for one page of a class moment search. Each value is sent as a string query parameter, and
 * Retrofit leaves a null one out of the request.
 */
package com.telvavex.hbb.data.main.requestentity;

import com.cmcc.hbb.android.phone.common_data.requestentity.BaseParam;

/**
 * 搜索班级圈: label_type "0" searches every kind by keyword; current_page counts from 1.
 */
public class SearchParam extends BaseParam {
    private String search_keyword;
    private String label_type;
    private String current_page;

    public String getSearch_keyword() {
        return search_keyword;
    }

    public void setSearch_keyword(String search_keyword) {
        this.search_keyword = search_keyword;
    }

    public String getLabel_type() {
        return label_type;
    }

    public void setLabel_type(String label_type) {
        this.label_type = label_type;
    }

    public String getCurrent_page() {
        return current_page;
    }

    /**
     * Paging moves forward by setting the next number, for example "1" and then "2", until
     * SearchRepoImpl reports EmptyException.
     */
    public void setCurrent_page(String current_page) {
        this.current_page = current_page;
    }
}
