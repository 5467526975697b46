/*
 * Robolectric tests for the settings screen and the personal settings screen, each driven by real
 * clicks against the TestBackend rule. Canned replies are registered on the rule under a "METHOD
 * path" key, and the requests the app sent are read back by the same key. Each test logs in,
 * builds an activity with setup() and clicks list rows by position or dialog buttons by their
 * exact text. It then checks the started intent, the recorded request, or global state in
 * GlobalConstants and AuthHelper. Background work is awaited with TestBackend.waitUntil on a
 * Callable condition, never asserted right after the click.
 */
package com.cmcc.hbb.android.phone.teachers.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.TeacherApplication;
import com.cmcc.hbb.android.phone.teachers.TestBackend;
import com.cmcc.hbb.android.phone.teachers.loginandregister.activity.LoginActivity;
import com.cmcc.hbb.android.phone.teachers.setting.activity.ChangeNameActivity;
import com.cmcc.hbb.android.phone.teachers.setting.activity.MeSettingActivity;
import com.cmcc.hbb.android.phone.teachers.setting.view.activity.ChangePasswordActivity;
import com.cmcc.hbb.android.phone.teachers.setting.view.activity.SettingActivity;
import com.igexin.sdk.PushManager;
import com.telvavex.hbb.data.common.AuthHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * The settings screen (logout, change password, clear cache) and the personal settings (name, sex,
 * birthday, avatar).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Logout must be confirmed in a dialog. It must start LoginActivity with the task cleared and
     * drop both the in-memory login flag and the stored login.
     */
    @Test
    public void logoutOpensLoginAndForgetsTheLogin() throws Exception {
        backend.login();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.tvLoginOut).performClick();
        // clickText throws AssertionError when no showing dialog has a view with exactly this
        // text, so a missing confirm dialog fails here and not at the intent check.
        clickText(string(R.string.btn_ok));

        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // A bitmask test: CLEAR_TASK must be set, and any other flags set alongside it are
        // allowed.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(TeacherApplication.isLogin);
        assertFalse(AuthHelper.getInstance().restoreLogin());
    }

    @Test
    public void changePasswordSendsBothAndLogsOut() throws Exception {
        backend.login();
        backend.reply("PUT /sb/setting/password", "{\"return_code\":\"0\"}");
        // The push alias is bound first so the last assertion can show that the password change
        // unbound it: the test reads a false unBindAlias as nothing left to unbind.
        PushManager.getInstance().initialize(RuntimeEnvironment.getApplication(), null);
        PushManager.getInstance().bindAlias(RuntimeEnvironment.getApplication(), "u1");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Row 0 of the settings list is expected to open ChangePasswordActivity.
        row(setting, 0).performClick();
        Intent open = shadowOf(setting).getNextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), open.getComponent().getClassName());

        // The activity is built from the intent the settings screen started, so it gets the same
        // extras.
        final ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, open).setup().get();
        setText(change, R.id.edit_old_pwd, "old123");
        setText(change, R.id.edit_new_pwd, "new123");
        setText(change, R.id.edit_confirm_pwd, "new123");
        change.findViewById(R.id.right_text).performClick();
        // The request runs off the click, so the test polls. peekNextStartedActivity leaves the
        // intent in place for getNextStartedActivity below.
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(change).peekNextStartedActivity() != null;
            }
        });
        assertEquals(LoginActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
        String sent = backend.request("PUT /sb/setting/password").getBody().readUtf8();
        assertTrue(sent, sent.contains("old123") && sent.contains("new123"));
        assertFalse(AuthHelper.getInstance().restoreLogin());
        assertFalse("the alias is unbound already", PushManager.getInstance().unBindAlias(change, "u1", true));
    }

    /**
     * Return code 10120001 is the refusal case: a toast with error_fail_pwd, the screen stays
     * open, and the stored login survives.
     */
    @Test
    public void refusedOldPasswordIsToldAndKeepsTheLogin() throws Exception {
        backend.login();
        backend.reply("PUT /sb/setting/password", "{\"return_code\":\"10120001\",\"error_msg\":\"x\"}");
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        setText(change, R.id.edit_old_pwd, "old123");
        setText(change, R.id.edit_new_pwd, "new123");
        setText(change, R.id.edit_confirm_pwd, "new123");
        change.findViewById(R.id.right_text).performClick();
        waitForToast(string(R.string.error_fail_pwd));
        assertFalse(change.isFinishing());
        assertTrue(AuthHelper.getInstance().restoreLogin());
    }

    /**
     * A 2 * 1024 * 1024 byte file in the cache dir is expected to read as 2097152 / 1024 / 1024 =
     * "2.00M", and "0.00M" once cleared.
     */
    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        backend.login();
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.jpg");
        FileOutputStream out = new FileOutputStream(cached);
        out.write(new byte[2 * 1024 * 1024]);
        out.close();
        cached.setLastModified(System.currentTimeMillis() - 60000);
        final SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The cache size is filled in after setup, so the test polls row 1 until it shows the
        // file.
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "2.00M".equals(cacheValue(setting));
            }
        });

        // Row 1 is clear cache. It asks for confirmation, then reports success with a toast before
        // the file and the label are checked.
        row(setting, 1).performClick();
        clickText(string(R.string.btn_ok));
        waitForToast(string(R.string.clear_cache_success));
        assertFalse(cached.exists());
        assertEquals("0.00M", cacheValue(setting));
    }

    @Test
    public void nameEditedInChangeNameIsSavedAndShown() throws Exception {
        backend.login();
        backend.reply("PUT /sb/setting/person_info", "{\"return_code\":\"0\"}");
        MeSettingActivity me = Robolectric.buildActivity(MeSettingActivity.class).setup().get();
        row(me, 1).performClick();
        // Name changes go through startActivityForResult. The intent must carry the current name
        // under PARAM_CHANGE_NAME.
        ShadowActivity.IntentForResult open = shadowOf(me).getNextStartedActivityForResult();
        assertEquals("王老师", open.intent.getStringExtra(ChangeNameActivity.PARAM_CHANGE_NAME));

        final ChangeNameActivity change = Robolectric.buildActivity(ChangeNameActivity.class, open.intent).setup().get();
        setText(change, R.id.etName, "李老师");
        ((ViewGroup) change.findViewById(R.id.right_layout)).getChildAt(0).performClick();
        // The screen finishes only after the save, so finishing marks the moment the PUT was sent
        // and the global name was updated.
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return change.isFinishing();
            }
        });
        assertTrue(backend.request("PUT /sb/setting/person_info").getBody().readUtf8().contains("\"user_name\":\"李老师\""));
        assertEquals("李老师", GlobalConstants.user_name);
        // Robolectric does not route results between activities, so the result ChangeNameActivity
        // set is handed to MeSettingActivity by hand before row 1 is checked.
        shadowOf(me).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(change).getResultIntent());
        assertEquals("李老师", rowValue(me, 1));
    }

    @Test
    public void sexAndBirthdayPopupsSaveTheChoice() throws Exception {
        backend.login();
        backend.reply("PUT /sb/setting/person_info", "{\"return_code\":\"0\"}");
        final MeSettingActivity me = Robolectric.buildActivity(MeSettingActivity.class).setup().get();
        // Row 3 is sex. Its popup's tvWoman choice is expected to store gender "0" and show the
        // woman string.
        row(me, 3).performClick();
        latestPopup().findViewById(R.id.tvWoman).performClick();
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return string(R.string.woman).equals(rowValue(me, 3));
            }
        });
        assertEquals("0", GlobalConstants.gender);

        row(me, 2).performClick();
        View date = latestPopup();
        ((DatePicker) date.findViewById(R.id.dataPicker)).updateDate(2000, 4, 6);
        date.findViewById(R.id.tvOk).performClick();
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "2000-05-06".equals(rowValue(me, 2));
            }
        });
        assertEquals("2000-05-06", GlobalConstants.birthday);
    }

    @Test
    public void avatarIsUploadedToTheFileServerThenSaved() throws Exception {
        backend.login();
        // Avatar saving takes two calls. The picture goes to POST /upload first; the md5 in that
        // reply is then sent to PUT /sb/setting/avatar and kept as user_avatar.
        backend.reply("POST /upload", "{\"ret\":true,\"info\":{\"md5\":\"avatar-md5\"}}")
                .reply("PUT /sb/setting/avatar", "{\"return_code\":\"0\"}");
        MeSettingActivity me = Robolectric.buildActivity(MeSettingActivity.class).setup().get();
        row(me, 0).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(me).getNextStartedActivityForResult();

        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        FileOutputStream out = new FileOutputStream(photo);
        // A real 40x30 PNG is written so the upload has a decodable, non-empty body.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getAbsolutePath());
        // The picker's result is faked: the chosen paths travel as a string list under
        // "output_list".
        shadowOf(me).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("output_list", picked));
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "avatar-md5".equals(GlobalConstants.user_avatar);
            }
        });
        assertTrue(backend.request("PUT /sb/setting/avatar").getPath().contains("avatar=avatar-md5"));
        assertTrue(backend.request("POST /upload").getBodySize() > 0);
    }

    /**
     * Reads the tvValue label of a personal-settings row; row() lays the list out first.
     */
    private static String rowValue(Activity activity, int position) {
        return ((TextView) row(activity, position).findViewById(R.id.tvValue)).getText().toString();
    }

    /**
     * Content of the most recently shown PopupWindow in the whole application, whichever screen
     * opened it.
     */
    private static View latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * The cache row keeps its size in R.id.value, not the tvValue id used by the personal rows.
     */
    private static String cacheValue(SettingActivity setting) {
        return ((TextView) row(setting, 1).findViewById(R.id.value)).getText().toString();
    }

    /**
     * RecyclerView creates no child views until measured and laid out, so it is laid out into
     * 1080x1920 first. findViewByPosition still returns null for a position that got no view.
     */
    private static View row(Activity activity, int position) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static void setText(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Only the latest toast is compared, so a later toast hides an earlier match and the wait goes
     * on.
     */
    static void waitForToast(final String text) throws Exception {
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Clicks the view showing this text in a shown dialog. */
    static void clickText(String text) {
        // ShadowDialog lists every dialog shown during the test, dismissed ones included, so
        // dialogs that are no longer showing are skipped. The first match in the first showing
        // dialog is clicked.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View view = dialog.isShowing() ? findText(dialog.getWindow().getDecorView(), text) : null;
            if (view != null) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no dialog shows " + text);
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given text; the first hit in
     * child order wins, and null means none.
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
