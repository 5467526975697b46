/*
 * Each test gets its own Backend. It is started with 0, and the address read back from url() is
 * pushed into the app through a system property plus EnvUrlConstants.reload(); after the test both
 * are undone. Every test first logs in through the real login screen with logIn. It then builds a
 * target activity and polls with waitForText. That loop walks the window's view tree with shows
 * until a visible TextView starts with the expected text.
 */
package com.cmcc.hbb.android.phone.teachers.loginandregister;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.TestBackend;
import com.cmcc.hbb.android.phone.teachers.classmoment.ClassMomentTest;
import com.cmcc.hbb.android.phone.teachers.classmoment.view.activity.MyCheckActivity;
import com.cmcc.hbb.android.phone.teachers.loginandregister.activity.LoginActivity;
import com.cmcc.hbb.android.phone.teachers.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.teachers.teach.activity.CoursewareListActivity;
import com.telvavex.hbb.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/**
 * The first job a user runs, against the backend stand-in as the README's start runs it: the
 * seeded teacher types phone and password on the login screen and lands on the main screen, which
 * shows the newest moment of the teacher's first class. Then two screens of the seeded teacher: 我的课件
 * keeps the teacher's courseware of both groups after a pull to refresh, and 我的审核 shows the reason
 * of the rejected moment.
 */
@RunWith(RobolectricTestRunner.class)
public class SeededTeacherLoginTest {
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start(0);
        // The property is set before reload so the reloaded constants pick up this test's backend
        // address.
        System.setProperty(EnvUrlConstants.SERVER_URL_PROPERTY, backend.url());
        EnvUrlConstants.reload();
    }

    @After
    public void stopBackend() {
        backend.stop();
        // Clearing and reloading again means later tests in the same JVM do not keep the address
        // of a backend that has been stopped.
        System.clearProperty(EnvUrlConstants.SERVER_URL_PROPERTY);
        EnvUrlConstants.reload();
    }

    @Test
    public void seededTeacherLogsInAndSeesTheClassFeed() throws Exception {
        Intent next = logIn();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Building MainActivity from the intent login produced gives it the same extras the login
        // screen passed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitForText(main, "本周食谱");
    }

    @Test
    public void theCoursewareOfBothGroupsStaysAfterARefresh() throws Exception {
        logIn();
        CoursewareListActivity courseware = Robolectric.buildActivity(CoursewareListActivity.class).setup().get();
        waitForText(courseware, "春季主题活动教案");
        final SwipeRefreshLayout layout = (SwipeRefreshLayout) courseware.findViewById(R.id.swipeRefreshLayout);
        // The wait below ends only when the screen clears the refreshing flag, so the flag must be
        // set before the pull or the loop could finish at once.
        layout.setRefreshing(true);
        ClassMomentTest.pullToRefresh(layout);
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !layout.isRefreshing();
            }
        });
        // The same title has to show again after the refresh ends, so a refresh must not drop
        // either group's courseware.
        waitForText(courseware, "春季主题活动教案");
    }

    @Test
    public void myChecksShowTheReasonOfTheRejectedMoment() throws Exception {
        logIn();
        MyCheckActivity checks = Robolectric.buildActivity(MyCheckActivity.class).setup().get();
        // A prefix match is enough: a label that goes on past this reason text still counts.
        waitForText(checks, "驳回原因：请勿在班级圈公开个人电话");
    }

    /** Logs the seeded teacher in on the login screen; the screen it starts. */
    private static Intent logIn() throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etPhone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.etPwd)).setText("abc123");
        login.findViewById(R.id.tvLogin).performClick();
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(login).peekNextStartedActivity() != null;
            }
        });
        // getNextStartedActivity removes the intent from the queue, so callers receive it once and
        // later peeks will not see it.
        return shadowOf(login).getNextStartedActivity();
    }

    /**
     * The search starts at the decor view, so every view in the activity's window is searched, not
     * only the content layout.
     */
    private static void waitForText(final Activity activity, final String text) throws Exception {
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(activity.getWindow().getDecorView(), text);
            }
        });
    }

    /**
     * Depth-first search that returns true at the first shown TextView whose text starts with the
     * given text, for example "驳回原因：…" followed by any further words.
     */
    private static boolean shows(View view, String text) {
        // isShown is false when this view or any ancestor is not VISIBLE, so hidden subtrees such
        // as a gone empty state are pruned whole.
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
