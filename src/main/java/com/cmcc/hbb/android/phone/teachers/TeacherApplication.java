/*
 * Prepares the teacher client's process at startup and handles forced logout. onCreate stores
 * static preference and context handles, installs the crash handler, and then runs the remaining
 * setup unless isInUnitTests is true. That setup covers the data layer, router and databases, the
 * default EventBus with this object subscribed, push, analytics flags, network monitoring reposted
 * as EventBus events, the dependency component and sharing. The chat helper and collector start in
 * the main process only, while Fresco and ButterKnife are set up in every case. initDataLayer must
 * run before initARouter, because the database providers receive the GlobalConstants.context that
 * initDataLayer sets. logOut reacts once to a LoginConflictEvent by clearing user data and opening
 * the login screen.
 */
package com.cmcc.hbb.android.phone.teachers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.annotation.VisibleForTesting;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cmcc.hbb.android.phone.common_data.constant.CommonConstants;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.datacollector.ErrorEntity;
import com.cmcc.hbb.android.phone.common_data.datacollector.config.CollectorConfig;
import com.cmcc.hbb.android.phone.common_data.datacollector.utils.AppLifecycleCallBacks;
import com.cmcc.hbb.android.phone.common_data.datacollector.utils.CollectorUtil;
import com.cmcc.hbb.android.phone.common_data.events.LoginConflictEvent;
import com.cmcc.hbb.android.phone.envconfigs.EnvConfigManager;
import com.cmcc.hbb.android.phone.principal.serviceprovider.provider.DBProvider;
import com.cmcc.hbb.android.phone.teachers.base.MainUI;
import com.cmcc.hbb.android.phone.teachers.base.presenter.LogPresenter;
import com.cmcc.hbb.android.phone.teachers.base.service.GetUiIntentService;
import com.cmcc.hbb.android.phone.teachers.base.service.GetUiPushService;
import com.cmcc.hbb.android.phone.teachers.base.utils.MenuControlManager;
import com.cmcc.hbb.android.phone.teachers.base.utils.UserDataUtils;
import com.cmcc.hbb.android.phone.teachers.collector.CollectorUpServer;
import com.cmcc.hbb.android.phone.teachers.dagger.component.AppComponent;
import com.cmcc.hbb.android.phone.teachers.dagger.component.DaggerAppComponent;
import com.cmcc.hbb.android.phone.teachers.loginandregister.activity.LoginActivity;
import com.cmcc.hbb.android.phone.teachers.msgcenter.utils.HuanXinHelper;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.listener.RequestLoggingListener;
import com.facebook.stetho.Stetho;
import com.hx.hbb.phone.sharelibrary.IShareCallback;
import com.hx.hbb.phone.sharelibrary.ShareUtils;
import com.igexin.sdk.PushManager;
import com.telvavex.hbb.android.common.CommonlibEventBusIndex;
import com.telvavex.hbb.android.common.MyEventBusIndex;
import com.telvavex.hbb.android.common.datacollect.CrashHandler;
import com.telvavex.hbb.android.common.reactivenetwork.ConnectivityStatus;
import com.telvavex.hbb.android.common.reactivenetwork.ReactiveNetwork;
import com.telvavex.hbb.android.common.utils.AppUtils;
import com.telvavex.hbb.android.common.utils.ToolAvtivity;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.common.AuthHelper;
import com.telvavex.hbb.data.common.utils.DataLayerInitUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 老师客户端应用
 */

public class TeacherApplication extends MultiDexApplication {

    /**
     * initDataLayer wipes cached data on test or acceptance packages when the saved version code
     * is below this; with 1, only a saved code of 0 or less triggers it.
     */
    public static final int TEST_ACCEPTANCE_CLEAR_DATA_VERSION_CODE = 1;
    /**
     * Same threshold, applied to packages ending in "teacher".
     */
    public static final int PRODUCTION_CLEAR_DATA_VERSION_CODE = 1;

    /**
     * Static handles assigned in onCreate and read across the app; they are null before onCreate
     * runs.
     */
    public static Context instance;
    public static SharedPreferences.Editor edit;
    public static SharedPreferences sp;
    /**
     * "0" is the value IntegralRankPTYFragment treats as the teacher role.
     */
    public static String clientRole = "0";
    /**
     * Set from the stored login state in initDataLayer, and set to false on data wipe or logout.
     */
    public static boolean isLogin = false;

    /**
     * Once true, every later LoginConflictEvent returns immediately from logOut.
     */
    public static AtomicBoolean sIsConflictLogin = new AtomicBoolean(false);

    private AppComponent appComponent;
    private ReactiveNetwork reactiveNetwork;

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        sp = getSharedPreferences("DAFENGCHE_TEACHER", Context.MODE_PRIVATE);
        edit = sp.edit();

        // Installed before the rest of the setup so that a crash during it is still logged.
        catchGlobalException();

        // The base isInUnitTests returns false, so this block runs unless a subclass overrides it.
        if (!isInUnitTests()) {

            initDataLayer();

            initARouter();

            // installDefaultEventBus makes this bus the one EventBus.getDefault returns; it throws
            // if a default bus already exists, so this must run once and before any getDefault
            // use. Registering this object activates logOut.
            EventBus mBus = EventBus.builder()
                    .addIndex(new CommonlibEventBusIndex())
                    .addIndex(new MyEventBusIndex())
                    .installDefaultEventBus();
            mBus.getDefault().register(this);

            Stetho.initialize(Stetho.newInitializerBuilder(this)
                    .enableDumpapp(Stetho.defaultDumperPluginsProvider(this))
                    .enableWebKitInspector(Stetho.defaultInspectorModulesProvider(this))
                    .build());

            //个推
            PushManager.getInstance().initialize(getApplicationContext(), GetUiPushService.class);
            PushManager.getInstance().registerPushIntentService(getApplicationContext(), GetUiIntentService.class);

            MobclickAgent.setDebugMode(false);
            MobclickAgent.openActivityDurationTrack(false);

            reactiveNetwork = new ReactiveNetwork();
            // Connectivity is watched on an io thread and delivered on the main scheduler, where
            // each ConnectivityStatus is reposted as an EventBus event for subscribers.
            reactiveNetwork
                    .observeConnectivity(this)
                    .observeOn(new MainUI().getScheduler())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Action1<ConnectivityStatus>() {
                        @Override
                        public void call(ConnectivityStatus connectivityStatus) {
                            EventBus.getDefault().post(connectivityStatus);
                        }
                    });

            // When the guarded block is skipped, appComponent stays null unless setAppComponent
            // supplies one.
            initAppComponent();

            UMShareAPI.get(this);
            initSharePlatform();

            // onCreate runs in every process of the app; only the process named after the package
            // initializes chat and collection, and an empty name counts as a non-main process.
            String processName = AppUtils.getProcessName();
            if (TextUtils.isEmpty(processName) || !processName.equals(getPackageName())) {
                //如果不是主进程，就返回
            } else {
                HuanXinHelper.getInstance().init(this);
                initCollector();
            }
        }

        // This runs outside the guarded block, so image loading is configured in tests too; every
        // request is logged, and downsampling is enabled.
        Set<RequestListener> listeners = new HashSet<>();
        listeners.add(new RequestLoggingListener());
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setDownsampleEnabled(true)
                .setRequestListeners(listeners)
                .build();

        Fresco.initialize(this, config);

        ButterKnife.setDebug(false);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources resets a non-default font scale before super dispatches the change.
        if (newConfig.fontScale != 1) {//非默认值
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Whenever the font scale is not 1, the resources are updated with a Configuration reset by
     * setToDefaults. For example, a system scale of 1.3 is reset so that text sizes ignore the
     * user's font setting.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1) { // 非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults(); // 设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * The handler writes crashes to hbb_crash.log. Once a log is saved, the listener commits an
     * ErrorEntity (path as desc, content as infos) and passes title, content and path, joined by
     * newlines, to LogPresenter.sendLogToDingding.
     */
    private void catchGlobalException() {
        CrashHandler crashHandler = CrashHandler.getInstance();
        //进行初始化
        crashHandler.init(this, "hbb_crash.log", new CrashHandler.OnLogSavedListener() {
            @Override
            public void onLogSaved(String title, String content, String savedFilePath) {
                //日志保存成功回调，可在此进行上传

                ErrorEntity entity = new ErrorEntity();
                entity.desc = savedFilePath;
                entity.infos = content;
                CollectorUtil.getInstance().commitError(entity,null);

                LogPresenter logPresenter = new LogPresenter(null);
                String dingding = title + "\n" + content + "\n" + savedFilePath;
                logPresenter.sendLogToDingding(dingding);
            }
        });
    }

    private void initARouter() {
        ARouter.init(this);
        registerRouteGroups();

        final String currentUserId = GlobalConstants.current_user_id;
        // With no stored user id, no per-user database is opened here.
        if (!TextUtils.isEmpty(currentUserId)) {
            // Each path resolves a provider through the router; the cast assumes the route's
            // target implements DBProvider.
            DBProvider instance = (DBProvider) ARouter.getInstance().build("/commondata_database/initcommondata").navigation();
            instance.initDB(GlobalConstants.context, currentUserId);

            DBProvider instance1 = (DBProvider) ARouter.getInstance().build("/integral_data/initdb").navigation();
            instance1.initDB(GlobalConstants.context, currentUserId);

            DBProvider instance2 = (DBProvider) ARouter.getInstance().build("/work_notification/initdb").navigation();
            instance2.initDB(GlobalConstants.context, currentUserId);

            DataDbInit.getInstance().init(getApplicationContext(), currentUserId);
            // Records which user the data databases were opened for.
            DataDbInit.mInitedCurrentUserId = currentUserId;
        }
    }

    /**
     * ARouter finds the route tables that arouter-compiler generated (module "app") and its own
     * ("arouterapi", with the interceptor service that every activity route passes) by scanning the
     * installed dex files; on a host without them (a JVM test) it finds none. Each group is therefore
     * added through the public API, and the interceptor service, which init looked up before any
     * route was known, is looked up again; on a phone this only loads the same routes again.
     */
    protected void registerRouteGroups() {
        try {
            Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
            for (String module : new String[]{"app", "arouterapi"}) {
                // Each root class name is the fixed prefix plus the module name; loadInto fills
                // groups by group name. If either class is missing, control jumps to the catch,
                // skipping all group registration and afterInit.
                IRouteRoot root = (IRouteRoot) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Root$$" + module).newInstance();
                root.loadInto(groups);
            }
            for (Class<? extends IRouteGroup> group : groups.values()) {
                ARouter.getInstance().addRouteGroup(group.newInstance());
            }
            Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            // afterInit is not public, so it is called reflectively; being static, it takes a null
            // receiver.
            afterInit.invoke(null);
        } catch (Exception e) {
            // A failure here is only printed, and startup continues.
            e.printStackTrace();
        }
    }

    private void initCollector() {
        // Uploads through CollectorUpServer every 10 * 1000 = 10,000 ms, with a file size limit of
        // 500 * 1024 = 512,000 bytes.
        CollectorConfig config = new CollectorConfig.Buidler()
                .setIsShowLog(false)
                .setCollectorType(2)
                .setPollingTime(10 * 1000L) //10秒上报间隔
                .setLimitFileSize(500 * 1024L)
                .setUpServer(new CollectorUpServer()) //上传方法
                .Build();
        CollectorUtil.getInstance().initCollector(this,config).start();
        // Lifecycle tracking is attached after the collector has started.
        AppLifecycleCallBacks.getInstance().initLifecycle(this);
    }
    private void initAppComponent() {
        appComponent = DaggerAppComponent.create();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
    @VisibleForTesting
    public void setAppComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
    /**
     * The cast assumes the given context's application context is this class.
     */
    public static TeacherApplication get(Context context) {
        return (TeacherApplication) context.getApplicationContext();
    }

    public static Context getInstance() {
        return instance;
    }

    /**
     * Runs on the main thread. When the app is in the background it returns after clearing the
     * menu config, leaving user data in place; because the flag is already true, later events are
     * ignored as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logOut(LoginConflictEvent mEvent) {
        if (sIsConflictLogin.get()) {
            return;
        }

        sIsConflictLogin.set(true);

        MenuControlManager.clearMenuControlConfig();

        boolean isApplicationBroughtToBackground = ToolAvtivity.isApplicationBroughtToBackground(this);
        if (isApplicationBroughtToBackground) {
            return;
        }

        clearUserDataOnLoginOut();

        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from the application context,
        // and CLEAR_TASK removes the existing activities. No intent is sent if the login screen is
        // already showing.
        if (!LoginActivity.IS_CURRENTIN) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("login_param", mEvent);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    /**
     * Logs out through AuthHelper, resets the environment config and marks the user as logged out.
     */
    public void clearUserDataOnLoginOut() {

        AuthHelper.getInstance().logout();

        EnvConfigManager.resetConfig(this);

        isLogin = false;
    }

    private void initDataLayer() {
        CommonConstants.sLogDebug = false;
        //初始化dataLayer
        GlobalConstants.context = this;
        // The role is fixed to "0" for this client before any data-layer setup reads it.
        GlobalConstants.client_role = "0";

        boolean mClearData = false;

        //获取本地保存的版本号
        int savedVersionCode = EnvConfigManager.getSavedVersionCode(this);
        String packageName = AppUtils.getPackageName(this);
        // For example, a package ending in "acceptance" with a saved code of 0 sets mClearData; a
        // package ending in "teacher" is tested separately.
        boolean isAcceptance = packageName.endsWith("test") || packageName.endsWith("acceptance");
        if (isAcceptance && savedVersionCode < TEST_ACCEPTANCE_CLEAR_DATA_VERSION_CODE) {
            mClearData = true;
        }

        if (packageName.endsWith("teacher") && savedVersionCode < PRODUCTION_CLEAR_DATA_VERSION_CODE) {
            mClearData = true;
        }

        // The saved version code is read above, before initConfig runs.
        EnvConfigManager.initConfig(this);

        // A wipe also skips login detection and data-layer setup, so the user starts logged out.
        if (mClearData) {
            isLogin = false;
            UserDataUtils.clearAllCacheData(this);
        } else {
            //初始化登录的信息 不用判断环境
            isLogin = DataLayerInitUtil.checkIsLogin();
            //初始化数据层框架
            DataLayerInitUtil.initDateLayer();
            //动态参数变量
            DataLayerInitUtil.initDynamicConfig(GlobalConstants.userId);
        }
    }

    /**
     * 初始化分享
     */
    private void initSharePlatform() {
        // The app id and secret are read from manifest meta-data.
        PlatformConfig.setWeixin(AppUtils.getMedaData(this, "SHARE_WEIXIN_ID"), AppUtils.getMedaData(this, "SHARE_WEIXIN_SECRET"));

        // Only onOpenShare acts, logging the platform name through LogPresenter; the other
        // callbacks do nothing.
        ShareUtils.getInstance().setShareCallback(new IShareCallback() {
            @Override
            public void onStart(String platform, SHARE_MEDIA share_media) {

            }

            @Override
            public void onOpenShare(String platform) {
                LogPresenter presenter = new LogPresenter(null);
                presenter.saveLog(platform);
            }

            @Override
            public void onResult(String platform, SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(String platform, SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(String platform, SHARE_MEDIA share_media) {

            }
        });
    }

    /**
     * Returns a boolean if we are in an unit testing environment
     *
     * @return unit testing values
     */
    protected boolean isInUnitTests() {
        // A subclass returning true skips the guarded setup in onCreate; Fresco and ButterKnife
        // setup still run.
        return false;
    }

}
