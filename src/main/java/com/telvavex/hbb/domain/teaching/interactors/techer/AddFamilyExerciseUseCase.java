/*
 * Use case for publishing a family exercise. It hands the parameters given at construction to
 * TeachingRepoImpl.addFamilyExercise each time its observable is built.
 */
package com.telvavex.hbb.domain.teaching.interactors.techer;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.teaching.TeachingRepoImpl;
import com.telvavex.hbb.domain.teaching.requestentity.AddFamilyExerciseParam;

import rx.Observable;

/**
 * Publishes a family exercise.
 */
public class AddFamilyExerciseUseCase extends BaseUseCase {
    /**
     * Held by reference; AddFamilyExerciseParam has no setters, so its content is fixed when it is
     * constructed.
     */
    private AddFamilyExerciseParam mParam;
    private TeachingRepoImpl mRepo;

    public AddFamilyExerciseUseCase(AddFamilyExerciseParam param, TeachingRepoImpl repo) {
        this.mParam = param;
        this.mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.addFamilyExercise(mParam);
    }
}
