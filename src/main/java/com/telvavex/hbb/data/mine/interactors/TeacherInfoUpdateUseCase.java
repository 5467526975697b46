/*
 * Use case that updates the teacher's profile through MineRepo.updateTeacherInfo with the
 * TeacherInfoUpdateParam given at construction.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mine.repository.MineRepo;
import com.telvavex.hbb.data.mine.requestentity.TeacherInfoUpdateParam;

import rx.Observable;

/**
 * 修改老师资料
 */
public class TeacherInfoUpdateUseCase extends BaseUseCase {
    private MineRepo mRepo;
    private TeacherInfoUpdateParam mParam;

    public TeacherInfoUpdateUseCase(MineRepo repo, TeacherInfoUpdateParam param) {
        mRepo = repo;
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.updateTeacherInfo(mParam);
    }
}
