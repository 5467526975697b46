package com.telvavex.hbb.data.homecontactbook.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import java.util.List;

/**
 * The contact cards by date; is_exist_template "1" when the class has a card template.
 */
public class HomeContactBookResponse extends BaseResponse {
    private List<HomeContactBookEntity> data;
    private String is_exist_template;

    public List<HomeContactBookEntity> getData() {
        return data;
    }

    public String getIs_exist_template() {
        return is_exist_template;
    }
}
