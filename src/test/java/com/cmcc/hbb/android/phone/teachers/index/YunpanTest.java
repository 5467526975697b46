/*
 * Robolectric tests for the cloud-drive screens: the folder list and the file list inside one
 * folder. setUp logs in and queues a one-file reply for the file route, so every folder opens with
 * file o1 unless a test registers another reply. Tests follow a folder click into the details
 * screen, then use the file row's options popup to rename or delete, checking the recorded request
 * paths and bodies. The helpers force a RecyclerView layout pass, wait for a row count, and read
 * whichever popup window opened last.
 */
package com.cmcc.hbb.android.phone.teachers.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.TestBackend;
import com.cmcc.hbb.android.phone.teachers.index.activity.YunpanActivity;
import com.cmcc.hbb.android.phone.teachers.index.activity.YunpanDetailsActivity;
import com.telvavex.hbb.data.yunpan.responseentity.YunPanFolderEntity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class YunpanTest {
    /**
     * One pdf file with id o1 and md5 md5a; its row is expected to read name plus type, "教案.pdf",
     * and opening it gives a view intent whose data ends in the md5.
     */
    private static final String FILES = "{\"return_code\":\"0\",\"data\":[{\"id\":\"o1\",\"name\":\"教案\",\"type\":\"pdf\","
            + "\"file_md5\":\"md5a\",\"size\":1536,\"lastReviseTime\":\"2026-12-01\"}]}";
    private static final String EMPTY = "{\"return_code\":\"0\",\"data\":[]}";

    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void setUp() {
        backend.login();
        // The default file listing for every test; anEmptyDriveAndAnEmptyFolderSaySo registers
        // EMPTY for this route to replace it.
        backend.reply("GET /sb/yunpan/file", FILES);
    }

    @Test
    public void aFolderOpensItsFilesAndAFileOpensItsAddress() throws Exception {
        backend.reply("GET /sb/yunpan/folder", "{\"return_code\":\"0\",\"data\":[{\"id\":\"f1\",\"name\":\"大班教案\"}]}");
        YunpanActivity drive = Robolectric.buildActivity(YunpanActivity.class).setup().get();
        RecyclerView folders = waitForRows(drive, 1);
        assertEquals("大班教案", ((TextView) folders.getChildAt(0).findViewById(R.id.tvFolderName)).getText().toString());

        folders.getChildAt(0).performClick();
        // The intent started by the folder click is passed to the details screen, so the details
        // screen reads the extra exactly as the drive screen set it.
        YunpanDetailsActivity folder = Robolectric.buildActivity(YunpanDetailsActivity.class,
                shadowOf(drive).getNextStartedActivity()).setup().get();
        RecyclerView files = waitForRows(folder, 1);
        assertEquals("教案.pdf", ((TextView) files.getChildAt(0).findViewById(R.id.tvFolderName)).getText().toString());
        // Opening folder f1 is expected to put folder_ids=f1 in the file request.
        assertTrue(backend.request("GET /sb/yunpan/file").getPath().contains("folder_ids=f1"));

        files.getChildAt(0).performClick();
        Intent view = shadowOf(folder).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The data string is passed as the assertion message so a failure shows the full address.
        assertTrue(view.getDataString(), view.getDataString().endsWith("md5a"));
    }

    @Test
    public void aFileIsRenamedFromItsMenu() throws Exception {
        backend.reply("PUT /sb/yunpan/file", "{\"return_code\":\"0\"}");
        YunpanDetailsActivity folder = openFolder();
        final RecyclerView files = waitForRows(folder, 1);
        // imageOpt opens the options popup and tvRename then opens a second popup; popup() reads
        // the latest one each time, so rename gets the name dialog.
        files.getChildAt(0).findViewById(R.id.imageOpt).performClick();
        popup().findViewById(R.id.tvRename).performClick();
        View rename = popup();
        ((EditText) rename.findViewById(R.id.editFileName)).setText("新教案");
        rename.findViewById(R.id.tvOk).performClick();
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Re-lays out the list on every poll so the rebound row text becomes visible to
                // the check.
                layout(files);
                // The typed name has no extension, yet the row must read "新教案.pdf", so the file
                // type is kept.
                return "新教案.pdf".equals(((TextView) files.getChildAt(0).findViewById(R.id.tvFolderName)).getText().toString());
            }
        });
        // Rename sends folder and object ids in the query and the new name in the body.
        assertTrue(backend.request("PUT /sb/yunpan/file").getPath().contains("folder_id=f1&object_id=o1"));
        assertTrue(backend.request("PUT /sb/yunpan/file").getBody().readUtf8().contains("新教案"));
    }

    @Test
    public void deletingTheLastFileLeavesTheFolderEmpty() throws Exception {
        backend.reply("DELETE /sb/yunpan/file", "{\"return_code\":\"0\"}");
        YunpanDetailsActivity folder = openFolder();
        waitForRows(folder, 1).getChildAt(0).findViewById(R.id.imageOpt).performClick();
        popup().findViewById(R.id.tvDelete).performClick();
        // Tapping delete opens a confirmation popup with the if_del text; nothing is sent until
        // its tvOk is clicked.
        assertEquals(folder.getString(R.string.if_del), ((TextView) popup().findViewById(R.id.tvDelContent)).getText().toString());
        popup().findViewById(R.id.tvOk).performClick();
        // A count of 0 needs the adapter to be empty too, so the wait cannot pass before the reply
        // is applied.
        waitForRows(folder, 0);
        assertTrue(backend.request("DELETE /sb/yunpan/file").getPath().contains("folder_id=f1&object_id=o1"));
        // Once the last file is gone the list's refresh container is hidden.
        assertEquals(View.GONE, folder.findViewById(R.id.swipeRefreshLayout).getVisibility());
    }

    @Test
    public void anEmptyDriveAndAnEmptyFolderSaySo() throws Exception {
        // Both routes answer EMPTY; the file reply replaces the one queued in setUp.
        backend.reply("GET /sb/yunpan/folder", EMPTY).reply("GET /sb/yunpan/file", EMPTY);
        YunpanActivity drive = Robolectric.buildActivity(YunpanActivity.class).setup().get();
        waitForShown(drive, drive.getString(R.string.msg_folder_empty));
        YunpanDetailsActivity folder = openFolder();
        waitForShown(folder, folder.getString(R.string.msg_file_empty));
    }

    /**
     * Polls until the first view whose text contains the string, ignoring case, is shown on
     * screen, not just present in the layout.
     */
    private static void waitForShown(final Activity activity, final String text) throws Exception {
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
     * Builds the details screen directly from a parsed folder f1 passed as PARAM_YUNAPAN_DETAILS,
     * without going through the drive screen.
     */
    private YunpanDetailsActivity openFolder() {
        YunPanFolderEntity entity = JsonParser.parse("{\"id\":\"f1\",\"name\":\"大班教案\"}", YunPanFolderEntity.class);
        return Robolectric.buildActivity(YunpanDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), YunpanDetailsActivity.class)
                .putExtra(YunpanDetailsActivity.PARAM_YUNAPAN_DETAILS, entity)).setup().get();
    }

    /**
     * Reads the latest popup window of the whole application, so after a click that opens a new
     * popup the next call returns the new one.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Requires both the adapter's item count and the laid-out child count to equal rows; checking
     * children alone could pass at 0 before layout has run.
     */
    private static RecyclerView waitForRows(Activity activity, final int rows) throws Exception {
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                layout(list);
                return list.getAdapter().getItemCount() == rows && list.getChildCount() == rows;
            }
        });
        return list;
    }
}
