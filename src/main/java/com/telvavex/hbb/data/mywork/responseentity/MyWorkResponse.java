/*
 * Pairs the page's MyWorkEntity list with the return code and error message from BaseResponse that
 * MyWorkRepoImpl checks.
 */
package com.telvavex.hbb.data.mywork.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import java.util.List;

/**
 * One page of the user's work.
 */
public class MyWorkResponse extends BaseResponse {
    private List<MyWorkEntity> data;

    public List<MyWorkEntity> getData() {
        return data;
    }
}
