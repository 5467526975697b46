/*
 * Robolectric tests for class moments. They cover the classroom feed in MainActivity (likes,
 * sharing, refresh, load-more and deletions), the moment detail with comments, search, the
 * approval list, read counts with re-reminders, pushed alerts, and the presenter's delete call.
 * Tests register canned replies with TestBackend, build activities with setup(), and poll with
 * waitUntil until asynchronous results reach the views. Activities started by the code under test
 * are built from the recorded intents. Moments created by u1 are treated as the teacher's own,
 * which is what makes the delete controls appear.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.TeacherApplication;
import com.cmcc.hbb.android.phone.teachers.TestBackend;
import com.cmcc.hbb.android.phone.teachers.msgcenter.Screens;
import com.cmcc.hbb.android.phone.teachers.base.broadcastreceiver.HbbPushMessegerReceiver;
import com.cmcc.hbb.android.phone.teachers.classmoment.presenter.ClassGroupPresenter;
import com.cmcc.hbb.android.phone.teachers.classmoment.view.IClassGroupOptView;
import com.cmcc.hbb.android.phone.teachers.classmoment.view.activity.ClassGroupAlertActivity;
import com.cmcc.hbb.android.phone.teachers.classmoment.view.activity.ClassGroupInfoActivity;
import com.cmcc.hbb.android.phone.teachers.classmoment.view.activity.InformCountActivity;
import com.cmcc.hbb.android.phone.teachers.classmoment.view.activity.MyCheckActivity;
import com.cmcc.hbb.android.phone.teachers.find.view.fragment.WebH5Activity;
import com.cmcc.hbb.android.phone.teachers.main.activity.ClassGroupDetailActivity;
import com.cmcc.hbb.android.phone.teachers.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.teachers.main.activity.SearchActivity;
import com.cmcc.hbb.android.phone.teachers.main.activity.SearchCategroyActivity;
import com.cmcc.hbb.android.phone.teachers.main.adapter.ClassroomAdapter;
import com.telvavex.hbb.domain.classmoment.models.PushMessageCollection;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * Class moments: the classroom feed and what hangs on its moments.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassMomentTest {
    /**
     * One moment, m1, by another teacher, u2, not yet liked (already_thumbup 0).
     */
    static final String FEED = "{\"return_code\":\"0\",\"data\":[{\"business_id\":\"m1\",\"business_type\":1,\"created_at\":1000,"
            + "\"dataObj\":{\"moment_id\":\"m1\",\"class_id\":\"c1\",\"content\":\"春游照片\",\"creator_id\":\"u2\","
            + "\"creator_display_name\":\"李老师\",\"label_type\":1,\"resource_type\":0,\"already_thumbup\":0,\"created_at\":1000}}]}";
    /**
     * Moment m1 by u1 with one comment, cm1, also by u1. The tests expect delete controls for
     * both, treating u1 as the logged-in teacher.
     */
    static final String OWN_MOMENT = "{\"moment_id\":\"m1\",\"class_id\":\"c1\",\"content\":\"春游照片\",\"creator_id\":\"u1\","
            + "\"creator_display_name\":\"王老师\",\"label_type\":1,\"resource_type\":0,\"created_at\":1000,"
            + "\"comments\":[{\"comment_id\":\"cm1\",\"moment_id\":\"m1\",\"content\":\"我的评论\",\"creator_id\":\"u1\",\"reply_to_user_id\":\"\"}]}";
    /**
     * Empty data, queued after a feed reply so that later feed loads get no moments.
     */
    static final String NONE = "{\"return_code\":\"0\",\"data\":[]}";
    static final String OK = "{\"return_code\":\"0\"}";

    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void setUp() {
        backend.login();
    }

    @Test
    public void classroomFeedShowsTheMomentsOfTheClassAndLikesOne() throws Exception {
        backend.reply("GET /sb/classroom/aggregation", FEED).reply("POST /sb/classroom/thumbup", OK);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = main.findViewById(R.id.recyclerView);
        waitForText(feed, "春游照片");
        // The feed is queried with class c1 as unique_id.
        assertTrue(backend.request("GET /sb/classroom/aggregation").getPath().contains("unique_id=c1"));

        final View row = feed.getChildAt(0);
        // The like is sent to the server; the row changes state only when the tests below see
        // state_4.
        row.findViewById(R.id.tvLike).performClick();
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A successful like shows as the custom drawable state state_4 on tvLike, not as
                // text.
                return hasState(row.findViewById(R.id.tvLike), R.attr.state_4);
            }
        });
        assertTrue(backend.request("POST /sb/classroom/thumbup").getBody().readUtf8().contains("\"moment_id\":\"m1\""));
    }

    @Test
    public void sharingAMomentFromTheFeedSendsItsLinkToWeChat() throws Exception {
        // initSharePlatform is private on the application, so it is invoked reflectively before
        // the feed opens.
        Method initShare = TeacherApplication.class.getDeclaredMethod("initSharePlatform");
        initShare.setAccessible(true);
        initShare.invoke(RuntimeEnvironment.getApplication());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installing a package with this name gives the share dialog a target. The sent intent's
        // package is checked against it below.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        backend.reply("GET /sb/classroom/aggregation", FEED);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = main.findViewById(R.id.recyclerView);
        waitForText(feed, "春游照片");

        // tvTransmit opens a list dialog of share targets.
        feed.getChildAt(0).findViewById(R.id.tvTransmit).performClick();
        // Item 0 of that list dialog is the target under test.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text carries the moment's content and a link query with moment_id m1 and its
        // share_tag.
        assertTrue(text, text.contains("春游照片") && text.contains("moment_id=m1&share_tag=classmoment1"));
    }

    @Test
    public void aNoticeByARoleWithoutATitleStillShowsInTheFeed() throws Exception {
        // business_type 2 with creator_role 3 and no title field. The test only needs the content
        // to render.
        backend.reply("GET /sb/classroom/aggregation", "{\"return_code\":\"0\",\"data\":[{\"business_id\":\"m2\",\"business_type\":2,"
                + "\"created_at\":1000,\"dataObj\":{\"moment_id\":\"m2\",\"class_id\":\"c1\",\"content\":\"家长会\",\"creator_id\":\"u2\","
                + "\"creator_role\":3,\"label_type\":2,\"created_at\":1000}}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForText(main.findViewById(R.id.recyclerView), "家长会");
    }

    @Test
    public void feedShowsAnErrorWhenRefusedAndDropsAMomentFoundDeletedOnLiking() throws Exception {
        // Three feed replies used in turn: the first load fails, the pull-down gets FEED, and the
        // empty one covers any later load. The like is refused with a code that the test expects
        // the screen to treat as a deleted moment.
        backend.reply("GET /sb/classroom/aggregation", "{\"return_code\":\"1\",\"error_msg\":\"系统繁忙\"}", FEED, NONE)
                .reply("POST /sb/classroom/thumbup", "{\"return_code\":\"10200009\",\"error_msg\":\"动态不存在\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView feed = main.findViewById(R.id.recyclerView);
        // The failure text lies outside the list, so it is searched from the root view.
        waitForText(main.findViewById(R.id.loadMoreRecylerContainer).getRootView(), "数据加载失败");

        // The pull-down reloads and receives FEED, the second queued reply.
        pullToRefresh(main.findViewById(R.id.stickyNavLayout));
        waitForText(feed, "春游照片");
        feed.getChildAt(0).findViewById(R.id.tvLike).performClick();
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The refusal both shows a toast and removes m1 from the adapter.
                return "该动态已被删除".equals(ShadowToast.getTextOfLatestToast()) && ((ClassroomAdapter) feed.getAdapter()).getDataSize() == 0;
            }
        });
    }

    @Test
    public void pullingTheFeedDownRefreshesItAndScrollingToItsEndLoadsOlderMoments() throws Exception {
        // feed(1, 10) gives m1 to m10, created at 99 down to 90.
        backend.reply("GET /sb/classroom/aggregation", feed(1, 10));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView feed = main.findViewById(R.id.recyclerView);
        waitForText(feed, "动态1");

        // The pull-down returns m0 to m9, so "动态0" appears.
        backend.reply("GET /sb/classroom/aggregation", feed(0, 10));
        pullToRefresh(main.findViewById(R.id.stickyNavLayout));
        waitForText(feed, "动态0");

        backend.reply("GET /sb/classroom/aggregation", feed(10, 1));
        // Scrolling to the last item triggers load-more, whose reply holds m10.
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        waitForText(feed, "动态10");
        // min_pos is the created_at of the oldest shown moment. After the refresh the last item is
        // m9, created at 100 - 9 = 91. The expected 91 also shows that the refresh replaced the
        // list; kept m10 rows would give 90.
        assertTrue(lastRequest("GET /sb/classroom/aggregation").getPath().contains("min_pos=91"));
    }

    @Test
    public void aMomentBelowOneFoundDeletedShowsItsOwnLike() throws Exception {
        // Three moments, m0 to m2, created at 100, 99 and 98. The first like is refused as deleted
        // and the second succeeds.
        backend.reply("GET /sb/classroom/aggregation", feed(0, 3), NONE)
                .reply("POST /sb/classroom/thumbup", "{\"return_code\":\"10200009\",\"error_msg\":\"动态不存在\"}", OK);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView feed = main.findViewById(R.id.recyclerView);
        waitForText(feed, "动态0");
        // Rows are found by text because removing m0 shifts every position.
        rowOf(feed, "动态0").findViewById(R.id.tvLike).performClick();
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ClassroomAdapter) feed.getAdapter()).getDataSize() == 2 && findText(feed, "动态0") == null;
            }
        });

        // With m0 gone, m1 sits at position 0 and m2 at position 1. The like must mark m2's row
        // and leave m1's unchanged.
        rowOf(feed, "动态2").findViewById(R.id.tvLike).performClick();
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return hasState(rowOf(feed, "动态2").findViewById(R.id.tvLike), R.attr.state_4);
            }
        });
        assertFalse(hasState(rowOf(feed, "动态1").findViewById(R.id.tvLike), R.attr.state_4));
    }

    /**
     * Returns the laid-out row that holds text, and throws when no child has it, for example when
     * the row is scrolled off.
     */
    private static View rowOf(RecyclerView feed, String text) {
        Screens.laidOut(feed);
        for (int i = 0; i < feed.getChildCount(); i++) {
            if (findText(feed.getChildAt(i), text) != null) {
                return feed.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void momentDetailSendsACommentAndDeletesOwnComment() throws Exception {
        backend.reply("POST /sb/classroom/comment", OK).reply("DELETE /sb/classroom/comment", OK);
        // The helper registers the feed and detail replies for an own moment and opens its detail
        // screen.
        ClassGroupDetailActivity detail = openOwnMomentDetail(mainWithOwnMoment());

        ((EditText) detail.findViewById(R.id.etContent)).setText("真好看");
        // Sending posts the typed text together with the moment id m1.
        detail.findViewById(R.id.tvSend).performClick();
        waitForRequest("POST /sb/classroom/comment");
        String comment = backend.request("POST /sb/classroom/comment").getBody().readUtf8();
        assertTrue(comment, comment.contains("\"moment_id\":\"m1\"") && comment.contains("真好看"));

        // Tapping one's own comment asks to delete it, and the dialog's "确定" button confirms.
        findText(detail.findViewById(R.id.recyclerViewComment), "我的评论").performClick();
        clickDialogButton("确定");
        waitForRequest("DELETE /sb/classroom/comment");
        // The comment id cm1 from OWN_MOMENT becomes the delete query's key.
        assertTrue(backend.request("DELETE /sb/classroom/comment").getPath().contains("comment_id=cm1"));
    }

    @Test
    public void deletingOwnMomentInItsDetailTakesItOutOfTheFeed() throws Exception {
        // Only the delete reply is registered here; mainWithOwnMoment adds the feed and detail
        // replies.
        backend.reply("DELETE /sb/classroom/aggregation", OK);
        MainActivity main = mainWithOwnMoment();
        final RecyclerView feed = main.findViewById(R.id.recyclerView);
        final ClassGroupDetailActivity detail = openOwnMomentDetail(main);

        detail.findViewById(R.id.tvDelete).performClick();
        clickDialogButton("确定");
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Deleting in the detail screen both finishes it and empties the feed of
                // MainActivity, which is still alive underneath.
                return detail.isFinishing() && ((ClassroomAdapter) feed.getAdapter()).getDataSize() == 0;
            }
        });
        // The feed item's business_id, m1, is the key of the delete.
        assertTrue(backend.request("DELETE /sb/classroom/aggregation").getPath().contains("business_id=m1"));
    }

    @Test
    public void aLinkInAMomentsDetailOpensInTheAppsWebPage() throws Exception {
        // The content carries an HTML line break and an anchor, which the detail screen is
        // expected to render as link text.
        backend.reply("GET /sb/classroom/moment", "{\"return_code\":\"0\",\"data\":{\"moment_id\":\"m3\",\"source\":1,"
                + "\"content\":\"园所新闻<br/><a href=\\\"http://example.com/n1\\\">点此阅读</a>\",\"creator_id\":\"u2\",\"label_type\":1,\"created_at\":1000}}");
        // Called with the application context, so the intent is recorded on the application's
        // shadow, and the detail screen is built from there.
        ClassGroupDetailActivity.showActivity(RuntimeEnvironment.getApplication(), "m3");
        ClassGroupDetailActivity detail = Robolectric.buildActivity(ClassGroupDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        final TextView content = detail.findViewById(R.id.tvContent);
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the HTML is rendered: the plain text ends with the anchor's text,
                // and no tag remains.
                return content.getText().toString().endsWith("点此阅读");
            }
        });
        assertFalse(content.getText().toString().contains("<a"));
        Spanned text = (Spanned) content.getText();
        // The first clickable span is the anchor. Clicking it must open the URL in the app's
        // WebH5Activity.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(content);
        Intent web = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebH5Activity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://example.com/n1", web.getStringExtra(WebH5Activity.PARAM_URL));
    }

    @Test
    public void searchFindsMomentsByKeywordAndOpensOne() throws Exception {
        backend.reply("GET /sb/classroom/search", "{\"return_code\":\"0\",\"total\":1,\"data\":[{\"_id\":\"m5\",\"content\":\"秋游\",\"label_type\":1}]}");
        // The route opens the category screen from the application, so its intent is read from the
        // application's shadow.
        ARouter.getInstance().build("/main/search").navigation();
        SearchCategroyActivity categories = Robolectric.buildActivity(SearchCategroyActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        categories.findViewById(R.id.ivSearch).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(categories).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.etSearch_keyword)).setText("秋游");
        search.findViewById(R.id.ivSearch).performClick();

        RecyclerView results = search.findViewById(R.id.recyclerView);
        waitForText(results, "秋游");
        // The query is URL-decoded so the keyword can be compared as typed. label_type 0 and page
        // 1 are what this first search is expected to send.
        String query = URLDecoder.decode(backend.request("GET /sb/classroom/search").getPath(), "UTF-8");
        assertTrue(query, query.contains("search_keyword=秋游") && query.contains("label_type=0") && query.contains("current_page=1"));
        results.getChildAt(0).performClick();
        // The result's _id, m5, becomes the opened moment's id.
        assertEquals("m5", shadowOf(search).getNextStartedActivity().getStringExtra("param_moment_id"));
    }

    @Test
    public void aSearchResultShowsTheTitleOfItsKind() throws Exception {
        backend.reply("GET /sb/classroom/search", "{\"return_code\":\"0\",\"total\":1,\"data\":[{\"_id\":\"m2\",\"content\":\"家长会\","
                + "\"label_type\":2,\"creator_role\":0}]}");
        SearchActivity.showActivity(RuntimeEnvironment.getApplication(), "", "0", "");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.etSearch_keyword)).setText("家长会");
        search.findViewById(R.id.ivSearch).performClick();

        RecyclerView results = search.findViewById(R.id.recyclerView);
        waitForText(results, "家长会");
        // A result with label_type 2 and creator_role 0 is titled with list_notification_class.
        assertEquals(search.getString(R.string.list_notification_class),
                ((TextView) results.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void myCheckListsOwnMomentsUnderCheckWithTheReasonOfARejection() throws Exception {
        // status 3 with a suggestion is expected to render as a rejection line: a fixed prefix
        // followed by the suggestion text.
        backend.reply("GET /sb/moment/approval", "{\"return_code\":\"0\",\"data\":[{\"_id\":\"m7\",\"label\":1,\"status\":3,"
                + "\"suggestion\":\"照片模糊\",\"created_at\":1000}]}");
        MyCheckActivity check = Robolectric.buildActivity(MyCheckActivity.class).setup().get();
        RecyclerView list = check.findViewById(R.id.recyclerView);
        waitForText(list, "驳回原因：照片模糊");
        list.getChildAt(0).findViewById(R.id.tvImmediatelyCheck).performClick();
        // The check button opens the moment by its _id.
        assertEquals("m7", shadowOf(check).getNextStartedActivity().getStringExtra("param_moment_id"));
    }

    @Test
    public void readCountOfANoticeListsWhoConfirmedItAndWhoNot() throws Exception {
        // A notice by u1 with 1 reader and 2 unreaders.
        backend.reply("GET /sb/classroom/aggregation", "{\"return_code\":\"0\",\"data\":[{\"business_id\":\"m2\",\"business_type\":2,"
                + "\"created_at\":1000,\"dataObj\":{\"moment_id\":\"m2\",\"content\":\"明天放假\",\"creator_id\":\"u1\",\"label_type\":2,"
                + "\"readers_count\":1,\"unreaders_count\":2,\"created_at\":1000}}]}")
                .reply("GET /sb/moment/readers", "{\"return_code\":\"0\",\"data\":{\"readers\":[{\"student_name\":\"小明\"}],"
                        + "\"unreaders\":[{\"student_name\":\"小红\"},{\"student_name\":\"小刚\"}]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = main.findViewById(R.id.recyclerView);
        waitForText(feed, "明天放假");
        // Tapping the read counter opens InformCountActivity, built from the recorded intent.
        feed.getChildAt(0).findViewById(R.id.llRead).performClick();
        InformCountActivity count = Robolectric.buildActivity(InformCountActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        View pages = count.findViewById(R.id.view_pager);
        // Names from both lists appear, so the pager has built both the confirmed and the
        // unconfirmed page.
        waitForText(pages, "小明");
        waitForText(pages, "小刚");
        assertTrue(backend.request("GET /sb/moment/readers").getPath().contains("moment_id=m2"));
        // The title shows the unconfirmed count of 2, while the confirmed tab is the one selected.
        waitForText(count.findViewById(R.id.titleBar), "未确认(2)");
        assertTrue(((RadioButton) count.findViewById(R.id.radio_already_confirm)).isChecked());
    }

    @Test
    public void theUnreadPageRemindsTheGuardiansWhoHaveNotConfirmedAgain() throws Exception {
        backend.reply("GET /sb/moment/readers", "{\"return_code\":\"0\",\"data\":{\"readers\":[{\"guardian_id\":\"g1\",\"student_name\":\"小明\"}],"
                + "\"unreaders\":[{\"guardian_id\":\"g2\",\"student_name\":\"小红\"},{\"guardian_id\":\"g3\",\"student_name\":\"小刚\"}]}}")
                .reply("POST /sb/moment/notify_again", OK);
        // Opened directly on the unread type, with read and unread counts "1" and "2".
        InformCountActivity.showActivity(RuntimeEnvironment.getApplication(), "m2", "王老师", InformCountActivity.TYPE_UNREAD, "1", "2");
        InformCountActivity count = Robolectric.buildActivity(InformCountActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        final View pages = count.findViewById(R.id.view_pager);
        waitForText(pages, "小刚");
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The remind button can exist before it is visible, so the wait checks isShown.
                return findText(pages, "再次提醒").isShown();
            }
        });

        findText(pages, "再次提醒").performClick();
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "操作成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        String sent = backend.request("POST /sb/moment/notify_again").getBody().readUtf8();
        // Only unconfirmed guardians are reminded, g2 and g3 in list order; g1 has confirmed and
        // is left out.
        assertTrue(sent, sent.contains("\"moment_id\":\"m2\"") && sent.contains("\"guardians\":[\"g2\",\"g3\"]"));
    }

    @Test
    public void classMomentAlertsShowTheCommentsPushedAndOpenTheirMoment() throws Exception {
        // Push intent with an action code and a UTF-8 JSON payload describing a comment on moment
        // m1.
        Intent push = new Intent().putExtra("action", 10001).putExtra("payload", ("{\"service_type\":1,\"operate_type\":2,\"item_id\":\"m1\","
                + "\"operator_name\":\"小明妈妈\",\"summary_content\":\"好可爱\",\"class_id\":\"c1\",\"operated_at\":1000}").getBytes("UTF-8"));
        // The receiver is called directly with the broadcast intent. The alert screen built next
        // is expected to list what it received.
        new HbbPushMessegerReceiver().onReceive(RuntimeEnvironment.getApplication(), push);

        ClassGroupAlertActivity alerts = Robolectric.buildActivity(ClassGroupAlertActivity.class).setup().get();
        RecyclerView list = alerts.findViewById(R.id.rv_alert);
        waitForText(list, "小明妈妈");
        list.getChildAt(0).performClick();
        // The alert's item_id, m1, is passed on as MOMENT_ID.
        assertEquals("m1", shadowOf(alerts).getNextStartedActivity().getStringExtra("MOMENT_ID"));
    }

    @Test
    public void momentOpenedFromAnAlertShowsAndIsDeletedByItsOwner() throws Exception {
        // The detail reply marks the teacher as owner (is_owner true), so the delete control is
        // shown.
        backend.reply("GET /sb/moment/detail", "{\"return_code\":\"0\",\"data\":{\"moment_id\":\"m1\",\"creator_id\":\"u1\","
                + "\"content\":\"春游照片\",\"label_type\":1,\"status\":0,\"is_owner\":true}}").reply("DELETE /sb/moment", OK);
        final ClassGroupInfoActivity info = Robolectric.buildActivity(ClassGroupInfoActivity.class,
                new Intent().putExtra("MOMENT_ID", "m1")).setup().get();
        waitForText(info.findViewById(R.id.classgroup_info), "春游照片");
        info.findViewById(R.id.delete).performClick();
        clickDialogButton("确定");
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return info.isFinishing();
            }
        });
        // This delete goes to /sb/moment with moment_id, not to the feed's aggregation path.
        assertTrue(backend.request("DELETE /sb/moment").getPath().contains("moment_id=m1"));
    }

    @Test
    public void refusedDeleteOfAMomentInItsDetailIsToldAndKeepsTheScreen() throws Exception {
        backend.reply("GET /sb/moment/detail", "{\"return_code\":\"0\",\"data\":{\"moment_id\":\"m1\",\"creator_id\":\"u1\","
                + "\"content\":\"春游照片\",\"label_type\":1,\"status\":0,\"is_owner\":true}}")
                .reply("DELETE /sb/moment", "{\"return_code\":\"10200009\",\"error_msg\":\"无权删除\"}");
        ClassGroupInfoActivity info = Robolectric.buildActivity(ClassGroupInfoActivity.class,
                new Intent().putExtra("MOMENT_ID", "m1")).setup().get();
        waitForText(info.findViewById(R.id.classgroup_info), "春游照片");
        info.findViewById(R.id.delete).performClick();
        clickDialogButton("确定");
        // After the refusal, the test expects the delete_fail toast and the screen still open.
        final String failed = info.getString(R.string.delete_fail);
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return failed.equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertFalse(info.isFinishing());
    }

    @Test
    public void deletingAMomentSendsOneDeleteAndReportsTheServersAnswer() throws Exception {
        backend.reply("DELETE /sb/moment", OK);
        Outcomes outcomes = new Outcomes();
        // The presenter is constructed with null; the test reads the results from the Outcomes
        // callback instead.
        new ClassGroupPresenter(null).deleteClassGroup("m1", outcomes);
        // Waits for the first outcome, then sleeps and drains the main looper so that a late
        // second callback would also be recorded before the list is compared.
        outcomes.await();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[success]", outcomes.toString());
        // Exactly one DELETE shows that the call is not repeated.
        assertEquals(1, backend.requests("DELETE /sb/moment").size());
        assertTrue(backend.requests("DELETE /sb/moment").get(0).getPath().contains("moment_id=m1"));

        // A refusal reply must come back as onFail.
        backend.reply("DELETE /sb/moment", "{\"return_code\":\"10200009\",\"error_msg\":\"已删除\"}");
        Outcomes refused = new Outcomes();
        new ClassGroupPresenter(null).deleteClassGroup("m1", refused);
        refused.await();
        assertEquals("[fail]", refused.toString());
    }

    /** What a presenter told its view, in order. */
    static class Outcomes extends ArrayList<String> implements IClassGroupOptView, Callable<Boolean> {
        @Override
        public void onSuccess() {
            add("success");
        }

        @Override
        public void onFail(Throwable e) {
            add("fail");
        }

        @Override
        public void unreadMessageDataSucess(PushMessageCollection collection) {
            add("unread");
        }

        /**
         * Lets the collector itself be the waitUntil condition: it turns true once any outcome is
         * recorded.
         */
        @Override
        public Boolean call() {
            return !isEmpty();
        }

        void await() throws Exception {
            TestBackend.waitUntil(this);
        }
    }

    MainActivity mainWithOwnMoment() {
        // Feed reply for an own moment, then an empty page for later feed loads; the detail call
        // gets the same moment with its comment.
        backend.reply("GET /sb/classroom/aggregation", "{\"return_code\":\"0\",\"data\":[{\"business_id\":\"m1\",\"business_type\":1,"
                + "\"created_at\":1000,\"dataObj\":" + OWN_MOMENT + "}]}", NONE)
                .reply("GET /sb/classroom/moment", "{\"return_code\":\"0\",\"data\":" + OWN_MOMENT + "}");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the teacher's own moment m1 from the feed, as a tap on its row does. */
    ClassGroupDetailActivity openOwnMomentDetail(MainActivity main) throws Exception {
        RecyclerView feed = main.findViewById(R.id.recyclerView);
        waitForText(feed, "春游照片");
        // Tapping the row records the detail intent, whose target class is checked before the
        // screen is built.
        feed.getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ClassGroupDetailActivity.class.getName(), intent.getComponent().getClassName());
        ClassGroupDetailActivity detail = Robolectric.buildActivity(ClassGroupDetailActivity.class, intent).setup().get();
        // Waiting for the comment text ensures the detail reply has been bound before the test
        // acts.
        waitForText(detail.findViewById(R.id.recyclerViewComment), "我的评论");
        return detail;
    }

    public static void clickDialogButton(String text) {
        // Searches the latest dialog's window for an exact text and taps it.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
    }

    void waitForRequest(final String methodAndPath) throws Exception {
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Becomes non-null once the backend has recorded a request for that method and
                // path.
                return backend.request(methodAndPath) != null;
            }
        });
    }

    /** Moments "动态first" and on, count of them, created at 100 - index, newest first. */
    static String feed(int first, int count) {
        StringBuilder json = new StringBuilder("{\"return_code\":\"0\",\"data\":[");
        for (int i = first; i < first + count; i++) {
            // A comma goes before every object but the first. Index i gives id m<i>, content 动态<i>
            // and created_at 100 - i, so feed(0, 10) spans 100 down to 91.
            json.append(i == first ? "" : ",").append("{\"business_id\":\"m").append(i).append("\",\"business_type\":1,\"created_at\":")
                    .append(100 - i).append(",\"dataObj\":{\"moment_id\":\"m").append(i).append("\",\"content\":\"动态").append(i)
                    .append("\",\"creator_id\":\"u2\",\"label_type\":1,\"created_at\":").append(100 - i).append("}}");
        }
        return json.append("]}").toString();
    }

    /**
     * What a pull-down ends in: the layout's refresh listener is called when its spinner animation
     * ends, which needs a drawn window.
     */
    public static void pullToRefresh(View layout) throws Exception {
        // mListener is a private field of SwipeRefreshLayout, so the view passed in must be that
        // class or a subclass.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    RecordedRequest lastRequest(String methodAndPath) {
        List<RecordedRequest> found = backend.requests(methodAndPath);
        // Returns the latest recorded request and relies on at least one being recorded.
        return found.get(found.size() - 1);
    }

    public static void waitForText(final View root, final String text) throws Exception {
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polls until a TextView with exactly that text exists under root; visibility is
                // not checked.
                return findText(root, text) != null;
            }
        });
    }

    static boolean hasState(View view, int state) {
        // getDrawableState lists the states currently applied, including custom attributes such as
        // state_4.
        for (int s : view.getDrawableState()) {
            if (s == state) {
                return true;
            }
        }
        return false;
    }

    public static TextView findText(View view, String text) {
        // Depth-first search in child order: the view itself first, then each child subtree. The
        // first exact match wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
