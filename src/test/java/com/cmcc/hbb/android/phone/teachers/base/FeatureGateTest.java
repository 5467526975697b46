/*
 * Robolectric tests of the server-driven feature gates and the membership page, for a teacher who
 * has not paid. loadUnpaidConfig fetches a dynamic config through ConfigurationDataPresenter and
 * waits until it lands in GlobalConstants.teacherDynamicConfigEntity. The screens then read that
 * config to decide whether an action is blocked. tearDown clears that static field so later tests
 * start ungated. shownText and clickText walk a view tree depth-first to read or tap visible text;
 * AppServicesTest uses them too.
 */
package com.cmcc.hbb.android.phone.teachers.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.TeacherApplication;
import com.cmcc.hbb.android.phone.teachers.TestBackend;
import com.cmcc.hbb.android.phone.teachers.addressbook.view.activity.AddressBookActivity;
import com.cmcc.hbb.android.phone.teachers.base.presenter.ConfigurationDataPresenter;
import com.cmcc.hbb.android.phone.teachers.checkin.view.activity.CheckinActivity;
import com.cmcc.hbb.android.phone.teachers.dagger.component.DaggerAppComponent;
import com.cmcc.hbb.android.phone.teachers.find.view.fragment.PureH5Activity;
import com.cmcc.hbb.android.phone.teachers.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.teachers.main.fragment.ClassroomFragment;
import com.cmcc.hbb.android.phone.teachers.main.fragment.MineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import rx.Observable;

/**
 * The server-driven gates and the membership state, for a teacher who has not paid.
 */
@RunWith(RobolectricTestRunner.class)
public class FeatureGateTest {
    /**
     * Both prompts are also put into the config JSON, so finding them on screen proves the dialog
     * text comes from the server.
     */
    private static final String ATTENDANCE_PROMPT = "开通会员后才能提交考勤";
    private static final String PUBLISH_PROMPT = "开通会员后才能发布";

    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void setUp() {
        backend.login();
    }

    @After
    public void tearDown() {
        // The config lives in a static field that would otherwise carry into the next test.
        GlobalConstants.teacherDynamicConfigEntity = null;
    }

    @Test
    public void anUnpaidTeacherSubmittingAttendanceGetsTheMemberPageInstead() throws Exception {
        loadUnpaidConfig();
        TeacherApplication.get(RuntimeEnvironment.getApplication()).setAppComponent(DaggerAppComponent.create());
        backend.reply("GET /sb/contactbook/students", "{\"return_code\":\"0\",\"data\":[{\"user_id\":\"st1\",\"user_display_name\":\"小明\"}]}")
                .reply("GET /sb/attendance", "{\"return_code\":\"0\",\"data\":[]}")
                .reply("POST /sb/attendance", "{\"return_code\":0}");
        final CheckinActivity checkin = Robolectric.buildActivity(CheckinActivity.class).setup().get();
        // Waits for the attendance GET so the screen has loaded before the submit tap.
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return backend.request("GET /sb/attendance") != null;
            }
        });
        ShadowDialog.reset();
        checkin.findViewById(R.id.home_send).performClick();

        // Plan 2 with redirect_to shows the prompt, and tapping ok opens PureH5Activity at that
        // redirect URL.
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate.isShowing());
        assertTrue(shownText(gate.getWindow().getDecorView()).contains(ATTENDANCE_PROMPT));
        clickText(gate.getWindow().getDecorView(), checkin.getString(R.string.ok));
        Intent page = shadowOf(checkin).getNextStartedActivity();
        assertEquals(PureH5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals(EnvUrlConstants.PACKAGE_PAYMENT_ENDPOINT, page.getStringExtra(PureH5Activity.PARAM_URL));

        // Offline, the same ok must only toast no_network and open nothing; the attendance POST
        // must never have been sent.
        shadowOf((ConnectivityManager) checkin.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        checkin.findViewById(R.id.home_send).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), checkin.getString(R.string.ok));
        assertEquals(checkin.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(checkin).getNextStartedActivity());
        assertNull("the gated submit reached the server", backend.request("POST /sb/attendance"));
    }

    @Test
    public void aPromptOnlyGateStopsPublishingWithItsMessage() throws Exception {
        loadUnpaidConfig();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.getIntent(RuntimeEnvironment.getApplication(), 0)).setup().get();
        ShadowDialog.reset();
        tab(main, ClassroomFragment.class).getView().findViewById(R.id.ivPublish).performClick();

        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(shownText(gate.getWindow().getDecorView()).contains(PUBLISH_PROMPT));
        assertNull("the publish menu opened", shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void theMemberEntryOpensThePackagePageForThisTeacher() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.getIntent(RuntimeEnvironment.getApplication(), 4)).setup().get();
        View entry = tab(main, MineFragment.class).getView().findViewById(R.id.navMemberBusiness);
        // Two quick taps must start the page only once.
        entry.performClick();
        entry.performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertNull("a double tap opened the page twice", shadowOf(main).getNextStartedActivity());
        assertEquals(PureH5Activity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra(PureH5Activity.PARAM_URL);
        // The URL must start with the payment endpoint, the user id and phone, and end with the
        // token and identity_type=teacher; what lies between is not checked.
        assertTrue(url, url.startsWith(EnvUrlConstants.PACKAGE_PAYMENT_ENDPOINT + "?userid=u1&telephone=13800000000"));
        assertTrue(url, url.endsWith("&token=token-1&identity_type=teacher"));
    }

    @Test
    public void anExpiredMembershipShowsTheServersMessageInsteadOfTheParentsPhones() throws Exception {
        // Code "1012" with an empty data array must show the server's message on the address book
        // screen.
        backend.reply("POST /index.php/Api/vip/mailList", "{\"code\":\"1012\",\"msg\":\"会员已过期\",\"data\":[]}");
        final AddressBookActivity book = Robolectric.buildActivity(AddressBookActivity.class).setup().get();
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shownText(book.getWindow().getDecorView()).contains("会员已过期");
            }
        });
        String body = backend.request("POST /index.php/Api/vip/mailList").getBody().readUtf8();
        assertTrue(body, body.contains("teacher_id=u1") && body.contains("class_id=c1"));
    }

    private void loadUnpaidConfig() throws Exception {
        // home_page.submit_attendance_records uses plan 2 with a prompt and a redirect;
        // class_monments.publish uses plan 0 with a prompt only.
        backend.reply("GET /sb/config/dynamic", "{\"return_code\":\"0\",\"data\":{"
                + "\"home_page\":{\"submit_attendance_records\":{\"strategy\":{\"plan\":2,\"prompt\":\"" + ATTENDANCE_PROMPT
                + "\",\"redirect_to\":\"" + EnvUrlConstants.PACKAGE_PAYMENT_ENDPOINT + "\"}}},"
                + "\"class_monments\":{\"publish\":{\"strategy\":{\"plan\":0,\"prompt\":\"" + PUBLISH_PROMPT + "\"}}}}}");
        // getDynamicConfig sends the request; the wait ends only once home_page is set, not merely
        // the entity.
        new ConfigurationDataPresenter((Observable.Transformer) null).getDynamicConfig();
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return GlobalConstants.teacherDynamicConfigEntity != null
                        && GlobalConstants.teacherDynamicConfigEntity.getHome_page() != null;
            }
        });
    }

    private static Fragment tab(MainActivity main, Class<?> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no tab " + type);
    }

    static String shownText(View view) {
        StringBuilder out = new StringBuilder();
        // Appends each shown TextView's text with a newline, so button labels are included too;
        // views under a hidden parent are left out, since isShown checks the ancestors.
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(shownText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    static boolean clickText(View view, String text) {
        // Matches the whole text exactly and taps the first match in depth-first order, returning
        // performClick's result; false means no shown view had that text.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
