/*
 * Pages through a class's leaving notes and routes each result to one of three view callbacks by
 * how it was requested. A call with minPos asks for older notes and ends in onLoadMoreSuccess, one
 * with maxPos asks for newer notes and ends in onLoadNewestSuccess, and one with neither is the
 * first load and ends in onLoadingComplete. getFistInData chains the first load into a newer-notes
 * request anchored at the first note's created_at. Every call builds a fresh use case that is not
 * kept, so none of them is unsubscribed here.
 */
package com.cmcc.hbb.android.phone.teachers.checkin.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.teachers.checkin.view.ILeaveNotesView;
import com.telvavex.hbb.android.common.utils.StringUtils;
import com.telvavex.hbb.data.attendance.interactors.ClearLeavingNotesPushMessageUseCase;
import com.telvavex.hbb.data.attendance.interactors.ClearLeavingNotesUseCase;
import com.telvavex.hbb.data.attendance.interactors.GetLeavingNotesUseCase;
import com.telvavex.hbb.data.attendance.repository.AttendanceRepo;
import com.telvavex.hbb.data.attendance.repository.impl.AttendanceRepoImpl;
import com.telvavex.hbb.domain.DefaultSubscriber;
import com.telvavex.hbb.domain.attendance.models.LeavingNotesEntity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class LeaveNotesPresentor {
    private ILeaveNotesView iLeaveNotesView;
    private AttendanceRepo repo;
    private Observable.Transformer mTransformer;

    public LeaveNotesPresentor(ILeaveNotesView leaveNotesView, Observable.Transformer mTransformer) {
        this.iLeaveNotesView = leaveNotesView;
        this.mTransformer = mTransformer;
        // One repository instance is shared by every use case this presenter builds except the
        // push-message clear, which makes its own.
        repo = new AttendanceRepoImpl();
    }

    /**
     * minPos is checked before maxPos, so if both are set the result goes to onLoadMoreSuccess.
     */
    public void getAllLeavingNotes(final String minPos, final String maxPos, String classId) {
        GetLeavingNotesUseCase getLeavingNotesUseCase = new GetLeavingNotesUseCase(repo, minPos, maxPos, classId);
        getLeavingNotesUseCase.execute(new FeedSubscriber<List<LeavingNotesEntity>>() {
            @Override
            public void onSuccess(List<LeavingNotesEntity> leavingNotesEntities) {
                if (!StringUtils.isEmpty(minPos)) {
                    iLeaveNotesView.onLoadMoreSuccess(leavingNotesEntities);
                } else if (!StringUtils.isEmpty(maxPos)) {
                    iLeaveNotesView.onLoadNewestSuccess(leavingNotesEntities);
                } else {
                    iLeaveNotesView.onLoadingComplete(leavingNotesEntities);
                }
            }

            @Override
            public void onEmpty() {
                // An empty result follows the same routing, with a new empty list in place of
                // data.
                if (!StringUtils.isEmpty(minPos)) {
                    iLeaveNotesView.onLoadMoreSuccess(new ArrayList<>());
                } else if (!StringUtils.isEmpty(maxPos)) {
                    iLeaveNotesView.onLoadNewestSuccess(new ArrayList<>());
                } else {
                    iLeaveNotesView.onLoadingComplete(new ArrayList<>());
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                iLeaveNotesView.onFail(throwable.getMessage());
            }
        }, mTransformer);
    }

    /**
     * Loads with no bounds, then requests notes newer than the first returned note; e.g. a first
     * note with created_at 1500 gives maxPos "1500".
     */
    public void getFistInData(final String classId) {
        GetLeavingNotesUseCase getLeavingNotesUseCase = new GetLeavingNotesUseCase(repo, "", "", classId);
        getLeavingNotesUseCase.execute(new FeedSubscriber<List<LeavingNotesEntity>>() {
            @Override
            public void onSuccess(List<LeavingNotesEntity> leavingNotesEntities) {
                // The newer-notes request is started before the loaded list is handed to the view.
                getNetLeavingNotes("" + leavingNotesEntities.get(0).getCreated_at(), classId);
                iLeaveNotesView.onLoadingComplete(leavingNotesEntities);
            }

            @Override
            public void onEmpty() {
                // With nothing loaded, the newer-notes request uses "0" as maxPos, and
                // onLoadingComplete is not called.
                getNetLeavingNotes("0", classId);
            }

            @Override
            public void onFailed(Throwable throwable) {
                // A failed first load is not reported; it falls through to the same "0" request as
                // an empty one.
                getNetLeavingNotes("0", classId);
            }
        }, mTransformer);
    }

    /**
     * Same as getAllLeavingNotes with only minPos set, but it always reports through
     * onLoadMoreSuccess.
     */
    public void getLocalLeavingNotes(String minPost, final String classId) {
        GetLeavingNotesUseCase getLeavingNotesUseCase = new GetLeavingNotesUseCase(repo, minPost, "", classId);
        getLeavingNotesUseCase.execute(new FeedSubscriber<List<LeavingNotesEntity>>() {
            @Override
            public void onSuccess(List<LeavingNotesEntity> leavingNotesEntities) {
                iLeaveNotesView.onLoadMoreSuccess(leavingNotesEntities);
            }

            @Override
            public void onEmpty() {
                iLeaveNotesView.onLoadMoreSuccess(new ArrayList<>());
            }

            @Override
            public void onFailed(Throwable throwable) {
                iLeaveNotesView.onFail(throwable.getMessage());
            }
        }, mTransformer);
    }

    /**
     * Same as getAllLeavingNotes with only maxPos set; an empty maxPos still reports through
     * onLoadNewestSuccess.
     */
    public void getNetLeavingNotes(String maxPos, String classId) {
        GetLeavingNotesUseCase getLeavingNotesUseCase = new GetLeavingNotesUseCase(repo, "", maxPos, classId);
        getLeavingNotesUseCase.execute(new FeedSubscriber<List<LeavingNotesEntity>>() {
            @Override
            public void onSuccess(List<LeavingNotesEntity> leavingNotesEntities) {
                iLeaveNotesView.onLoadNewestSuccess(leavingNotesEntities);
            }

            @Override
            public void onEmpty() {
                iLeaveNotesView.onLoadNewestSuccess(new ArrayList<>());
            }

            @Override
            public void onFailed(Throwable throwable) {
                iLeaveNotesView.onFail(throwable.getMessage());
            }
        }, mTransformer);
    }

    public void clearAllLeavingData(String classId) {
        ClearLeavingNotesUseCase clearLeavingNotesUseCase = new ClearLeavingNotesUseCase(repo, classId);
        clearLeavingNotesUseCase.execute(new DefaultSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                // The Boolean from the clear use case is passed to the view as is.
                iLeaveNotesView.onClearData(aBoolean);
            }
        }, mTransformer);
    }

    public void clearAllLeavingNotesMessage(String classId) {
        // Builds a new repository instead of using the shared one, and its plain DefaultSubscriber
        // means no outcome reaches the view.
        ClearLeavingNotesPushMessageUseCase clearLeavingNotesPushMessageUseCase = new ClearLeavingNotesPushMessageUseCase(new AttendanceRepoImpl(), classId);
        clearLeavingNotesPushMessageUseCase.execute(new DefaultSubscriber(), mTransformer);
    }

}
