package com.cmcc.hbb.android.phone.teachers.collect;

import static com.cmcc.hbb.android.phone.teachers.classmoment.ClassMomentTest.clickDialogButton;
import static com.cmcc.hbb.android.phone.teachers.classmoment.ClassMomentTest.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.TestBackend;
import com.cmcc.hbb.android.phone.teachers.collect.adapter.CollectAdapter;
import com.cmcc.hbb.android.phone.teachers.collect.view.activity.CollectionListActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        backend.reply("GET /sb/collection", "{\"return_code\":\"0\",\"data\":[{\"_id\":\"f1\",\"title\":\"育儿文章\","
                + "\"address\":\"http://example.org/a\",\"created_at\":\"1000\"}]}")
                .reply("DELETE /sb/collection", "{\"return_code\":\"0\"}");
        CollectionListActivity collections = Robolectric.buildActivity(CollectionListActivity.class).setup().get();
        final RecyclerView list = collections.findViewById(R.id.recyclerView);
        waitForText(list, "育儿文章");
        assertTrue(backend.request("GET /sb/collection").getPath().contains("user_id=u1"));

        list.getChildAt(0).performClick();
        String page = URLDecoder.decode(shadowOf(collections).getNextStartedActivity().toUri(0), "UTF-8");
        assertTrue(page, page.contains("WebH5Activity") && page.contains("=http://example.org/a?source_flag=mobile_fav;"));

        list.getChildAt(0).performLongClick();
        clickDialogButton("删除");
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((CollectAdapter) list.getAdapter()).getCount() == 0;
            }
        });
        assertEquals("/sb/collection?_id=f1", backend.request("DELETE /sb/collection").getPath().split("&")[0]);
    }
}
