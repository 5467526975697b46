/*
 * Tests the class-management screens of open registration against the test backend: a pending page
 * where applications are passed or rejected, a connected page whose rows open a student's details,
 * the invitation-code screen, and sharing the join link. Each test queues replies by method and
 * path, builds the activity, and waits for the asynchronous load to show a given text or toast. It
 * then reads the recorded request bodies and queries. The activity's pending-count badge is
 * checked as applications are examined.
 */
package com.cmcc.hbb.android.phone.teachers.openregistration;

import static com.app.cmandroid.phone.worknotification.WorkNotificationTest.findText;
import static com.app.cmandroid.phone.worknotification.WorkNotificationTest.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.teachers.TestBackend;
import com.cmcc.hbb.android.phone.teachers.openregistration.activity.ClassManagementActivity;
import com.cmcc.hbb.android.phone.teachers.openregistration.activity.InvitationCodeActivity;
import com.cmcc.hbb.android.phone.teachers.openregistration.activity.StudentMsgActivity;
import com.cmcc.hbb.android.phone.teachers.openregistration.fragment.ClassManageConnectedFragment;
import com.cmcc.hbb.android.phone.teachers.openregistration.fragment.ClassManagePendingFragment;
import com.cmcc.hbb.android.phone.teachers.openregistration_data.responseentity.OpenRegistrationExamineEntity;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.umeng.socialize.PlatformConfig;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class OpenRegistrationTest {
    /**
     * Template for one student: the two %s take the id and the name, and gender "0" is expected to
     * show as "男宝宝" on the details screen.
     */
    private static final String STUDENT = "{\"_id\":\"%s\",\"student_name\":\"%s\",\"gender\":\"0\",\"birthday\":\"2015-06-01\","
            + "\"parent_name\":\"张爸爸\",\"phone\":\"13900000000\",\"relation\":\"父亲\",\"created_at\":1500000000000}";
    /**
     * Lists e1 before e2, so the first row on each page is e1.
     */
    private static final String TWO_STUDENTS = "{\"return_code\":\"0\",\"data\":["
            + String.format(STUDENT, "e1", "小明") + "," + String.format(STUDENT, "e2", "小红") + "]}";

    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void setUp() {
        backend.login();
    }

    /**
     * Polls until the text of the latest toast equals the given text exactly.
     */
    private static void waitForToast(final String text) throws Exception {
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /**
     * Returns the view of the first fragment of the given type among those attached to the
     * activity, or null when none is.
     */
    private static View page(ClassManagementActivity activity, Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }

    @Test
    public void passingASelectedStudentRemovesItAndLowersTheCount() throws Exception {
        // reply returns the backend, so the replies for both paths are queued in one chain.
        backend.reply("GET /sb/register/examine_list", TWO_STUDENTS).reply("POST /sb/register/examine", "{\"return_code\":\"0\"}");
        ClassManagementActivity activity = Robolectric.buildActivity(ClassManagementActivity.class).setup().get();
        View page = page(activity, ClassManagePendingFragment.class);
        waitForText(page, "小明申请加入班级");
        TextView redPoint = activity.findViewById(R.id.stvRedPoint);
        // The badge counts the pending applications, two in this reply.
        assertEquals("2", redPoint.getText().toString());
        View pass = page.findViewById(R.id.tv_pass);
        // Pass stays disabled while no row is selected.
        assertFalse(pass.isEnabled());

        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Ticking the first row's box selects e1 alone.
        list.getChildAt(0).findViewById(R.id.cb_select).performClick();
        assertTrue(pass.isEnabled());
        pass.performClick();
        waitForToast("已通过");
        String body = backend.request("POST /sb/register/examine").getBody().readUtf8();
        // A pass sends the selected ids with status "1"; the body is the assertion message, so a
        // failure shows what was sent.
        assertTrue(body, body.contains("\"ids\":\"e1\"") && body.contains("\"status\":\"1\""));
        assertEquals("1", redPoint.getText().toString());
        // This findText, from the work-notification tests, yields null for text that is not shown,
        // so the passed student must be gone and the other still listed.
        assertTrue(findText(page, "小明申请加入班级") == null && findText(page, "小红申请加入班级") != null);
    }

    @Test
    public void rejectingAllEmptiesThePendingList() throws Exception {
        backend.reply("GET /sb/register/examine_list", TWO_STUDENTS).reply("POST /sb/register/examine", "{\"return_code\":\"0\"}");
        ClassManagementActivity activity = Robolectric.buildActivity(ClassManagementActivity.class).setup().get();
        View page = page(activity, ClassManagePendingFragment.class);
        waitForText(page, "小红申请加入班级");
        // Select-all followed by reject sends both ids comma-joined, with status "2".
        page.findViewById(R.id.cb_selectAll).performClick();
        page.findViewById(R.id.tv_unpass).performClick();
        // Waits for the empty-state text that replaces the list once nothing is pending.
        waitForText(page, "暂无待审核的申请");
        String body = backend.request("POST /sb/register/examine").getBody().readUtf8();
        assertTrue(body, body.contains("\"ids\":\"e1,e2\"") && body.contains("\"status\":\"2\""));
        // At zero pending the badge is hidden instead of showing 0.
        assertEquals(View.GONE, activity.findViewById(R.id.stvRedPoint).getVisibility());
        assertEquals("已拒绝", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedExamineKeepsTheStudents() throws Exception {
        // A non-zero return_code makes the examine fail, and the list must keep its students.
        backend.reply("GET /sb/register/examine_list", TWO_STUDENTS).reply("POST /sb/register/examine", "{\"return_code\":\"1\"}");
        ClassManagementActivity activity = Robolectric.buildActivity(ClassManagementActivity.class).setup().get();
        View page = page(activity, ClassManagePendingFragment.class);
        waitForText(page, "小红申请加入班级");
        page.findViewById(R.id.cb_selectAll).performClick();
        page.findViewById(R.id.tv_pass).performClick();
        waitForToast("审核失败");
        assertNotNull(findText(page, "小明申请加入班级"));
    }

    @Test
    public void connectedStudentOpensItsDetails() throws Exception {
        backend.reply("GET /sb/register/examine_list", TWO_STUDENTS);
        ClassManagementActivity activity = Robolectric.buildActivity(ClassManagementActivity.class).setup().get();
        // The connected tab is the one selected when the screen opens.
        assertTrue(activity.findViewById(R.id.tvConnected).isSelected());
        View page = page(activity, ClassManageConnectedFragment.class);
        waitForText(page, "小明");
        // findViewById returns the first match in the tree, here the container of the first row,
        // which is e1.
        page.findViewById(R.id.llContainer).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StudentMsgActivity.class.getName(), next.getComponent().getClassName());
        // The details screen receives the whole student under the "params_student_msg" extra.
        assertEquals("e1", ((OpenRegistrationExamineEntity) next.getSerializableExtra("params_student_msg")).get_id());
    }

    @Test
    public void studentDetailsShowEachLabelWithItsValue() {
        // The student is parsed from the same template and handed to the screen directly, so no
        // backend reply is needed.
        OpenRegistrationExamineEntity student = JsonParser.parse(String.format(STUDENT, "e1", "小明"), OpenRegistrationExamineEntity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentMsgActivity.class).putExtra("params_student_msg", student);
        StudentMsgActivity activity = Robolectric.buildActivity(StudentMsgActivity.class, intent).setup().get();
        int[] rows = {R.id.itemViewName, R.id.itemViewSex, R.id.itemViewBirthday, R.id.itemViewParentName,
                R.id.itemViewPhone, R.id.itemViewRelationship};
        String[] labels = {"姓名", "性别", "生日", "家长姓名", "手机号", "关系"};
        String[] values = {"小明", "男宝宝", "2015-06-01", "张爸爸", "13900000000", "父亲"};
        // rows, labels and values are read at the same index: each row shows its label in tvMark
        // and its value in tvMsg.
        for (int i = 0; i < rows.length; i++) {
            View row = activity.findViewById(rows[i]);
            assertEquals(labels[i], ((TextView) row.findViewById(R.id.tvMark)).getText().toString());
            assertEquals(values[i], ((TextView) row.findViewById(R.id.tvMsg)).getText().toString());
        }
    }

    @Test
    public void invitationCodeLoadsAndIsRegenerated() throws Exception {
        backend.reply("GET /sb/register/invitation_code", "{\"return_code\":\"0\",\"code\":\"AB12\"}");
        InvitationCodeActivity activity = Robolectric.buildActivity(InvitationCodeActivity.class).setup().get();
        final TextView code = activity.findViewById(R.id.tvInvitationCode);
        waitForText(code, "AB12");
        // The first load asks for the current code with regenerate=0.
        assertTrue(backend.request("GET /sb/register/invitation_code").getPath().contains("regenerate=0"));
        // The school name is not in this reply; it comes from state set up before the screen
        // opened.
        assertEquals("阳光幼儿园", ((TextView) activity.findViewById(R.id.tvSchoolName)).getText().toString());

        // The next request for the code gets the new value, so seeing it proves that the
        // regenerate click fetched again.
        backend.reply("GET /sb/register/invitation_code", "{\"return_code\":\"0\",\"code\":\"CD34\"}");
        activity.findViewById(R.id.tvRecreateInvitation).performClick();
        waitForText(code, "CD34");
    }

    @Test
    public void failedInvitationCodeToasts() throws Exception {
        // The server's error_msg is not shown; the toast carries the screen's own text.
        backend.reply("GET /sb/register/invitation_code", "{\"return_code\":\"1\",\"error_msg\":\"busy\"}");
        Robolectric.buildActivity(InvitationCodeActivity.class).setup();
        waitForToast("获取邀请码失败");
    }

    @Test
    public void inviteParentSharesTheJoinLinkToWeixin() throws Exception {
        // With the Weixin package installed and its app id and secret set for the share library,
        // the share panel lists Weixin first.
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weixin);
        PlatformConfig.setWeixin("wx-test-id", "wx-test-secret");
        backend.reply("GET /sb/register/examine_list", TWO_STUDENTS);
        ClassManagementActivity activity = Robolectric.buildActivity(ClassManagementActivity.class).setup().get();
        activity.findViewById(R.id.tvInviteParent).performClick();
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("微信", panel.getListView().getAdapter().getItem(0).toString());
        // Choosing the first item starts an ACTION_SEND whose text carries the join link.
        shadowOf(panel).clickOnItem(0);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).contains("/join_class"));
    }
}
