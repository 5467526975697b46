/*
 * Tests the love points screens under Robolectric: statistics, rank, broadcasts, instruction and
 * score history. setUp logs a teacher in before each test. Each test registers JSON replies per
 * method and path, built by the statistics and record helpers, and then builds a screen. It polls
 * the window with findText until the data appears. Then it checks views, started intents and the
 * paging parameters of the recorded history requests.
 */
package com.cmcc.hbb.android.phone.teachers.lovepoints;

import static com.app.cmandroid.phone.worknotification.WorkNotificationTest.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.teachers.TestBackend;
import com.cmcc.hbb.android.phone.teachers.lovepoints.activity.LovePointsDynamicBroadcastsActivity;
import com.cmcc.hbb.android.phone.teachers.lovepoints.activity.LovePointsIntructionActivity;
import com.cmcc.hbb.android.phone.teachers.lovepoints.activity.LovePointsOldDetailAvtivity;
import com.cmcc.hbb.android.phone.teachers.lovepoints.activity.LovepointsActivity;
import com.cmcc.hbb.android.phone.teachers.lovepoints.activity.LovepointsRankActivity;
import com.cmcc.hbb.android.phone.teachers.lovepoints.activity.PureH5Activity;
import com.cmcc.hbb.android.phone.teachers.lovepoints.adapter.LovePointOldDetailAdapter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class LovePointsTest {
    /**
     * Milliseconds per day; with the fixed NOW every created_at and every expected max_pos or
     * min_pos can be worked out exactly.
     */
    private static final long DAY = 24L * 3600 * 1000;
    private static final long NOW = 1700000000000L;

    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void setUp() {
        backend.login();
    }

    /**
     * The wait succeeds once findText from WorkNotificationTest returns a view for the text; the
     * matching rules are findText's own.
     */
    static void waitForText(final Activity activity, final String text) throws Exception {
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return findText(activity.getWindow().getDecorView(), text) != null;
            }
        });
    }

    /**
     * Only pie_score varies. Total 88, rank order 3 and the two template classes (50 and -10) stay
     * fixed, so "60" versus "0" isolates what pie_score controls.
     */
    private static String statistics(String pieScore) {
        return "{\"return_code\":\"0\",\"data\":{\"total_score\":\"88\",\"pie_score\":\"" + pieScore + "\",\"order\":\"3\","
                + "\"template_classes\":[{\"name\":\"师德\",\"score\":\"50\"},{\"name\":\"考勤\",\"score\":\"-10\"}]}}";
    }

    /**
     * Each call takes the next queued intent, so several clicks in a row each check the screen
     * they started.
     */
    private static String nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void statisticsShowScoreRankAndLegendAndOpenTheOtherScreens() throws Exception {
        backend.reply("GET /sb/behavior_score/statistics/teacher", statistics("60"));
        LovepointsActivity activity = Robolectric.buildActivity(LovepointsActivity.class).setup().get();
        // "第3名" comes from order 3 in the reply; seeing it means the statistics were rendered.
        waitForText(activity, "第3名");
        assertEquals("88", ((TextView) activity.findViewById(R.id.tvScores)).getText().toString());
        // The legend line is built from a template class as name, score and 分, here 考勤 and -10.
        assertNotNull(findText(activity.getWindow().getDecorView(), "考勤 -10分"));
        assertTrue(activity.findViewById(R.id.tvDetails).isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.tvNoData).getVisibility());

        activity.findViewById(R.id.tvDetails).performClick();
        // The details intent is expected to carry teacher_id u1, the id of the teacher logged in
        // by setUp.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(LovePointsOldDetailAvtivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("u1", detail.getStringExtra("teacher_id"));
        activity.findViewById(R.id.right_text).performClick();
        assertEquals(LovepointsRankActivity.class.getName(), nextStarted(activity));
        activity.findViewById(R.id.llBobao).performClick();
        assertEquals(LovePointsDynamicBroadcastsActivity.class.getName(), nextStarted(activity));
        activity.findViewById(R.id.imageWenhao).performClick();
        assertEquals(LovePointsIntructionActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void noPointsYetDisablesDetails() throws Exception {
        // Compared with the first test, only pie_score is 0 while total_score stays 88, so
        // disabling details follows pie_score.
        backend.reply("GET /sb/behavior_score/statistics/teacher", statistics("0"));
        LovepointsActivity activity = Robolectric.buildActivity(LovepointsActivity.class).setup().get();
        waitForText(activity, "第3名");
        assertFalse(activity.findViewById(R.id.tvDetails).isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNoData).getVisibility());
    }

    @Test
    public void failedStatisticsShowErrorAndRetryLoads() throws Exception {
        // A non-zero return_code with error_msg is the failure case; the screen must show its
        // load-failed text instead of data.
        backend.reply("GET /sb/behavior_score/statistics/teacher", "{\"return_code\":\"500\",\"error_msg\":\"busy\"}");
        LovepointsActivity activity = Robolectric.buildActivity(LovepointsActivity.class).setup().get();
        waitForText(activity, "数据加载失败");
        // The good reply is registered before the retry click, so the reload request gets it in
        // place of the failure.
        backend.reply("GET /sb/behavior_score/statistics/teacher", statistics("60"));
        ViewGroup state = (ViewGroup) findText(activity.getWindow().getDecorView(), "数据加载失败").getParent();
        // The retry control is found by position, as the last child of the error text's parent;
        // reordering that layout breaks this line.
        state.getChildAt(state.getChildCount() - 1).performClick();
        waitForText(activity, "第3名");
    }

    @Test
    public void rankListsTeachersByScore() throws Exception {
        backend.reply("GET /sb/behavior_score", "{\"return_code\":\"0\",\"data\":["
                + "{\"teacher_name\":\"李老师\",\"score\":\"98\"},{\"teacher_name\":\"王老师\",\"score\":\"88\"}]}");
        LovepointsRankActivity activity = Robolectric.buildActivity(LovepointsRankActivity.class).setup().get();
        // The wait is on the second row and the assert on the first, so both teachers have to be
        // rendered.
        waitForText(activity, "王老师");
        assertNotNull(findText(activity.getWindow().getDecorView(), "李老师"));
    }

    @Test
    public void broadcastsListAndOpenTheArticle() throws Exception {
        backend.reply("GET /sb/behavior_score/notice/list", "{\"return_code\":\"0\",\"data\":["
                + "{\"_id\":\"b1\",\"title\":\"本月积分之星\",\"created_at\":" + NOW + "}]}");
        LovePointsDynamicBroadcastsActivity activity = Robolectric.buildActivity(LovePointsDynamicBroadcastsActivity.class).setup().get();
        waitForText(activity, "本月积分之星");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.getChildAt(0).performClick();
        Intent h5 = shadowOf(activity).getNextStartedActivity();
        assertEquals(PureH5Activity.class.getName(), h5.getComponent().getClassName());
        // Bundle.toString covers every extra, so "id=b1" may appear in any extra, for example
        // inside a url.
        assertTrue(h5.getExtras().toString().contains("id=b1"));
    }

    @Test
    public void instructionScreenClosesFromItsBackItem() {
        LovePointsIntructionActivity activity = Robolectric.buildActivity(LovePointsIntructionActivity.class).setup().get();
        assertNotNull(findText(activity.getWindow().getDecorView(), "积分说明"));
        ((ViewGroup) activity.findViewById(R.id.left_layout)).getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * type alternates with parity (i % 2), score and content carry i. For example, record(1, t)
     * has type "1", score "1" and content 记录1, which the list titles "师德 扣1分".
     */
    private static String record(int i, long createdAt) {
        return "{\"type\":\"" + (i % 2) + "\",\"parent_template_name\":\"师德\",\"score\":\"" + i + "\","
                + "\"content\":\"记录" + i + "\",\"created_at\":" + createdAt + "}";
    }

    /**
     * requests returns every recorded request for the key in order, so the last one is the newest.
     */
    private RecordedRequest lastRequest(String methodAndPath) {
        List<RecordedRequest> found = backend.requests(methodAndPath);
        return found.get(found.size() - 1);
    }

    /**
     * Reflection reads SwipeRefreshLayout's private mListener and calls onRefresh directly: the
     * same callback a swipe runs, with no gesture or animation. It depends on that field name in
     * the support library.
     */
    private static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    private static String content(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition only finds positions that are laid out, so callers read
        // rows near the top.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvContent)).getText().toString();
    }

    @Test
    public void historyShowsNewestFirstRefreshesNewerAndLoadsOlderPages() throws Exception {
        StringBuilder page = new StringBuilder();
        // Records 10 down to 1 get created_at NOW - i*30 days, so the reply runs oldest (10,
        // NOW-300d) to newest (1, NOW-30d), and position 0 must still be 记录1.
        for (int i = 10; i >= 1; i--) {
            page.append(i == 10 ? "" : ",").append(record(i, NOW - i * 30 * DAY));
        }
        backend.reply("GET /sb/behavior_score/history/list", "{\"return_code\":\"0\",\"data\":[" + page + "]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LovePointsOldDetailAvtivity.class).putExtra("teacher_id", "u1");
        LovePointsOldDetailAvtivity activity = Robolectric.buildActivity(LovePointsOldDetailAvtivity.class, intent).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitForText(activity, "记录1");
        assertEquals("记录1", content(list, 0));
        assertEquals("师德 扣1分", ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        // The first load asks with max_pos=0.
        assertTrue(backend.request("GET /sb/behavior_score/history/list").getPath().contains("max_pos=0"));

        backend.reply("GET /sb/behavior_score/history/list", "{\"return_code\":\"0\",\"data\":[" + record(0, NOW) + "]}");
        pullToRefresh((SwipeRefreshLayout) activity.findViewById(R.id.swipeRefreshLayout));
        waitForText(activity, "记录0");
        // The refresh asks for records newer than the newest one shown, so max_pos is record 1's
        // created_at, NOW - 30*DAY.
        assertTrue(lastRequest("GET /sb/behavior_score/history/list").getPath().contains("max_pos=" + (NOW - 30 * DAY)));

        backend.reply("GET /sb/behavior_score/history/list", "{\"return_code\":\"0\",\"data\":[" + record(11, NOW - 400 * DAY) + "]}");
        // Scrolling to the last row is what starts loading the older page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter's getCount counts records: 10 first-page records, 1 from the refresh
                // and 1 older record make 12.
                return ((LovePointOldDetailAdapter) list.getAdapter()).getCount() == 12;
            }
        });
        // The older page is requested below the oldest record shown, so min_pos is record 10's
        // created_at, NOW - 300*DAY.
        assertTrue(lastRequest("GET /sb/behavior_score/history/list").getPath().contains("min_pos=" + (NOW - 300 * DAY)));
    }
}
