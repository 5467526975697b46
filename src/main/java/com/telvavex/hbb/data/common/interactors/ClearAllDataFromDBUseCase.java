/*
 * Use case for wiping the local database: every build makes a new CommonRepoImpl, whose observable
 * emits true after emptying the open user database, or false if none is open.
 */
package com.telvavex.hbb.data.common.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.common.repository.CommonRepoImpl;

import rx.Observable;

/**
 * 清空本地数据库 of the logged-in user, whose relationship name is given.
 */
public class ClearAllDataFromDBUseCase extends BaseUseCase {
    private String mRelationShipName;

    public ClearAllDataFromDBUseCase(String relationShipName) {
        mRelationShipName = relationShipName;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new CommonRepoImpl().clearAllData();
    }
}
