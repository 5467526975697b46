/*
 * Loads startup configuration, logs a teacher in, and fetches user info, menu permissions and
 * dynamic config, reporting progress to an IConfigurationDataView or an IUserInfoCallback. Each
 * constructor picks which requests to start, so only the callbacks it was given can fire. Remote
 * work runs through use cases wrapped by the supplied Transformer. Config saving runs on a plain
 * Thread, and its end is posted to a Handler as LOAD_CONFIG_FINISH so that onCompleted reaches the
 * view on the handler's thread. Menu permission results go into MenuControlManager, and
 * ALogEntity.tId is copied from GlobalConstants.userId once a login is known.
 */
package com.cmcc.hbb.android.phone.teachers.base.presenter;

import android.os.Handler;
import android.os.Message;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.datacollector.interfaces.ALogEntity;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthTeacherEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.MenuControlEntity;
import com.cmcc.hbb.android.phone.envconfigs.EnvConfigManager;
import com.cmcc.hbb.android.phone.envconfigs.entity.ConfigDataEntity;
import com.cmcc.hbb.android.phone.teachers.TeacherApplication;
import com.cmcc.hbb.android.phone.teachers.base.IConfigurationDataView;
import com.cmcc.hbb.android.phone.teachers.base.IUserInfoCallback;
import com.cmcc.hbb.android.phone.teachers.base.utils.MenuControlManager;
import com.cmcc.hbb.android.phone.teachers.base.utils.UserDataUtils;
import com.telvavex.hbb.data.auth.interactors.UserInfoLoadUseCase;
import com.telvavex.hbb.data.auth.repository.impl.AuthRepoImpl;
import com.telvavex.hbb.data.common.db.ProcessingDbHelper;
import com.telvavex.hbb.data.config.interactors.ConfigUseCase;
import com.telvavex.hbb.data.config.interactors.DynamicConfigUseCase;
import com.telvavex.hbb.data.menucontrol.interactors.GetMenuControlUseCase;
import com.telvavex.hbb.data.menucontrol.repository.MenuControlRepoImpl;
import com.telvavex.hbb.domain.auth.interactors.TeacherLoginUseCase;

import rx.Observable;

public class ConfigurationDataPresenter {

    private IConfigurationDataView mIInitDataView;//登陆成功回调
    private IUserInfoCallback mIUserInfoCallback;//获取用户信息回调
    /**
     * Passed to every use case execute call made by this instance.
     */
    private Observable.Transformer mTransformer;

    /**
     * Startup path: requests config, dynamic config and user info together, while menu permissions
     * and the log id are set up only when TeacherApplication.isLogin is already true.
     * mIUserInfoCallback stays null, so getUserInfo results are dropped.
     */
    public ConfigurationDataPresenter(IConfigurationDataView iInitDataView, Observable.Transformer transformer) {
        this.mIInitDataView = iInitDataView;
        this.mTransformer = transformer;
        getConfigData();
        getDynamicConfig();
        getUserInfo();
        if (TeacherApplication.isLogin) {
            loadLocalAndNetMenuControlConfig();
            ALogEntity.tId = GlobalConstants.userId;
        }
    }

    /**
     * Only fetches user info; results go to the given callback, and mIInitDataView stays null.
     */
    public ConfigurationDataPresenter(IUserInfoCallback iUserInfoCallback, Observable.Transformer transformer) {
        this.mIUserInfoCallback = iUserInfoCallback;
        this.mTransformer = transformer;
        getUserInfo();
    }

    /**
     * Starts nothing; the caller invokes whichever public methods it needs.
     */
    public ConfigurationDataPresenter(Observable.Transformer transformer) {
        this.mTransformer = transformer;
    }

    /**
     * Login path: starts teachersLogin at once, and config and menu loading follow only after a
     * successful login.
     */
    public ConfigurationDataPresenter(String username, String password, IConfigurationDataView iInitDataView, Observable.Transformer transformer) {
        this.mIInitDataView = iInitDataView;
        this.mTransformer = transformer;
        teachersLogin(username, password);
    }

    public static final int LOAD_CONFIG_FINISH = 0x01;
    /**
     * Never reset to false, so every LOAD_CONFIG_FINISH after the first calls onCompleted again.
     */
    private boolean loadConfigFinish;

    /**
     * 发送消息的处理
     */
    private Handler handler = new Handler(new Handler.Callback() {
        // The handler is set by a field initializer, which runs before any constructor body, so
        // the getConfigData call in the constructor already has a handler to post to. The Handler
        // binds to the looper of the thread that creates the presenter.
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case LOAD_CONFIG_FINISH:
                    loadConfigFinish = true;
                    break;
            }
            if (loadConfigFinish) {
                mIInitDataView.onCompleted();
            }
            // Returning false leaves the message unconsumed, so Handler.handleMessage also runs.
            return false;
        }
    });

    /**
     * 老师登陆
     *
     * @param username
     * @param password
     */
    public void teachersLogin(String username, String password) {
        // On success the view is told first, then startup config and network menu permissions are
        // requested. Unlike the startup constructor, this path does not load the local menu config
        // first.
        AuthRepoImpl authRepo = new AuthRepoImpl();
        TeacherLoginUseCase loginUseCase = new TeacherLoginUseCase(authRepo, username, password);
        loginUseCase.execute(new FeedSubscriber<AuthTeacherEntity>() {
            @Override
            public void onFailed(Throwable throwable) {
                mIInitDataView.onLoginFailed(throwable);
            }

            @Override
            public void onEmpty() {
                super.onEmpty();

                // An empty login response reaches the view as a failure carrying an
                // EmptyException.
                mIInitDataView.onLoginFailed(new EmptyException());
            }

            @Override
            public void onSuccess(AuthTeacherEntity authTeacherEntity) {
                mIInitDataView.onLoginSuccess();
                getConfigData();
                loadNetMenuControl();
                ALogEntity.tId = GlobalConstants.userId;
            }

            // Completion needs no action because each outcome is already reported by the handlers
            // above.
            @Override
            public void onCompleted() {

            }
        }, mTransformer);
    }

    /**
     * 开机初始化数据
     */
    private void getConfigData() {
        // An open-app log entry is saved every time config loading starts, before the network
        // request goes out.
        LogPresenter logPresenter = new LogPresenter(mTransformer);
        logPresenter.saveLog("/sb/open/app");
        ConfigUseCase configUseCase = new ConfigUseCase();
        configUseCase.execute(new FeedSubscriber<ConfigDataEntity>() {
            @Override
            public void onFailed(Throwable throwable) {
                // Failure and empty results skip saving config but still update local rows and
                // post LOAD_CONFIG_FINISH, so the view reaches onCompleted whatever the network
                // outcome.
                updateDBDataStatus();
            }

            @Override
            public void onEmpty() {
                updateDBDataStatus();
            }

            @Override
            public void onSuccess(final ConfigDataEntity entity) {
                // Saving and database work run on a new Thread, and the handler carries the finish
                // signal back to its own thread. The file cache is cleared after the signal is
                // sent, so onCompleted can run before the clearing ends.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        EnvConfigManager.saveConfigFromNet(TeacherApplication.getInstance(), entity);
                        ProcessingDbHelper.updateUnSendMomentStatus();
                        handler.sendEmptyMessage(LOAD_CONFIG_FINISH);
                        UserDataUtils.clearFileCacheData(TeacherApplication.getInstance());
                    }
                }).start();
            }

        }, mTransformer);
    }

    /**
     * 获取信息
     *
     */
    public void getUserInfo() {
        // Both handlers check mIUserInfoCallback for null because only one constructor sets it.
        final UserInfoLoadUseCase userInfoLoadUseCase = new UserInfoLoadUseCase(new AuthRepoImpl());
        userInfoLoadUseCase.execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (mIUserInfoCallback != null) {
                    mIUserInfoCallback.onSuccess();
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (mIUserInfoCallback != null) {
                    mIUserInfoCallback.onFailed(throwable);
                }
            }
        }, mTransformer);
    }

    /**
     * 处理数据库数据
     */
    private void updateDBDataStatus() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ProcessingDbHelper.updateUnSendMomentStatus();
                handler.sendEmptyMessage(LOAD_CONFIG_FINISH);
            }
        }).start();
    }

    /**
     * 加载本地和网上的菜单权限配置信息
     */
    private void loadLocalAndNetMenuControlConfig() {
        MenuControlManager.initLocalMenuControl();//初始化本地菜单配置
        loadNetMenuControl();
    }

    /**
     * A fresh result is both saved and applied. A failure falls back to the locally stored menu
     * config.
     */
    private void loadNetMenuControl() {
        MenuControlRepoImpl repo = new MenuControlRepoImpl();
        GetMenuControlUseCase getMenuControlUseCase = new GetMenuControlUseCase(repo);
        getMenuControlUseCase.execute(new FeedSubscriber<MenuControlEntity>() {
            @Override
            public void onSuccess(MenuControlEntity menuControlEntity) {
                MenuControlManager.saveMenuControlConfig(menuControlEntity);
                MenuControlManager.setMenuControlConfig(menuControlEntity);
            }

            @Override
            public void onFailed(Throwable throwable) {
                MenuControlManager.initLocalMenuControl();
            }
        }, mTransformer);
    }

    /**
     * Uses the user id held in GlobalConstants at call time, and the success result is not used
     * here.
     */
    public void getDynamicConfig() {
        DynamicConfigUseCase dynamicConfigUseCase = new DynamicConfigUseCase(GlobalConstants.userId);
        dynamicConfigUseCase.execute(new FeedSubscriber() {
            @Override
            public void onSuccess(Object o) {

            }
        }, mTransformer);
    }

}
