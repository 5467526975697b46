/*
 * Robolectric tests that drive the teacher's attendance screens against canned HTTP replies from
 * TestBackend. They cover the daily check-in roster and its submit button, the per-day statistics
 * pager, the leave-note list, and the message screen with its leave-note and school-car tabs. Each
 * test registers replies by method and path, builds an activity with setup(), and polls with
 * TestBackend.waitUntil until the asynchronous load reaches the views. It then checks either the
 * views or the recorded request bodies. Private helpers force a 1080×1920 layout so RecyclerView
 * rows exist, and they match view text exactly.
 */
package com.cmcc.hbb.android.phone.teachers.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.TeacherDynamicConfigEntity;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.TestBackend;
import com.cmcc.hbb.android.phone.teachers.checkin.adapter.LeavingNotesAdapter;
import com.cmcc.hbb.android.phone.teachers.checkin.view.activity.CheckInMessageActivity;
import com.cmcc.hbb.android.phone.teachers.checkin.view.activity.CheckinActivity;
import com.cmcc.hbb.android.phone.teachers.checkin.view.activity.CheckinNotesActivity;
import com.cmcc.hbb.android.phone.teachers.checkin.view.fragment.CheckNotesHbbFragment;
import com.cmcc.hbb.android.phone.teachers.checkin.view.fragment.SchoolCarHbbFragment;
import com.telvavex.hbb.android.common.utils.DateUtils;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerViewAdapter;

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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class CheckinTest {
    /**
     * Roster of two students. The tests read st1 from row 0 and st2 from row 1, so the sign(list,
     * 0) and sign(list, 1) calls below depend on this order.
     */
    private static final String STUDENTS = "{\"return_code\":\"0\",\"data\":["
            + "{\"user_id\":\"st1\",\"user_display_name\":\"小明\"},{\"user_id\":\"st2\",\"user_display_name\":\"小红\"}]}";
    /**
     * Today's attendance marks only st1, with attendance_type 1. Once it is applied, row 0 reads
     * "已到" while row 1 still reads "未签到". waitForRoster uses row 0 as its sign that this reply has
     * arrived.
     */
    private static final String TODAY = "{\"return_code\":\"0\",\"data\":["
            + "{\"student_id\":\"st1\",\"student_name\":\"小明\",\"attendance_type\":1}]}";

    /**
     * JUnit makes a new test instance for each test method, so every test gets a fresh backend and
     * its own registered replies.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void setUp() {
        backend.login();
        // Default roster reply for every test. The empty-roster and failed-roster tests register
        // their own reply for this same path after it.
        backend.reply("GET /sb/contactbook/students", STUDENTS);
    }

    @After
    public void tearDown() {
        // GlobalConstants holds the dynamic config in a static field that outlives the activity.
        // The feature gate set in theServersFeatureGateStopsSubmission is cleared here so it
        // cannot block submission in later tests.
        GlobalConstants.teacherDynamicConfigEntity = null;
    }

    @Test
    public void checkInAStudentAndSubmitSendsOnlyTheChange() throws Exception {
        // The POST reply carries return code 0, which the test expects the screen to report as
        // success.
        backend.reply("GET /sb/attendance", TODAY)
                .reply("POST /sb/attendance", "{\"return_code\":0}");
        CheckinActivity activity = Robolectric.buildActivity(CheckinActivity.class).setup().get();
        final RecyclerView list = waitForRoster(activity);
        // Row 1 is st2, which TODAY does not mention, so it starts unsigned.
        assertEquals("未签到", sign(list, 1).getText().toString());

        sign(list, 1).performClick();
        activity.findViewById(R.id.home_send).performClick();
        // Submission completes asynchronously, so the toast is polled for before its text is read.
        waitForToast();
        assertEquals(activity.getString(R.string.checkin_submit_success), ShadowToast.getTextOfLatestToast());
        String body = backend.request("POST /sb/attendance").getBody().readUtf8();
        // Only st2 changed. st1 was already arrived in TODAY and was not touched, so the body
        // holds st2 with attendance_type 1 and class c1, and no entry for st1 at all.
        assertTrue(body, body.contains("\"class_id\":\"c1\"") && body.contains("\"student_id\":\"st2\"") && body.contains("\"attendance_type\":1"));
        assertFalse(body, body.contains("st1"));
    }

    @Test
    public void submitWithoutChangesOrRefusedByServerTellsTheTeacher() throws Exception {
        backend.reply("GET /sb/attendance", TODAY)
                .reply("POST /sb/attendance", "{\"return_code\":1,\"error_msg\":\"no\"}");
        CheckinActivity activity = Robolectric.buildActivity(CheckinActivity.class).setup().get();
        RecyclerView list = waitForRoster(activity);

        // With no row changed since the load, submit is refused locally. The not-changed toast is
        // already there without waiting, and no POST is recorded.
        activity.findViewById(R.id.home_send).performClick();
        assertEquals(activity.getString(R.string.checkin_submit_data_not_change), ShadowToast.getTextOfLatestToast());
        assertNull(backend.request("POST /sb/attendance"));

        sign(list, 1).performClick();
        activity.findViewById(R.id.home_send).performClick();
        // The first toast stays the latest until a second one appears, so the wait counts toasts
        // rather than reading text. A count of 2 means the server's answer has produced its toast.
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.shownToastCount() == 2;
            }
        });
        // A POST answered with return_code 1 shows the generic failure string; the server's
        // error_msg is not what is asserted.
        assertEquals(activity.getString(R.string.checkin_submit_data_failure), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signAllMarksEveryoneArrivedThenSignedOut() throws Exception {
        backend.reply("GET /sb/attendance", TODAY);
        CheckinActivity activity = Robolectric.buildActivity(CheckinActivity.class).setup().get();
        RecyclerView list = waitForRoster(activity);
        TextView all = (TextView) activity.findViewById(R.id.sign_all);
        assertEquals(activity.getString(R.string.sign_all), all.getText().toString());

        // The first tap marks every student arrived and relabels the same button as sign-out.
        all.performClick();
        assertEquals("已到", sign(list, 1).getText().toString());
        assertEquals(activity.getString(R.string.sign_out), all.getText().toString());
        // The second tap signs everyone out, including st1, who was already arrived from TODAY.
        all.performClick();
        assertEquals("已签退", sign(list, 0).getText().toString());
        assertEquals("已签退", sign(list, 1).getText().toString());
    }

    @Test
    public void aHolidayTurnsSubmissionOff() throws Exception {
        // The attendance load is answered with an error code. For that code, the test expects the
        // screen to disable home_send and relabel it.
        backend.reply("GET /sb/attendance", "{\"return_code\":\"1\",\"error_code\":13100001,\"error_msg\":\"holiday\"}");
        CheckinActivity activity = Robolectric.buildActivity(CheckinActivity.class).setup().get();
        final TextView send = (TextView) activity.findViewById(R.id.home_send);
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !send.isEnabled();
            }
        });
        assertEquals(activity.getString(R.string.action_cannot_submit_with_holiday), send.getText().toString());
    }

    @Test
    public void theServersFeatureGateStopsSubmission() throws Exception {
        // Parsed into the static config that the screen reads. The test expects plan 0 with a
        // prompt to block submission and show that prompt.
        GlobalConstants.teacherDynamicConfigEntity = JsonParser.parse("{\"home_page\":{\"submit_attendance_records\":"
                + "{\"strategy\":{\"plan\":0,\"prompt\":\"请升级\"}}}}", TeacherDynamicConfigEntity.class);
        backend.reply("GET /sb/attendance", TODAY);
        CheckinActivity activity = Robolectric.buildActivity(CheckinActivity.class).setup().get();
        // A change is made first so that submit gets past the no-change check and reaches the
        // gate.
        sign(waitForRoster(activity), 1).performClick();

        activity.findViewById(R.id.home_send).performClick();
        // The prompt is looked up by exact text in the latest dialog's window.
        assertFalse(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请升级").isEmpty());
        assertNull(backend.request("POST /sb/attendance"));
    }

    @Test
    public void aClassWithoutStudentsShowsAnEmptyRoster() throws Exception {
        // Registered after the setUp reply for the same path, so this class loads with no
        // students.
        backend.reply("GET /sb/contactbook/students", "{\"return_code\":\"0\",\"data\":[]}");
        CheckinActivity activity = Robolectric.buildActivity(CheckinActivity.class).setup().get();
        final View content = activity.findViewById(R.id.content_layout);
        final String empty = activity.getString(R.string.common_empty_message);
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The empty message is searched from the root view rather than inside
                // content_layout, which is expected to be hidden.
                return content.getVisibility() == View.GONE && !findText(content.getRootView(), empty).isEmpty();
            }
        });
    }

    @Test
    public void aFailedRosterShowsTheErrorAndItsButtonRetries() throws Exception {
        backend.reply("GET /sb/contactbook/students", "{\"return_code\":\"1\",\"error_msg\":\"down\"}");
        CheckinActivity activity = Robolectric.buildActivity(CheckinActivity.class).setup().get();
        final View content = activity.findViewById(R.id.content_layout);
        final String retry = activity.getString(R.string.common_error_button);
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return content.getVisibility() == View.GONE && !findText(content.getRootView(), retry).isEmpty();
            }
        });

        // Successful replies are registered before the retry tap so the reload finds them. TODAY
        // is needed too, because waitForRoster waits for row 0 to read "已到".
        backend.reply("GET /sb/contactbook/students", STUDENTS).reply("GET /sb/attendance", TODAY);
        findText(content.getRootView(), retry).get(0).performClick();
        waitForRoster(activity);
        assertEquals(View.VISIBLE, content.getVisibility());
    }

    @Test
    public void statisticsCountTodayAndStepBackADay() throws Exception {
        backend.reply("GET /sb/attendance", TODAY);
        CheckinActivity activity = Robolectric.buildActivity(CheckinActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.ptvTab)).getChildAt(1).performClick();
        final ViewPager days = (ViewPager) activity.findViewById(R.id.staticis_viewpager);
        // The test treats page 6 as today and page 5 as the day before; btn_first below moves the
        // pager from 6 to 5.
        final Fragment today = ((FragmentPagerAdapter) days.getAdapter()).getItem(6);
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The page is laid out on every poll so its views reflect the loaded data.
                // findViewById can return null before that, hence the null check.
                layout(today.getView());
                TextView arrived = (TextView) today.getView().findViewById(R.id.tv_hasArrive);
                return arrived != null && "1".equals(arrived.getText().toString());
            }
        });
        View page = today.getView();
        // Worked from the canned data: STUDENTS has two students and TODAY has one arrived. So
        // should-arrive is 2, arrived is 1, tv_leave shows the remaining 1, and st2's name is
        // listed.
        assertEquals("2", ((TextView) page.findViewById(R.id.tv_shouldArrive)).getText().toString());
        assertEquals("1", ((TextView) page.findViewById(R.id.tv_leave)).getText().toString());
        assertEquals("小红", ((TextView) page.findViewById(R.id.staticis_name)).getText().toString());

        page.findViewById(R.id.btn_first).performClick();
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return days.getCurrentItem() == 5;
            }
        });
        final View before = ((FragmentPagerAdapter) days.getAdapter()).getItem(5).getView();
        // Computed from the current clock so it can match page 5's date label formatted with
        // DATE_FORMAT6.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                layout(before);
                TextView should = (TextView) before.findViewById(R.id.tv_shouldArrive);
                return should != null && "1".equals(should.getText().toString());
            }
        });
        assertTrue(((TextView) before.findViewById(R.id.time_text)).getText().toString()
                .startsWith(DateUtils.DATE_FORMAT6.format(yesterday.getTime())));
    }

    @Test
    public void leaveNotesAreListedKeptAndClearedFromTheTitleBar() throws Exception {
        // Only note n1 exists in the first screen's load.
        backend.reply("GET /sb/attendance/leave", "{\"return_code\":\"0\",\"data\":[" + note("n1", "小明", 1000) + "]}");
        CheckinNotesActivity first = Robolectric.buildActivity(CheckinNotesActivity.class,
                CheckinNotesActivity.getIntent(RuntimeEnvironment.getApplication(), "c3", false)).setup().get();
        waitForRows((RecyclerView) first.findViewById(R.id.checkin_notes_lists), 1);

        // The second screen's load returns only n2, yet two rows are expected: n1 from the first
        // screen is kept. Rows run newest first by created_at, so 2000 sits above 1000.
        backend.reply("GET /sb/attendance/leave", "{\"return_code\":\"0\",\"data\":[" + note("n2", "小红", 2000) + "]}");
        CheckinNotesActivity again = Robolectric.buildActivity(CheckinNotesActivity.class,
                CheckinNotesActivity.getIntent(RuntimeEnvironment.getApplication(), "c3", false)).setup().get();
        final RecyclerView list = (RecyclerView) again.findViewById(R.id.checkin_notes_lists);
        waitForRows(list, 2);
        assertEquals("小红", ((TextView) list.getChildAt(0).findViewById(R.id.tv_student_name)).getText().toString());
        assertEquals("小明", ((TextView) list.getChildAt(1).findViewById(R.id.tv_student_name)).getText().toString());

        // Clear-all is looked up by exact text inside the title bar only.
        findText(again.findViewById(R.id.checkin_bar), again.getString(R.string.action_clear_all)).get(0).performClick();
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter's data count, not the laid-out child count, shows that the list was
                // emptied.
                return ((LeavingNotesAdapter) list.getAdapter()).getCount() == 0;
            }
        });
        // The success text is searched inside the toast's own view rather than read with
        // getTextOfLatestToast.
        assertFalse(findText(ShadowToast.getLatestToast().getView(), again.getString(R.string.clear_success)).isEmpty());
    }

    @Test
    public void aLeaveNoteMessageOpensOnTheLeaveNotesTab() throws Exception {
        // An empty bus reply is registered too, for the school-car tab that the same screen holds.
        backend.reply("GET /sb/attendance/leave", "{\"return_code\":\"0\",\"data\":[" + note("n1", "小明", 1000) + "]}")
                .reply("GET /sb/attendance/bus", "{\"return_code\":\"0\",\"data\":[]}");
        // With a final argument of 2, the screen is expected to open on page 0, the leave-note
        // tab.
        FragmentActivity activity = Robolectric.buildActivity(CheckInMessageActivity.class,
                CheckInMessageActivity.getIntent(RuntimeEnvironment.getApplication(), "c2", false, 2)).setup().get();
        // Both tabs use the id checkin_notes_lists, so the list is reached through the fragment
        // found by type.
        RecyclerView list = (RecyclerView) fragment(activity, CheckNotesHbbFragment.class).getView().findViewById(R.id.checkin_notes_lists);
        waitForRows(list, 1);
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        // leave_type 1 from note() shows as leaving_for_sick. The two attendance days "12-01" and
        // "12-02" are shown joined by a dash.
        assertEquals(activity.getString(R.string.leaving_for_sick), ((TextView) list.getChildAt(0).findViewById(R.id.tv_leaving_type)).getText().toString());
        assertEquals("12-01-12-02", ((TextView) list.getChildAt(0).findViewById(R.id.tv_leaving_duration)).getText().toString());
    }

    @Test
    public void confirmingAStudentOnTheSchoolCarTellsTheServer() throws Exception {
        // Bus record b1 for st1. Its _id is what the confirm request later sends back as
        // invoice_id.
        backend.reply("GET /sb/attendance/leave", "{\"return_code\":\"0\",\"data\":[]}")
                .reply("GET /sb/attendance/bus", "{\"return_code\":\"0\",\"data\":[{\"_id\":\"b1\",\"student_id\":\"st1\","
                        + "\"student_name\":\"小明\",\"attendance_day\":\"2026-12-17\",\"attendance_time\":\"08:00\","
                        + "\"attendance_type\":1,\"status\":1,\"created_at\":5}]}")
                .reply("PUT /sb/attendance/bus", "{\"return_code\":\"0\"}");
        // A final argument of 7 is expected to open page 1, the school-car tab, for class c1.
        FragmentActivity activity = Robolectric.buildActivity(CheckInMessageActivity.class,
                CheckInMessageActivity.getIntent(RuntimeEnvironment.getApplication(), "c1", false, 7)).setup().get();
        final View page = fragment(activity, SchoolCarHbbFragment.class).getView();
        final RecyclerView list = (RecyclerView) page.findViewById(R.id.checkin_notes_lists);
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                layout(list);
                return list.getChildCount() > 0;
            }
        });
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        // The class passed in the intent reaches the bus query as class_ids.
        assertTrue(backend.request("GET /sb/attendance/bus").getPath().contains("class_ids=c1"));

        // Confirm asks first; the dialog's msg_confirm button is what sends the PUT.
        list.getChildAt(0).findViewById(R.id.confirm).performClick();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.msg_confirm)).get(0).performClick();
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                layout(list);
                // The list is laid out on each poll so the row rebound after the reply is the one
                // being read.
                return "已上车".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_confirm)).getText().toString());
            }
        });
        String body = backend.request("PUT /sb/attendance/bus").getBody().readUtf8();
        assertTrue(body, body.contains("\"student_id\":\"st1\"") && body.contains("\"invoice_id\":\"b1\""));
    }

    /**
     * Leave-note JSON with leave_type 1 and two attendance days. createdAt decides where the row
     * lands in the newest-first order.
     */
    private static String note(String id, String name, long createdAt) {
        return "{\"_id\":\"" + id + "\",\"student_name\":\"" + name + "\",\"leave_type\":1,\"attendances\":[\"12-01\",\"12-02\"],\"created_at\":" + createdAt + "}";
    }

    /**
     * Blocks until both replies have reached the roster: two rows from STUDENTS, and row 0 showing
     * "已到" from TODAY. Tests can then rely on this baseline before touching anything.
     */
    private static RecyclerView waitForRoster(CheckinActivity activity) throws Exception {
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.home_recycler);
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == 2 && "已到".equals(sign(list, 0).getText().toString());
            }
        });
        return list;
    }

    /**
     * Waits until the adapter holds exactly rows items and at least that many children are laid
     * out, so getChildAt(i) for i below rows returns a row.
     */
    private static void waitForRows(final RecyclerView list, final int rows) throws Exception {
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                layout(list);
                return ((LoadMoreRecylerViewAdapter) list.getAdapter()).getCount() == rows && list.getChildCount() >= rows;
            }
        });
    }

    /**
     * Waits for any toast at all; it cannot tell one toast from another.
     */
    private static void waitForToast() throws Exception {
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getLatestToast() != null;
            }
        });
    }

    /**
     * getChildAt counts laid-out children, which matches the list position only while no row is
     * scrolled off.
     */
    private static TextView sign(RecyclerView list, int row) {
        layout(list);
        return (TextView) list.getChildAt(row).findViewById(R.id.sign);
    }

    private static void layout(View view) {
        // An exact 1080×1920 size lets RecyclerView create its rows without a real window.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static ArrayList<View> findText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches case-insensitive substrings, so the results are filtered to
        // exact text. With only this flag, just TextViews add themselves, which the cast below
        // relies on.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        ArrayList<View> exact = new ArrayList<>();
        for (View view : found) {
            if (text.equals(((TextView) view).getText().toString())) {
                exact.add(view);
            }
        }
        return exact;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Walks the activity's support fragments and returns the first of the requested type. If
        // none is attached, an AssertionError names the type.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }
}
