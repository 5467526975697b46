/*
 * Checks that the work screen fetches the teaching-plan list for the logged-in class, shows each
 * plan's creator and opens an attachment after a confirmation dialog. The test backend answers the
 * list request. The test then lays the RecyclerView out by hand until a plan row appears, and
 * follows the attachment click through the dialog to the VIEW intent that gets started.
 */
package com.cmcc.hbb.android.phone.teachers.mywork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.TestBackend;
import com.cmcc.hbb.android.phone.teachers.mywork.view.activity.MyWorkActivity;
import com.cmcc.hbb.android.phone.teachers.teach.TeachTest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class MyWorkTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void setUp() {
        backend.login();
    }

    @Test
    public void theTeachingPlansAreListedAndAnAttachmentOpensAfterConfirming() throws Exception {
        backend.reply("GET /sb/mywork", "{\"return_code\":\"0\",\"data\":[{\"_id\":\"w1\",\"creator_display_name\":\"李园长\","
                + "\"content\":\"第十六周教学计划\",\"created_at\":1700000000000,\"attachments\":[{\"name\":\"计划.doc\",\"path\":\"http://127.0.0.1/a.doc\"}]}]}",
                "{\"return_code\":\"0\",\"data\":[]}");
        // The label extra picks which list is fetched; the query assertion below expects it as
        // label=2 next to the class c1.
        final MyWorkActivity activity = Robolectric.buildActivity(MyWorkActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyWorkActivity.class)
                .putExtra(MyWorkActivity.PARAM_LABEL, MyWorkActivity.LABEL_TEACHING_PLAN)).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The list is measured and laid out again on each poll because rows are only
                // created in a layout pass and the reply arrives asynchronously; without this the
                // child count stays at zero.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                // Requiring the creator view, not just any child, ends the wait only once a plan
                // row has been bound.
                return list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_creator_display_name) != null;
            }
        });
        View row = list.getChildAt(0);
        assertEquals("李园长", ((TextView) row.findViewById(R.id.tv_creator_display_name)).getText().toString());
        assertTrue(backend.request("GET /sb/mywork").getPath().contains("class_id=c1&label=2"));

        findText(row, "计划.doc").performClick();
        // The attachment opens only after the dialog's OK button, found by the app's own label
        // text, is clicked.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.btn_ok)).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://127.0.0.1/a.doc", open.getDataString());
    }

    /**
     * findViewsWithText also matches substrings, so the loop keeps only a view whose whole text
     * equals the wanted one; if none does, the test fails with an AssertionError.
     */
    private static View findText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (text.equals(((TextView) view).getText().toString())) {
                return view;
            }
        }
        throw new AssertionError(text + " not shown");
    }
}
