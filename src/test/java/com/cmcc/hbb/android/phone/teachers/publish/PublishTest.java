/*
 * Drives publishing end to end against the test backend on a WiFi connection. A publish screen
 * finishes and starts PublishService; because a started service is only recorded, startService
 * builds and runs it from that intent. The service uploads the files to POST /upload, puts the
 * returned md5 into the POST /sb/moment body, and keeps the moment in ProcessingDbHelper's unsent
 * table until the post succeeds. The failure tests leave a moment there with a failed count, then
 * check the feed, the unsent list, resending and deleting. Loading the dynamic config changes
 * GlobalConstants, which tearDown resets.
 */
package com.cmcc.hbb.android.phone.teachers.publish;

import static com.cmcc.hbb.android.phone.teachers.classmoment.ClassMomentTest.clickDialogButton;
import static com.cmcc.hbb.android.phone.teachers.classmoment.ClassMomentTest.findText;
import static com.cmcc.hbb.android.phone.teachers.classmoment.ClassMomentTest.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.TestBackend;
import com.cmcc.hbb.android.phone.teachers.classmoment.view.activity.ClassGroupListActivity;
import com.cmcc.hbb.android.phone.teachers.classmoment.view.activity.UploadMangerActivity;
import com.cmcc.hbb.android.phone.teachers.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.teachers.main.util.video.GlobalMediaRecorderActivity;
import com.cmcc.hbb.android.phone.teachers.publish.service.PublishService;
import com.cmcc.hbb.android.phone.teachers.publish.view.activity.PublishActivity;
import com.cmcc.hbb.android.phone.teachers.publish.view.activity.PublishVideoActivity;
import com.telvavex.hbb.data.classmoment.repository.ClassMomentRepoImpl;
import com.telvavex.hbb.data.common.db.ProcessingDbHelper;
import com.telvavex.hbb.data.config.interactors.DynamicConfigUseCase;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Publishing a class moment: the publish screens, PublishService and the local task queue that
 * uploads the files and posts the moment.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    /**
     * Every upload gets this reply, so each image, video and cover appears as "md5-photo" in the
     * posted moment.
     */
    static final String UPLOADED = "{\"ret\":true,\"info\":{\"md5\":\"md5-photo\"}}";
    /**
     * The posted moment as the server returns it; the feed then shows its content.
     */
    static final String PUBLISHED = "{\"return_code\":\"0\",\"data\":{\"moment_id\":\"m9\",\"content\":\"运动会\",\"label_type\":1,\"created_at\":2000}}";

    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void setUp() {
        backend.login();
        // Every test starts on WiFi; tests that must not see the feed resend a failed moment
        // switch to mobile data.
        connectTo(ConnectivityManager.TYPE_WIFI);
    }

    @After
    public void tearDown() {
        // GlobalConstants holds static state, such as the dynamic config loaded below, that would
        // otherwise carry over into the next test.
        GlobalConstants.reset();
    }

    static void connectTo(int networkType) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes a connected, available network of the given type the active one the app reads.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                networkType, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void publishingAMomentWithPhotosFromTheFeedUploadsThemPostsTheMomentAndShowsIt() throws Exception {
        backend.reply("POST /upload", UPLOADED).reply("POST /sb/moment", PUBLISHED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Publishing is switched on in the dynamic config before the feed opens.
        loadDynamicConfig("{\"class_monments\":{\"publish\":{\"viewable\":\"1\"}}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ivPublish).performClick();
        // The publish kinds appear in a popup window; grid item 0 starts the publish screen with
        // label type 1.
        GridView kinds = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.gridView);
        kinds.performItemClick(null, 0, 0);
        // The publish screen is only recorded as started for a result, so the test builds it from
        // that intent.
        Intent start = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(1, start.getIntExtra("label_type_int", 0));

        final PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, start).setup().get();
        // The publish screen opens the photo album as soon as it starts; the album's result
        // carries the chosen paths under "output_list".
        Intent album = shadowOf(publish).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo("a.png"));
        shadowOf(publish).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra("output_list", picked));
        ((EditText) publish.findViewById(R.id.et_publish)).setText("运动会");
        findText(publish.findViewById(R.id.titleBar), "完成").performClick();
        // Finishing waits for the photo to be compressed off the main thread, so it is polled
        // here, whereas a text-only notice finishes at once.
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return publish.isFinishing();
            }
        });

        // Runs the service that the publish screen started.
        startService();
        waitForText(main.findViewById(R.id.recyclerView), "运动会");
        String moment = backend.request("POST /sb/moment").getBody().readUtf8();
        // The body must carry the text, the md5 from the upload reply and the logged-in class c1.
        assertTrue(moment, moment.contains("运动会") && moment.contains("\"images\":[\"md5-photo\"]") && moment.contains("\"class_id\":\"c1\""));
        assertTrue(backend.request("POST /upload").getBodySize() > 0);
        // Once the post succeeds, the moment leaves the unsent table.
        waitUntilNothingUnsent();
    }

    @Test
    public void aMomentPublishedIsShownInTheFeedAsPostedAndTakesLikes() throws Exception {
        backend.reply("POST /upload", UPLOADED).reply("POST /sb/moment", PUBLISHED).reply("GET /sb/classroom/aggregation", "{\"return_code\":\"1\"}");
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo("a.png"));
        // Starts the service straight from an intent built as a publish screen would build it, so
        // no screen is needed; startCommand(0, 1) runs it once with start id 1.
        Intent intent = PublishService.newIntent(RuntimeEnvironment.getApplication(), "c1", false, 1, "运动会", photos, photos);
        Robolectric.buildService(PublishService.class, intent).create().startCommand(0, 1);
        waitForRequest("POST /sb/moment");
        waitUntilNothingUnsent();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = main.findViewById(R.id.recyclerView);
        waitForText(feed, "运动会");
        // A posted moment shows no check status and offers likes.
        assertEquals(View.GONE, feed.getChildAt(0).findViewById(R.id.tvCheckStatus).getVisibility());
        assertTrue(feed.getChildAt(0).findViewById(R.id.tvLike).isShown());
    }

    @Test
    public void aNoticeGoesOutAsTextAloneWithTheSmsReminderOn() throws Exception {
        backend.reply("POST /sb/moment", PUBLISHED);
        final PublishActivity publish = Robolectric.buildActivity(PublishActivity.class,
                new Intent().putExtra("label_type_int", 2)).setup().get();
        // The SMS reminder row is shown for a notice (label type 2), and its state is sent as
        // need_send_sms "1".
        assertTrue(publish.findViewById(R.id.sms_alert_ll).isShown());
        ((EditText) publish.findViewById(R.id.et_publish)).setText("明天放假");
        findText(publish.findViewById(R.id.titleBar), "完成").performClick();
        // With no photo to prepare, the screen finishes as soon as it is sent.
        assertTrue(publish.isFinishing());

        startService();
        waitForRequest("POST /sb/moment");
        String notice = backend.request("POST /sb/moment").getBody().readUtf8();
        assertTrue(notice, notice.contains("\"need_send_sms\":\"1\"") && notice.contains("\"label_type\":2") && notice.contains("\"images\":[]"));
        // No image means no upload request is made at all.
        assertEquals(null, backend.request("POST /upload"));
        waitUntilNothingUnsent();
    }

    @Test
    public void aNoticeWithAPhotoWaitsForItsCompressionAndCarriesThePhoto() throws Exception {
        backend.reply("POST /upload", UPLOADED).reply("POST /sb/moment", PUBLISHED);
        final PublishActivity publish = Robolectric.buildActivity(PublishActivity.class,
                new Intent().putExtra("label_type_int", 2)).setup().get();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo("a.png"));
        // onActivityResult is called directly with 22, the request code under which this screen
        // takes the album result.
        publish.onActivityResult(22, Activity.RESULT_OK, new Intent().putStringArrayListExtra("output_list", picked));
        ((EditText) publish.findViewById(R.id.et_publish)).setText("明天放假");
        findText(publish.findViewById(R.id.titleBar), "完成").performClick();
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return publish.isFinishing();
            }
        });

        startService();
        waitForRequest("POST /sb/moment");
        String notice = backend.request("POST /sb/moment").getBody().readUtf8();
        // The notice is posted only after its photo is uploaded, so its images hold the md5.
        assertTrue(notice, notice.contains("\"label_type\":2") && notice.contains("\"images\":[\"md5-photo\"]"));
        waitUntilNothingUnsent();
    }

    @Test
    public void backWithTextTypedAsksBeforeLeaving() throws Exception {
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class,
                new Intent().putExtra("label_type_int", 2)).setup().get();
        ((EditText) publish.findViewById(R.id.et_publish)).setText("明天放假");
        // A full back press is a key down followed by a key up; with text typed, the screen asks
        // in a dialog instead of finishing.
        publish.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        publish.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(publish.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aNoticePublishedShowsInTheFeedHowManyGuardiansHaveNotReadIt() throws Exception {
        // The posted notice reports three guardians who have not read it, and the feed shows that
        // count.
        backend.reply("POST /sb/moment", "{\"return_code\":\"0\",\"data\":{\"moment_id\":\"m9\",\"content\":\"明天放假\",\"label_type\":2,"
                + "\"readers_count\":0,\"unreaders_count\":3,\"created_at\":2000}}").reply("GET /sb/classroom/aggregation", "{\"return_code\":\"1\"}");
        Intent intent = PublishService.newIntent(RuntimeEnvironment.getApplication(), "c1", true, 2, "明天放假", new ArrayList<String>(), new ArrayList<String>());
        Robolectric.buildService(PublishService.class, intent).create().startCommand(0, 1);
        waitForRequest("POST /sb/moment");
        waitUntilNothingUnsent();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = main.findViewById(R.id.recyclerView);
        waitForText(feed, "明天放假");
        assertEquals("3", ((TextView) feed.getChildAt(0).findViewById(R.id.tvUnReadNum)).getText().toString());
    }

    @Test
    public void publishingAVideoUploadsItsCoverAndVideoAndPostsTheMoment() throws Exception {
        backend.reply("POST /upload", UPLOADED).reply("POST /sb/moment", PUBLISHED);
        // The recorded video and its cover are passed as file paths under the extras the video
        // screen reads.
        Intent recorded = new Intent().putExtra("video_uri", file("v.mp4")).putExtra("video_screenshot", photo("cover.png"));
        final PublishVideoActivity publish = Robolectric.buildActivity(PublishVideoActivity.class, recorded).setup().get();
        ((EditText) publish.findViewById(R.id.et_publish)).setText("小视频");
        findText(publish.findViewById(R.id.titleBar), "发布").performClick();
        assertTrue(publish.isFinishing());

        startService();
        waitForRequest("POST /sb/moment");
        String moment = backend.request("POST /sb/moment").getBody().readUtf8();
        // resource_type 1 marks a video; the video and the cover were both uploaded and both got
        // the same md5.
        assertTrue(moment, moment.contains("\"resource_type\":1") && moment.contains("\"video_url\":\"md5-photo\"")
                && moment.contains("\"cover_url\":\"md5-photo\"") && moment.contains("小视频"));
        waitUntilNothingUnsent();
    }

    @Test
    public void theShortVideoItemOfThePublishMenuRecordsAndHandsTheVideoToItsPublishScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        loadDynamicConfig("{\"class_monments\":{\"publish\":{\"viewable\":\"1\"}}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ivPublish).performClick();
        GridView kinds = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.gridView);
        // The menu has five kinds, and the last, at index 4, is the short video.
        assertEquals(5, kinds.getCount());
        kinds.performItemClick(null, 4, 0);
        // The recorder started from the menu is built by hand; the checks below require it to
        // start the video publish screen with a non-empty video and a decodable cover, and then
        // finish.
        Activity recorder = Robolectric.buildActivity(GlobalMediaRecorderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        Intent recorded = shadowOf(recorder).getNextStartedActivity();
        assertEquals(PublishVideoActivity.class.getName(), recorded.getComponent().getClassName());
        assertTrue(new File(recorded.getStringExtra("video_uri")).length() > 0);
        assertTrue(BitmapFactory.decodeFile(recorded.getStringExtra("video_screenshot")) != null);
        assertTrue(recorder.isFinishing());
    }

    @Test
    public void aFailedUploadStaysMarkedFailedAndIsSentAgainFromTheUnsentList() throws Exception {
        final UploadMangerActivity unsent = publishFailingMoment();
        assertEquals("上传失败", ((TextView) unsent.findViewById(R.id.tvStatus)).getText().toString());
        // One failed upload leaves failed_count at 1.
        assertEquals(1, ProcessingDbHelper.getUnSendMoments().get(0).getFailed_count());

        // New replies let the resend succeed.
        backend.reply("POST /upload", UPLOADED).reply("POST /sb/moment", PUBLISHED);
        findText(unsent.findViewById(R.id.titleBar), "全部重发").performClick();
        waitForRequest("POST /sb/moment");
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both the table and the list must be empty, meaning the moment was posted and
                // removed from the screen.
                return ProcessingDbHelper.getUnSendMoments().isEmpty() && listed(unsent) == 0;
            }
        });
    }

    @Test
    public void deletingAFailedMomentFromTheUnsentListDropsItsLocalCopy() throws Exception {
        final UploadMangerActivity unsent = publishFailingMoment();
        unsent.findViewById(R.id.tvDelete).performClick();
        // Deleting asks for confirmation first.
        clickDialogButton("确定");
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ProcessingDbHelper.getUnSendMoments().isEmpty() && listed(unsent) == 0;
            }
        });
        // Deleting never posts the moment.
        assertEquals(null, backend.request("POST /sb/moment"));
    }

    @Test
    public void aMomentNotSentLeadsTheFeedMarkedFailedAndTakesNoLikes() throws Exception {
        failToPublish();
        // on mobile data the feed sends nothing again by itself
        connectTo(ConnectivityManager.TYPE_MOBILE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = main.findViewById(R.id.recyclerView);
        waitForText(feed, "春游");
        // The feed lists the locally kept moment marked as failed, and the publish bar counts one
        // failed upload.
        assertEquals("发布失败", ((TextView) feed.getChildAt(0).findViewById(R.id.tvCheckStatus)).getText().toString());
        waitForText(main.findViewById(R.id.rlPublish), "1条上传失败");

        feed.getChildAt(0).findViewById(R.id.tvLike).performClick();
        // A failed moment refuses a like with a toast and sends no thumbup request.
        assertEquals("上传失败的内容不能操作", ShadowToast.getTextOfLatestToast());
        assertEquals(null, backend.request("POST /sb/classroom/thumbup"));
    }

    @Test
    public void onWiFiTheFeedSendsAFailedMomentAgainByItself() throws Exception {
        failToPublish();
        backend.reply("POST /upload", UPLOADED).reply("POST /sb/moment", PUBLISHED);
        // Still on WiFi from setUp, opening the feed resends the failed moment without any click.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitForRequest("POST /sb/moment");
        waitUntilNothingUnsent();
    }

    @Test
    public void aMomentStillBeingSentIsListedAsUploadingNotFailed() throws Exception {
        // A moment stored as still in progress: no moment id yet and a failed_count of -1.
        ClassGroupEntity sending = new ClassGroupEntity();
        sending.setMoment_id("");
        sending.setClass_id("c1");
        sending.setSource(ClassMomentRepoImpl.SOURCE_CLASS_MOMENT);
        sending.setContent("春游");
        sending.setLabel_type(1);
        sending.setFailed_count(-1);
        ProcessingDbHelper.saveUnSendMoment(sending);

        // On mobile data the feed does not resend, so the moment stays as stored.
        connectTo(ConnectivityManager.TYPE_MOBILE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForText(main.findViewById(R.id.recyclerView), "春游");
        // The publish tip must not report a failure for a moment still being sent.
        assertFalse(((TextView) main.findViewById(R.id.tvPublishTip)).getText().toString().contains("失败"));

        UploadMangerActivity unsent = openUnsentList();
        // The unsent list shows the moment as uploading and offers no delete.
        assertEquals("正在上传…", ((TextView) unsent.findViewById(R.id.tvStatus)).getText().toString());
        assertEquals(View.GONE, unsent.findViewById(R.id.tvDelete).getVisibility());
    }

    /** Publishes a moment that fails, and opens the unsent list as the feed's upload bar does. */
    UploadMangerActivity publishFailingMoment() throws Exception {
        failToPublish();
        return openUnsentList();
    }

    /** Opens the unsent list (with the moment "春游") as the feed's upload bar does. */
    UploadMangerActivity openUnsentList() throws Exception {
        // The unsent list is reached through its router path; the started intent is only recorded
        // on the application.
        ARouter.getInstance().build("/classmoment/unsendmoments").navigation();
        Intent list = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // ClassGroupListActivity passes the request on: it finishes and starts the upload manager,
        // which is built below from its recorded intent.
        final ClassGroupListActivity reader = Robolectric.buildActivity(ClassGroupListActivity.class, list).setup().get();
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return reader.isFinishing();
            }
        });
        UploadMangerActivity unsent = Robolectric.buildActivity(UploadMangerActivity.class,
                shadowOf(reader).getNextStartedActivity()).setup().get();
        waitForText(unsent.findViewById(R.id.recyclerView), "春游");
        return unsent;
    }

    static void waitUntilNothingUnsent() throws Exception {
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ProcessingDbHelper.getUnSendMoments().isEmpty();
            }
        });
    }

    static int listed(UploadMangerActivity unsent) {
        // Counts the rows held by the list's adapter, whether or not they are laid out.
        return ((RecyclerView) unsent.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /** Publishes a moment "春游" whose photo the file server refuses. */
    void failToPublish() throws Exception {
        // ret false makes the file server refuse the photo, so the moment stays unsent.
        backend.reply("POST /upload", "{\"ret\":false}");
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo("a.png"));
        Intent intent = PublishService.newIntent(RuntimeEnvironment.getApplication(), "c1", false, 1, "春游", photos, photos);
        Robolectric.buildService(PublishService.class, intent).create().startCommand(0, 1);
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<ClassGroupEntity> unsent = ProcessingDbHelper.getUnSendMoments();
                // Exactly one unsent moment with one failure marks the end of the first attempt.
                return unsent.size() == 1 && unsent.get(0).getFailed_count() == 1;
            }
        });
    }

    /** The teacher's dynamic config as the backend answers it at start. */
    void loadDynamicConfig(String data) throws Exception {
        backend.reply("GET /sb/config/dynamic", "{\"return_code\":\"0\",\"data\":" + data + "}");
        // The use case fetches the config asynchronously and stores it in GlobalConstants, which
        // is polled until it is set.
        new DynamicConfigUseCase(GlobalConstants.userId).execute(new FeedSubscriber());
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return GlobalConstants.teacherDynamicConfigEntity != null;
            }
        });
    }

    void startService() {
        // The publish screen only records the service it starts; this builds and runs
        // PublishService from that intent.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(PublishService.class, service).create().startCommand(0, 1);
    }

    void waitForRequest(final String methodAndPath) throws Exception {
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // request returns null until a request with that method and path has been
                // recorded.
                return backend.request(methodAndPath) != null;
            }
        });
    }

    static String file(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        // Writes a few fixed header bytes so that the video file exists and is not empty.
        out.write(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        out.close();
        return file.getPath();
    }

    static String photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        // A real 40 by 30 PNG, so the photo can be decoded when it is compressed and uploaded.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file.getPath();
    }
}
