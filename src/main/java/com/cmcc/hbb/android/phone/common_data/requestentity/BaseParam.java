/*
 * Empty base type for request parameter objects; it declares no fields.
 */
package com.cmcc.hbb.android.phone.common_data.requestentity;

public class BaseParam {
}
