/*
 * Callbacks that getExamine drives: the examine list, a failure, or an empty result, one per
 * FeedSubscriber hook.
 */
package com.cmcc.hbb.android.phone.teachers.openregistration.viewinterface;

import com.cmcc.hbb.android.phone.teachers.openregistration_data.responseentity.OpenRegistrationExamineEntity;

import java.util.List;

public interface IGetExamineView {
    void onSuccess(List<OpenRegistrationExamineEntity> openRegistrationExamineEntities);

    void onFailed(Throwable throwable);

    void onEmpty();

}
