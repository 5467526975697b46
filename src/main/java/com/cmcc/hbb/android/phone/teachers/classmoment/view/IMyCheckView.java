/*
 * Callbacks for a paged approval list: empty result, first page, further pages, or failure with
 * cause.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.view;

import com.telvavex.hbb.data.classmoment.responseentity.ApprovalDataEntity;

import java.util.List;

public interface IMyCheckView {
    void onEmpty();

    void refreshSuccess(List<ApprovalDataEntity> momentEntities);

    void loadMoreSuccess(List<ApprovalDataEntity> momentEntities);

    void onFail(Throwable e);

}
