/*
 * Robolectric tests for the teaching screens: the family exercise list and its detail, publishing
 * an exercise with a chosen courseware, the kept draft, deleting by long press, the courseware web
 * page and the courseware popup menu. Canned JSON replies sit in the constants and are registered
 * on TestBackend under a "METHOD path" key. Each test then reads the recorded request by the same
 * key and checks its path or body. Lists are checked through waitForRows, which lays the
 * RecyclerView out and polls the adapter count. Dialog and menu items are found by their exact
 * text.
 */
package com.cmcc.hbb.android.phone.teachers.teach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.TestBackend;
import com.cmcc.hbb.android.phone.teachers.teach.activity.CoursewareListActivity;
import com.cmcc.hbb.android.phone.teachers.teach.view.activity.ExerciseDetailH5Activity;
import com.cmcc.hbb.android.phone.teachers.teach.view.activity.FamilyExerciseActivity;
import com.cmcc.hbb.android.phone.teachers.teach.view.activity.TeachInfoActivity;
import com.cmcc.hbb.android.phone.teachers.teach.view.activity.TeachPublishActivity;
import com.telvavex.hbb.data.mine.db.CollectionDBHelper;
import com.telvavex.hbb.data.mine.db.CoursewareDBHelper;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerViewAdapter;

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
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class TeachTest {
    /**
     * One exercise, a1, with a numeric updated_at; the detail reply below uses string timestamps.
     */
    private static final String EXERCISES = "{\"return_code\":\"0\",\"data\":[{\"_id\":\"a1\",\"type\":\"1\",\"content\":\"一起读绘本\","
            + "\"updated_at\":1700000000000,\"homeworks\":[]}]}";
    /**
     * A successful reply with no data, left package-visible.
     */
    static final String EMPTY = "{\"return_code\":\"0\",\"data\":[]}";
    /**
     * One courseware, k1. Its address is the base of the web page URL and the key of the local
     * collection checks.
     */
    private static final String COURSEWARE = "{\"return_code\":\"0\",\"data\":[{\"_id\":\"k1\",\"title\":\"认识颜色\","
            + "\"address\":\"http://127.0.0.1/k1\",\"created_at\":\"1700000000000\"}]}";

    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Every test starts logged in; the list and publish requests are expected to carry
     * class_id=c1.
     */
    @Before
    public void setUp() {
        backend.login();
    }

    @Test
    public void familyExercisesAreListedAndOpenTheirDetail() throws Exception {
        backend.reply("GET /sb/teaching/activity", EXERCISES, EMPTY);
        backend.reply("GET /sb/teaching/activity/detail", "{\"return_code\":\"0\",\"data\":{\"content\":\"一起读绘本\","
                        + "\"updated_at\":\"1700000000000\",\"homeworks\":[{\"user_display_name\":\"小明妈妈\",\"created_at\":\"1700000001000\"}]}}");
        FamilyExerciseActivity list = Robolectric.buildActivity(FamilyExerciseActivity.class).setup().get();
        RecyclerView rows = waitForRows(list, 1);
        assertEquals("一起读绘本", text(rows.getChildAt(0), R.id.tv_exercise));
        assertTrue(backend.request("GET /sb/teaching/activity").getPath().contains("class_id=c1"));

        rows.getChildAt(0).findViewById(R.id.rl_container).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(TeachInfoActivity.class.getName(), open.getComponent().getClassName());
        TeachInfoActivity detail = Robolectric.buildActivity(TeachInfoActivity.class, open).setup().get();
        // The detail list is expected to hold two rows, with the answer by 小明妈妈 in the second.
        RecyclerView answers = waitForRows(detail, 2);
        assertEquals("小明妈妈", text(answers.getChildAt(1), R.id.tv_userName));
        assertTrue(backend.request("GET /sb/teaching/activity/detail").getPath().contains("id=a1"));
    }

    @Test
    public void anExerciseWithAChosenCoursewareIsSentToTheClass() throws Exception {
        backend.reply("GET /sb/courseware", EMPTY, COURSEWARE)
                .reply("POST /sb/teaching/exercise", "{\"return_code\":\"0\",\"data\":{\"_id\":\"e9\"}}");
        TeachPublishActivity publish = Robolectric.buildActivity(TeachPublishActivity.class).setup().get();
        publish.findViewById(R.id.ll_addCourse).performClick();
        // The courseware chooser is opened for a result, and its intent is reused to build the
        // chooser.
        Intent choose = shadowOf(publish).getNextStartedActivityForResult().intent;

        CoursewareListActivity courseware = Robolectric.buildActivity(CoursewareListActivity.class, choose).setup().get();
        waitForRows(courseware, 1).getChildAt(0).findViewById(R.id.ll_container).performClick();
        // The chooser reports its choice with result code 200. That code and its intent are passed
        // back, and the chosen title then appears in ll_deleteCourse.
        assertEquals(200, shadowOf(courseware).getResultCode());
        shadowOf(publish).receiveResult(choose, 200, shadowOf(courseware).getResultIntent());
        assertEquals("认识颜色", text(publish.findViewById(R.id.ll_deleteCourse), R.id.tv_course));

        ((EditText) publish.findViewById(R.id.et_content)).setText("回家和爸爸妈妈找一找红色");
        publish.findViewById(R.id.tv_sendToClass).performClick();
        // Sending finishes the screen on success. It then toasts and opens the new exercise, whose
        // id "e9" comes from data._id in the reply.
        waitUntilFinished(publish);
        assertEquals(publish.getString(R.string.send_to_class_success), ShadowToast.getTextOfLatestToast());
        Intent opened = shadowOf(publish).getNextStartedActivity();
        assertEquals("e9", opened.getStringExtra("id_str"));
        String body = backend.request("POST /sb/teaching/exercise").getBody().readUtf8();
        assertTrue(body, body.contains("回家和爸爸妈妈找一找红色") && body.contains("\"id\":\"k1\""));
        assertTrue(backend.request("POST /sb/teaching/exercise").getPath().contains("class_id=c1"));
    }

    @Test
    public void aDraftIsKeptWhenTheTeacherLeavesAndBlankTextIsNotSent() throws Exception {
        TeachPublishActivity first = Robolectric.buildActivity(TeachPublishActivity.class).setup().get();
        ((EditText) first.findViewById(R.id.et_content)).setText("明天带一片树叶");
        // Back via onKeyDown keeps the draft, so a fresh instance of the screen shows the text
        // again.
        first.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        TeachPublishActivity again = Robolectric.buildActivity(TeachPublishActivity.class).setup().get();
        EditText content = (EditText) again.findViewById(R.id.et_content);
        assertEquals("明天带一片树叶", content.getText().toString());
        // The counter shows characters left: the seven-character draft leaves 140 - 7 = 133.
        assertEquals("133/140", ((TextView) again.findViewById(R.id.tv_count)).getText().toString());

        // Text that is only spaces must be refused with a toast and cleared to "", and no POST may
        // be recorded, so request() returns null.
        content.setText("   ");
        again.findViewById(R.id.tv_sendToClass).performClick();
        assertEquals(again.getString(R.string.msg_toast_exercise_conent_null), ShadowToast.getTextOfLatestToast());
        assertEquals("", content.getText().toString());
        assertNull(backend.request("POST /sb/teaching/exercise"));
    }

    @Test
    public void aLongPressDeletesAnExercise() throws Exception {
        backend.reply("GET /sb/teaching/activity", EXERCISES, EMPTY);
        // This reply carries return_code as a number, unlike the string codes in the other
        // replies.
        backend.reply("DELETE /sb/teaching/activity", "{\"return_code\":0}");
        FamilyExerciseActivity list = Robolectric.buildActivity(FamilyExerciseActivity.class).setup().get();
        waitForRows(list, 1).getChildAt(0).findViewById(R.id.rl_container).performLongClick();
        clickInDialog(list.getString(R.string.btn_ok));
        // Success is seen as the list dropping to zero rows.
        waitForRows(list, 0);
        assertTrue(backend.request("DELETE /sb/teaching/activity").getPath().contains("id=a1"));
    }

    @Test
    public void aCoursewareIsSentToTheClassFromItsPage() throws Exception {
        backend.reply("GET /sb/courseware", EMPTY, COURSEWARE)
                .reply("POST /sb/teaching/exercise", "{\"return_code\":\"0\",\"data\":{\"_id\":\"e10\"}}");
        CoursewareListActivity list = Robolectric.buildActivity(CoursewareListActivity.class).setup().get();
        waitForRows(list, 1).getChildAt(0).findViewById(R.id.ll_container).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(ExerciseDetailH5Activity.class.getName(), open.getComponent().getClassName());

        ExerciseDetailH5Activity page = Robolectric.buildActivity(ExerciseDetailH5Activity.class, open).setup().get();
        // The page loads the courseware address with ?source_flag=mobile_fav appended.
        assertEquals("http://127.0.0.1/k1?source_flag=mobile_fav", shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        page.findViewById(R.id.tv_sendToClass).performClick();
        waitUntilFinished(page);
        String body = backend.request("POST /sb/teaching/exercise").getBody().readUtf8();
        // Sent from the page, the exercise must carry type "2" and the courseware id k1.
        assertTrue(body, body.contains("\"type\":\"2\"") && body.contains("\"id\":\"k1\""));
    }

    @Test
    public void theCoursewareMenuDeletesOne() throws Exception {
        backend.reply("GET /sb/courseware", EMPTY, COURSEWARE)
                .reply("DELETE /sb/courseware", "{\"return_code\":\"0\"}");
        CoursewareListActivity list = Robolectric.buildActivity(CoursewareListActivity.class).setup().get();
        // A long press opens a popup menu, not a dialog, so its items come from the latest
        // PopupWindow.
        waitForRows(list, 1).getChildAt(0).findViewById(R.id.ll_container).performLongClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        findText(menu, list.getString(R.string.menu_delete_collection)).get(0).performClick();
        // The delete choice asks again in a dialog whose button reads the delete string.
        clickInDialog(list.getString(R.string.delete));
        waitForRows(list, 0);
        assertTrue(backend.request("DELETE /sb/courseware").getPath().contains("_id=k1"));
    }

    @Test
    public void theCoursewareMenuMovesOneToTheCollection() throws Exception {
        backend.reply("GET /sb/courseware", EMPTY, COURSEWARE)
                .reply("POST /sb/courseware/move_to_collection", "{\"return_code\":\"0\"}");
        CoursewareListActivity list = Robolectric.buildActivity(CoursewareListActivity.class).setup().get();
        waitForRows(list, 1).getChildAt(0).findViewById(R.id.ll_container).performLongClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        findText(menu, list.getString(R.string.menu_move_to_collection)).get(0).performClick();
        waitForRows(list, 0);
        // Both checks use the courseware address: after the move it is gone from the courseware
        // table and found in the collection table.
        assertFalse(CoursewareDBHelper.queryCourseIsCollected("http://127.0.0.1/k1"));
        assertTrue(CollectionDBHelper.queryIsCollected("http://127.0.0.1/k1"));
    }

    @Test
    public void anEmptyFamilyActivityListSaysNothingIsPublished() throws Exception {
        backend.reply("GET /sb/teaching/activity", EMPTY);
        final FamilyExerciseActivity list = Robolectric.buildActivity(FamilyExerciseActivity.class).setup().get();
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The empty message must be both present and shown, because a view that is merely
                // in the layout can still be hidden.
                ArrayList<View> found = findText(list.getWindow().getDecorView(), list.getString(R.string.msg_none_publish));
                return !found.isEmpty() && found.get(0).isShown();
            }
        });
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Each poll measures exactly 1080x1920 and lays the list out, so items that arrived since the
     * last poll get views. For the load-more adapter the count comes from getCount, not
     * getItemCount. A missing adapter counts as -1, so a wait for zero rows cannot pass before the
     * adapter is set.
     */
    private static RecyclerView waitForRows(Activity activity, final int rows) throws Exception {
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                RecyclerView.Adapter adapter = list.getAdapter();
                int count = adapter instanceof LoadMoreRecylerViewAdapter ? ((LoadMoreRecylerViewAdapter) adapter).getCount()
                        : adapter == null ? -1 : adapter.getItemCount();
                return count == rows;
            }
        });
        return list;
    }

    /**
     * Screens here finish once their request succeeds, so finishing marks the request as done.
     */
    private static void waitUntilFinished(final Activity activity) throws Exception {
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /**
     * Looks only at the latest dialog; get(0) throws IndexOutOfBoundsException when no view in it
     * has the text.
     */
    private static void clickInDialog(String text) {
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).get(0).performClick();
    }

    /**
     * findViewsWithText also matches views that merely contain the text, ignoring case, so only
     * exact matches are kept. The cast assumes every hit is a TextView.
     */
    private static ArrayList<View> findText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        ArrayList<View> exact = new ArrayList<>();
        for (View view : found) {
            if (text.equals(((TextView) view).getText().toString())) {
                exact.add(view);
            }
        }
        return exact;
    }
}
