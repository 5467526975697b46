/*
 * Gives a moment a thumb-up through the ClassMomentRepo it is given, and emits the server reply as
 * a JSONObject.
 */
package com.telvavex.hbb.domain.classmoment.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.domain.classmoment.repository.ClassMomentRepo;
import com.telvavex.hbb.domain.classmoment.requestentity.ThumbupRequestEntity;

import rx.Observable;

/**
 * Gives a moment a thumb-up; emits the server reply as a JSONObject.
 */
public class AddThumbupUseCase extends BaseUseCase {
    private ThumbupRequestEntity mEntity;
    private ClassMomentRepo mRepo;

    public AddThumbupUseCase(ThumbupRequestEntity entity, ClassMomentRepo repo) {
        this.mEntity = entity;
        this.mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Each build returns a new repository Observable for the same thumb-up entity.
        return mRepo.addThumbup(mEntity);
    }
}
