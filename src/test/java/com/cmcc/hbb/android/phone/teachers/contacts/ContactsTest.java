/*
 * Exercises the home-contact behaviour screens under Robolectric against a stubbed backend: the
 * class score grid, picking students, recording a tag, commenting on a record with a retry, and
 * adding or renaming tags. Each test logs in, queues JSON replies, opens a screen through the
 * Screens rule and polls with TestBackend.waitUntil until the views it needs have been laid out.
 * It then checks the intents that were started, the activity results and the request bodies the
 * backend recorded. STUDENTS and TAGS are fixtures shared by several tests, and the static helpers
 * tags and recordIntent are package-private.
 */
package com.cmcc.hbb.android.phone.teachers.contacts;

import static com.cmcc.hbb.android.phone.teachers.msgcenter.Screens.laidOut;
import static com.cmcc.hbb.android.phone.teachers.msgcenter.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.TestBackend;
import com.cmcc.hbb.android.phone.teachers.msgcenter.Screens;
import com.cmcc.hbb.android.phone.teachers.contacts.model.CommentModel;
import com.cmcc.hbb.android.phone.teachers.contacts.view.activity.AddRecordActivity;
import com.cmcc.hbb.android.phone.teachers.contacts.view.activity.ContactsActivity;
import com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity;
import com.cmcc.hbb.android.phone.teachers.contacts.view.activity.SelectStudentActivity;
import com.cmcc.hbb.android.phone.teachers.main.activity.BehaviorRecordActivity;
import com.telvavex.hbb.data.common.db.DBHelper;
import com.telvavex.hbb.data.contactbook.responseentity.StudentsResponse;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    /**
     * Two students in this order: st1 小明 and st2 小红.
     */
    private static final String STUDENTS = "{\"return_code\":\"0\",\"data\":["
            + "{\"user_id\":\"st1\",\"user_display_name\":\"小明\"},{\"user_id\":\"st2\",\"user_display_name\":\"小红\"}]}";
    /**
     * Two tag groups: type 1 "能力" (pg1) with tags g1 and g2, and type 5 "待改进" (pg5) with the
     * single tag b1.
     */
    private static final String TAGS = "{\"return_code\":\"0\",\"data\":["
            + "{\"type\":\"1\",\"parent_tag_id\":\"pg1\",\"parent_tag_name\":\"能力\",\"child_tags\":["
            + "{\"tag_id\":\"g1\",\"tag_name\":\"会穿衣服\"},{\"tag_id\":\"g2\",\"tag_name\":\"会整理书包\"}]},"
            + "{\"type\":\"5\",\"parent_tag_id\":\"pg5\",\"parent_tag_name\":\"待改进\",\"child_tags\":["
            + "{\"tag_id\":\"b1\",\"tag_name\":\"挑食\"}]}]}";

    @Rule
    public TestBackend backend = new TestBackend();
    @Rule
    public Screens screens = new Screens();

    @Before
    public void setUp() {
        backend.login();
    }



    @Test
    public void behaviourRecordShowsTheScoresAndOpensRecordingForAStudent() throws Exception {
        // The scores arrive in a different order from the students: st2 has 3 and st1 has 2.
        backend.reply("GET /sb/contactbook/students", STUDENTS)
                .reply("GET /sb/homecontact/score/class", "{\"return_code\":\"0\",\"data\":["
                        + "{\"student_id\":\"st2\",\"score\":3},{\"student_id\":\"st1\",\"score\":2}]}");
        BehaviorRecordActivity activity = screens.open(BehaviorRecordActivity.class);
        final RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The grid has one more cell than there are students, and its first cell shows 5,
                // the sum 3 + 2 of the two scores.
                return laidOut(grid).getChildCount() == 3 && "5".equals(text(grid.getChildAt(0), R.id.score));
            }
        });
        // The third cell is 小红, so cells follow the order of the student list rather than the
        // order of the score list.
        assertEquals("小红", text(grid.getChildAt(2), R.id.name));
        assertEquals("3", text(grid.getChildAt(2), R.id.score));

        // Tapping a student opens AddRecordActivity for that single student, with the name and a
        // one-element id list.
        grid.getChildAt(2).performClick();
        Intent record = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddRecordActivity.class.getName(), record.getComponent().getClassName());
        assertEquals(AddRecordActivity.ONE_STUDENT, record.getIntExtra(AddRecordActivity.EXTRA_STATUS, -1));
        assertEquals("小红", record.getStringExtra(AddRecordActivity.EXTRA_NAME));
        assertEquals(Arrays.asList("st2"), record.getStringArrayListExtra(AddRecordActivity.EXTRA_IDS));
    }

    @Test
    public void aRecordForOneStudentAsksForACommentAndThenOpensTheirRecords() throws Exception {
        // An empty score list still gives three cells, and the comment reply returns cm1.
        backend.reply("GET /sb/contactbook/students", STUDENTS)
                .reply("GET /sb/homecontact/score/class", "{\"return_code\":\"0\",\"data\":[]}")
                .reply("POST /sb/homecontact/comment", "{\"return_code\":\"0\",\"data\":{\"comment_id\":\"cm1\"}}");
        final BehaviorRecordActivity activity = screens.open(BehaviorRecordActivity.class);
        final RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return laidOut(grid).getChildCount() == 3;
            }
        });
        grid.getChildAt(2).performClick();
        Intent record = shadowOf(activity).getNextStartedActivity();
        // Builds the entity the record screen would hand back; its tag id r1 is the id of the
        // record, which the comment later refers to.
        CommentModel recorded = new CommentModel();
        recorded.setStudentId("st2");
        recorded.setUserName("小红");
        recorded.setTagId("r1");
        recorded.setTagName("会整理书包");
        recorded.setTagType("1");
        // Delivers the record screen's result straight to the activity, carrying the ids and the
        // entity under the keys "ids" and "entity".
        shadowOf(activity).receiveResult(record, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("ids", new ArrayList<>(Arrays.asList("st2"))).putExtra("entity", recorded));

        // The result opens a popup that asks for a comment; its text is filled in and sent.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.edit_content)).setText("真棒");
        pop.findViewById(R.id.text_send).performClick();
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The test waits for the next activity to start, which happens only after the
                // comment has been sent.
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        Intent contacts = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactsActivity.class.getName(), contacts.getComponent().getClassName());
        assertEquals("st2", contacts.getStringExtra("id"));
        // The comment is tied to the record through activity_id r1, which is taken from the
        // entity's tag id.
        String body = backend.request("POST /sb/homecontact/comment").getBody().readUtf8();
        assertTrue(body, body.contains("\"activity_id\":\"r1\"") && body.contains("\"content\":\"真棒\""));
    }

    @Test
    public void pickingSomeStudentsRecordsForThemTogether() throws Exception {
        backend.reply("GET /sb/contactbook/students", "{\"return_code\":\"0\",\"data\":["
                + "{\"user_id\":\"st1\",\"user_display_name\":\"小明\"},{\"user_id\":\"st2\",\"user_display_name\":\"小红\"},"
                + "{\"user_id\":\"st3\",\"user_display_name\":\"小刚\"}]}");
        SelectStudentActivity activity = screens.open(SelectStudentActivity.class);
        final GridView grid = (GridView) activity.findViewById(R.id.student_grid);
        // The grid is measured and laid out inside the poll because its items arrive
        // asynchronously; three students give four cells, the first of which is not a student.
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                grid.measure(0, 0);
                grid.layout(0, 0, 1000, 4000);
                return grid.getChildCount() == 4;
            }
        });
        // Picks 小刚 and then 小明, in that order.
        grid.getChildAt(3).performClick();
        grid.getChildAt(1).performClick();
        Button add = (Button) activity.findViewById(R.id.add_record);
        // The button label shows the number of students picked, here 2.
        assertEquals(activity.getString(R.string.select_student_num, 2), add.getText().toString());

        add.performClick();
        Intent record = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddRecordActivity.NUM_STUDENT, record.getIntExtra(AddRecordActivity.EXTRA_STATUS, -1));
        // Names are joined with "、" and ids are listed in click order, not list order: st3, then
        // st1.
        assertEquals("小刚、小明", record.getStringExtra(AddRecordActivity.EXTRA_NAME));
        assertEquals(Arrays.asList("st3", "st1"), record.getStringArrayListExtra(AddRecordActivity.EXTRA_IDS));
    }

    @Test
    public void tappingATagRecordsItForTheStudentAndReturnsTheRecord() throws Exception {
        backend.reply("GET /sb/homecontact/tag", TAGS)
                .reply("POST /sb/homecontact/record", "{\"return_code\":\"0\",\"data\":{\"_id\":\"r1\"}}");
        // A single id makes recordIntent choose ONE_STUDENT mode.
        final AddRecordActivity activity = screens.open(AddRecordActivity.class, recordIntent("小红", "st2"));
        final ViewGroup pager = (ViewGroup) activity.findViewById(R.id.record_pager);
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // tags returns null until a page sits at the left edge; two children are the g1
                // and g2 tags of the type 1 group.
                return tags(pager) != null && laidOut(tags(pager)).getChildCount() == 2;
            }
        });
        // The second child is tag g2, "会整理书包".
        View tag = tags(pager).getChildAt(1).findViewById(R.id.round_text);
        assertEquals("会整理书包", ((TextView) tag).getText().toString());

        tag.performClick();
        // The activity finishes only after the record request has been answered.
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        String body = backend.request("POST /sb/homecontact/record").getBody().readUtf8();
        // is_class "0" marks a record for chosen students, and behaviour_type 1 comes from the
        // type of the tag's group.
        assertTrue(body, body.contains("\"tag_id\":\"g2\"") && body.contains("\"students\":[\"st2\"]")
                && body.contains("\"is_class\":\"0\"") && body.contains("\"behaviour_type\":\"1\""));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The returned entity's tag id holds the record id r1 from the reply, not the tag id g2.
        CommentModel recorded = (CommentModel) shadowOf(activity).getResultIntent().getSerializableExtra("entity");
        assertEquals("r1", recorded.getTagId());
        assertEquals("st2", recorded.getStudentId());
    }

    @Test
    public void aCommentThatFailsToSendIsKeptAndSentAgainOnRetry() throws Exception {
        // Seeds the local database with both students under c1 before the contacts screen opens.
        DBHelper.saveStudents("c1", JsonParser.parse(STUDENTS, StudentsResponse.class).getData());
        // Nothing is queued for POST /sb/homecontact/comment at this point, and the test expects
        // the first send to end with the retry icon shown.
        backend.reply("GET /sb/homecontact/score", "{\"return_code\":\"0\",\"data\":{\"tags\":[{\"tag_name\":\"能力\",\"score\":\"1\"}]}}")
                .reply("GET /sb/homecontact/record", records(""));
        ContactsActivity activity = screens.open(ContactsActivity.class,
                new Intent().putExtra("id", "st2").putExtra("name", "小红"));
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.contacts_recyclerview);
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The second row is record r1, whose content "会穿衣服" is shown in contacts_comment.
                return laidOut(list).getChildCount() == 2 && list.getChildAt(1).findViewById(R.id.contacts_comment) != null;
            }
        });
        assertEquals("会穿衣服", text(list.getChildAt(1), R.id.contacts_comment));

        list.getChildAt(1).findViewById(R.id.btn_comment).performClick();
        ((EditText) activity.findViewById(R.id.comment_edit)).setText(" 今天表现很好 ");
        activity.findViewById(R.id.push_btn).performClick();
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A third row appears holding the unsent comment, with its retry icon visible.
                return laidOut(list).getChildCount() == 3 && list.getChildAt(2).findViewById(R.id.image_retry).isShown();
            }
        });
        assertEquals("今天表现很好", text(list.getChildAt(2), R.id.reply_content));

        // Now the send succeeds, and the reloaded records contain the comment cm1 by user u1.
        backend.reply("POST /sb/homecontact/comment", "{\"return_code\":\"0\",\"data\":{\"comment_id\":\"cm1\"}}")
                .reply("GET /sb/homecontact/record", records("{\"comment_id\":\"cm1\",\"content\":\"今天表现很好\",\"creator_id\":\"u1\",\"created_at\":1000}"));
        list.getChildAt(2).findViewById(R.id.image_retry).performClick();
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The retry row must still exist with its icon hidden; the null check keeps the
                // poll from failing while the list is rebuilt.
                return laidOut(list).getChildCount() == 3 && list.getChildAt(2).findViewById(R.id.image_retry) != null
                        && !list.getChildAt(2).findViewById(R.id.image_retry).isShown();
            }
        });
        String body = backend.request("POST /sb/homecontact/comment").getBody().readUtf8();
        // The resent body still refers to record r1 and carries the trimmed text.
        assertTrue(body, body.contains("\"activity_id\":\"r1\"") && body.contains("\"content\":\"今天表现很好\""));
    }

    /**
     * Builds a record list for st2 holding the single record r1 with type 1 and content "会穿衣服";
     * the given JSON becomes the record's comments array, and an empty string leaves the array
     * empty.
     */
    private static String records(String comment) {
        return "{\"return_code\":\"0\",\"data\":[{\"date\":\"2026-12-16\",\"datas\":[{\"_id\":\"r1\",\"student_id\":\"st2\","
                + "\"behaviour_type\":\"1\",\"content\":\"会穿衣服\",\"created_date\":1000,\"created_time\":\"09:30:00\","
                + "\"user_display_name\":\"王老师\",\"comments\":[" + comment + "]}]}]}";
    }

    @Test
    public void renamingATagSendsTheNewNameOfThatTag() throws Exception {
        backend.reply("PUT /sb/homecontact/tag", "{\"return_code\":\"0\"}");
        // Row 2 is tag g2, because row 0 adds a new tag and row 1 is g1.
        EditTagActivity editor = openTagEditor(2);
        assertEquals("会整理书包", ((EditText) editor.findViewById(R.id.edit_name)).getText().toString());
        ((EditText) editor.findViewById(R.id.edit_name)).setText("会收拾书包");
        editor.findViewById(R.id.text_save).performClick();
        waitUntilFinishing(editor);
        String body = backend.request("PUT /sb/homecontact/tag").getBody().readUtf8();
        // The update names the tag by id, sends the new name and keeps the parent group pg1.
        assertTrue(body, body.contains("\"tag_id\":\"g2\"") && body.contains("\"tag_name\":\"会收拾书包\"")
                && body.contains("\"parent_tag_id\":\"pg1\""));
    }

    @Test
    public void creatingATagSendsItUnderItsGroupWithItsScore() throws Exception {
        backend.reply("POST /sb/homecontact/tag", "{\"return_code\":\"0\",\"data\":{}}");
        // Row 0 opens the editor for a new tag inside the type 1 group.
        EditTagActivity editor = openTagEditor(0);
        View save = editor.findViewById(R.id.text_save);
        ((EditText) editor.findViewById(R.id.edit_name)).setText("会");
        // With the one-character name the save button stays disabled.
        assertFalse(save.isEnabled());
        ((EditText) editor.findViewById(R.id.edit_name)).setText("会叠被子");
        save.performClick();
        waitUntilFinishing(editor);
        String body = backend.request("POST /sb/homecontact/tag").getBody().readUtf8();
        // The new tag is filed under pg1 with the group's behaviour type 1 and a score of "1".
        assertTrue(body, body.contains("\"parent_tag_id\":\"pg1\"") && body.contains("\"tag_name\":\"会叠被子\"")
                && body.contains("\"behaviour_type\":\"1\"") && body.contains("\"score\":\"1\""));
    }

    /** The tag editor opened from the behaviour editing screen for the tag at this row (0: add). */
    private EditTagActivity openTagEditor(int row) throws Exception {
        // Opens AddRecordActivity in EDIT_TAG mode, where the first page shows an add cell ahead
        // of the two tags of group type 1, hence three children. The intent started by tapping the
        // chosen row is then opened as the editor.
        backend.reply("GET /sb/homecontact/tag", TAGS);
        AddRecordActivity tags = screens.open(AddRecordActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddRecordActivity.class)
                .putExtra(AddRecordActivity.EXTRA_STATUS, AddRecordActivity.EDIT_TAG));
        final ViewGroup pager = (ViewGroup) tags.findViewById(R.id.record_pager);
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tags(pager) != null && laidOut(tags(pager)).getChildCount() == 3;
            }
        });
        tags(pager).getChildAt(row).findViewById(R.id.round_text).performClick();
        Intent edit = shadowOf(tags).getNextStartedActivity();
        return screens.open(EditTagActivity.class, edit);
    }

    /**
     * Polls until the activity has called finish, which the save flows do only after their request
     * has been answered.
     */
    private static void waitUntilFinishing(final Activity activity) throws Exception {
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /**
     * Exactly one id selects ONE_STUDENT; any other count, zero included, selects NUM_STUDENT. The
     * ids are copied into an ArrayList for the string-list extra.
     */
    static Intent recordIntent(String name, String... ids) {
        return new Intent(RuntimeEnvironment.getApplication(), AddRecordActivity.class)
                .putExtra(AddRecordActivity.EXTRA_STATUS, ids.length == 1 ? AddRecordActivity.ONE_STUDENT : AddRecordActivity.NUM_STUDENT)
                .putExtra(AddRecordActivity.EXTRA_NAME, name)
                .putStringArrayListExtra(AddRecordActivity.EXTRA_IDS, new ArrayList<>(Arrays.asList(ids)));
    }

    /** The tag list of the page on screen. */
    static RecyclerView tags(ViewGroup pager) {
        // Lays the pager out at a fixed 1000 x 4000 so its pages get positions; the page whose
        // left edge is at 0 is the one on screen. Returns null when no RecyclerView is there yet,
        // which callers check before using the result.
        pager.measure(0, 0);
        pager.layout(0, 0, 1000, 4000);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof RecyclerView && pager.getChildAt(i).getLeft() == 0) {
                return (RecyclerView) pager.getChildAt(i);
            }
        }
        return null;
    }
}
