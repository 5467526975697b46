/*
 * Result callbacks for a delete request: success, or failure with its cause.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.view;

/**
 * 删除接口的view层
 */
public interface IDeleteView {
    void onSuccess();
    void onFail(Throwable throwable);
}
