/*
 * Robolectric tests of the address book's two tabs and of the recipient picker, run against canned
 * server replies. Each test queues a JSON reply on TestBackend under a method-and-path key, opens
 * the activity through the Screens rule, and finds a tab's RecyclerView with tab. It then waits
 * with waitForRows until the expected number of rows is laid out, and reads them back as one
 * string with rows. The replies are set before the screen opens because the requests go out as it
 * starts. Requests the screen sent are read back from the backend to check their parameters.
 */
package com.cmcc.hbb.android.phone.teachers.addressbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.TestBackend;
import com.cmcc.hbb.android.phone.teachers.msgcenter.Screens;
import com.cmcc.hbb.android.phone.teachers.addressbook.view.activity.AddressBookActivity;
import com.cmcc.hbb.android.phone.teachers.addressbook.view.fragment.AddressBookHbbFragment;
import com.cmcc.hbb.android.phone.teachers.publish.view.activity.InformSelectStudentActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {
    /**
     * Keys are the HTTP method plus path; backend.reply and backend.request are both addressed by
     * them.
     */
    private static final String MAIL_LIST = "POST /index.php/Api/vip/mailList";
    private static final String TEACHERS = "GET /sb/contactbook/teachers";

    /**
     * Serves the queued replies and records each request so a test can inspect it afterwards.
     */
    @Rule
    public TestBackend backend = new TestBackend();
    @Rule
    public Screens screens = new Screens();

    @Before
    public void setUp() {
        // Runs before every test, so each screen below opens with a logged-in session.
        backend.login();
    }

    private AddressBookActivity open() {
        return screens.open(AddressBookActivity.class);
    }

    /** The list of the tab (0 parents, 1 teachers). */
    private static RecyclerView tab(AddressBookActivity activity, int index) {
        // i advances only for AddressBookHbbFragment instances, because the && skips i++ for other
        // fragments; so index 1 means the second such fragment in the manager's list, whatever
        // else sits between them.
        int i = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AddressBookHbbFragment && i++ == index) {
                return (RecyclerView) fragment.getView().findViewById(R.id.sort_list);
            }
        }
        // Reached when fewer than index + 1 address-book fragments are attached.
        throw new AssertionError("no tab " + index);
    }

    private static String rows(RecyclerView list) {
        // A fixed 1000 by 4000 layout pass makes the RecyclerView create its row views; rows
        // beyond that height would not become children and would be missing from the string.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView letter = (TextView) row.findViewById(R.id.sort_letter);
            // The letter is visible only on the first row of its group, so a group prints its
            // letter once; for example "Z:张老师 赵老师" is two rows, with the letter only on the first.
            if (letter.getVisibility() == View.VISIBLE) {
                rows.append(letter.getText()).append(':');
            }
            rows.append(((TextView) row.findViewById(R.id.user_name)).getText()).append(' ');
        }
        // trim removes the trailing space; a list with no children gives "".
        return rows.toString().trim();
    }

    /**
     * Data arrives asynchronously from the backend, so each poll lays the list out again before
     * counting; the count must match exactly, not just reach the value.
     */
    private static void waitForRows(final RecyclerView list, final int count) throws Exception {
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                list.measure(0, 0);
                list.layout(0, 0, 1000, 4000);
                return list.getChildCount() == count;
            }
        });
    }

    @Test
    public void teachersAreListedUnderTheirPinyinLetterAndCanBeCalled() throws Exception {
        // Three Chinese names and one Latin name, sent in an order that is not the sorted one.
        backend.reply(TEACHERS, "{\"return_code\":\"0\",\"data\":["
                + "{\"user_id\":\"t2\",\"user_display_name\":\"张老师\",\"phone\":\"13900000002\"},"
                + "{\"user_id\":\"t3\",\"user_display_name\":\"安老师\",\"phone\":\"13900000003\"},"
                + "{\"user_id\":\"t4\",\"user_display_name\":\"赵老师\",\"phone\":\"13900000004\"},"
                + "{\"user_id\":\"t5\",\"user_display_name\":\"Lucy\",\"phone\":\"13900000005\"}]}");
        AddressBookActivity activity = open();
        RecyclerView list = tab(activity, 1);
        waitForRows(list, 4);

        // Expected sorting: 安 under A, Lucy under L, and 张 and 赵 together under one Z header.
        assertEquals("A:安老师 L:Lucy Z:张老师 赵老师", rows(list));
        // The teachers' request is a GET, so class_id is checked in the path; the parents' request
        // is a POST and is checked in its body further down.
        assertTrue(backend.request(TEACHERS).getPath().contains("class_id=c1"));

        // Child 3 is the fourth sorted row, 赵老师, so the dial intent must carry 13900000004;
        // ACTION_DIAL opens the dialler rather than placing the call.
        list.getChildAt(3).findViewById(R.id.phone).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000004", dial.getDataString());
    }

    @Test
    public void aTeacherOrParentWithoutANameIsListedUnderHash() throws Exception {
        backend.reply(TEACHERS, "{\"return_code\":\"0\",\"data\":["
                + "{\"user_id\":\"t2\",\"user_display_name\":\"张老师\",\"phone\":\"13900000002\"},"
                + "{\"user_id\":\"t9\",\"user_display_name\":\"\",\"phone\":\"13900000009\"}]}");
        backend.reply(MAIL_LIST, "{\"code\":\"1000\",\"data\":["
                + "{\"user_id\":\"p1\",\"user_display_name\":\"王小明妈妈\",\"phone\":\"1\",\"isFinish\":\"1\"},"
                + "{\"user_id\":\"p9\",\"user_display_name\":\"\",\"phone\":\"9\",\"isFinish\":\"0\"}]}");
        AddressBookActivity activity = open();
        RecyclerView teachers = tab(activity, 1);
        RecyclerView parents = tab(activity, 0);
        waitForRows(teachers, 2);
        waitForRows(parents, 2);

        // An empty display name sorts after the letter groups under "#", and its row prints the
        // header with no name text after it.
        assertEquals("Z:张老师 #:", rows(teachers));
        assertEquals("W:王小明妈妈 #:", rows(parents));
    }

    @Test
    public void aClassWithoutTeachersSaysSo() throws Exception {
        // An empty data array must show the no-teachers message instead of rows.
        backend.reply(TEACHERS, "{\"return_code\":\"0\",\"data\":[]}");
        final RecyclerView list = tab(open(), 1);
        final String none = list.getContext().getString(R.string.msg_no_teacher_contatcts);
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ArrayList<View> found = new ArrayList<>();
                list.getRootView().findViewsWithText(found, none, View.FIND_VIEWS_WITH_TEXT);
                // isShown excludes a message view that is in the tree but hidden.
                return !found.isEmpty() && found.get(0).isShown();
            }
        });
    }

    @Test
    public void parentsAreListedSortedWithTheirTaskState() throws Exception {
        backend.reply(MAIL_LIST, "{\"code\":\"1000\",\"data\":["
                + "{\"user_id\":\"p1\",\"user_display_name\":\"王小明妈妈\",\"phone\":\"1\",\"isFinish\":\"1\"},"
                + "{\"user_id\":\"p2\",\"user_display_name\":\"8号家长\",\"phone\":\"2\",\"isFinish\":\"0\"},"
                + "{\"user_id\":\"p3\",\"user_display_name\":\"白小红爸爸\",\"phone\":\"3\",\"isFinish\":\"0\"}]}");
        AddressBookActivity activity = open();
        RecyclerView list = tab(activity, 0);
        waitForRows(list, 3);

        // 8号家长 starts with a digit, so it goes under "#" after B and W. Row 1 (王小明妈妈, isFinish
        // "1") shows userTask; row 2 (8号家长, isFinish "0") shows userTaskCancle.
        assertEquals("B:白小红爸爸 W:王小明妈妈 #:8号家长", rows(list));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.userTask).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.userTaskCancle).getVisibility());
        String body = backend.request(MAIL_LIST).getBody().readUtf8();
        // The POST body must carry class, teacher and school ids.
        assertTrue(body, body.contains("class_id=c1") && body.contains("teacher_id=u1") && body.contains("school_id=s1"));
    }

    @Test
    public void parentsUnderHashKeepTheServersOrder() throws Exception {
        backend.reply(MAIL_LIST, "{\"code\":\"1000\",\"data\":["
                + "{\"user_id\":\"p2\",\"user_display_name\":\"8号家长\",\"phone\":\"2\",\"isFinish\":\"0\"},"
                + "{\"user_id\":\"p4\",\"user_display_name\":\"9号家长\",\"phone\":\"4\",\"isFinish\":\"0\"}]}");
        RecyclerView list = tab(open(), 0);
        waitForRows(list, 2);

        // Both names fall under "#", so one header is printed and the rows keep the order the
        // server sent.
        assertEquals("#:8号家长 9号家长", rows(list));
    }

    @Test
    public void leavingBeforeTheParentsListAnswersDoesNotCrash() throws Exception {
        // The reply is held 500 ms while the activity is created and torn down at once; the sleep
        // lets the reply arrive after destroy, and idling the main looper runs its callbacks. The
        // test passes if nothing throws.
        backend.delay(MAIL_LIST, 500);
        Robolectric.buildActivity(AddressBookActivity.class).setup().pause().stop().destroy();
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void parentsListRefusedShowsTheServersReason() throws Exception {
        // Code "1012" is not the success code "1000" used in the other replies; the server's msg
        // must be shown and the adapter must hold no rows.
        backend.reply(MAIL_LIST, "{\"code\":\"1012\",\"msg\":\"会员已过期\"}");
        AddressBookActivity activity = open();
        final RecyclerView list = tab(activity, 0);
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ArrayList<View> found = new ArrayList<>();
                list.getRootView().findViewsWithText(found, "会员已过期", View.FIND_VIEWS_WITH_TEXT);
                return !found.isEmpty() && found.get(0).isShown();
            }
        });
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void pickingRecipientsReturnsTheStudentsTickedEachOnce() throws Exception {
        backend.reply("GET /sb/contactbook/students", "{\"return_code\":\"0\",\"data\":["
                + "{\"user_id\":\"p1\",\"user_display_name\":\"王小明\"},{\"user_id\":\"p3\",\"user_display_name\":\"白小红\"}]}");
        InformSelectStudentActivity picker = screens.open(InformSelectStudentActivity.class);
        RecyclerView list = (RecyclerView) picker.findViewById(R.id.sort_list);
        // Rows are sorted, so child 0 is 白小红 (p3) and child 1 is 王小明 (p1).
        waitForRows(list, 2);
        CheckBox first = (CheckBox) list.getChildAt(0).findViewById(R.id.check);
        // Tick p3, tick p1, untick p3: after the back key the result holds only p1.
        first.setChecked(true);
        ((CheckBox) list.getChildAt(1).findViewById(R.id.check)).setChecked(true);
        first.setChecked(false);
        picker.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Arrays.asList("p1"), shadowOf(picker).getResultIntent().getStringArrayListExtra("studentsIds"));

        ((ViewGroup) picker.findViewById(R.id.right_layout)).getChildAt(0).performClick();
        ((ViewGroup) picker.findViewById(R.id.left_layout)).getChildAt(0).performClick();
        // Clicking the first child of right_layout and then of left_layout yields both students
        // once each, in p1, p3 order, although p1 was already ticked; names come back under the
        // key "studnetNames".
        Intent chosen = shadowOf(picker).getResultIntent();
        assertEquals(Arrays.asList("p1", "p3"), chosen.getStringArrayListExtra("studentsIds"));
        assertEquals(Arrays.asList("王小明", "白小红"), chosen.getStringArrayListExtra("studnetNames"));
    }
}
