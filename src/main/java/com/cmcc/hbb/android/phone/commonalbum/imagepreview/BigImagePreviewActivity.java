/*
 * Launches and runs a read-only full-screen pager over image URLs or paths, with an indicator
 * giving the page number and the total. start packs both lists and the first position into the
 * intent. onCreate unpacks them and gives both lists to the adapter, so a local file that is gone
 * can load from its origin entry. A tap on any page finishes the activity.
 */
package com.cmcc.hbb.android.phone.commonalbum.imagepreview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.teachers.R;

import java.util.ArrayList;

/**
 * Full-screen viewer of a set of images: swipe between them, tap to close.
 */
public class BigImagePreviewActivity extends Activity {
    private static final String EXTRA_IMAGES = "images";
    private static final String EXTRA_ORIGIN_IMAGES = "origin_images";
    private static final String EXTRA_POSITION = "position";

    private TextView mIndicator;
    private ArrayList<String> mImages;

    /**
     * @param images       what is shown: URLs or local file paths
     * @param originImages the same images as the backend stores them, used for a local file that
     *                     is gone; may be null
     * @param position     the image shown first
     */
    public static void start(Context context, ArrayList<String> images, ArrayList<String> originImages, int position) {
        Intent intent = new Intent(context, BigImagePreviewActivity.class);
        intent.putStringArrayListExtra(EXTRA_IMAGES, images);
        intent.putStringArrayListExtra(EXTRA_ORIGIN_IMAGES, originImages);
        intent.putExtra(EXTRA_POSITION, position);
        // A context that is not an Activity, such as the application context, has no task to join,
        // so the new activity needs its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.commonalbum_activity_big_image_preview);

        mImages = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        if (mImages == null) {
            mImages = new ArrayList<>();
        }
        // May be null; the adapter then loads each entry exactly as given.
        ArrayList<String> origins = getIntent().getStringArrayListExtra(EXTRA_ORIGIN_IMAGES);
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);

        mIndicator = findViewById(R.id.commonalbum_indicator);
        ViewPager pager = findViewById(R.id.commonalbum_pager);
        pager.setAdapter(new ImagePagerAdapter(mImages, origins, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // Same guard as the page order expects: 0 is already current, and an out-of-range position
        // leaves the first page showing.
        if (position > 0 && position < mImages.size()) {
            pager.setCurrentItem(position, false);
        }
        // Reads the pager's actual item rather than the extra, so an ignored position still shows
        // as page 1; with no images the indicator is empty.
        showIndex(pager.getCurrentItem());
    }

    private void showIndex(int position) {
        mIndicator.setText(mImages.isEmpty() ? "" : getString(R.string.commonalbum_page_index, position + 1, mImages.size()));
    }
}
