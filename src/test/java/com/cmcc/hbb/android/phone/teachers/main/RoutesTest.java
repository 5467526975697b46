/*
 * Robolectric tests that drive MainActivity and ARouter. They check that each park work entrance,
 * classroom navigation entry and named route path starts the expected activity, and that this
 * activity resolves in the manifest. TestBackend is a rule, so it wraps every test, and setUp logs
 * in before each one. tearDown clears the static dynamic config that the classroom test assigns.
 * The three private helpers are shared. tab finds a MainActivity fragment by type, layout forces a
 * RecyclerView to create its children, and nextStarted takes the next started intent from the
 * activity or, failing that, from the application.
 */
package com.cmcc.hbb.android.phone.teachers.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.cmandroid.phone.worknotification.activity.WNWorkNotificationActivity;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.TeacherDynamicConfigEntity;
import com.cmcc.hbb.android.phone.integral.common.activity.IntegralTaskActivity;
import com.cmcc.hbb.android.phone.principal.serviceprovider.provider.DBProvider;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.TestBackend;
import com.cmcc.hbb.android.phone.teachers.addressbook.view.activity.AddressBookActivity;
import com.cmcc.hbb.android.phone.teachers.base.IntegralRoutePathProvider;
import com.cmcc.hbb.android.phone.teachers.base.broadcastreceiver.PushMessageHelper;
import com.cmcc.hbb.android.phone.teachers.base.constant.ARouterConstants;
import com.cmcc.hbb.android.phone.teachers.checkin.view.activity.CheckinActivity;
import com.cmcc.hbb.android.phone.teachers.classalbum.activity.AlbumActivity;
import com.cmcc.hbb.android.phone.teachers.classmoment.view.activity.ClassGroupListActivity;
import com.cmcc.hbb.android.phone.teachers.classmoment.view.activity.MyCheckActivity;
import com.cmcc.hbb.android.phone.teachers.homecontactbook.activity.HomeContactBookIndexActivity;
import com.cmcc.hbb.android.phone.teachers.index.activity.YunpanActivity;
import com.cmcc.hbb.android.phone.teachers.find.view.fragment.WebH5Activity;
import com.cmcc.hbb.android.phone.teachers.main.activity.BehaviorRecordActivity;
import com.cmcc.hbb.android.phone.teachers.main.activity.DayOfRegularH5Activity;
import com.cmcc.hbb.android.phone.teachers.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.teachers.main.activity.MainForIntegralActivity;
import com.cmcc.hbb.android.phone.teachers.main.activity.SearchCategroyActivity;
import com.cmcc.hbb.android.phone.teachers.main.activity.TeacherInfoUpdateActivity;
import com.cmcc.hbb.android.phone.teachers.main.fragment.ClassroomFragment;
import com.cmcc.hbb.android.phone.teachers.main.fragment.ParkWorkFragment;
import com.cmcc.hbb.android.phone.teachers.mywork.view.activity.MyWorkActivity;
import com.cmcc.hbb.android.phone.teachers.openregistration.activity.ClassManagementActivity;
import com.cmcc.hbb.android.phone.teachers.setting.view.activity.ChangePasswordActivity;
import com.cmcc.hbb.android.phone.teachers.teach.view.activity.FamilyExerciseActivity;
import com.cmcc.hbb.android.phone.teachers.teach.view.activity.TeachPublishActivity;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RoutesTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void setUp() throws Exception {
        backend.login();
    }

    @After
    public void tearDown() {
        // The classroom test sets this static before building MainActivity. Resetting it here
        // keeps any later test from reading that config.
        GlobalConstants.teacherDynamicConfigEntity = null;
    }

    @Test
    public void eachParkWorkEntranceOpensItsScreen() {
        // Expected targets in grid order. Index i must match the i-th child of the park work grid,
        // so adding or reordering an entrance means editing this array in step.
        Class<?>[] screens = {WNWorkNotificationActivity.class, MyCheckActivity.class, MyWorkActivity.class,
                DayOfRegularH5Activity.class, AlbumActivity.class, AddressBookActivity.class, ClassManagementActivity.class,
                YunpanActivity.class};
        // setup() runs create, start and resume, so the tab fragments have views before tab()
        // looks one up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.getIntent(RuntimeEnvironment.getApplication(), 1)).setup().get();
        // Until it is measured and laid out, the RecyclerView has no child views. The count assert
        // then requires all eight entrances to fit in the 1000x2000 box.
        RecyclerView grid = layout((RecyclerView) tab(main, ParkWorkFragment.class).getView().findViewById(R.id.recyclerView));
        assertEquals(screens.length, grid.getChildCount());
        for (int i = 0; i < screens.length; i++) {
            grid.getChildAt(i).performClick();
            // Each call consumes one queued intent, so every click is matched with the intent it
            // started and not with an earlier one.
            Intent opened = nextStarted(main);
            assertNotNull("entrance " + i + " opened nothing", opened);
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            // resolveActivity returns null when the component is not declared in the manifest,
            // which catches a screen the code names but cannot launch.
            assertNotNull(screens[i] + " is not in the manifest",
                    RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(opened, 0));
        }
    }

    @Test
    public void aPushedWorkNoticeMarksItsEntranceUntilItIsOpened() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.getIntent(RuntimeEnvironment.getApplication(), 1)).setup().get();
        // The grid is not laid out yet. Layout happens after the pushes, so the bound views
        // already reflect them.
        RecyclerView grid = (RecyclerView) tab(main, ParkWorkFragment.class).getView().findViewById(R.id.recyclerView);
        PushMsgModel notice = new PushMsgModel();
        // One model is sent twice, first with service type 13 and then, mutated in place, with
        // type 2. After both, the first entrance must show a count of "1".
        notice.setService_type(13);
        notice.setSummary_content("明天开会");
        PushMessageHelper.create(main, notice).dealPushMessage();
        notice.setService_type(2);
        PushMessageHelper.create(main, notice).dealPushMessage();
        TextView count = (TextView) layout(grid).getChildAt(0).findViewById(R.id.stvCount);
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("1", count.getText().toString());

        // After the click the grid is laid out again, so the check reads the rebound child and the
        // badge must be GONE.
        grid.getChildAt(0).performClick();
        assertEquals(View.GONE, ((TextView) layout(grid).getChildAt(0).findViewById(R.id.stvCount)).getVisibility());
    }

    @Test
    public void classroomTopNavigationOpensItsScreensOnlyForATeacherWithAClass() {
        String live = EnvUrlConstants.WEB_ENDPOINT + "/live";
        // Minimal config JSON holding only mine.famous_teacher_live.strategy.redirect_to. The
        // WebH5Activity entry is expected to carry this URL after it passes through
        // UrlConstants.buildUrlWithTeacherParams.
        GlobalConstants.teacherDynamicConfigEntity = JsonParser.parse("{\"mine\":{\"famous_teacher_live\":{\"strategy\":{\"redirect_to\":\""
                + live + "\"}}}}", TeacherDynamicConfigEntity.class);
        // Order must match the children of the classroom navigation list, one per entry.
        Class<?>[] screens = {IntegralTaskActivity.class, CheckinActivity.class, FamilyExerciseActivity.class,
                WebH5Activity.class, BehaviorRecordActivity.class, HomeContactBookIndexActivity.class};
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.getIntent(RuntimeEnvironment.getApplication(), 0)).setup().get();
        RecyclerView nav = (RecyclerView) tab(main, ClassroomFragment.class).getView().findViewById(R.id.recyclerViewNav);
        // Laid out by hand, like layout() but in a 2000x200 box. The count assert below requires
        // all six entries to become children.
        nav.measure(0, 0);
        nav.layout(0, 0, 2000, 200);
        assertEquals(screens.length, nav.getChildCount());
        for (int i = 0; i < screens.length; i++) {
            nav.getChildAt(i).performClick();
            Intent opened = nextStarted(main);
            assertNotNull("entry " + i + " opened nothing", opened);
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            // Only the web entry is checked for its extra. The other entries are checked by target
            // class alone.
            if (screens[i] == WebH5Activity.class) {
                assertEquals(UrlConstants.buildUrlWithTeacherParams(live), opened.getStringExtra(WebH5Activity.PARAM_URL));
            }
        }

        // ShadowDialog is reset so that getLatestDialog can only return a dialog opened by the
        // click below.
        GlobalConstants.classId = "";
        ShadowDialog.reset();
        // Child 1 is the CheckinActivity entry. With classId emptied it must start nothing and
        // show a dialog instead.
        nav.getChildAt(1).performClick();
        assertNull(nextStarted(main));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void everyRoutePathTheCodeNamesOpensItsClass() {
        // Insertion order is kept, so routes are checked and reported in the order listed.
        Map<String, Class<?>> screens = new LinkedHashMap<>();
        screens.put(ARouterConstants.MAIN_INDEX, MainActivity.class);
        screens.put(ARouterConstants.MAIN_CHECKIN, CheckinActivity.class);
        screens.put(ARouterConstants.MAIN_HOME_CONTACT_BOOK, HomeContactBookIndexActivity.class);
        screens.put(ARouterConstants.MAIN_BEHAVIOR_RECORD, BehaviorRecordActivity.class);
        screens.put(ARouterConstants.PARKWORK_DAY_OF_REGULAR, DayOfRegularH5Activity.class);
        screens.put(ARouterConstants.FAMILY_ACTIVITY, FamilyExerciseActivity.class);
        screens.put(ARouterConstants.FAMILY_ACTIVITY_PUBLISH, TeachPublishActivity.class);
        screens.put(ARouterConstants.INTEGRAL_MAIN, MainForIntegralActivity.class);
        screens.put(ARouterConstants.USERINFO_SETTING, TeacherInfoUpdateActivity.class);
        screens.put(ARouterConstants.USERINFO_CHANGE_PASSWORD, ChangePasswordActivity.class);
        // These three are literal paths, not ARouterConstants fields.
        screens.put("/integral/task", IntegralTaskActivity.class);
        screens.put("/main/search", SearchCategroyActivity.class);
        screens.put("/classmoment/unsendmoments", ClassGroupListActivity.class);
        // Every other path in ROUTE_PARAM_MAP must land on MainForIntegralActivity. The
        // containsKey check keeps the explicit class of a path already listed above.
        for (String path : ARouterConstants.ROUTE_PARAM_MAP.values()) {
            if (!screens.containsKey(path)) {
                screens.put(path, MainForIntegralActivity.class);
            }
        }
        Application app = RuntimeEnvironment.getApplication();
        for (Map.Entry<String, Class<?>> route : screens.entrySet()) {
            // navigation() is given no context here, so the intent is read from the application's
            // shadow and not from an activity's.
            ARouter.getInstance().build(Uri.parse(route.getKey())).navigation();
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertNotNull(route.getKey() + " opened nothing", opened);
            // The route key is the assertion message, so a failure names the path that went wrong.
            assertEquals(route.getKey(), route.getValue().getName(), opened.getComponent().getClassName());
            assertNotNull(route.getKey() + " is not in the manifest", app.getPackageManager().resolveActivity(opened, 0));
        }
        // Providers are not activities. navigation() returns the provider object, so these checks
        // use instanceof instead of a started intent.
        assertTrue(ARouter.getInstance().build(ARouterConstants.ROUTE_PATH_MAP_PROVIDER).navigation() instanceof IntegralRoutePathProvider);
        // All three database init paths must resolve to a DBProvider. Each path is the message if
        // it does not.
        for (String db : new String[]{"/commondata_database/initcommondata", "/integral_data/initdb", "/work_notification/initdb"}) {
            assertTrue(db, ARouter.getInstance().build(db).navigation() instanceof DBProvider);
        }
    }

    /**
     * measure(0, 0) passes an UNSPECIFIED spec of size 0. It is followed by a fixed 1000x2000
     * layout so the adapter binds its child views. The same list is returned so the call can be
     * chained.
     */
    private static RecyclerView layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /**
     * Returns the first attached fragment that is an instance of type. It throws AssertionError
     * rather than returning null, so callers can chain getView() directly.
     */
    private static Fragment tab(MainActivity main, Class<?> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no tab " + type);
    }

    /**
     * An intent started from the activity is queued on the activity's shadow; one started from the
     * application is queued on the application's. Checking the activity first and then the
     * application lets a caller ignore which path the click took.
     */
    private static Intent nextStarted(MainActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
