package com.telvavex.hbb.domain.classmoment.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;
import com.telvavex.hbb.domain.classmoment.repository.ClassMomentRepo;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Refreshes the comments, thumb-ups and states of the moments shown from the server, in place;
 * emits true. setParamData sets the request before execute.
 */
public class UpdateMomentContenUseCase extends BaseUseCase {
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
        return mRepo.updateMomentContent(mParam, mMomentEntities, mFilter);
    }
}
