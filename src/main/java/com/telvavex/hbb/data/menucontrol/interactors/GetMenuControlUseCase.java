/*
 * Use case whose observable is MenuControlRepoImpl.getMenuControl(). Each build gets a new cold
 * observable from the repository passed to the constructor.
 */
package com.telvavex.hbb.data.menucontrol.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.menucontrol.repository.MenuControlRepoImpl;

import rx.Observable;

/**
 * 获取菜单权限配置
 */
public class GetMenuControlUseCase extends BaseUseCase {
    private MenuControlRepoImpl mRepo;

    public GetMenuControlUseCase(MenuControlRepoImpl repo) {
        mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getMenuControl();
    }
}
