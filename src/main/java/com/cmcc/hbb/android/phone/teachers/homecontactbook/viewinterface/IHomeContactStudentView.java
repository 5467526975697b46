/*
 * Callback receiving the loaded student list for a contact book, or the error that stopped the
 * load.
 */
package com.cmcc.hbb.android.phone.teachers.homecontactbook.viewinterface;

import com.telvavex.hbb.data.homecontactbook.responseentity.HomeContactBookStudentEntity;

import java.util.List;

public interface IHomeContactStudentView {


    void onSuccess(List<HomeContactBookStudentEntity> listPageResponseBean);

    void onFail(Throwable throwable);
}
