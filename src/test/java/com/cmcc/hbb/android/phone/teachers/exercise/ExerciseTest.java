/*
 * Checks that the main screen fetches the exercise entry for the signed-in user, shows it in a
 * popup, and opens it in a web page when clicked. The backend answer is set before MainActivity is
 * built, and the popup appears asynchronously, so the test polls for it. It then clicks the popup
 * content's last child and inspects the activity the main screen starts.
 */
package com.cmcc.hbb.android.phone.teachers.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cmcc.hbb.android.phone.teachers.TestBackend;
import com.cmcc.hbb.android.phone.teachers.find.view.fragment.PureH5Activity;
import com.cmcc.hbb.android.phone.teachers.main.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ExerciseTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void theMainScreensExerciseOpensItsPage() throws Exception {
        backend.login();
        // The answer is registered before the activity is built, so it is ready when the screen
        // asks for the exercise during startup.
        backend.reply("GET /sb/exercise", "{\"return_code\":\"0\",\"data\":{\"img\":\"http://127.0.0.1/e.png\","
                + "\"img_type\":\"png\",\"position\":\"x\",\"url\":\"http://127.0.0.1/run\"}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The popup is shown only after the asynchronous request returns, so the test polls the
        // latest popup until it is showing.
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                return shown != null && shown.isShowing();
            }
        });
        // The request's query must carry user_key=u1, matching the user signed in by login().
        assertTrue(backend.request("GET /sb/exercise").getPath().contains("user_key=u1"));

        ViewGroup content = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The last child of the popup content is treated as the clickable entry; a layout that
        // reorders its children would break this lookup.
        content.getChildAt(content.getChildCount() - 1).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(PureH5Activity.class.getName(), page.getComponent().getClassName());
        // startsWith allows the app to append parameters to the url from the exercise data.
        assertTrue(page.getStringExtra(PureH5Activity.PARAM_URL).startsWith("http://127.0.0.1/run"));
    }
}
