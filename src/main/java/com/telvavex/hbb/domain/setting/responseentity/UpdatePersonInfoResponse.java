package com.telvavex.hbb.domain.setting.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

/**
 * The reply of a change of the personal information.
 */
public class UpdatePersonInfoResponse extends BaseResponse {
}
