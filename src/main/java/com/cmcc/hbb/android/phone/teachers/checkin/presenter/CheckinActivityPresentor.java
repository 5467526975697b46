/*
 * Checks whether a new push message exists and clears the leaving-notes push messages, passing the
 * check's result to a view callback. Each use case is built on its first call and reused
 * afterwards, and every execute runs through the transformer given at construction. onDestroy must
 * be called at teardown to unsubscribe whichever use cases were built.
 */
package com.cmcc.hbb.android.phone.teachers.checkin.presenter;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.teachers.checkin.view.ICheckinPushView;
import com.telvavex.hbb.data.attendance.interactors.ClearLeavingNotesPushMessageUseCase;
import com.telvavex.hbb.data.attendance.interactors.HasNewPushMessage;
import com.telvavex.hbb.data.attendance.repository.impl.AttendanceRepoImpl;
import com.telvavex.hbb.domain.DefaultSubscriber;

import rx.Observable;

public class CheckinActivityPresentor {
    private HasNewPushMessage hashNewPushMessage;
    private ClearLeavingNotesPushMessageUseCase clearLeavingNotesPushMessageUseCase;

    private Observable.Transformer mTransformer;

    public CheckinActivityPresentor(Observable.Transformer mTransformer) {
        this.mTransformer = mTransformer;
    }

    /**
     * Reuses the same use case on each call; the Boolean from onNext is forwarded unchanged to
     * newMessage.
     */
    public void hashNewPushMessage(final ICheckinPushView checkinActivityCallBack) {
        if (hashNewPushMessage == null) {
            hashNewPushMessage = new HasNewPushMessage(new AttendanceRepoImpl());
        }
        hashNewPushMessage.execute(new DefaultSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                checkinActivityCallBack.newMessage(aBoolean);
            }
        }, mTransformer);
    }

    public void clearAllLeavingNotesMessage() {
        if (clearLeavingNotesPushMessageUseCase == null) {
            // GlobalConstants.classId is read only here, when the use case is first built, so
            // later calls keep that first class id.
            clearLeavingNotesPushMessageUseCase = new ClearLeavingNotesPushMessageUseCase(new AttendanceRepoImpl(),
                    GlobalConstants.classId);
        }
        // Uses a plain DefaultSubscriber, so the result is not reported anywhere.
        clearLeavingNotesPushMessageUseCase.execute(new DefaultSubscriber(), mTransformer);
    }

    public void onDestroy() {
        if (hashNewPushMessage != null) {
            hashNewPushMessage.unsubscribe();
        }
        if (clearLeavingNotesPushMessageUseCase != null) {
            clearLeavingNotesPushMessageUseCase.unsubscribe();
        }
    }
}
