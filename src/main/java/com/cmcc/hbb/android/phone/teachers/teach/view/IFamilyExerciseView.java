/*
 * Callbacks for a paged family-exercise list: refresh and load-more results arrive separately,
 * plus an empty-state flag and failures.
 */
package com.cmcc.hbb.android.phone.teachers.teach.view;

import com.telvavex.hbb.domain.teaching.responseentity.FamilyActivityEntity;

import java.util.List;

public interface IFamilyExerciseView {

    void onRefreshSuccess(List<FamilyActivityEntity> data);

    void onLoadMoreSuccess(List<FamilyActivityEntity> data);

    void onEmpty(boolean isEmpty);

    void onFail(Throwable e);
}
