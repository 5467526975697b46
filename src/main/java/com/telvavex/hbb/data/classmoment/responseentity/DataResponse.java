package com.telvavex.hbb.data.classmoment.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

/**
 * A reply whose data is of the type the Retrofit call names, e.g. DataResponse&lt;MomentEntity&gt;.
 */
public class DataResponse<T> extends BaseResponse {
    private T data;

    public T getData() {
        return data;
    }
}
