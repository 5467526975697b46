/*
 * Robolectric tests of the teacher's IM chat with parents through EMClient. They cover sending a
 * text, reconnecting after logout, and the messages tab listing and deleting conversations. They
 * also cover the contact-parent list and the return to LoginActivity when the server answers 401.
 * setUp logs in, runs HuanXinHelper init only on its first call, deletes every conversation with
 * its messages and then starts the IM service, so each test begins with no conversations. List
 * updates arrive asynchronously, so tests poll with TestBackend.waitUntil before asserting.
 */
package com.cmcc.hbb.android.phone.teachers.msgcenter;

import static com.cmcc.hbb.android.phone.teachers.msgcenter.Screens.laidOut;
import static com.cmcc.hbb.android.phone.teachers.msgcenter.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.cmcc.hbb.android.phone.common_data.events.LoginConflictEvent;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.TeacherApplication;
import com.cmcc.hbb.android.phone.teachers.TestBackend;
import com.cmcc.hbb.android.phone.teachers.loginandregister.activity.LoginActivity;
import com.cmcc.hbb.android.phone.teachers.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.teachers.msgcenter.activity.CommunicateIMActivity;
import com.cmcc.hbb.android.phone.teachers.msgcenter.activity.HuanxinChatActivity;
import com.cmcc.hbb.android.phone.teachers.msgcenter.eventprocess.IMEventProcess;
import com.cmcc.hbb.android.phone.teachers.msgcenter.utils.HuanXinHelper;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class IMTest {
    /**
     * Set after the first init, so later setUp calls in the same class state skip it.
     */
    private static boolean sIMStarted;

    @Rule
    public TestBackend backend = new TestBackend();
    @Rule
    public Screens screens = new Screens();

    @Before
    public void setUp() {
        backend.login();
        // What the application's start does in its main process, once.
        if (!sIMStarted) {
            HuanXinHelper.getInstance().init(RuntimeEnvironment.getApplication());
            sIMStarted = true;
        }
        // The keys are copied to an array first, so deletions do not run while iterating the
        // returned map's key set. The true argument also deletes the stored messages.
        for (String id : EMClient.getInstance().chatManager().getAllConversations().keySet().toArray(new String[0])) {
            EMClient.getInstance().chatManager().deleteConversation(id, true);
        }
        // Runs after the cleanup, so the service starts with no conversations left over from an
        // earlier test.
        IMEventProcess.getInstance().startIMService();
    }

    /**
     * Builds an incoming TXT message from the given IM id. The name goes in the CURRENT_CHAT_USER
     * attribute, which the messages tab shows as the row title, and a fixed relation goes in
     * RELATION.
     */
    static EMMessage fromParent(String parent, String name, String text) {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom(parent);
        message.addBody(new EMTextMessageBody(text));
        message.setAttribute(HuanXinHelper.CURRENT_CHAT_USER, name);
        message.setAttribute(HuanXinHelper.RELATION, "妈妈");
        return message;
    }

    @Test
    public void chatSendsATextMessageAndListsIt() throws Exception {
        // The chat peer is p1_st1, and the fourth argument is later expected as the DISPLAY_TITLE
        // attribute of the sent message.
        Intent intent = HuanxinChatActivity.getIntent(RuntimeEnvironment.getApplication(), 0, "p1_st1", "小明", "", "妈妈");
        HuanxinChatActivity chat = screens.open(HuanxinChatActivity.class, intent);
        EditText input = (EditText) chat.findViewById(R.id.etContent);
        input.setText("明天记得带水杯");
        chat.findViewById(R.id.tvSend).performClick();

        final RecyclerView list = (RecyclerView) chat.findViewById(R.id.recyclerView);
        // Sending is asynchronous, so the test polls until the list holds exactly one row.
        // laidOut(list) is called again on each poll.
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return laidOut(list).getChildCount() == 1;
            }
        });
        assertEquals("明天记得带水杯", text(list.getChildAt(0), R.id.tvContent));
        // The input box must be emptied once the text is sent.
        assertEquals("", input.getText().toString());
        // The last message of conversation p1_st1 must carry the sender id "u1", the teacher name
        // and the title given in the intent.
        EMMessage sent = EMClient.getInstance().chatManager().getConversation("p1_st1").getLastMessage();
        assertEquals("u1", sent.getFrom());
        assertEquals("王老师", sent.getStringAttribute(HuanXinHelper.CURRENT_CHAT_USER, ""));
        assertEquals("小明", sent.getStringAttribute(HuanXinHelper.DISPLAY_TITLE, ""));
    }

    @Test
    public void chatWhileIMIsLoggedOutOffersToReconnect() throws Exception {
        // Logging IM out before the chat opens makes the screen show its exception tips and
        // disable send.
        EMClient.getInstance().logout(true);
        Intent intent = HuanxinChatActivity.getIntent(RuntimeEnvironment.getApplication(), 0, "p1_st1", "小明", "", "妈妈");
        HuanxinChatActivity chat = screens.open(HuanxinChatActivity.class, intent);
        View tips = chat.findViewById(R.id.llIMExceptionTips);
        assertEquals(View.VISIBLE, tips.getVisibility());
        assertEquals("聊天服务已退出", text(chat.getWindow().getDecorView(), R.id.tvIMExceptionTips));
        assertFalse(chat.findViewById(R.id.tvSend).isEnabled());

        chat.findViewById(R.id.tvIMReconnect).performClick();
        // Idling the main looper runs what the reconnect click posted before the tips and current
        // user are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, tips.getVisibility());
        assertEquals("u1", EMClient.getInstance().getCurrentUser());
        ((EditText) chat.findViewById(R.id.etContent)).setText("在吗");
        chat.findViewById(R.id.tvSend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one message is expected, so the send after reconnect must be stored once.
        assertEquals(1, EMClient.getInstance().chatManager().getConversation("p1_st1").getAllMessages().size());
    }

    @Test
    public void messagesTabListsAnArrivedMessageUntilItsChatIsOpened() throws Exception {
        MainActivity main = screens.open(MainActivity.class, MainActivity.getIntentForMsgCenter(RuntimeEnvironment.getApplication()));
        // onMessagesArrived is called directly to deliver one message from p2_st2 after the tab is
        // open.
        EMClient.getInstance().chatManager().onMessagesArrived(Collections.singletonList(fromParent("p2_st2", "小红", "老师好")));

        final RecyclerView list = (RecyclerView) MsgCenterTest.msgTab(main).findViewById(R.id.recyclerView);
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Eight rows: the seven the tab shows without a conversation, plus one for p2_st2.
                // That is why the new row is child 7, and why deleting it in the next test leaves
                // seven.
                return laidOut(list).getChildCount() == 8;
            }
        });
        View row = list.getChildAt(7);
        assertEquals("小红", text(row, R.id.tvTitle));
        assertEquals("老师好", text(row, R.id.tvContent));
        assertEquals("1", text(row, R.id.stvCount));
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is posted for the arrived message.
        assertEquals(1, shadowOf(notifications).size());

        // Opening the chat must mark the conversation read, so its unread count drops from 1 to 0.
        row.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(HuanxinChatActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("p2_st2", opened.getStringExtra("param_to_chat_user_name"));
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("p2_st2");
        assertEquals(0, conversation.getUnreadMsgCount());
    }

    @Test
    public void aConversationDeletedFromTheMessagesTabIsGone() throws Exception {
        // Here the message arrives before the tab opens, so the tab must load an existing
        // conversation, not just react to an arrival.
        EMClient.getInstance().chatManager().onMessagesArrived(Collections.singletonList(fromParent("p2_st2", "小红", "老师好")));
        MainActivity main = screens.open(MainActivity.class, MainActivity.getIntentForMsgCenter(RuntimeEnvironment.getApplication()));
        final RecyclerView list = (RecyclerView) MsgCenterTest.msgTab(main).findViewById(R.id.recyclerView);
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return laidOut(list).getChildCount() == 8;
            }
        });
        // A long click brings up a confirm dialog. clickDialogButton presses the button whose text
        // matches exactly.
        list.getChildAt(7).performLongClick();
        MsgCenterTest.clickDialogButton("确定");
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return laidOut(list).getChildCount() == 7;
            }
        });
        // The conversation must be removed from the IM client as well, not only from the list.
        assertNull(EMClient.getInstance().chatManager().getConversation("p2_st2"));
    }

    @Test
    public void contactParentListsTheClassesStudentsAndOpensAChat() throws Exception {
        // Stubbed reply with two students of one class.
        backend.reply("GET /sb/contactbook/students", "{\"return_code\":\"0\",\"data\":["
                + "{\"user_id\":\"st1\",\"parent_id\":\"p1\",\"user_display_name\":\"小明\",\"relation\":\"妈妈\"},"
                + "{\"user_id\":\"st2\",\"parent_id\":\"p2\",\"user_display_name\":\"小红\",\"relation\":\"爸爸\"}]}");
        CommunicateIMActivity contactParent = screens.open(CommunicateIMActivity.class);
        final ExpandableListView list = (ExpandableListView) contactParent.findViewById(R.id.expandableListView);
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                list.measure(0, 0);
                list.layout(0, 0, 1000, 4000);
                // Three children: one class header followed by the two students, so child 2 is the
                // second student, st2.
                return list.getChildCount() == 3;
            }
        });
        assertEquals("大一班", text(list.getChildAt(0), R.id.tvClassName));
        // The row text is the display name followed by the relation, here "小红" plus "爸爸".
        assertEquals("小红爸爸", text(list.getChildAt(2), R.id.user_name));

        // The click goes to llContainer inside the row, not to the row view itself.
        list.getChildAt(2).findViewById(R.id.llContainer).performClick();
        Intent chat = shadowOf(contactParent).getNextStartedActivity();
        assertEquals(HuanxinChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat peer id joins parent_id and user_id with an underscore: p2 and st2 give p2_st2.
        assertEquals("p2_st2", chat.getStringExtra("param_to_chat_user_name"));
        // The contact screen finishes itself after starting the chat.
        assertTrue(contactParent.isFinishing());
    }

    @Test
    public void aLoginTakenElsewhereSendsTheTeacherBackToLogin() throws Exception {
        // Every request, whatever its path, gets HTTP 401 with return_code "401" in the body.
        MockWebServer refusing = new MockWebServer();
        refusing.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(401).setBody("{\"return_code\":\"401\",\"error_msg\":\"账号已在其他设备登录\"}");
            }
        });
        refusing.start();
        // The server URL property is changed first, and reload() then makes EnvUrlConstants read
        // it.
        System.setProperty(EnvUrlConstants.SERVER_URL_PROPERTY, refusing.url("/").toString());
        EnvUrlConstants.reload();
        // The application's start registers it on the bus for this event.
        EventBus.getDefault().register(RuntimeEnvironment.getApplication());
        LoginActivity.IS_CURRENTIN = false;
        try {
            final CommunicateIMActivity contactParent = screens.open(CommunicateIMActivity.class);
            TestBackend.waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // peek leaves the intent queued, so the next line can consume it.
                    return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
                }
            });
            Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            // The LoginConflictEvent passed to LoginActivity must carry the 401 code, and the
            // global login flag must be cleared.
            assertEquals(401, ((LoginConflictEvent) login.getSerializableExtra("login_param")).errorCode);
            assertFalse(TeacherApplication.isLogin);
        } finally {
            EventBus.getDefault().unregister(RuntimeEnvironment.getApplication());
            TeacherApplication.sIsConflictLogin.set(false);
            refusing.shutdown();
        }
    }
}
