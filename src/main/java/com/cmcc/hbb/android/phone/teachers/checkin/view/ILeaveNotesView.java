/*
 * Callback for LeavingNotesEntity lists: newest and more-page results arrive separately, alongside
 * an error string, a clear signal with an emptiness flag, and a completion list.
 */
package com.cmcc.hbb.android.phone.teachers.checkin.view;

import com.telvavex.hbb.domain.attendance.models.LeavingNotesEntity;

import java.util.List;

public interface ILeaveNotesView {
    void onFail(String error);

    void onLoadNewestSuccess(List<LeavingNotesEntity> list);

    void onLoadMoreSuccess(List<LeavingNotesEntity> leavingNotesEntityList);

    void onClearData(boolean isEmpty);

    void onLoadingComplete(List<LeavingNotesEntity> entityList);
}
