package com.telvavex.hbb.domain.auth.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthTeacherEntity;
import com.telvavex.hbb.data.auth.repository.AuthRepo;
import com.telvavex.hbb.data.config.repository.ConfigRepo;
import com.telvavex.hbb.data.config.repository.ConfigRepoImpl;

import rx.Observable;
import rx.functions.Func1;

/**
 * 老师登录：logs in, then loads the teacher's dynamic config, and emits the teacher once both are
 * done. A failed config load fails the login too (and is counted, so the login screen can tell the
 * user after three failures).
 */
public class TeacherLoginUseCase extends BaseUseCase {
    private AuthRepo mRepo;
    private ConfigRepo mConfigRepo;
    private String mUserName;
    private String mPassword;

    public TeacherLoginUseCase(AuthRepo repo, String userName, String password) {
        mRepo = repo;
        mConfigRepo = new ConfigRepoImpl();
        mUserName = userName;
        mPassword = password;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Observable buildUseCaseObservable() {
        return ((Observable<AuthTeacherEntity>) mRepo.login(mUserName, mPassword))
                .flatMap(new Func1<AuthTeacherEntity, Observable<AuthTeacherEntity>>() {
                    @Override
                    public Observable<AuthTeacherEntity> call(final AuthTeacherEntity teacher) {
                        return ((Observable<Object>) mConfigRepo.getDynamicConfig(teacher.getUser_id()))
                                .map(new Func1<Object, AuthTeacherEntity>() {
                                    @Override
                                    public AuthTeacherEntity call(Object config) {
                                        return teacher;
                                    }
                                });
                    }
                });
    }
}
