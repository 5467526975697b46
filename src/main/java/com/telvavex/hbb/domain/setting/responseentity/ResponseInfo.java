package com.telvavex.hbb.domain.setting.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

/**
 * The reply of a settings change that brings no data back.
 */
public class ResponseInfo extends BaseResponse {
}
