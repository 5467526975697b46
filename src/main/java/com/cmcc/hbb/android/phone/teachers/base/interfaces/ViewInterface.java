/*
 * Contract for views that can show and hide a loading state while work runs.
 */
package com.cmcc.hbb.android.phone.teachers.base.interfaces;

public interface ViewInterface {

    void loading();

    void hideLoading();

}
