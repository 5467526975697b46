/*
 * Wraps an ExerciseRepoImpl supplied by the caller; each built observable calls getExercise, which
 * sends the user key the repository was created with.
 */
package com.telvavex.hbb.data.exercise.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.exercise.repository.impl.ExerciseRepoImpl;

import rx.Observable;

/**
 * Loads the exercise entry of the main screen.
 */
public class ExerciseUseCase extends BaseUseCase {
    private ExerciseRepoImpl mRepo;

    public ExerciseUseCase(ExerciseRepoImpl repo) {
        this.mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getExercise();
    }
}
