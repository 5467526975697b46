package com.telvavex.hbb.data.common.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

/**
 * The reply of an operation that brings no data back.
 */
public class CommonDataResponse extends BaseResponse {
}
