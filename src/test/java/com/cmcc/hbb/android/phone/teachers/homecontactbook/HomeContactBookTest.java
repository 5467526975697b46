/*
 * Robolectric tests that drive the teacher's daily contact-card screens against a scripted
 * TestBackend: the index screen showing the day's cards, the student list that creates or loads
 * them, and the detail screen that grades one or several students. Each test queues canned JSON
 * replies keyed by method and path, builds an activity with setup(), and polls the UI through
 * TestBackend.waitUntil because replies land asynchronously. It then clicks views and checks the
 * next started intent or the path and body the backend recorded. The private helpers at the end
 * build reply JSON, force RecyclerView layout so rows exist, and find dialog buttons by exact
 * text.
 */
package com.cmcc.hbb.android.phone.teachers.homecontactbook;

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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.TestBackend;
import com.cmcc.hbb.android.phone.teachers.homecontactbook.activity.ContactCardStudentListActivity;
import com.cmcc.hbb.android.phone.teachers.homecontactbook.activity.HomeContactBookIndexActivity;
import com.cmcc.hbb.android.phone.teachers.homecontactbook.activity.HomeContactDetailActivity;
import com.cmcc.hbb.android.phone.teachers.homecontactbook.model.HomeContactDetailModel;
import com.cmcc.hbb.android.phone.teachers.homecontactbook.utils.CreateDetailModelUtils;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.data.homecontactbook.requestentity.CardContent;
import com.telvavex.hbb.data.homecontactbook.responseentity.HomeContactBookStudentEntity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class HomeContactBookTest {
    /**
     * Today's date in the format the screens send, so the "date" body fields and date= query
     * parameters asserted below match what the activities fill in for the current day.
     */
    private static final String TODAY = DateUtils.DATE_FORMAT7.format(new Date());
    /**
     * One card item embedded in every student() reply; its score is "0", so a test that finds "2"
     * in the model knows the value came from its own reply.
     */
    private static final String CARD = "{\"item_name\":\"吃饭\",\"comment_type\":1,\"score\":\"0\"}";

    /**
     * JUnit builds a new test object for each method, so this field gives every test its own
     * TestBackend; replies must be queued inside each test.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void setUp() {
        backend.login();
    }

    /**
     * days(2) makes the day's status 2 and unpublished_num 2, and the notpushmsg line is expected
     * to be formatted with "2".
     */
    @Test
    public void publishingTheDaysSavedCardsTellsTheServer() throws Exception {
        backend.reply("GET /sb/contactbook", days(2))
                .reply("POST /sb/contactbook/publish", "{\"return_code\":\"0\"}");
        HomeContactBookIndexActivity activity = Robolectric.buildActivity(HomeContactBookIndexActivity.class).setup().get();
        final View card = activity.findViewById(R.id.homecontactCard);
        // The card is only made visible after the GET reply is handled, so the test polls instead
        // of asserting straight after setup().
        waitUntilShown(card);
        assertEquals(activity.getString(R.string.notpushmsg, "2"), ((TextView) activity.findViewById(R.id.tv_notpushmsg)).getText().toString());

        activity.findViewById(R.id.btn_push).performClick();
        clickInDialog(activity.getString(R.string.btn_ok));
        // Waits for both the recorded POST and a toast, because the request can be recorded before
        // the reply has been turned into the toast.
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return backend.request("POST /sb/contactbook/publish") != null && ShadowToast.getLatestToast() != null;
            }
        });
        assertEquals(activity.getString(R.string.send_ok), ShadowToast.getTextOfLatestToast());
        String body = backend.request("POST /sb/contactbook/publish").getBody().readUtf8();
        // Passing body as the assertion message makes a failure print the whole JSON that was
        // sent.
        assertTrue(body, body.contains("\"class_id\":\"c1\"") && body.contains("\"date\":\"" + TODAY + "\""));
    }

    @Test
    public void deletingTheDaysCardsLeavesTheDayEmpty() throws Exception {
        backend.reply("GET /sb/contactbook", days(1))
                .reply("DELETE /sb/contactbook", "{\"return_code\":\"0\"}");
        HomeContactBookIndexActivity activity = Robolectric.buildActivity(HomeContactBookIndexActivity.class).setup().get();
        final View card = activity.findViewById(R.id.homecontactCard);
        waitUntilShown(card);

        // A long click opens the delete confirmation, while a plain click on the same card starts
        // the student list, as theDaysCardListIsLoadedForThatDate shows.
        card.performLongClick();
        clickInDialog(activity.getString(R.string.btn_ok));
        waitUntilShown(activity.findViewById(R.id.ll_notCardLayout));
        assertEquals(View.GONE, card.getVisibility());
        // The delete carries the day in the query string of the path, not in a body.
        assertTrue(backend.request("DELETE /sb/contactbook").getPath().contains("date=" + TODAY));
    }

    @Test
    public void aDayWithoutCardsOffersToCreateThemOnlyWithATemplate() throws Exception {
        backend.reply("GET /sb/contactbook", "{\"return_code\":\"0\",\"is_exist_template\":\"0\",\"data\":[]}");
        HomeContactBookIndexActivity noTemplate = Robolectric.buildActivity(HomeContactBookIndexActivity.class).setup().get();
        final TextView message = (TextView) noTemplate.findViewById(R.id.tv_nocardmsg);
        final String noMode = noTemplate.getString(R.string.card_no_mode);
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return noMode.equals(message.getText().toString());
            }
        });
        assertEquals(View.GONE, noTemplate.findViewById(R.id.btn_createCard).getVisibility());
        assertTrue(noTemplate.findViewById(R.id.cbDicator).isShown());

        // Registers a new reply for the same route before the second activity loads, so this
        // screen sees is_exist_template "1" and offers btn_createCard.
        backend.reply("GET /sb/contactbook", "{\"return_code\":\"0\",\"is_exist_template\":\"1\",\"data\":[]}");
        final HomeContactBookIndexActivity activity = Robolectric.buildActivity(HomeContactBookIndexActivity.class).setup().get();
        final View create = activity.findViewById(R.id.btn_createCard);
        waitUntilShown(create);
        create.performClick();
        clickInDialog(activity.getString(R.string.btn_ok));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactCardStudentListActivity.class.getName(), next.getComponent().getClassName());
        // After the confirm dialog the create button starts the student list in create mode.
        assertTrue(next.getBooleanExtra(ContactCardStudentListActivity.PARAM_IF_CREATE, false));
    }

    @Test
    public void creatingTheDaysCardsListsTheStudentsAndOpensOne() throws Exception {
        backend.reply("POST /sb/contactbook", "{\"return_code\":\"0\",\"data\":[" + student("st1", "小明", "1") + "]}");
        ContactCardStudentListActivity activity = Robolectric.buildActivity(ContactCardStudentListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContactCardStudentListActivity.class)
                        .putExtra(ContactCardStudentListActivity.PARAM_DATE, System.currentTimeMillis())
                        .putExtra(ContactCardStudentListActivity.PARAM_IF_CREATE, true)).setup().get();
        RecyclerView list = waitForRows(activity, 1);
        assertEquals("小明", ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        String body = backend.request("POST /sb/contactbook").getBody().readUtf8();
        assertTrue(body, body.contains("\"class_id\":\"c1\"") && body.contains("\"date\":\"" + TODAY + "\""));

        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeContactDetailActivity.class.getName(), next.getComponent().getClassName());
        // "param_model" is the extra key the detail screen reads; the model's first student must
        // be the row that was clicked.
        assertEquals("st1", ((HomeContactDetailModel) next.getSerializableExtra("param_model")).getStudentEntities().get(0).getStudent_id());
    }

    @Test
    public void theDaysCardListIsLoadedForThatDate() throws Exception {
        backend.reply("GET /sb/contactbook", days(1))
                .reply("GET /sb/contactbook/cards", "{\"return_code\":\"0\",\"data\":[" + student("st1", "小明", "2") + "]}");
        HomeContactBookIndexActivity index = Robolectric.buildActivity(HomeContactBookIndexActivity.class).setup().get();
        View card = index.findViewById(R.id.homecontactCard);
        waitUntilShown(card);
        card.performClick();
        Intent next = shadowOf(index).getNextStartedActivity();
        // The default passed here is true, so the assertion only holds when the extra is present
        // and set to false.
        assertFalse(next.getBooleanExtra(ContactCardStudentListActivity.PARAM_IF_CREATE, true));

        ContactCardStudentListActivity list = Robolectric.buildActivity(ContactCardStudentListActivity.class, next).setup().get();
        waitForRows(list, 1);
        assertTrue(backend.request("GET /sb/contactbook/cards").getPath().contains("class_id=c1&date=" + TODAY));
    }

    @Test
    public void selectAllSkipsPublishedCardsAndWritesTheOthersTogether() throws Exception {
        backend.reply("GET /sb/contactbook/cards", "{\"return_code\":\"0\",\"data\":[" + student("st1", "小明", "1") + ","
                + student("st2", "小红", "3") + "," + student("st3", "小刚", "1") + "]}");
        ContactCardStudentListActivity activity = Robolectric.buildActivity(ContactCardStudentListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContactCardStudentListActivity.class)
                        .putExtra(ContactCardStudentListActivity.PARAM_IF_CREATE, false)).setup().get();
        waitForRows(activity, 3);

        activity.findViewById(R.id.tvEdit).performClick();
        activity.findViewById(R.id.tvCheck).performClick();
        assertEquals(activity.getString(R.string.format_contactbook_selectnum, "2"), ((TextView) activity.findViewById(R.id.tvNum)).getText().toString());
        activity.findViewById(R.id.tvWrite).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // "state_evalte" is the extra key for the detail mode; several selected students open it
        // as MULEVALUTE.
        assertEquals(HomeContactDetailActivity.MULEVALUTE, next.getIntExtra("state_evalte", -1));
        HomeContactDetailModel model = (HomeContactDetailModel) next.getSerializableExtra("param_model");
        assertEquals(2, model.getStudentEntities().size());
        // Index 1 holds st3, not st2, because the skipped row drops out and the remaining rows
        // keep their list order.
        assertEquals("st3", model.getStudentEntities().get(1).getStudent_id());

        // onKeyDown is called directly; while editing, back only leaves edit mode, so the activity
        // keeps running, tvEdit shows again and tvWrite hides.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        assertTrue(activity.findViewById(R.id.tvEdit).isShown());
        assertFalse(activity.findViewById(R.id.tvWrite).isShown());
    }

    @Test
    public void writingTheOnlySelectedSavedCardKeepsItsScores() throws Exception {
        backend.reply("GET /sb/contactbook/cards", "{\"return_code\":\"0\",\"data\":[{\"student_id\":\"st1\",\"student_name\":\"小明\","
                + "\"status\":\"2\",\"overall_comment\":\"4\",\"item_comment_num\":1,\"item_total\":1,"
                + "\"card_content\":[{\"item_name\":\"吃饭\",\"comment_type\":1,\"score\":\"2\"}]}]}");
        ContactCardStudentListActivity activity = Robolectric.buildActivity(ContactCardStudentListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContactCardStudentListActivity.class)
                        .putExtra(ContactCardStudentListActivity.PARAM_IF_CREATE, false)).setup().get();
        waitForRows(activity, 1);

        activity.findViewById(R.id.tvEdit).performClick();
        activity.findViewById(R.id.tvCheck).performClick();
        activity.findViewById(R.id.tvWrite).performClick();
        HomeContactDetailModel model = (HomeContactDetailModel) shadowOf(activity).getNextStartedActivity().getSerializableExtra("param_model");
        assertEquals("2", model.getCardContents().get(0).getScore());
    }

    @Test
    public void editingAndSavingACardSendsScoresAndComment() throws Exception {
        backend.reply("PUT /sb/contactbook/card", "{\"return_code\":\"0\"}");
        ActivityController<HomeContactDetailActivity> controller = openDetail(HomeContactDetailActivity.SIGLEVALUTE);
        // Clicking child 3 of the overall bar is expected to send overall_comment "4", and child 1
        // of the first item's bar score "2": the value sent is the child index plus one.
        HomeContactDetailActivity activity = controller.get();
        ((ViewGroup) activity.findViewById(R.id.totalRatingBarView)).getChildAt(3).performClick();
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.obsertionLayout)).getChildAt(0).findViewById(R.id.ratingBarView)).getChildAt(1).performClick();
        ((EditText) activity.findViewById(R.id.et_teacherReply)).setText("很好");

        // The save action is found by its exact text inside title_bar; get(0) throws if no view
        // carries that text.
        findText(activity.findViewById(R.id.title_bar), activity.getString(R.string.homecard_detail_save)).get(0).performClick();
        clickInDialog(activity.getString(R.string.btn_ok));
        waitUntilFinished(activity);
        // The detail screen is expected to finish with result code 34 after a successful save.
        assertEquals(34, shadowOf(activity).getResultCode());
        String body = backend.request("PUT /sb/contactbook/card").getBody().readUtf8();
        assertTrue(body, body.contains("\"opt\":\"1\"") && body.contains("\"overall_comment\":\"4\"")
                && body.contains("\"teacher_comment\":\"很好\"") && body.contains("\"student_id\":\"st1\"")
                && body.contains("\"score\":\"2\""));
    }

    @Test
    public void aCardWithoutAnOverallGradeIsNotSent() throws Exception {
        HomeContactDetailActivity activity = openDetail(HomeContactDetailActivity.SIGLEVALUTE).get();
        activity.findViewById(R.id.btn_pushCard).performClick();
        assertEquals(activity.getString(R.string.homecard_totalitygrade_nor), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(backend.request("PUT /sb/contactbook/card"));
    }

    @Test
    public void aPublishedCardOpensReadOnlyWithTheParentsReply() throws Exception {
        backend.reply("GET /sb/contactbook/student", "{\"return_code\":\"0\",\"data\":[{\"student_id\":\"st1\",\"student_name\":\"小明\","
                + "\"status\":\"3\",\"overall_comment\":\"5\",\"teacher_comment\":\"很好\",\"parent_comment\":\"谢谢老师\","
                + "\"updated_at\":\"1700000000000\",\"card_content\":[" + CARD + "]}]}");
        HomeContactDetailModel model = new HomeContactDetailModel();
        model.setDate(TODAY);
        model.setStudentId("st1");
        model.setClassId("c1");
        model.setCardContents(new ArrayList<CardContent>());
        HomeContactDetailActivity activity = Robolectric.buildActivity(HomeContactDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeContactDetailActivity.class)
                        .putExtra("state_evalte", HomeContactDetailActivity.DETAILEVALUTE).putExtra("param_model", model)).setup().get();
        final TextView reply = (TextView) activity.findViewById(R.id.tv_parentReply);
        // The parent's reply appearing is the sign that the GET reply has been applied, so the
        // later assertions on the other views run after it.
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "谢谢老师".equals(reply.getText().toString());
            }
        });
        assertEquals("很好", ((EditText) activity.findViewById(R.id.et_teacherReply)).getText().toString());
        assertFalse(activity.findViewById(R.id.et_teacherReply).isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_pushCard).getVisibility());
        assertTrue(backend.request("GET /sb/contactbook/student").getPath().contains("class_id=c1&student_id=st1&date=" + TODAY));
    }

    /**
     * Parses a status "1" student from student() JSON and turns it into a one-student model for
     * TODAY through CreateDetailModelUtils; it returns the controller so callers choose when to
     * call get().
     */
    private ActivityController<HomeContactDetailActivity> openDetail(int state) {
        HomeContactBookStudentEntity entity = JsonParser.parse(student("st1", "小明", "1"), HomeContactBookStudentEntity.class);
        HomeContactDetailModel model = CreateDetailModelUtils.createOneDetailsModel(entity, TODAY);
        return Robolectric.buildActivity(HomeContactDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeContactDetailActivity.class)
                        .putExtra("state_evalte", state).putExtra("param_model", model)).setup();
    }

    /**
     * One day entry for TODAY with published_num 3 and unpublished_num 2; status is written as a
     * bare number here while student() writes it as a string.
     */
    private static String days(int status) {
        return "{\"return_code\":\"0\",\"is_exist_template\":\"1\",\"data\":[{\"current_date\":\"" + TODAY
                + "\",\"published_num\":3,\"unpublished_num\":2,\"status\":" + status + "}]}";
    }

    /**
     * A student with no overall grade, no graded items out of 1 and one CARD item; id and name are
     * pasted in unescaped, so they must not contain quotes or backslashes.
     */
    private static String student(String id, String name, String status) {
        return "{\"student_id\":\"" + id + "\",\"student_name\":\"" + name + "\",\"status\":\"" + status
                + "\",\"overall_comment\":\"0\",\"item_comment_num\":0,\"item_total\":1,\"card_content\":[" + CARD + "]}";
    }

    /**
     * Each poll measures and lays out the list at 1080 by 1920 so RecyclerView creates its row
     * views; only laid-out children are counted, so the expected rows must fit in that height.
     */
    private static RecyclerView waitForRows(Activity activity, final int rows) throws Exception {
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                return list.getChildCount() == rows;
            }
        });
        return list;
    }

    /**
     * Checks only this view's own visibility flag, not whether its parents are visible.
     */
    private static void waitUntilShown(final View view) throws Exception {
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.getVisibility() == View.VISIBLE;
            }
        });
    }

    private static void waitUntilFinished(final Activity activity) throws Exception {
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /**
     * Clicks the first exact-text match in the most recent dialog; with no dialog the call chain
     * fails, and with no match get(0) throws.
     */
    private static void clickInDialog(String text) {
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).get(0).performClick();
    }

    /**
     * findViewsWithText matches any TextView whose text contains the string, ignoring case, so the
     * loop keeps only views whose text equals it exactly, in the order found.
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
