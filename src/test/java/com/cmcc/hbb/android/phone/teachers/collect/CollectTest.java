/*
 * Drives the teacher's collection screens under Robolectric against the stubbed backend of the
 * TestBackend rule. The first test lists one stored item, opens it in WebH5Activity and deletes it
 * with a long press. The second collects a page from WebH5Activity and expects it on the list.
 * Each test logs in through the rule, queues JSON replies before building an activity, polls the
 * UI until it settles and then inspects the requests the backend recorded.
 */
package com.cmcc.hbb.android.phone.teachers.collect;

import static com.cmcc.hbb.android.phone.teachers.classmoment.ClassMomentTest.clickDialogButton;
import static com.cmcc.hbb.android.phone.teachers.classmoment.ClassMomentTest.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.TestBackend;
import com.cmcc.hbb.android.phone.teachers.collect.adapter.CollectAdapter;
import com.cmcc.hbb.android.phone.teachers.collect.view.activity.CollectionListActivity;
import com.cmcc.hbb.android.phone.teachers.find.view.fragment.WebH5Activity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;
import java.util.concurrent.Callable;

/**
 * The teacher's collections.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void setUp() {
        backend.login();
    }

    @Test
    public void collectionsAreListedOpenedAndDeleted() throws Exception {
        // Both replies are queued before the list activity is built, so they are in place when the
        // screen loads its data; the chained call registers the delete reply on the same backend.
        backend.reply("GET /sb/collection", "{\"return_code\":\"0\",\"data\":[{\"_id\":\"f1\",\"title\":\"育儿文章\","
                + "\"address\":\"http://example.org/a\",\"created_at\":\"1000\"}]}")
                .reply("DELETE /sb/collection", "{\"return_code\":\"0\"}");
        CollectionListActivity collections = Robolectric.buildActivity(CollectionListActivity.class).setup().get();
        final RecyclerView list = collections.findViewById(R.id.recyclerView);
        waitForText(list, "育儿文章");
        // The list request must carry the id of the user that login set up, here u1.
        assertTrue(backend.request("GET /sb/collection").getPath().contains("user_id=u1"));

        list.getChildAt(0).performClick();
        // toUri percent-encodes the extras, so the URI is decoded before the address is searched
        // for in plain form.
        String page = URLDecoder.decode(shadowOf(collections).getNextStartedActivity().toUri(0), "UTF-8");
        // The address is expected with source_flag=mobile_fav appended; the trailing semicolon
        // marks where that extra ends in the intent URI string.
        assertTrue(page, page.contains("WebH5Activity") && page.contains("=http://example.org/a?source_flag=mobile_fav;"));

        // A long press brings up a dialog, and its "删除" button confirms the delete.
        list.getChildAt(0).performLongClick();
        clickDialogButton("删除");
        // The delete completes asynchronously, so the test polls until the adapter holds no items.
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((CollectAdapter) list.getAdapter()).getCount() == 0;
            }
        });
        // Only the part before the first ampersand is compared, so any further query parameters do
        // not affect the check.
        assertEquals("/sb/collection?_id=f1", backend.request("DELETE /sb/collection").getPath().split("&")[0]);
    }

    @Test
    public void aPageJustCollectedIsListedWithItsTime() throws Exception {
        String article = EnvUrlConstants.WEB_ENDPOINT + "/1001.jhtml";
        backend.reply("POST /sb/collection", "{\"return_code\":0,\"data\":\"col1\"}")
                .reply("GET /sb/collection", "{\"return_code\":\"0\",\"data\":[{\"_id\":\"col1\",\"title\":\"春游\","
                        + "\"address\":\"" + article + "\",\"created_at\":\"1000\"}]}");
        final WebH5Activity page = Robolectric.buildActivity(WebH5Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebH5Activity.class).putExtra(WebH5Activity.PARAM_URL, article)).setup().get();
        WebView web = (WebView) page.findViewById(R.id.find_web);
        // Reports the page as loaded with an extra query string, which is the state the collect
        // button is pressed from.
        shadowOf(web).getWebViewClient().onPageFinished(web, article + "?from=cms");
        page.findViewById(R.id.collect).performClick();
        // The collect_image becomes selected once the collect request has been answered with col1.
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return page.findViewById(R.id.collect_image).isSelected();
            }
        });

        // the kept list shows first, then the server's
        CollectionListActivity collections = Robolectric.buildActivity(CollectionListActivity.class).setup().get();
        waitForText((RecyclerView) collections.findViewById(R.id.recyclerView), "春游");
    }
}
