/*
 * Callback receiving loaded YunPanFolderEntity items, a failure's cause, or an empty result;
 * YunpanActivity's RefreshCallback implements it.
 */
package com.cmcc.hbb.android.phone.teachers.index;

import com.telvavex.hbb.data.yunpan.responseentity.YunPanFolderEntity;

import java.util.List;

public interface IYunpanFolderView {
    void onSuccess(List<YunPanFolderEntity> entityList);

    void onFailed(Throwable throwable);

    void onEmpty();
}
