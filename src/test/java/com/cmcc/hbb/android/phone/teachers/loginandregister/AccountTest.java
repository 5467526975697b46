/*
 * Robolectric tests that run registration, password recovery, password setting and refused logins
 * through their screens against a scripted TestBackend. There is no shared login before the tests;
 * flows that end on the main screen first call replyAfterLogin, which clears
 * TeacherApplication.isLogin and queues the login reply and the config and menu replies the app
 * loads after it. Each test types into EditTexts, clicks, waits for toast or dialog text or for
 * the next started intent, and then reads the request bodies the backend recorded. waitForText and
 * clickText search every showing dialog's view tree recursively for an exact text match.
 */
package com.cmcc.hbb.android.phone.teachers.loginandregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.TeacherApplication;
import com.cmcc.hbb.android.phone.teachers.TestBackend;
import com.cmcc.hbb.android.phone.teachers.loginandregister.activity.CheckNewpwdActivity;
import com.cmcc.hbb.android.phone.teachers.loginandregister.activity.CheckNoteVerifyActivity;
import com.cmcc.hbb.android.phone.teachers.loginandregister.activity.CheckPicVerifyActivity;
import com.cmcc.hbb.android.phone.teachers.loginandregister.activity.LoginActivity;
import com.cmcc.hbb.android.phone.teachers.loginandregister.activity.PwdSettingActivity;
import com.cmcc.hbb.android.phone.teachers.loginandregister.activity.RegisterActivity;
import com.cmcc.hbb.android.phone.teachers.main.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * Register, find password and the login's error answers, each as the screens run them.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The minimal success reply, used for steps whose reply carries nothing else.
     */
    private static final String OK = "{\"return_code\":\"0\"}";

    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void registerShowsTheMessageAndLogsInWithTheGivenPassword() throws Exception {
        replyAfterLogin();
        backend.reply("POST /sb/register", "{\"return_code\":\"0\",\"password\":\"pw1234\","
                + "\"data\":{\"msg\":\"初始密码已发送\",\"multi_role\":\"0\"}}");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        setText(register, R.id.et_phone, "13800000000");
        setText(register, R.id.et_picture, "ab12");
        setText(register, R.id.et_note, "123456");
        register.findViewById(R.id.cb_agreeProtocol).performClick();
        register.findViewById(R.id.tv_ok).performClick();

        // The reply's msg is expected in a toast or a dialog, and the dialog's OK button is then
        // clicked.
        waitForText("初始密码已发送");
        assertTrue(body("POST /sb/register").contains("\"code\":\"123456\""));
        clickText(RuntimeEnvironment.getApplication().getString(R.string.btn_ok));
        assertEquals(MainActivity.class.getName(), waitForStarted(register).getComponent().getClassName());
        assertTrue(body("POST /sb/auth/login").contains("pw1234"));
        assertTrue(TeacherApplication.isLogin);
    }

    @Test
    public void refusedSmsRequestOfRegisterIsToldAndCanBeRetried() throws Exception {
        backend.reply("POST /sb/register/sms", "{\"return_code\":\"10110002\",\"error_msg\":\"图片验证码错误\"}");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        setText(register, R.id.et_phone, "13800000000");
        setText(register, R.id.et_picture, "ab12");
        register.findViewById(R.id.tv_verify).performClick();
        // Asserted before any wait, so the button is disabled during the click itself, before a
        // reply arrives.
        assertFalse(register.findViewById(R.id.tv_verify).isEnabled());

        waitForText("图片验证码错误");
        String sent = body("POST /sb/register/sms");
        // Besides phone and picture code the request must include a client_code field; only the
        // key's presence is checked.
        assertTrue(sent, sent.contains("\"phone\":\"13800000000\"") && sent.contains("\"code\":\"ab12\"")
                && sent.contains("\"client_code\""));
        assertTrue(register.findViewById(R.id.tv_verify).isEnabled());
    }

    @Test
    public void findPasswordCarriesEachStepsTokenToTheNewPassword() throws Exception {
        backend.reply("POST /sb/picture/check", "{\"return_code\":\"0\",\"token\":\"pic-token\"}")
                .reply("POST /sb/password/phone/check", OK)
                .reply("POST /sb/password/sms", OK)
                .reply("POST /sb/password/sms/check", "{\"return_code\":\"0\",\"token\":\"sms-token\"}")
                .reply("PUT /sb/password", OK);
        CheckPicVerifyActivity pic = Robolectric.buildActivity(CheckPicVerifyActivity.class).setup().get();
        setText(pic, R.id.et_phone, "13800000000");
        setText(pic, R.id.et_picture, "ab12");
        pic.findViewById(R.id.tv_next).performClick();
        Intent toNote = waitForStarted(pic);
        assertEquals("pic-token", toNote.getStringExtra("token"));

        CheckNoteVerifyActivity note = Robolectric.buildActivity(CheckNoteVerifyActivity.class, toNote).setup().get();
        // The phone is shown with its middle four digits masked: 13800000000 becomes 138****0000.
        assertEquals("138****0000", ((TextView) note.findViewById(R.id.tv_phone)).getText().toString());
        note.findViewById(R.id.tv_verify).performClick();
        // The SMS request is sent asynchronously, so the test waits for it to be recorded before
        // reading its body.
        waitForRequest("POST /sb/password/sms");
        assertTrue(body("POST /sb/password/sms").contains("pic-token"));
        setText(note, R.id.et_note, "654321");
        note.findViewById(R.id.tv_next).performClick();
        Intent toPwd = waitForStarted(note);
        assertEquals(CheckNewpwdActivity.class.getName(), toPwd.getComponent().getClassName());

        final CheckNewpwdActivity pwd = Robolectric.buildActivity(CheckNewpwdActivity.class, toPwd).setup().get();
        setText(pwd, R.id.et_newPwd, "new123");
        setText(pwd, R.id.et_newPwd_next, "new123");
        pwd.findViewById(R.id.tv_confirm).performClick();
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pwd.isFinishing();
            }
        });
        String sent = body("PUT /sb/password");
        assertTrue(sent, sent.contains("\"token\":\"sms-token\"") && sent.contains("\"phone\":\"13800000000\"")
                && sent.contains("\"password\":\"new123\""));
    }

    @Test
    public void findPasswordSendsThePhoneTypedWithATrailingSpaceTrimmed() throws Exception {
        backend.reply("POST /sb/picture/check", "{\"return_code\":\"0\",\"token\":\"pic-token\"}")
                .reply("POST /sb/password/phone/check", OK);
        CheckPicVerifyActivity pic = Robolectric.buildActivity(CheckPicVerifyActivity.class).setup().get();
        setText(pic, R.id.et_phone, "13800000000 ");
        setText(pic, R.id.et_picture, "ab12");
        pic.findViewById(R.id.tv_next).performClick();
        Intent toNote = waitForStarted(pic);
        assertEquals("13800000000", toNote.getStringExtra("phonenum"));
        String sent = body("POST /sb/password/phone/check");
        assertTrue(sent, sent.contains("\"phone\":\"13800000000\""));
    }

    @Test
    public void setPasswordSendsItAndLogsIn() throws Exception {
        replyAfterLogin();
        backend.reply("POST /sb/register/password", OK);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PwdSettingActivity.class)
                .putExtra(PwdSettingActivity.PARAM_PHONE, "13800000000")
                .putExtra(PwdSettingActivity.PARAM_TOKEN, "reg-token");
        PwdSettingActivity activity = Robolectric.buildActivity(PwdSettingActivity.class, intent).setup().get();
        setText(activity, R.id.et_new_pwd, "abc123");
        setText(activity, R.id.et_confirm_pwd, "abc124");
        activity.findViewById(R.id.tv_ok).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg_different_pwd), ShadowToast.getTextOfLatestToast());

        setText(activity, R.id.et_confirm_pwd, "abc123");
        activity.findViewById(R.id.tv_ok).performClick();
        assertEquals(MainActivity.class.getName(), waitForStarted(activity).getComponent().getClassName());
        String sent = body("POST /sb/register/password");
        assertTrue(sent, sent.contains("\"password\":\"abc123\"") && sent.contains("\"token\":\"reg-token\""));
        assertTrue(body("POST /sb/auth/login").contains("abc123"));
        assertTrue(TeacherApplication.isLogin);
    }

    @Test
    public void refusedLoginShowsTheServersMessageOrTheNoClassTip() throws Exception {
        backend.reply("POST /sb/auth/login", "{\"return_code\":\"10100001\",\"error_msg\":\"密码错误\"}");
        LoginActivity login = login("abc123");
        waitForText("密码错误");
        assertNull(shadowOf(login).getNextStartedActivity());

        // Replaces the login reply before clicking again on the same screen.
        backend.reply("POST /sb/auth/login", "{\"return_code\":\"10100008\",\"error_msg\":\"x\"}");
        login.findViewById(R.id.tvLogin).performClick();
        waitForText(RuntimeEnvironment.getApplication().getString(R.string.msg_teacher_has_no_class));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /**
     * Fills phone and password on a fresh login screen and clicks login once; the reply is handled
     * after it returns.
     */
    private LoginActivity login(String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        setText(login, R.id.etPhone, "13800000000");
        setText(login, R.id.etPwd, password);
        login.findViewById(R.id.tvLogin).performClick();
        return login;
    }

    private void replyAfterLogin() {
        // isLogin is static, so it is reset here; otherwise a value left by an earlier test could
        // satisfy the later assertTrue.
        TeacherApplication.isLogin = false;
        backend.reply("POST /sb/auth/login", TestBackend.TEACHER_LOGIN)
                .reply("GET /sb/config/dynamic", "{\"return_code\":\"0\",\"data\":{}}")
                .reply("GET /sb/config", "{\"return_code\":\"0\",\"data\":{}}")
                .reply("GET /sb/menu/control", "{\"return_code\":\"0\",\"data\":[]}");
    }

    /**
     * Returns the recorded body as UTF-8; it fails with a null dereference if the route was never
     * requested.
     */
    private String body(String methodAndPath) {
        return backend.request(methodAndPath).getBody().readUtf8();
    }

    private void waitForRequest(final String methodAndPath) throws Exception {
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return backend.request(methodAndPath) != null;
            }
        });
    }

    private static void setText(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Polls with peek so the intent stays queued, then takes it with getNextStartedActivity so the
     * caller gets it and it is removed.
     */
    private static Intent waitForStarted(final Activity activity) throws Exception {
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits until a toast or a shown dialog carries this text. */
    static void waitForText(final String text) throws Exception {
        // The toast check compares only the latest toast, while dialogs are searched through
        // findText.
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast()) || findText(text) != null;
            }
        });
    }

    /**
     * Clicks the exact-text view in a showing dialog; it fails with a null dereference if none
     * matches.
     */
    static void clickText(String text) {
        findText(text).performClick();
    }

    /**
     * Walks every dialog Robolectric recorded as shown, skips those no longer showing, and returns
     * the first match.
     */
    private static View findText(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                View view = findText(dialog.getWindow().getDecorView(), text);
                if (view != null) {
                    return view;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first search of the tree for a TextView, including subclasses such as Button, whose
     * whole text equals the string; it returns the first match or null.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
