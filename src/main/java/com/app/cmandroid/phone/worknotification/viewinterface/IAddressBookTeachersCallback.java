package com.app.cmandroid.phone.worknotification.viewinterface;

import com.app.cmandroid.phone.worknotification.model.WNSelectableTeacherEntity;

import java.util.List;

/**
 * The list passed to onSuccess already excludes the current user.
 */
public interface IAddressBookTeachersCallback {

    void onFailed(Throwable throwable);

    void onEmpty();

    void onSuccess(List<WNSelectableTeacherEntity> contentEntityList);
}
