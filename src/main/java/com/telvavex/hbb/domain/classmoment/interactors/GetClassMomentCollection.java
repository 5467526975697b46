package com.telvavex.hbb.domain.classmoment.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;
import com.telvavex.hbb.domain.classmoment.repository.ClassMomentRepo;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Loads the newest moments of the class from the server. One instance may be reused: setParamData
 * replaces the request before each execute.
 */
public class GetClassMomentCollection extends BaseUseCase {
    private Map<String, String> mParam;
    private List<MomentEntity> mMomentEntities;
    private boolean mFilter;
    private ClassMomentRepo mRepo;

    /**
     * @param param          label_type and count of the request
     * @param momentEntities the moments shown now
     * @param filter         true when the label filter has changed, so the unsent moments shown
     *                       are those of the new label only
     */
    public void setParamData(Map<String, String> param, List<MomentEntity> momentEntities, boolean filter, ClassMomentRepo repo) {
        this.mParam = param;
        this.mMomentEntities = momentEntities;
        this.mFilter = filter;
        this.mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getMoments(mParam, mMomentEntities, mFilter);
    }
}
