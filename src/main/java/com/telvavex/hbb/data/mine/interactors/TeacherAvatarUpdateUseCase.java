/*
 * Use case that updates the teacher's avatar through MineRepo.updateTeacherAvatar with the
 * TeacherAvatarUpdateParam given at construction.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mine.repository.MineRepo;
import com.telvavex.hbb.data.mine.requestentity.TeacherAvatarUpdateParam;

import rx.Observable;

/**
 * 修改老师头像
 */
public class TeacherAvatarUpdateUseCase extends BaseUseCase {
    private MineRepo mRepo;
    private TeacherAvatarUpdateParam mParam;

    public TeacherAvatarUpdateUseCase(MineRepo repo, TeacherAvatarUpdateParam param) {
        mRepo = repo;
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.updateTeacherAvatar(mParam);
    }
}
