/*
 * Callback receiving loaded YunPanFileEntity items, the cause of a failure, or notice of an empty
 * result.
 */
package com.cmcc.hbb.android.phone.teachers.index;

import com.telvavex.hbb.data.yunpan.responseentity.YunPanFileEntity;

import java.util.List;

public interface IYunpanFileView {
    void onSuccess(List<YunPanFileEntity> entityList);

    void onFailed(Throwable throwable);

    void onEmpty();
}
