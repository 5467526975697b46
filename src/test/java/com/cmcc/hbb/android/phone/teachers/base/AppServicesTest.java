/*
 * Robolectric tests of what the app runs outside single screens: the update check, crash capture,
 * polled upload of collected entries, connectivity fan-out, the generated event index and
 * menu-control persistence. Each test queues replies on TestBackend and triggers the service. It
 * then polls with TestBackend.waitUntil for a dialog, toast, request or flag, since the work
 * finishes on other threads. updateDialog, waitForToast and waitUntilSent wrap those polls.
 * View-tree reading and clicking are borrowed from FeatureGateTest.shownText and clickText.
 */
package com.cmcc.hbb.android.phone.teachers.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.webkit.WebView;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.datacollector.ErrorEntity;
import com.cmcc.hbb.android.phone.common_data.datacollector.config.CollectorConfig;
import com.cmcc.hbb.android.phone.common_data.datacollector.interfaces.IResult;
import com.cmcc.hbb.android.phone.common_data.datacollector.interfaces.IUpServer;
import com.cmcc.hbb.android.phone.common_data.datacollector.utils.CollectorUtil;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.TeacherApplication;
import com.cmcc.hbb.android.phone.teachers.TestBackend;
import com.cmcc.hbb.android.phone.teachers.base.presenter.ConfigurationDataPresenter;
import com.cmcc.hbb.android.phone.teachers.base.utils.MenuControlManager;
import com.cmcc.hbb.android.phone.teachers.base.utils.UpdateManager;
import com.cmcc.hbb.android.phone.teachers.find.view.fragment.FindHbbFragment;
import com.cmcc.hbb.android.phone.teachers.find.view.fragment.PureH5Activity;
import com.cmcc.hbb.android.phone.teachers.find.view.fragment.WebH5Activity;
import com.cmcc.hbb.android.phone.teachers.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.teachers.main.fragment.CMSFragment;
import com.cmcc.hbb.android.phone.teachers.main.fragment.ParkWorkFragment;
import com.telvavex.hbb.android.common.MyEventBusIndex;
import com.telvavex.hbb.android.common.reactivenetwork.ConnectivityStatus;
import com.telvavex.hbb.android.common.reactivenetwork.ReactiveNetwork;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * What the application runs beside the screens: version check, crash log, data collector,
 * network status, menu control.
 */
@RunWith(RobolectricTestRunner.class)
public class AppServicesTest {
    /**
     * %d fills updateType and %s the download URL; the tests pass 1 for an update that can be put
     * off and 2 for a forced one. Version 2.0 build 2 makes the dialog read "发现新版本2.0(2)".
     */
    private static final String NEWER = "{\"return_code\":\"0\",\"data\":{\"version\":\"2.0\",\"build\":2,"
            + "\"content\":\"修复了已知问题\",\"updateType\":%d,\"appDownloadUrl\":\"%s\"}}";

    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void setUp() {
        backend.login();
    }

    @Test
    public void aNewerVersionIsOfferedAtStartAndDownloaded() throws Exception {
        final String apk = EnvUrlConstants.QINIU_FILEURL_ENDPOINT + "/teacher-2.apk";
        backend.reply("GET /sb/version", String.format(NEWER, 1, apk));
        // Clears the shown-dialog list so updateDialog can only find a dialog from this run.
        ShadowDialog.reset();
        // No explicit check is made: starting MainActivity must send the version request by
        // itself.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return updateDialog() != null;
            }
        });
        Dialog dialog = updateDialog();
        String text = FeatureGateTest.shownText(dialog.getWindow().getDecorView());
        assertTrue(text, text.contains("发现新版本2.0(2)") && text.contains("修复了已知问题"));
        assertTrue(backend.request("GET /sb/version").getPath().contains("client_type=android"));

        // Tapping update_now must close the dialog and queue exactly one DownloadManager request.
        FeatureGateTest.clickText(dialog.getWindow().getDecorView(), main.getString(R.string.update_now));
        assertFalse(dialog.isShowing());
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
    }

    @Test
    public void anAskedForCheckSaysWhenNothingIsNewOrTheCheckFailed() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Version 1.0 build 1 is not newer, so checkUpdate(false) must toast update_newest.
        backend.reply("GET /sb/version", "{\"return_code\":\"0\",\"data\":{\"version\":\"1.0\",\"build\":1}}");
        new UpdateManager(activity).checkUpdate(false);
        waitForToast(activity.getString(R.string.update_newest));

        // A failing return_code shows msg_net_exception, not the server's error_msg.
        backend.reply("GET /sb/version", "{\"return_code\":\"1\",\"error_msg\":\"busy\"}");
        new UpdateManager(activity).checkUpdate(false);
        waitForToast(activity.getString(R.string.msg_net_exception));
    }

    @Test
    public void aForcedUpdateCannotBePutOff() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // updateType 2 is the forced case.
        backend.reply("GET /sb/version", String.format(NEWER, 2, EnvUrlConstants.QINIU_FILEURL_ENDPOINT + "/teacher-2.apk"));
        ShadowDialog.reset();
        new UpdateManager(activity).checkUpdate(true);
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return updateDialog() != null;
            }
        });
        String text = FeatureGateTest.shownText(updateDialog().getWindow().getDecorView());
        // With a forced update the update_later label is absent, and after update_now the dialog
        // stays open and shows update_downloding.
        assertFalse(text, text.contains(activity.getString(R.string.update_later)));
        FeatureGateTest.clickText(updateDialog().getWindow().getDecorView(), activity.getString(R.string.update_now));
        assertTrue(updateDialog().isShowing());
        assertTrue(FeatureGateTest.shownText(updateDialog().getWindow().getDecorView()).contains(activity.getString(R.string.update_downloding)));
    }

    @Test
    public void aCrashIsSavedAndSentToTheTeam() throws Exception {
        backend.reply("POST /sb/log/dingding", "{\"return_code\":\"0\"}");
        // The exception is thrown on a separate thread named "worker" and is left uncaught, so it
        // goes to the process's uncaught-exception handling rather than failing the test.
        Thread crashing = new Thread(new Runnable() {
            @Override
            public void run() {
                throw new IllegalStateException("boom in the class album");
            }
        }, "worker");
        crashing.start();
        crashing.join();
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return backend.request("POST /sb/log/dingding") != null;
            }
        });
        String body = backend.request("POST /sb/log/dingding").getBody().readUtf8();
        File log = new File(RuntimeEnvironment.getApplication().getFilesDir(), "crash/hbb_crash.log");
        // The upload must carry both the message and the absolute path of
        // filesDir/crash/hbb_crash.log, and that file must hold the exception's class and message.
        assertTrue(body, body.contains("boom in the class album") && body.contains(log.getAbsolutePath()));
        String saved = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertTrue(saved, saved.contains("IllegalStateException: boom in the class album"));
    }

    @Test
    public void collectedEntriesAreUploadedOnTheNextPollAndKeptUntilTheServerTakesThem() throws Exception {
        final List<String> sent = new CopyOnWriteArrayList<>();
        // Polling collector with a fake uploader; setLimitFileSize gets 500 * 1024 = 512000.
        CollectorConfig config = new CollectorConfig.Buidler()
                .setCollectorType(CollectorConfig.TYPE_POLLING)
                .setPollingTime(100)
                .setLimitFileSize(500 * 1024L)
                .setUpServer(new IUpServer() {
                    @Override
                    public void upServer(String message, IResult callBack) {
                        sent.add(message);
                        // The first upload gets no callback, as if the server refused it, so the
                        // entry stays and is sent again unchanged; from the second upload on,
                        // success is reported and sent entries are dropped.
                        if (sent.size() > 1) {
                            callBack.success();
                        }
                    }
                }).Build();
        CollectorUtil.getInstance().initCollector(RuntimeEnvironment.getApplication(), config).start();
        ErrorEntity error = new ErrorEntity();
        error.desc = "first";
        CollectorUtil.getInstance().commitError(error, null);
        waitUntilSent(sent, 2);
        // sent.get(1) equals sent.get(0) because the refused entry is resent as it was.
        assertTrue(sent.get(0).contains("\"desc\":\"first\"") && sent.get(1).equals(sent.get(0)));

        error.desc = "second";
        CollectorUtil.getInstance().commitError(error, null);
        waitUntilSent(sent, 3);
        // The same ErrorEntity is reused, but the third upload holds only "second", so "first" was
        // removed after the acknowledged upload.
        assertTrue(sent.get(2), sent.get(2).contains("\"desc\":\"second\"") && !sent.get(2).contains("first"));
    }

    @Test
    public void aConnectivityChangeReachesTheOpenScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Connectivity is observed on the io scheduler and each status is posted on the main
        // thread to the default EventBus, where the open screens receive it.
        Subscription watch = new ReactiveNetwork()
                .observeConnectivity(app)
                .observeOn(new MainUI().getScheduler())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<ConnectivityStatus>() {
                    @Override
                    public void call(ConnectivityStatus status) {
                        EventBus.getDefault().post(status);
                    }
                });
        try {
            Intent intent = new Intent(app, WebH5Activity.class).putExtra(WebH5Activity.PARAM_URL, EnvUrlConstants.WEB_ENDPOINT + "/game.html");
            final WebView page = (WebView) Robolectric.buildActivity(WebH5Activity.class, intent).setup().get().findViewById(R.id.find_web);
            final WebView cms = cmsWebView(Robolectric.buildActivity(MainActivity.class, MainActivity.getIntent(app, 2)).setup().get());
            ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null active network means offline; the broadcast makes the observable emit.
            shadowOf(cm).setActiveNetworkInfo(null);
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            TestBackend.waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // The web page must get javascript:netChange(1), and the CMS tab's WebView
                    // must have reloaded at least once.
                    return "javascript:netChange(1)".equals(shadowOf(page).getLastLoadedUrl())
                            && shadowOf(cms).getReloadInvocations() > 0;
                }
            });
        } finally {
            // Unsubscribes in finally, so the watcher is stopped even when the wait fails.
            watch.unsubscribe();
        }
    }

    @Test
    public void theInstalledEventIndexResolvesTheHandlersOfTheseScreens() {
        MyEventBusIndex index = new MyEventBusIndex();
        for (Class<?> type : new Class<?>[]{CMSFragment.class, FindHbbFragment.class, WebH5Activity.class,
                PureH5Activity.class, ParkWorkFragment.class, TeacherApplication.class}) {
            // Every listed class must have at least one subscriber method in the index; a class
            // missing from the index fails here.
            assertTrue(type.getName(), index.getSubscriberInfo(type).getSubscriberMethods().length > 0);
        }
    }

    @Test
    public void theMenuControlFromTheServerIsKeptForTheNextStart() throws Exception {
        backend.reply("GET /sb/menu/control", "{\"return_code\":\"0\",\"data\":{\"behavior_score\":\"1\"}}");
        // Constructing the presenter sends the menu request; the view's onCompleted is left empty.
        new ConfigurationDataPresenter(new IConfigurationDataView() {
            @Override
            public void onCompleted() {
            }
        }, null);
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // behavior_score "1" in the reply turns the BEHAVIOR_SCORE flag on.
                return MenuControlManager.isShowMenuControl(MenuControlManager.BEHAVIOR_SCORE);
            }
        });

        // Clearing the in-memory entity and replying with an error means the flag can stay true
        // only from what was saved after the first reply.
        GlobalConstants.menuControlEntity = null;
        backend.reply("GET /sb/menu/control", "{\"return_code\":\"1\",\"error_msg\":\"busy\"}");
        new ConfigurationDataPresenter(new IConfigurationDataView() {
            @Override
            public void onCompleted() {
            }
        }, null);
        assertTrue(MenuControlManager.isShowMenuControl(MenuControlManager.BEHAVIOR_SCORE));
    }

    private static WebView cmsWebView(MainActivity main) {
        // Finds the CMSFragment among MainActivity's fragments and returns its find_web WebView.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CMSFragment) {
                return (WebView) fragment.getView().findViewById(R.id.find_web);
            }
        }
        throw new AssertionError("no find tab");
    }

    private static Dialog updateDialog() {
        // Picks the first shown dialog whose visible text contains the new-version heading; null
        // lets waitUntil keep polling.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (FeatureGateTest.shownText(dialog.getWindow().getDecorView()).contains("发现新版本")) {
                return dialog;
            }
        }
        return null;
    }

    private static void waitForToast(final String text) throws Exception {
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Compares with the latest toast only, so an earlier toast with the same text does
                // not count.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    private static void waitUntilSent(final List<String> sent, final int count) throws Exception {
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // >= rather than ==, since the poller may send again before the check runs.
                return sent.size() >= count;
            }
        });
    }
}
