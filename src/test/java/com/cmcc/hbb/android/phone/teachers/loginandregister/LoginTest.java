/*
 * Drives the login screen under Robolectric against canned server replies and checks where a
 * successful login leads. Replies for the login call and the config and menu calls are registered
 * first. The test then fills in phone and password, clicks login and polls until the screen queues
 * a started activity. The assertions cover the started screen, the phone number in the recorded
 * login request, and the user and class ids left in GlobalConstants.
 */
package com.cmcc.hbb.android.phone.teachers.loginandregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.TestBackend;
import com.cmcc.hbb.android.phone.teachers.loginandregister.activity.LoginActivity;
import com.cmcc.hbb.android.phone.teachers.main.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void loginWithPhoneAndPasswordOpensMainScreen() throws Exception {
        // Every reply is registered before the activity is built, so each of these requests finds
        // an answer when the login flow sends it.
        backend.reply("POST /sb/auth/login", TestBackend.TEACHER_LOGIN)
                .reply("GET /sb/config/dynamic", "{\"return_code\":\"0\",\"data\":{}}")
                .reply("GET /sb/config", "{\"return_code\":\"0\",\"data\":{}}")
                .reply("GET /sb/menu/control", "{\"return_code\":\"0\",\"data\":[]}");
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
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The recorded request body is read as UTF-8 to show that the phone typed into etPhone was
        // actually sent.
        assertTrue(backend.request("POST /sb/auth/login").getBody().readUtf8().contains("13800000000"));
        // The test expects the ids from the TEACHER_LOGIN reply to be copied into the static
        // GlobalConstants fields.
        assertEquals("u1", GlobalConstants.userId);
        assertEquals("c1", GlobalConstants.classId);
    }
}
