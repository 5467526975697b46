package com.telvavex.hbb.data.classmoment.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.classmoment.repository.ClassGroupRepository;

import rx.Observable;

/**
 * Loads the unsent moments of the current class kept by the given source (2: the class moment
 * screens).
 */
public class GetUnSendMomentListUseCase extends BaseUseCase {
    private ClassGroupRepository mRepository;
    private int mSource;

    public GetUnSendMomentListUseCase(ClassGroupRepository repository, int source) {
        this.mRepository = repository;
        this.mSource = source;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepository.getUnSendMoments(mSource);
    }
}
