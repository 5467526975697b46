/*
 * Shows the images from the intent as swipeable pages and, when deletion is allowed, lets the user
 * remove the current one. One list, mImages, is shared by the pager adapter, deleteCurrent and
 * onBackPressed, so a removal reaches both the pages and the returned result without any copying.
 * The title is recomputed from the pager's current item at the end of onCreate, on every page
 * change and after each delete.
 */
package com.cmcc.hbb.android.phone.commonalbum.album;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.commonalbum.imagepreview.ImagePagerAdapter;
import com.cmcc.hbb.android.phone.teachers.R;

import java.util.ArrayList;

/**
 * Preview of the images picked for a post. Extras: "preview_list" (the image paths), "position"
 * (the one shown first), "is_delete" (offer a delete button), "source" (where the list comes from;
 * 1 is the publish screens). Leaving the screen returns RESULT_OK with the remaining images in
 * "preview_list".
 */
public class ImagePreviewActivity extends Activity {
    public static final String EXTRA_PREVIEW_LIST = "preview_list";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_IS_DELETE = "is_delete";

    private ArrayList<String> mImages;
    private ViewPager mPager;
    private ImagePagerAdapter mAdapter;
    private TextView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.commonalbum_activity_image_preview);

        // A missing extra becomes an empty list, so the adapter shows zero pages and the title
        // stays blank instead of failing on null.
        mImages = getIntent().getStringArrayListExtra(EXTRA_PREVIEW_LIST);
        if (mImages == null) {
            mImages = new ArrayList<>();
        }
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        boolean canDelete = getIntent().getBooleanExtra(EXTRA_IS_DELETE, false);

        mTitle = findViewById(R.id.commonalbum_title);
        findViewById(R.id.commonalbum_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView delete = findViewById(R.id.commonalbum_action);
        if (canDelete) {
            delete.setVisibility(View.VISIBLE);
            delete.setText(R.string.commonalbum_delete);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteCurrent();
                }
            });
        }

        mPager = findViewById(R.id.commonalbum_pager);
        // No fallbacks and no page click listener: a missing local file is still requested by its
        // file Uri, and tapping a page does nothing.
        mAdapter = new ImagePagerAdapter(mImages, null, null);
        mPager.setAdapter(mAdapter);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex();
            }
        });
        // Position 0 is already the pager's first page; out-of-range values such as -1, or 5 for
        // three images, are ignored and the first page stays.
        if (position > 0 && position < mImages.size()) {
            mPager.setCurrentItem(position, false);
        }
        // Needed for the case where no page change fires, such as position 0, so the title is
        // never left empty.
        showIndex();
    }

    private void deleteCurrent() {
        if (mImages.isEmpty()) {
            return;
        }
        int index = mPager.getCurrentItem();
        // The removal edits the list the adapter holds; because getItemPosition returns
        // POSITION_NONE, notifyDataSetChanged rebuilds every page.
        mImages.remove(index);
        if (mImages.isEmpty()) {
            // Removing the only image leaves at once, returning the empty list with RESULT_OK.
            onBackPressed();
            return;
        }
        mAdapter.notifyDataSetChanged();
        // Keeps the same index unless it fell off the end: with three images, deleting index 2
        // leaves two and shows min(2, 1) = 1; deleting index 0 shows the next image at index 0.
        mPager.setCurrentItem(Math.min(index, mImages.size() - 1), false);
        showIndex();
    }

    private void showIndex() {
        // The string receives the 1-based page and the total, so item 1 of 5 images passes 2 and
        // 5.
        mTitle.setText(mImages.isEmpty() ? "" : getString(R.string.commonalbum_page_index, mPager.getCurrentItem() + 1, mImages.size()));
    }

    /**
     * The back view, the system back key and deleting the last image all end here, so the caller
     * always gets the current list.
     */
    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_PREVIEW_LIST, mImages);
        setResult(RESULT_OK, data);
        finish();
    }
}
