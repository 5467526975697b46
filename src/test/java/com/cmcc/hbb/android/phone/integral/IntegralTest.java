/*
 * Robolectric tests for the integral (shell points) screens, run against TestBackend, which
 * answers each "METHOD /path" key with JSON the test set and records every request. Most tests set
 * their replies before building the activity, because the activity sends its requests during
 * setup. They then run the main looper with waitForText until the expected text appears, and check
 * views, the started intent or the recorded request paths. setUp logs a teacher in first, so every
 * screen has a current user and its own fresh databases.
 */
package com.cmcc.hbb.android.phone.integral;

import static com.app.cmandroid.phone.worknotification.WorkNotificationTest.findText;
import static com.app.cmandroid.phone.worknotification.WorkNotificationTest.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.integral.common.activity.IntegralRankPTActivity;
import com.cmcc.hbb.android.phone.integral.common.activity.IntegralTaskActivity;
import com.cmcc.hbb.android.phone.integral.common.activity.ShellDetailActivity;
import com.cmcc.hbb.android.phone.integral.common.adapter.ShellDetailAdapter;
import com.cmcc.hbb.android.phone.teachers.TestBackend;
import com.cmcc.hbb.android.phone.teachers.main.activity.MainForIntegralActivity;
import com.cmcc.hbb.android.phone.teachers.main.fragment.MineFragment;
import com.hx.hbb.phone.widget.PageTabView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class IntegralTest {
    /**
     * Holds one task type with two tasks: one unfinished (is_finish 0) and one finished (1). The
     * first test expects the finished task's button to read 已完成 and be disabled, and the
     * unfinished one to read 去完成. The shell value 120 and the ranking 5 are the numbers the
     * assertions compare against.
     */
    private static final String TASKS = "{\"return_code\":\"0\",\"data\":{\"shell\":120,\"ranking\":5,\"task_types\":["
            + "{\"title\":\"新手任务\",\"tasks\":[{\"lable\":\"上传头像\",\"description\":\"+10贝壳\",\"is_finish\":0,\"action\":\"uploadUserPhoto\"},"
            + "{\"lable\":\"修改密码\",\"description\":\"+5贝壳\",\"is_finish\":1,\"action\":\"changePassword\"}]}]}}";

    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void setUp() {
        // As after a logout, so that the login opens this test's own databases and not a cache
        // left by an earlier test.
        backend.login();
    }

    /**
     * Joins the full path, query included, of each recorded request to that key, one per line and
     * in arrival order, so a test can look for query parameters with contains.
     */
    private String paths(String methodAndPath) {
        StringBuilder paths = new StringBuilder();
        for (RecordedRequest request : backend.requests(methodAndPath)) {
            paths.append(request.getPath()).append('\n');
        }
        return paths.toString();
    }

    @Test
    public void tasksShowShellRankingAndOpenTheTaskPage() throws Exception {
        backend.reply("GET /sb/integral/task", TASKS);
        IntegralTaskActivity activity = Robolectric.buildActivity(IntegralTaskActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        waitForText(root, "上传头像");
        assertEquals("120", ((TextView) activity.findViewById(R.id.tvShell)).getText().toString());
        assertEquals("5", ((TextView) activity.findViewById(R.id.tvRanking)).getText().toString());
        assertNotNull(findText(root, "新手任务"));
        assertFalse(findText(root, "已完成").isEnabled());

        // The intent from 去完成 must carry select_tab_index "4"; taskPageOpensOnTheTabItNames checks
        // that this index opens MineFragment.
        findText(root, "去完成").performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainForIntegralActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("select_tab_index"));
    }

    @Test
    public void tasksComeFromTheLocalStoreWhenTheServerFails() throws Exception {
        // The first activity loads the tasks successfully, which gives the local store something
        // to hold; the order of these two steps matters.
        backend.reply("GET /sb/integral/task", TASKS);
        waitForText(Robolectric.buildActivity(IntegralTaskActivity.class).setup().get().getWindow().getDecorView(), "上传头像");

        // The second reply fails with return_code "1", yet the second activity still shows the
        // tasks and shell 120, so these can only have come from what the first load stored.
        backend.reply("GET /sb/integral/task", "{\"return_code\":\"1\",\"error_msg\":\"busy\"}");
        IntegralTaskActivity activity = Robolectric.buildActivity(IntegralTaskActivity.class).setup().get();
        waitForText(activity.getWindow().getDecorView(), "上传头像");
        assertEquals("120", ((TextView) activity.findViewById(R.id.tvShell)).getText().toString());
    }

    @Test
    public void taskPageOpensOnTheTabItNames() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainForIntegralActivity.class)
                .putExtra("select_tab_index", "4");
        MainForIntegralActivity activity = Robolectric.buildActivity(MainForIntegralActivity.class, intent).setup().get();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        assertTrue(shown instanceof MineFragment);
    }

    @Test
    public void rankShowsTeachersThenParents() throws Exception {
        backend.reply("GET /sb/integral/rank", "{\"return_code\":\"0\",\"data\":["
                + "{\"top\":1,\"score\":300,\"user_name\":\"李老师\"},{\"top\":11,\"score\":20,\"user_name\":\"赵老师\"}]}");
        IntegralRankPTActivity activity = Robolectric.buildActivity(IntegralRankPTActivity.class).setup().get();
        // The fragment at index 0 is the teacher list and the one at index 1 is the parent list.
        // Both fragments receive the same reply body, and their requests differ only in
        // client_role, 0 or 1, as checked at the end.
        View teachers = activity.getSupportFragmentManager().getFragments().get(0).getView();
        waitForText(teachers, "李老师");
        assertNotNull(findText(teachers, "300分"));
        // 11 is the top value of the second entry, so this checks that a rank number from the data
        // is shown.
        assertNotNull(findText(teachers, "11"));
        assertNotNull(findText(teachers, "老师"));

        ((PageTabView) activity.findViewById(R.id.ptvTab)).setSelectItemIndex(1);
        View parents = activity.getSupportFragmentManager().getFragments().get(1).getView();
        waitForText(parents, "家长");
        assertTrue(paths("GET /sb/integral/rank").contains("client_role=0"));
        assertTrue(paths("GET /sb/integral/rank").contains("client_role=1"));
    }

    @Test
    public void failedRankShowsLoadError() throws Exception {
        backend.reply("GET /sb/integral/rank", "{\"return_code\":\"1\",\"error_msg\":\"busy\"}");
        IntegralRankPTActivity activity = Robolectric.buildActivity(IntegralRankPTActivity.class).setup().get();
        waitForText(activity.getSupportFragmentManager().getFragments().get(0).getView(), "数据加载失败");
    }

    @Test
    public void anEmptyRankAndAnEmptyShellDetailShowTheEmptyView() throws Exception {
        // reply returns the backend itself, so replies can be chained. The task reply is needed
        // because ShellDetailActivity also fetches the task data for its total.
        backend.reply("GET /sb/integral/rank", "{\"return_code\":\"0\",\"data\":[]}")
                .reply("GET /sb/integral/detail", "{\"return_code\":\"0\",\"data\":[]}")
                .reply("GET /sb/integral/task", TASKS);
        String empty = RuntimeEnvironment.getApplication().getString(R.string.common_empty_message);
        IntegralRankPTActivity rank = Robolectric.buildActivity(IntegralRankPTActivity.class).setup().get();
        waitForText(rank.getSupportFragmentManager().getFragments().get(0).getView(), empty);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShellDetailActivity.class).putExtra("param_shell_total", "0");
        waitForText(Robolectric.buildActivity(ShellDetailActivity.class, intent).setup().get().getWindow().getDecorView(), empty);
    }

    /**
     * Builds record i with score i and operate 2 for record 1, or 1 for the others. The next test
     * expects record 1 to show as "-1", so operate 2 is displayed as a deduction.
     */
    private static String detail(int i, long finishTime) {
        return "{\"task_label\":\"任务" + i + "\",\"operate\":\"" + (i == 1 ? 2 : 1) + "\",\"score\":" + i + ",\"finish_time\":" + finishTime + "}";
    }

    @Test
    public void shellDetailShowsTotalAndPagesOlderRecords() throws Exception {
        // Ten records with finish_time 2000 - i, that is 1999 down to 1990, newest first.
        StringBuilder page = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            page.append(i == 1 ? "" : ",").append(detail(i, 2000 - i));
        }
        backend.reply("GET /sb/integral/detail", "{\"return_code\":\"0\",\"data\":[" + page + "]}")
                .reply("GET /sb/integral/task", TASKS);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShellDetailActivity.class).putExtra("param_shell_total", "0");
        ShellDetailActivity activity = Robolectric.buildActivity(ShellDetailActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        waitForText(root, "任务1");
        assertNotNull(findText(root, "-1"));
        // The 120 is the shell value from the TASKS reply, not the "0" passed in
        // param_shell_total.
        waitForText(root, "120");
        // The first page is requested with max_pos=0.
        assertTrue(backend.request("GET /sb/integral/detail").getPath().contains("max_pos=0"));

        // The reply is replaced before scrolling, so that the next-page request gets record 11.
        backend.reply("GET /sb/integral/detail", "{\"return_code\":\"0\",\"data\":[" + detail(11, 1000) + "]}");
        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Runs the main looper for up to 10 s until the adapter holds 11 items, the first page's
        // 10 plus the one older record.
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ShellDetailAdapter) list.getAdapter()).getCount() == 11;
            }
        });
        // The older page is requested from min_pos=1990, the finish_time of the last record on the
        // first page (i = 10, 2000 - 10).
        assertTrue(paths("GET /sb/integral/detail").contains("min_pos=1990"));
    }
}
