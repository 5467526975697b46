/*
 * Callback pair through which a publish reports success or failure to its caller.
 */
package com.cmcc.hbb.android.phone.teachers.publish.view;

public interface IPublishView {
    void onSuccess();

    void onFail(Throwable throwable);
}
