/*
 * Deletes one of the user's moments, identified by the user, school and moment ids, and emits the
 * server reply as a JSONObject.
 */
package com.telvavex.hbb.domain.classmoment.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.domain.classmoment.repository.ClassMomentRepo;

import rx.Observable;

/**
 * Deletes a moment of the user; emits the server reply as a JSONObject.
 */
public class DelClassMomentUseCase extends BaseUseCase {
    private ClassMomentRepo mRepo;
    private String mUserId;
    private String mSchoolId;
    private String mMomentId;

    public DelClassMomentUseCase(ClassMomentRepo repo, String userId, String schoolId, String momentId) {
        this.mRepo = repo;
        this.mUserId = userId;
        this.mSchoolId = schoolId;
        this.mMomentId = momentId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // All three ids are passed on unchanged; the repository decides how to use them.
        return mRepo.deleteMoment(mUserId, mSchoolId, mMomentId);
    }
}
