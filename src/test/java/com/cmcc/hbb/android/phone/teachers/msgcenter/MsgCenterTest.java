/*
 * Robolectric tests of the message centre. Push JSON enters through GetUiIntentService or the
 * HbbPushMessegerReceiver broadcast and is stored by PushMsgDBHelper under its service_type. From
 * there it shows in the messages tab or in a per-type screen that lists messages, marks them read,
 * deletes them and opens their targets. Storing and list loading are asynchronous, so tests poll
 * with TestBackend.waitUntil, mostly through waitForStored and waitForShown. msgTab and
 * clickDialogButton are package-level and are also used by IMTest.
 */
package com.cmcc.hbb.android.phone.teachers.msgcenter;

import static com.cmcc.hbb.android.phone.teachers.msgcenter.Screens.laidOut;
import static com.cmcc.hbb.android.phone.teachers.msgcenter.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.integral.common.activity.ShellDetailActivity;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.TestBackend;
import com.cmcc.hbb.android.phone.teachers.base.broadcastreceiver.HbbPushMessegerReceiver;
import com.cmcc.hbb.android.phone.teachers.base.service.GetUiIntentService;
import com.cmcc.hbb.android.phone.teachers.loginandregister.activity.LoginActivity;
import com.cmcc.hbb.android.phone.teachers.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.teachers.main.fragment.MsgFragment;
import com.cmcc.hbb.android.phone.teachers.homecontactbook.activity.HomeContactDetailActivity;
import com.cmcc.hbb.android.phone.teachers.msgcenter.activity.FamilyActivityActivity;
import com.cmcc.hbb.android.phone.teachers.msgcenter.activity.HomeContactActivity;
import com.cmcc.hbb.android.phone.teachers.msgcenter.activity.HomeNewsActivity;
import com.cmcc.hbb.android.phone.teachers.msgcenter.activity.IntegralInteractiveActivity;
import com.cmcc.hbb.android.phone.teachers.msgcenter.activity.PrincipalCheckActivity;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.telvavex.hbb.data.msg.db.PushMsgDBHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class MsgCenterTest {
    @Rule
    public TestBackend backend = new TestBackend();
    @Rule
    public Screens screens = new Screens();

    @Before
    public void setUp() {
        backend.login();
    }

    /**
     * Wraps the JSON bytes as the payload of a GTTransmitMessage. It then runs
     * GetUiIntentService's handleIntent on the test thread, so the message is handed over before
     * push returns; storing it may still complete later.
     */
    static void push(String json) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetUiIntentService.class);
        intent.putExtra(GTIntentService.EXTRA_MESSAGE, new GTTransmitMessage("app", "cid", "pkg", "t1", "m1", json.getBytes()));
        Robolectric.buildIntentService(GetUiIntentService.class, intent).create().handleIntent();
    }

    /**
     * Returns the view of the first attached MsgFragment, and fails the test when MainActivity has
     * none.
     */
    static View msgTab(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MsgFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no messages tab");
    }


    @Test
    public void pushedHomeNewsShowsInTheMessagesTab() throws Exception {
        MainActivity main = screens.open(MainActivity.class, MainActivity.getIntentForMsgCenter(RuntimeEnvironment.getApplication()));
        // Service type 11 with operated_at set to the current time. The row below must show its
        // content, its title and an unread count of "1".
        push("{\"service_type\":11,\"operate_type\":1,\"item_id\":\"n1\",\"operator_content\":\"明天放假\",\"operated_at\":" + System.currentTimeMillis() + "}");
        final RecyclerView list = (RecyclerView) msgTab(main).findViewById(R.id.recyclerView);
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The test polls on the content of child 0 until this push's text shows there.
                return "明天放假".equals(text(laidOut(list).getChildAt(0), R.id.tvContent));
            }
        });
        View row = list.getChildAt(0);
        assertEquals("园所消息", text(row, R.id.tvTitle));
        assertEquals("1", text(row, R.id.stvCount));

        row.performClick();
        assertEquals(HomeNewsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aClassChangePushSendsTheTeacherBackToLoginWithItsNotice() throws Exception {
        // No screen is open. A type 6 push alone must start LoginActivity from the application.
        push("{\"service_type\":6,\"operate_type\":1,\"item_id\":\"c1\",\"summary_content\":\"你已被调到大二班\",\"operated_at\":1000}");
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            }
        });
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The bit test checks that FLAG_ACTIVITY_CLEAR_TASK is set, whatever other flags are
        // present.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The whole extras bundle is checked as a string, so the test finds the summary text
        // without naming the key that carries it.
        assertTrue(login.getExtras().toString(), login.getExtras().toString().contains("你已被调到大二班"));
    }

    @Test
    public void aPayloadBroadcastIsKeptAsAnUnreadMessage() throws Exception {
        // Addressed to the receiver by class, with action 10001 and the JSON as raw payload bytes.
        Intent broadcast = new Intent(RuntimeEnvironment.getApplication(), HbbPushMessegerReceiver.class)
                .putExtra("action", 10001)
                .putExtra("payload", "{\"service_type\":4,\"operate_type\":1,\"item_id\":\"f9\",\"operated_at\":1000}".getBytes());
        RuntimeEnvironment.getApplication().sendBroadcast(broadcast);
        // The broadcast must lead to one stored type 4 message that is still unread.
        waitForStored(4, 1);
        assertEquals(1, PushMsgDBHelper.getUnreadCount(4));
    }

    @Test
    public void homeNewsListsPushedMessagesMarksThemReadAndDeletesOne() throws Exception {
        push("{\"service_type\":11,\"operate_type\":1,\"item_id\":\"n1\",\"operator_content\":\"旧通知\",\"operated_at\":1000}");
        // Two type 11 pushes with operated_at 1000 and 2000. The assertions below expect the newer
        // one, n2, as row 0.
        push("{\"service_type\":11,\"operate_type\":2,\"item_id\":\"n2\",\"operator_content\":\"新通知\",\"operated_at\":2000}");
        waitForStored(11, 2);

        HomeNewsActivity activity = screens.open(HomeNewsActivity.class);
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The wait also requires the type 11 unread count to be 0, so the screen must mark
                // the listed messages read.
                return laidOut(list).getChildCount() == 2 && PushMsgDBHelper.getUnreadCount(11) == 0;
            }
        });
        assertEquals("新通知", text(list.getChildAt(0), R.id.tvMsg));
        assertEquals("旧通知", text(list.getChildAt(1), R.id.tvMsg));

        // Deleting row 0 removes n2, and only n1 may remain in storage.
        list.getChildAt(0).performLongClick();
        clickDialogButton("确定");
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return laidOut(list).getChildCount() == 1;
            }
        });
        assertEquals("旧通知", text(list.getChildAt(0), R.id.tvMsg));
        List<PushMsgModel> left = PushMsgDBHelper.getPushMsgs(11);
        assertEquals(1, left.size());
        assertEquals("n1", left.get(0).getItem_id());
    }

    @Test
    public void familyActivitySetAllReadClearsTheRedPoints() throws Exception {
        push("{\"service_type\":4,\"operate_type\":1,\"item_id\":\"f1\",\"operator_name\":\"小明妈妈\",\"class_name\":\"大一班\",\"operated_at\":1000}");
        waitForStored(4, 1);

        FamilyActivityActivity activity = screens.open(FamilyActivityActivity.class);
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // The set-all-read action must be enabled while something is unread.
        final View setAllRead = activity.findViewById(R.id.right_text);
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return laidOut(list).getChildCount() == 1;
            }
        });
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.stvRedPoint).getVisibility());
        assertTrue(setAllRead.isEnabled());

        setAllRead.performClick();
        // The test waits on the action turning disabled, then lays out again to read the rebound
        // row.
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !setAllRead.isEnabled();
            }
        });
        assertEquals(View.GONE, laidOut(list).getChildAt(0).findViewById(R.id.stvRedPoint).getVisibility());
        assertEquals(0, PushMsgDBHelper.getUnreadCount(4));
    }

    @Test
    public void aMessageScreenWithNoMessagesSaysSo() throws Exception {
        HomeNewsActivity activity = screens.open(HomeNewsActivity.class);
        // With nothing stored for the screen, the text must become visible.
        waitForShown(activity, "暂无消息");
    }

    @Test
    public void homeContactOpensTheCardAndDeletesOnlyThatStudentsMessage() throws Exception {
        // Both pushes share item_id card1 but differ in operator_id. waitForStored expects 2, so
        // both must be stored as separate messages.
        push("{\"service_type\":8,\"operate_type\":1,\"item_id\":\"card1\",\"operator_id\":\"st1\",\"operator_name\":\"小明\",\"class_id\":\"c1\",\"summary_date\":\"2026-12-16\",\"operator_content\":\"已查看\",\"operated_at\":1000}");
        push("{\"service_type\":8,\"operate_type\":1,\"item_id\":\"card1\",\"operator_id\":\"st2\",\"operator_name\":\"小红\",\"class_id\":\"c1\",\"summary_date\":\"2026-12-16\",\"operator_content\":\"已回复\",\"operated_at\":2000}");
        waitForStored(8, 2);

        HomeContactActivity activity = screens.open(HomeContactActivity.class);
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return laidOut(list).getChildCount() == 2;
            }
        });
        // The newer push, at operated_at 2000, from st2, is expected first.
        assertEquals("小红", text(list.getChildAt(0), R.id.tvContent));

        list.getChildAt(0).performClick();
        Intent card = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeContactDetailActivity.class.getName(), card.getComponent().getClassName());
        // The clicked row's red point must be gone as soon as the detail screen is started. The
        // test then waits for the type 8 unread count to reach 0.
        assertEquals(View.GONE, laidOut(list).getChildAt(0).findViewById(R.id.stvRedPoint).getVisibility());
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return PushMsgDBHelper.getUnreadCount(8) == 0;
            }
        });

        // Row 1 is st1's message. After confirming, only st2's message of the same card may remain
        // stored.
        list.getChildAt(1).performLongClick();
        clickDialogButton("确定");
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return laidOut(list).getChildCount() == 1;
            }
        });
        List<PushMsgModel> left = PushMsgDBHelper.getPushMsgs(8);
        assertEquals(1, left.size());
        assertEquals("st2", left.get(0).getOperator_id());
    }

    @Test
    public void aRejectedCheckIsNotifiedAndListedWithItsReason() throws Exception {
        // MainActivity is opened first and left running, and the push must then post exactly one
        // notification.
        screens.open(MainActivity.class, MainActivity.getIntentForMsgCenter(RuntimeEnvironment.getApplication()));
        push("{\"service_type\":1,\"operate_type\":8,\"item_id\":\"m1\",\"label\":1,\"summary_content\":\"今天的手工课\",\"operator_content\":\"照片太模糊\",\"operated_at\":1000}");
        waitForStored(1, 1);
        final NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(manager).size() == 1;
            }
        });
        // The shadow of the notification's PendingIntent gives the intent it would send, which
        // must target PrincipalCheckActivity.
        Intent opens = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(PrincipalCheckActivity.class.getName(), opens.getComponent().getClassName());

        // The screen is opened with that same intent, so the test follows the path a tap on the
        // notification takes.
        PrincipalCheckActivity activity = screens.open(PrincipalCheckActivity.class, opens);
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return laidOut(list).getChildCount() == 1;
            }
        });
        assertEquals("今天的手工课", text(list.getChildAt(0), R.id.tvMsg));
        assertEquals("照片太模糊", text(list.getChildAt(0), R.id.tvRejectReason));
        assertEquals(activity.getString(R.string.principal_check_reject), text(list.getChildAt(0), R.id.tvStatus));
        // Viewing the list must leave no type 1 message unread.
        assertEquals(0, PushMsgDBHelper.getUnreadCount(1));
    }

    @Test
    public void aPointsMessageOpensTheShellDetails() throws Exception {
        push("{\"service_type\":15,\"operate_type\":1,\"item_id\":\"i1\",\"operator_content\":\"你获得了5个贝壳\",\"operated_at\":1000}");
        waitForStored(15, 1);
        IntegralInteractiveActivity activity = screens.open(IntegralInteractiveActivity.class);
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return laidOut(list).getChildCount() == 1;
            }
        });
        assertEquals("你获得了5个贝壳", text(list.getChildAt(0), R.id.tvMsg));

        list.getChildAt(0).performClick();
        // Clicking the points message must start ShellDetailActivity.
        assertEquals(ShellDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * findViewsWithText matches case-insensitively and also matches views whose text only contains
     * the string. Only the first match is tested with isShown, which also requires every ancestor
     * to be visible.
     */
    static void waitForShown(final Activity activity, final String text) throws Exception {
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ArrayList<View> found = new ArrayList<>();
                activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
                return !found.isEmpty() && found.get(0).isShown();
            }
        });
    }

    /**
     * The wait ends only when the stored count for the type equals count exactly, not when it
     * reaches at least that many.
     */
    static void waitForStored(final int serviceType, final int count) throws Exception {
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return PushMsgDBHelper.getPushMsgs(serviceType).size() == count;
            }
        });
    }

    /**
     * Reads the latest dialog from ShadowDialog. findViewsWithText also matches views whose text
     * only contains the string, so only a view whose text equals the label is clicked. Each match
     * is cast to TextView, and the test fails if none equals it.
     */
    static void clickDialogButton(String text) {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (text.equals(((TextView) view).getText().toString())) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }
}
