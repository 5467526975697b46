/*
 * Drives the work-notice screens under Robolectric against a scripted HTTP backend. Each test
 * registers canned JSON replies by method and path, builds an activity, and waits for text to
 * appear in its views. It then checks both what the screen shows and which requests reached the
 * server. Replies can be replaced mid-test, which is how a reload, a load-more or a refresh after
 * publishing gets different data. The helpers notice and page build list JSON with predictable ids
 * and times, and findText and waitForText find views by exact text. noticeWithImage and
 * rangeResult feed back the results the range and image-picker screens would return.
 */
package com.app.cmandroid.phone.worknotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.cmandroid.phone.worknotification.activity.WNPublishRangeActivity;
import com.app.cmandroid.phone.worknotification.activity.WNPublishTeachingWeeklyActivity;
import com.app.cmandroid.phone.worknotification.activity.WNPublishWorkNoticeActivity;
import com.app.cmandroid.phone.worknotification.activity.WNReadUnreadActivity;
import com.app.cmandroid.phone.worknotification.activity.WNWorkNotificationActivity;
import com.app.cmandroid.phone.worknotification.adapter.WNWorkNotificationAdapter;
import com.app.cmandroid.phone.worknotification.model.WNSelectableTeacherEntity;
import com.cmcc.hbb.android.phone.teachers.TestBackend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class WorkNotificationTest {
    /**
     * Format arguments in order: the id number, the content number, creator_id, created_at and
     * is_reader. user_id is always u1, so a creator of u2 makes someone else's notice and a
     * creator of u1 makes the user's own.
     */
    private static final String NOTICE = "{\"_id\":\"n%d\",\"type\":2,\"label\":1,\"user_id\":\"u1\",\"school_id\":\"s1\","
            + "\"content\":\"通知%d\",\"creator_id\":\"%s\",\"creator_display_name\":\"李园长\",\"creator_role_name\":\"园长\","
            + "\"created_at\":%d,\"is_reader\":%d}";
    /**
     * A bare success reply for calls whose answer is only checked for return_code "0".
     */
    private static final String OK = "{\"return_code\":\"0\"}";

    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void setUp() {
        // As after a logout, so that the login opens this test's own databases and not a cache
        // left by an earlier test.
        backend.login();
    }

    /**
     * created_at falls as i rises (2000 - i), so notice 1 is the newest. For example, page(1, 10)
     * runs from created_at 1999 for 通知1 down to 1990 for 通知10.
     */
    private static String notice(int i, String creator, int read) {
        return String.format(NOTICE, i, i, creator, 2000 - i, read);
    }

    /**
     * A success reply listing count notices numbered from "from", all created by u2 and unread.
     * For example, page(11, 3) gives n11 to n13 with created_at 1989 to 1987.
     */
    private static String page(int from, int count) {
        StringBuilder data = new StringBuilder();
        for (int i = from; i < from + count; i++) {
            // A comma goes before every entry but the first.
            data.append(data.length() == 0 ? "" : ",").append(notice(i, "u2", 0));
        }
        return "{\"return_code\":\"0\",\"data\":[" + data + "]}";
    }

    /** The first visible view under root that shows this text, or null. */
    public static View findText(View root, String text) {
        // A view that is not VISIBLE hides its whole subtree, so text under a hidden parent is not
        // found even if the child itself is VISIBLE.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Whole-text equality, not contains, so a search for 通知1 does not stop at 通知10 or 通知11.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // Depth-first in child order, returning the first hit, so when two views share a text the
        // earliest in the tree wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Polls through TestBackend.waitUntil until findText succeeds. The tree under root is searched
     * afresh on each poll, so views an adapter or a state change adds later are found.
     */
    public static void waitForText(final View root, final String text) throws Exception {
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return findText(root, text) != null;
            }
        });
    }

    /**
     * All recorded paths for one method and path, one per line, or an empty string if none. A
     * contains check therefore passes if any of those calls carried the query part, such as
     * min_pos from the load-more call after the first load.
     */
    private String paths(String methodAndPath) {
        StringBuilder paths = new StringBuilder();
        for (RecordedRequest request : backend.requests(methodAndPath)) {
            paths.append(request.getPath()).append('\n');
        }
        return paths.toString();
    }

    /**
     * The root of the activity's first fragment, which these tests use as the received tab; index
     * 1 is used as the published tab, so both depend on fragment order.
     */
    private static View receivedPage(WNWorkNotificationActivity activity) {
        return activity.getSupportFragmentManager().getFragments().get(0).getView();
    }

    @Test
    public void receivedListLoadsMoreFromLastCreatedAt() throws Exception {
        // First load: 通知1 to 通知10, with created_at 1999 down to 1990.
        backend.reply("GET /sb/schoolwork/notice", page(1, 10));
        WNWorkNotificationActivity activity = Robolectric.buildActivity(WNWorkNotificationActivity.class).setup().get();
        View page = receivedPage(activity);
        waitForText(page, "通知1");
        assertTrue(paths("GET /sb/schoolwork/notice").contains("type=2"));

        // Replaced before scrolling so that the load-more request gets n11 to n13 instead of the
        // first page again.
        backend.reply("GET /sb/schoolwork/notice", page(11, 3));
        final RecyclerView list = page.findViewById(R.id.recycler_view);
        final WNWorkNotificationAdapter adapter = (WNWorkNotificationAdapter) list.getAdapter();
        // Reaching the last row is what asks for more.
        list.scrollToPosition(adapter.getItemCount() - 1);
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // 10 rows from the first load plus 3 appended.
                return adapter.getDataSize() == 13;
            }
        });
        // min_pos carries the created_at of the last row held: 2000 - 10 = 1990.
        assertTrue(paths("GET /sb/schoolwork/notice").contains("min_pos=1990"));
        // The first row is still 通知1, so the new rows were appended rather than replacing the
        // list.
        assertEquals("通知1", adapter.getDatas().get(0).getContent());
    }

    @Test
    public void cachedFirstPageShowsWhenServerFails() throws Exception {
        // The first activity loads three notices. Waiting for 通知1 makes sure that load has
        // finished before the second activity starts.
        backend.reply("GET /sb/schoolwork/notice", page(1, 3));
        waitForText(receivedPage(Robolectric.buildActivity(WNWorkNotificationActivity.class).setup().get()), "通知1");

        // The server now fails, yet the second screen is expected to show the earlier rows and no
        // error state.
        backend.reply("GET /sb/schoolwork/notice", "{\"return_code\":\"1\",\"error_msg\":\"busy\"}");
        View page = receivedPage(Robolectric.buildActivity(WNWorkNotificationActivity.class).setup().get());
        waitForText(page, "通知1");
        assertNull(findText(page, "数据加载失败"));
    }

    @Test
    public void failedLoadShowsErrorAndRetryReloads() throws Exception {
        backend.reply("GET /sb/schoolwork/notice", "{\"return_code\":\"1\",\"error_msg\":\"busy\"}");
        View page = receivedPage(Robolectric.buildActivity(WNWorkNotificationActivity.class).setup().get());
        waitForText(page, "数据加载失败");

        // Changed before the retry so that the reload succeeds with two notices.
        backend.reply("GET /sb/schoolwork/notice", page(1, 2));
        // The retry control is taken as the last child of the error text's parent, so this depends
        // on that layout keeping it last.
        ViewGroup state = (ViewGroup) findText(page, "数据加载失败").getParent();
        state.getChildAt(state.getChildCount() - 1).performClick();
        waitForText(page, "通知2");
    }

    @Test
    public void emptyListShowsNothingReceived() throws Exception {
        // An empty data array, not a failure, gives the empty-list text.
        backend.reply("GET /sb/schoolwork/notice", "{\"return_code\":\"0\",\"data\":[]}");
        waitForText(receivedPage(Robolectric.buildActivity(WNWorkNotificationActivity.class).setup().get()), "还没有收到通知");
    }

    @Test
    public void confirmReceivedTurnsRowRead() throws Exception {
        // One unread notice (is_reader 0) from u2, and the receipt POST is answered with OK.
        backend.reply("GET /sb/schoolwork/notice", page(1, 1)).reply("POST /sb/schoolwork/notice/receipts", OK);
        View page = receivedPage(Robolectric.buildActivity(WNWorkNotificationActivity.class).setup().get());
        waitForText(page, "确认收到");
        findText(page, "确认收到").performClick();
        // Once the receipt succeeds, the row switches from 确认收到 to the read/unread link.
        waitForText(page, "查看已读未读");
        // The receipt body names the notice by its id n1.
        assertTrue(backend.request("POST /sb/schoolwork/notice/receipts").getBody().readUtf8().contains("\"id\":\"n1\""));
        // No 删除 here, since this notice's creator u2 is not its user_id u1.
        assertNull(findText(page, "删除"));
    }

    @Test
    public void ownNoticeIsDeletedAfterConfirm() throws Exception {
        // An own notice, with creator u1 equal to user_id u1 and is_reader 1; in these tests only
        // such a row shows 删除.
        backend.reply("GET /sb/schoolwork/notice", "{\"return_code\":\"0\",\"data\":[" + notice(1, "u1", 1) + "]}")
                .reply("DELETE /sb/schoolwork/notice", OK);
        View page = receivedPage(Robolectric.buildActivity(WNWorkNotificationActivity.class).setup().get());
        waitForText(page, "删除");
        findText(page, "删除").performClick();
        // The delete is confirmed in a dialog; 确定 there sends the DELETE.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        final RecyclerView list = page.findViewById(R.id.recycler_view);
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The row leaves the adapter once the delete succeeds.
                return ((WNWorkNotificationAdapter) list.getAdapter()).getDataSize() == 0;
            }
        });
        // The id travels in the query string as ids=n1, not in a body.
        assertTrue(backend.request("DELETE /sb/schoolwork/notice").getPath().contains("ids=n1"));
    }

    @Test
    public void rightMenuOpensTeachingWeekly() throws Exception {
        backend.reply("GET /sb/schoolwork/notice", page(1, 1));
        WNWorkNotificationActivity activity = Robolectric.buildActivity(WNWorkNotificationActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.right_layout)).getChildAt(0).performClick();
        // The first child of right_layout opens a popup menu, which Robolectric's application
        // shadow reports as the latest popup.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        findText(menu.getContentView(), "教学周报").performClick();
        // Choosing an entry closes the menu before the weekly publish screen starts.
        assertFalse(menu.isShowing());
        assertEquals(WNPublishTeachingWeeklyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void publishedNoticeShowsOnRefreshedPublishedTab() throws Exception {
        // Both tabs read the same GET path, so this one reply feeds the received tab and the
        // published tab alike.
        backend.reply("GET /sb/schoolwork/notice", page(1, 1));
        WNWorkNotificationActivity activity = Robolectric.buildActivity(WNWorkNotificationActivity.class).setup().get();
        View published = activity.getSupportFragmentManager().getFragments().get(1).getView();
        waitForText(published, "通知1");

        // Swapped before publishing so that the refresh after the result returns 通知7.
        backend.reply("GET /sb/schoolwork/notice", "{\"return_code\":\"0\",\"data\":[" + notice(7, "u1", 1) + "]}");
        ((ViewGroup) activity.findViewById(R.id.right_layout)).getChildAt(0).performClick();
        findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "工作通知").performClick();
        // Robolectric only records the started intent, so the publish screen itself never runs and
        // sends no PUT here.
        Intent publish = shadowOf(activity).getNextStartedActivity();
        assertEquals(WNPublishWorkNoticeActivity.class.getName(), publish.getComponent().getClassName());
        // Feeding RESULT_OK back from the publish screen is what makes the published tab reload.
        shadowOf(activity).receiveResult(publish, Activity.RESULT_OK, null);
        waitForText(published, "通知7");
    }

    @Test
    public void rangeListsOtherTeachersAndReturnsSelection() throws Exception {
        // Three teachers, u1 among them.
        backend.reply("GET /sb/school/teachers", "{\"return_code\":\"0\",\"data\":["
                + "{\"user_id\":\"u1\",\"user_display_name\":\"王老师\",\"role_name\":\"老师\"},"
                + "{\"user_id\":\"u2\",\"user_display_name\":\"李老师\",\"role_name\":\"老师\"},"
                + "{\"user_id\":\"u3\",\"user_display_name\":\"赵园长\",\"role_name\":\"园长\"}]}");
        // Starts with an empty earlier selection.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WNPublishRangeActivity.class)
                .putExtra(WNPublishRangeActivity.PARAM_RANGE_DATAS, new ArrayList<WNSelectableTeacherEntity>());
        WNPublishRangeActivity range = Robolectric.buildActivity(WNPublishRangeActivity.class, intent).setup().get();
        View root = range.getWindow().getDecorView();
        // 已选0/2人 counts two selectable teachers out of three returned. u1 is left out, as the
        // result starting at u2 below also shows, while 赵园长 (u3) stays listed.
        waitForText(root, "已选0/2人");
        assertNotNull(findText(root, "赵园长"));
        View ok = range.findViewById(R.id.right_text);
        // With nothing chosen, the confirm button is disabled.
        assertFalse(ok.isEnabled());

        // Select-all picks every listed teacher, 2 of 2.
        range.findViewById(R.id.ivSelectAll).performClick();
        assertNotNull(findText(root, "已选2/2人"));
        assertTrue(ok.isEnabled());
        ok.performClick();
        // The chosen teachers come back under the same extra key they were passed in with; the
        // cast is unchecked.
        ArrayList<WNSelectableTeacherEntity> result = (ArrayList<WNSelectableTeacherEntity>)
                shadowOf(range).getResultIntent().getSerializableExtra(WNPublishRangeActivity.PARAM_RANGE_DATAS);
        assertEquals(2, result.size());
        assertEquals("u2", result.get(0).user_id);
        assertTrue(result.get(0).selected && result.get(1).selected);
    }

    /**
     * Builds an intent as the range screen returns it, with one WNSelectableTeacherEntity per id,
     * each marked selected, under PARAM_RANGE_DATAS.
     */
    private static Intent rangeResult(String... userIds) {
        ArrayList<WNSelectableTeacherEntity> teachers = new ArrayList<>();
        for (String userId : userIds) {
            WNSelectableTeacherEntity teacher = new WNSelectableTeacherEntity();
            teacher.user_id = userId;
            teacher.selected = true;
            teachers.add(teacher);
        }
        return new Intent().putExtra(WNPublishRangeActivity.PARAM_RANGE_DATAS, teachers);
    }

    /**
     * Writes a real 40 by 30 PNG into the app cache dir, so that the publish flow has a decodable
     * file to compress and upload, and returns its absolute path.
     */
    private static String image(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        // Closed before the path is handed out, so the bytes are on disk.
        out.close();
        return file.getAbsolutePath();
    }

    /**
     * Brings a work-notice publish screen to the point of sending. The text is typed, a range of
     * one teacher (u2) is fed back from the range screen, and one image is fed back from the
     * picker opened by the first cell of the image grid.
     */
    private WNPublishWorkNoticeActivity noticeWithImage() throws Exception {
        final WNPublishWorkNoticeActivity activity = Robolectric.buildActivity(WNPublishWorkNoticeActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etContent)).setText("明天放假");
        // Clicking the range label starts the range screen; its intent is taken back and answered
        // with u2.
        activity.findViewById(R.id.tvRange).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, rangeResult("u2"));
        ArrayList<String> images = new ArrayList<>();
        images.add(image("a.png"));
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // output_list is the extra key the picked paths are fed back under.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("output_list", images));
        // The range label counts one range, and send is enabled.
        assertEquals("已选1个范围", ((TextView) activity.findViewById(R.id.tvRange)).getText().toString());
        assertTrue(activity.findViewById(R.id.right_text).isEnabled());
        return activity;
    }

    @Test
    public void publishWorkNoticeUploadsImageThenPosts() throws Exception {
        // The md5 in the upload reply is what must show up in the later PUT body, which proves the
        // upload ran first and fed the post.
        backend.reply("POST /upload", "{\"ret\":true,\"info\":{\"md5\":\"md5-a\"}}")
                .reply("PUT /sb/schoolwork/notice", "{\"return_code\":\"0\",\"_id\":\"n9\"}");
        final WNPublishWorkNoticeActivity activity = noticeWithImage();
        activity.findViewById(R.id.right_text).performClick();
        // Finishing is taken as the sign that the publish completed.
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String body = backend.request("PUT /sb/schoolwork/notice").getBody().readUtf8();
        // label 1 marks a work notice (the weekly report below uses 3). The image appears by the
        // md5 the upload returned, the teacher list holds just u2, and need_send_sms is sent as
        // the string "1".
        assertTrue(body, body.contains("\"label\":1") && body.contains("明天放假") && body.contains("md5-a")
                && body.contains("\"teachers\":[\"u2\"]") && body.contains("\"need_send_sms\":\"1\""));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rejectedUploadStopsPublish() throws Exception {
        // The PUT reply is still registered, so a missing PUT comes from the refused upload and
        // not from a missing reply.
        backend.reply("POST /upload", "{\"ret\":false}")
                .reply("PUT /sb/schoolwork/notice", "{\"return_code\":\"0\",\"_id\":\"n9\"}");
        final WNPublishWorkNoticeActivity activity = noticeWithImage();
        activity.findViewById(R.id.right_text).performClick();
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "发布失败".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // No PUT was recorded; request is expected to give null when no such call arrived.
        assertNull(backend.request("PUT /sb/schoolwork/notice"));
        // The screen stays open after the failure.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void noticeIsPublishedEvenWhenItsImageCannotBeCompressed() throws Exception {
        // A plain file where the compressor wants its folder, so the compression fails.
        new File(RuntimeEnvironment.getApplication().getCacheDir(), "compress").createNewFile();
        // Only the PUT is answered; no upload reply is set.
        backend.reply("PUT /sb/schoolwork/notice", "{\"return_code\":\"0\",\"_id\":\"n9\"}");
        final WNPublishWorkNoticeActivity activity = noticeWithImage();
        activity.findViewById(R.id.right_text).performClick();
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        // The typed text still reaches the server.
        assertTrue(backend.request("PUT /sb/schoolwork/notice").getBody().readUtf8().contains("明天放假"));
    }

    @Test
    public void publishTeachingWeeklyNeedsEveryField() throws Exception {
        backend.reply("PUT /sb/schoolwork/notice", "{\"return_code\":\"0\",\"_id\":\"w1\"}");
        final WNPublishTeachingWeeklyActivity activity = Robolectric.buildActivity(WNPublishTeachingWeeklyActivity.class).setup().get();
        View send = activity.findViewById(R.id.right_text);
        ((EditText) activity.findViewById(R.id.etContent)).setText("本周学习儿歌");
        ((EditText) activity.findViewById(R.id.etSummary)).setText("表现很好");
        activity.findViewById(R.id.tvRange).performClick();
        // Two teachers are chosen. With content, summary and range set but etSummary_extend empty,
        // send stays disabled.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, rangeResult("u2", "u3"));
        assertFalse(send.isEnabled());
        ((EditText) activity.findViewById(R.id.etSummary_extend)).setText("下周画画");
        // Filling the last field is what enables send.
        assertTrue(send.isEnabled());

        send.performClick();
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        String body = backend.request("PUT /sb/schoolwork/notice").getBody().readUtf8();
        // label 3 marks the weekly report, and the body carries the extra field and both teachers
        // in order.
        assertTrue(body, body.contains("\"label\":3") && body.contains("下周画画") && body.contains("\"teachers\":[\"u2\",\"u3\"]"));
    }

    /**
     * Answers the detail GET with the given JSON and opens the read/unread screen for notice n1
     * with param_type 1.
     */
    private WNReadUnreadActivity readUnread(String detail) {
        backend.reply("GET /sb/schoolwork/notice/detail", "{\"return_code\":\"0\",\"data\":" + detail + "}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WNReadUnreadActivity.class)
                .putExtra("param_type", 1).putExtra("param_wn_id", "n1");
        return Robolectric.buildActivity(WNReadUnreadActivity.class, intent).setup().get();
    }

    @Test
    public void readUnreadListsTeachersAndNotifiesAgainOnceInFiveMinutes() throws Exception {
        backend.reply("PUT /sb/schoolwork/notice/receipts/push", OK);
        // One reader (u2) and one unreader (u3), which give the tab counts 已读(1) and 未读(1).
        WNReadUnreadActivity activity = readUnread("{\"_id\":\"n1\",\"type\":1,"
                + "\"readers\":[{\"teacher_id\":\"u2\",\"real_name\":\"李老师\",\"role_name\":\"老师\",\"reader_time\":1500000000000}],"
                + "\"unreaders\":[{\"teacher_id\":\"u3\",\"real_name\":\"赵老师\",\"role_name\":\"老师\"}]}");
        View root = activity.getWindow().getDecorView();
        waitForText(root, "未读(1)");
        assertNotNull(findText(root, "已读(1)"));
        assertNotNull(findText(root, "赵老师"));
        // The detail is asked for by id=n1 in the query.
        assertTrue(backend.request("GET /sb/schoolwork/notice/detail").getPath().contains("id=n1"));

        // tvSend sends the reminder PUT, and success shows 操作成功.
        activity.findViewById(R.id.tvSend).performClick();
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "操作成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The reminder body names n1.
        assertTrue(backend.request("PUT /sb/schoolwork/notice/receipts/push").getBody().readUtf8().contains("n1"));
        // A second press right away is refused with the too-frequent toast; the wait only ends
        // once the latest toast changes to that text.
        activity.findViewById(R.id.tvSend).performClick();
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "提醒太频繁，请稍后再试".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void noticeWithoutReadersIsReportedDeleted() throws Exception {
        // With empty readers and unreaders, the screen reports the notice as deleted in a dialog.
        WNReadUnreadActivity activity = readUnread("{\"_id\":\"n1\",\"type\":1,\"readers\":[],\"unreaders\":[]}");
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null
                        && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "该通知已被删除") != null;
            }
        });
        // The screen also sets RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
