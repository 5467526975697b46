/*
 * Most tests log in through backend.login and register replies for the calls a screen makes. They
 * then build activities and drive clicks, checking started intents, ViewPager positions, view
 * texts and recorded request bodies and paths. Static fields such as LoginActivity.IS_CURRENTIN,
 * TeacherApplication.isLogin and GlobalConstants outlive a single test in the JVM, so tests set
 * the ones they depend on. Helpers at the end read texts and resources, fetch the latest popup's
 * content and click views by their text.
 */
package com.cmcc.hbb.android.phone.teachers.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.integral.common.activity.ShellDetailActivity;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.TestBackend;
import com.cmcc.hbb.android.phone.teachers.TeacherApplication;
import com.cmcc.hbb.android.phone.teachers.loading.view.activity.GuideActivity;
import com.cmcc.hbb.android.phone.teachers.loading.view.activity.LoadingActivity;
import com.cmcc.hbb.android.phone.teachers.loginandregister.activity.LoginActivity;
import com.cmcc.hbb.android.phone.teachers.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.teachers.main.activity.TeacherInfoUpdateActivity;
import com.cmcc.hbb.android.phone.teachers.main.fragment.MineFragment;
import com.telvavex.hbb.android.common.adapter.SimpleFragmentAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * The main screen after login: the loading screen going there, its tabs, the mine tab and the
 * teacher's own details.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * A success reply with no data, for calls where only the recorded request is checked.
     */
    private static final String OK = "{\"return_code\":\"0\"}";

    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void loadingOpensMainWhenALoginIsKept() throws Exception {
        backend.login();
        // left over by an earlier test's login screen, which a new process would not have
        LoginActivity.IS_CURRENTIN = false;
        // The next screen opens some time after setup, so the test polls instead of checking right
        // away.
        final LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(loading).peekNextStartedActivity() != null;
            }
        });
        assertEquals(MainActivity.class.getName(), shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingTheLoadingScreenEarlyOpensNoScreenAfterwards() throws Exception {
        backend.login();
        LoginActivity.IS_CURRENTIN = false;
        ActivityController<LoadingActivity> loading = Robolectric.buildActivity(LoadingActivity.class).setup();
        // 150 rounds of 10 ms advance both the main looper's clock and wall time by about 1.5 s.
        // Main-thread work and background work interleave, as they would while a user waits on
        // this screen.
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // The screen is destroyed before it navigates, and the longer idle afterwards gives any
        // delayed navigation time to fire. The null peek shows that it did not.
        loading.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(loading.get()).peekNextStartedActivity());
    }

    @Test
    public void theMessageCentreEntryOpensOnTheMessagesTab() throws Exception {
        backend.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.getIntentForMsgCenter(RuntimeEnvironment.getApplication())).setup().get();
        // getIntentForMsgCenter has to select page 3, the messages tab.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void theGuidesLastPageEntersTheLoginScreen() throws Exception {
        // Cleared so the guide is run as for a user who is not logged in.
        TeacherApplication.isLogin = false;
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pages = guide.findViewById(R.id.guide_pager);
        assertEquals(3, pages.getAdapter().getCount());
        pages.setCurrentItem(2);
        // setCurrentItem posts work to the main looper; idling runs it so page 2's fragment has a
        // view before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        View enter = ((SimpleFragmentAdapter) pages.getAdapter()).getItem(2).getView().findViewById(R.id.btnEnter);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void mainShowsFiveTabsAndTheMineTabShowsTheTeacher() throws Exception {
        backend.login();
        backend.reply("GET /sb/integral/task", "{\"return_code\":\"0\",\"data\":{\"shell\":120,\"ranking\":3,\"task_types\":[]}}");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.tabBarItemGroup);
        assertEquals(5, tabs.getChildCount());
        // Each tab item's second child is its label, and tab 4 is the mine tab.
        assertEquals(string(R.string.tab_mine), ((TextView) ((ViewGroup) tabs.getChildAt(4)).getChildAt(1)).getText().toString());

        tabs.getChildAt(4).performClick();
        assertEquals(4, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(tabs.getChildAt(4).isSelected());
        // Name and phone come from the teacher that backend.login set up, with no extra request.
        assertEquals("王老师", text(main, R.id.tvUser_display_name));
        assertEquals("13800000000", text(main, R.id.tvPhone));
        // The total comes from shell 120 in the integral task reply, which arrives asynchronously.
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "120".equals(text(main, R.id.tvIntegralTotal));
            }
        });
        main.findViewById(R.id.tvIntegralTotalTag).performClick();
        Intent points = shadowOf(main).getNextStartedActivity();
        assertEquals(ShellDetailActivity.class.getName(), points.getComponent().getClassName());
        tabs.getChildAt(0).performClick();
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void editedDetailsAreSavedAndShownOnTheMineTab() throws Exception {
        backend.login();
        backend.reply("PUT /sb/mine/info", OK);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ivEdit).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(TeacherInfoUpdateActivity.class.getName(), open.getComponent().getClassName());

        final TeacherInfoUpdateActivity edit = Robolectric.buildActivity(TeacherInfoUpdateActivity.class, open).setup().get();
        ((EditText) edit.findViewById(R.id.etParent_name)).setText("李老师");
        // Changing only the name is not enough to enable Done; sex and birthday are set next.
        assertFalse(edit.findViewById(R.id.tvDone).isEnabled());
        edit.findViewById(R.id.tvSex).performClick();
        // The sex popup is confirmed with its preselected choice, which the request is expected to
        // send as gender "1".
        clickText(latestPopup(), string(R.string.common_action_ok));
        edit.findViewById(R.id.tvBirthday).performClick();
        ((DatePicker) latestPopup().findViewById(R.id.dataPicker)).updateDate(1990, 0, 2);
        latestPopup().findViewById(R.id.tvOk).performClick();
        edit.findViewById(R.id.tvDone).performClick();
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return edit.isFinishing();
            }
        });
        String sent = backend.request("PUT /sb/mine/info").getBody().readUtf8();
        // The body is the assertion message, so a failure shows exactly what was sent.
        assertTrue(sent, sent.contains("\"user_name\":\"李老师\"") && sent.contains("\"gender\":\"1\"")
                && sent.contains("\"birthday\":\"1990-01-02\""));
        // The mine tab on the already-built main activity shows the new name without being
        // rebuilt.
        assertEquals("李老师", text(main, R.id.tvUser_display_name));
    }

    @Test
    public void avatarPickedOnTheMineTabIsUploadedThenSaved() throws Exception {
        backend.login();
        backend.reply("POST /upload", "{\"ret\":true,\"info\":{\"md5\":\"avatar-md5\"}}")
                .reply("PUT /sb/mine/avatar", OK);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineFragment mine = null;
        // If more than one MineFragment is attached, the last one in the list is used.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                mine = (MineFragment) fragment;
            }
        }
        // A real 40×30 PNG is written so the upload step has a decodable image file.
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getAbsolutePath());
        // Calls the fragment's result handler directly with request code 22 and an "output_list"
        // of paths, skipping the picker screen.
        mine.onActivityResult(22, Activity.RESULT_OK, new Intent().putStringArrayListExtra("output_list", picked));

        // The avatar md5 from the upload reply ending up in GlobalConstants shows that upload and
        // save both finished. The save request is expected to carry that md5 as a query parameter.
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "avatar-md5".equals(GlobalConstants.user_avatar);
            }
        });
        assertTrue(backend.request("PUT /sb/mine/avatar").getPath().contains("avatar=avatar-md5"));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static View latestPopup() {
        // The popup is read fresh on each call, so after a new popup opens this returns the new
        // one's content.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * Depth-first search that clicks every TextView whose whole text equals the given text. It
     * keeps going after a match, unlike the prefix match used by shows.
     */
    private static void clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
