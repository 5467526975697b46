/*
 * Robolectric tests for the class album. They cover the month list, opening a month's photos and a
 * photo preview, the error view with its retry button, and the empty views. Each test registers
 * canned replies with TestBackend, builds an activity, and polls until the asynchronous load shows
 * in the views. Robolectric only records the activities the screens start, so each test takes the
 * intent with getNextStartedActivity and builds the next activity from it.
 */
package com.cmcc.hbb.android.phone.teachers.classalbum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.commonalbum.imagepreview.BigImagePreviewActivity;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.TestBackend;
import com.cmcc.hbb.android.phone.teachers.classalbum.activity.AlbumActivity;
import com.cmcc.hbb.android.phone.teachers.classalbum.activity.AlbumPhotosActivity;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerViewAdapter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    /**
     * Successful reply with no items, used both for an empty month and for an album with no
     * months.
     */
    private static final String EMPTY = "{\"return_code\":\"0\",\"data\":[]}";

    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void setUp() {
        backend.login();
    }

    @Test
    public void theClassAlbumOpensAMonthAndAPhoto() throws Exception {
        // One month, 2026-12, with count 2; the photos reply groups two images under a single
        // date.
        backend.reply("GET /sb/album", "{\"return_code\":\"0\",\"data\":[{\"year\":\"2026\",\"month\":\"12\",\"count\":2,\"cover\":\"p/1.jpg\"}]}")
                .reply("GET /sb/album/photos", "{\"return_code\":\"0\",\"data\":[{\"date\":\"12月17日\",\"data\":["
                        + "{\"image\":\"p/1.jpg\",\"datetime\":2000},{\"image\":\"p/2.jpg\",\"datetime\":1000}]}]}");
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        RecyclerView months = waitForRows(album, 1);
        // The row's count text is format_album_num filled with the month's count of 2.
        assertEquals(album.getString(R.string.format_album_num, 2), ((TextView) months.getChildAt(0).findViewById(R.id.tvNum)).getText().toString());
        assertTrue(backend.request("GET /sb/album").getPath().contains("class_id=c1"));

        // Tapping the row only records an intent, which is then used to build the photos screen by
        // hand.
        months.getChildAt(0).findViewById(R.id.content).performClick();
        Intent open = shadowOf(album).getNextStartedActivity();
        AlbumPhotosActivity photos = Robolectric.buildActivity(AlbumPhotosActivity.class, open).setup().get();
        RecyclerView days = waitForRows(photos, 1);
        // The tapped month supplies year and month to the photo query, next to the class id.
        assertTrue(backend.request("GET /sb/album/photos").getPath().contains("class_id=c1&year=2026&month=12"));

        // Both images of the single date group render as children of one flow layout.
        ViewGroup pictures = (ViewGroup) days.getChildAt(0).findViewById(R.id.albumFlowImagesLayout);
        assertEquals(2, pictures.getChildCount());
        pictures.getChildAt(1).performClick();
        Intent preview = shadowOf(photos).getNextStartedActivity();
        assertEquals(BigImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
    }

    @Test
    public void aFailedAlbumShowsTheErrorAndItsButtonReloads() throws Exception {
        backend.reply("GET /sb/album", "{\"return_code\":\"1\",\"error_msg\":\"down\"}");
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        final View list = album.findViewById(R.id.swipeRefreshLayout);
        final String retry = album.getString(R.string.common_error_button);
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The swipe layout hides, and the retry button is searched from the root view
                // because the list itself is hidden.
                return list.getVisibility() == View.GONE && findText(list.getRootView(), retry) != null;
            }
        });

        // Registered before the tap so the reload receives a month.
        backend.reply("GET /sb/album", "{\"return_code\":\"0\",\"data\":[{\"year\":\"2026\",\"month\":\"11\",\"count\":5}]}");
        findText(list.getRootView(), retry).performClick();
        waitForRows(album, 1);
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void anEmptyMonthAndAnEmptyAlbumShowTheirEmptyViews() throws Exception {
        // Two bodies for the album path. The test uses the first for the first AlbumActivity's
        // load (one month with count 0) and the second for the later AlbumActivity, which gets no
        // months.
        backend.reply("GET /sb/album", "{\"return_code\":\"0\",\"data\":[{\"year\":\"2026\",\"month\":\"12\",\"count\":0}]}", EMPTY)
                .reply("GET /sb/album/photos", EMPTY);
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        waitForRows(album, 1).getChildAt(0).findViewById(R.id.content).performClick();
        AlbumPhotosActivity photos = Robolectric.buildActivity(AlbumPhotosActivity.class, shadowOf(album).getNextStartedActivity()).setup().get();
        // A month with no photos shows the common empty message.
        waitForShown(photos, photos.getString(R.string.common_empty_message));
        AlbumActivity none = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        // An album with no months shows msg_none_album instead of the common empty message.
        waitForShown(none, none.getString(R.string.msg_none_album));
    }

    /**
     * isShown also needs the view attached and every ancestor visible, so text inside a hidden
     * layout does not count.
     */
    private static void waitForShown(final Activity activity, final String text) throws Exception {
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View view = findText(activity.getWindow().getDecorView(), text);
                return view != null && view.isShown();
            }
        });
    }

    /**
     * Both album activities use the id recyclerView, so one helper serves both.
     */
    private static RecyclerView waitForRows(Activity activity, final int rows) throws Exception {
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A forced 1080×1920 layout makes RecyclerView create the rows that are counted.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                return ((LoadMoreRecylerViewAdapter) list.getAdapter()).getCount() == rows && list.getChildCount() >= rows;
            }
        });
        return list;
    }

    /**
     * Returns the first TextView whose text equals text exactly, or null. findViewsWithText alone
     * would also match case-insensitive substrings.
     */
    private static View findText(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (text.equals(((TextView) view).getText().toString())) {
                return view;
            }
        }
        return null;
    }
}
