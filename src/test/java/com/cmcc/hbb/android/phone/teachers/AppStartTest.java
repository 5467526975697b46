package com.cmcc.hbb.android.phone.teachers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.teachers.loading.view.activity.LoadingActivity;
import com.cmcc.hbb.android.phone.teachers.loginandregister.activity.LoginActivity;
import com.cmcc.hbb.android.phone.teachers.msgcenter.eventprocess.IMEventProcess;
import com.cmcc.hbb.android.phone.teachers.msgcenter.utils.HuanXinHelper;

import com.telvavex.hbb.backend.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The start job, as a phone runs it: the backend stand-in on a free local port, reached through
 * hbb.server.url, then TeacherApplication (built from the manifest) and the launcher
 * LoadingActivity, which with nobody logged in goes on to LoginActivity. Prints the login screen's
 * visible views, then checks that the start initialised IM; `mvn -B test -Dtest=AppStartTest` is
 * the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TeacherApplication.class)
public class AppStartTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.setProperty(EnvUrlConstants.SERVER_URL_PROPERTY, Backend.start(0).url());
        EnvUrlConstants.reload();
    }

    @Test
    public void startShowsLoginScreenWhenNobodyIsLoggedIn() throws Exception {
        assertEquals(TeacherApplication.class, RuntimeEnvironment.getApplication().getClass());
        assertFalse(TeacherApplication.isLogin);

        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // The loading screen waits for its 2 s timer, the configuration load and the IM step.
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
            next = shadowOf(loading).getNextStartedActivity();
        }
        assertNotNull("the loading screen opened nothing", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(loading.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        StringBuilder dump = new StringBuilder("Login screen, visible views:\n");
        dumpVisibleViews(login.getWindow().getDecorView(), 0, dump);
        System.out.println(dump);
        assertTrue(login.findViewById(R.id.etPhone).isShown());
        assertTrue(login.findViewById(R.id.etPwd).isShown());
        assertTrue(login.findViewById(R.id.tvLogin).isShown());

        // The start initialised IM in the app's process: the IM login that a finished login starts
        // is accepted.
        GlobalConstants.userId = "u1";
        IMEventProcess.getInstance().startIMService();
        assertTrue(HuanXinHelper.getInstance().isLoggedIn());
    }

    private static void dumpVisibleViews(View view, int depth, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        for (int i = 0; i < depth; i++) {
            out.append("  ");
        }
        out.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception e) {
                out.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            out.append(" text=\"").append(textView.getText()).append('"');
            if (textView.getText().length() == 0 && textView.getHint() != null) {
                out.append(" hint=\"").append(textView.getHint()).append('"');
            }
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dumpVisibleViews(group.getChildAt(i), depth + 1, out);
            }
        }
    }
}
