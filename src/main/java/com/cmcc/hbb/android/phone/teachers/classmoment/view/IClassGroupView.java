/*
 * Callbacks for a moment list screen, with refresh, paging, local database and network results
 * kept apart so the view can tell whether to replace or append its list.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.view;

import com.telvavex.hbb.domain.classmoment.models.MomentEntity;

import java.util.List;

public interface IClassGroupView {
    void onRefreshSuccess(List<MomentEntity> momentEntities);

    /**
     * 加载更多   成功
     */
    void onLoadMoreSuccess(List<MomentEntity> momentEntities);

    /**
     * 网络访问失败
     */
    void onFail(Throwable e);

    /**
     * 数据库获取成功
     */
    void onLocalDataSuccess(List<MomentEntity> momentEntities);

    /**
     * 网络访问获取成功
     */
    void onNetworkDataSuccess(List<MomentEntity> momentEntities);

    //更新成功

    void onUpdateSuccess();
}
