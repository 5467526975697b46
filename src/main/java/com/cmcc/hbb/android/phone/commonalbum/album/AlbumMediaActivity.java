/*
 * Lets the user pick images from the device's media store in a grid and returns the choice to the
 * caller. onCreate reads the mode from the extras, sets up the grid and loads paths on a
 * background thread, then hands them to the UI thread; the list fields are only changed on the UI
 * thread. In single mode the first tap ends the screen, after an optional crop done off the UI
 * thread. In multi mode taps toggle mSelected, and the done button compares it with mInitial to
 * report what was added and removed.
 */
package com.cmcc.hbb.android.phone.commonalbum.album;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.hbb.android.phone.commonalbum.imagepreview.ImagePagerAdapter;
import com.cmcc.hbb.android.phone.teachers.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picker of the images on the device (the media store), newest first.
 * <p>
 * Extras: "mode" 1 picks one image and returns at once, any other value picks several up to
 * "max_count" (9 when not given), starting from "selected_list"; "crop" cuts the one picked image
 * to a centred square. The result (RESULT_OK) holds in "output_list" the paths picked now that
 * were not in selected_list, and in "request_output_removed" those of selected_list that were
 * unchecked.
 */
public class AlbumMediaActivity extends Activity {
    /**
     * These extra keys are the contract with callers, which must pass and read the same strings.
     */
    public static final String EXTRA_MODE = "mode";
    public static final String EXTRA_CROP = "crop";
    public static final String EXTRA_SELECTED_LIST = "selected_list";
    public static final String EXTRA_MAX_COUNT = "max_count";
    public static final String EXTRA_OUTPUT_LIST = "output_list";
    public static final String EXTRA_OUTPUT_REMOVED = "request_output_removed";
    public static final int MODE_SINGLE = 1;
    /**
     * Limit used when max_count is absent.
     */
    private static final int DEFAULT_MAX_COUNT = 9;
    /**
     * Largest side, in pixels, of a cropped image; it also sets how far the crop decode is sampled
     * down.
     */
    private static final int CROP_MAX_SIZE = 800;

    /**
     * Paths shown in the grid, in media-store order; replaced once, when the background query
     * ends.
     */
    private final List<String> mImages = new ArrayList<>();
    /**
     * Paths passed in selected_list, without nulls or duplicates; unchanged after onCreate and
     * used to split the result into added and removed.
     */
    private final ArrayList<String> mInitial = new ArrayList<>();
    /**
     * Checked paths in tap order; a path's index plus one is the number shown on its cell.
     */
    private final ArrayList<String> mSelected = new ArrayList<>();
    private boolean mSingle;
    private boolean mCrop;
    private int mMaxCount;

    private GridView mGrid;
    private TextView mEmpty;
    private TextView mDone;
    private ImageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.commonalbum_activity_album_media);

        Intent intent = getIntent();
        // Any mode value other than 1, a missing one included, means multi-select.
        mSingle = intent.getIntExtra(EXTRA_MODE, 0) == MODE_SINGLE;
        mCrop = intent.getBooleanExtra(EXTRA_CROP, false);
        mMaxCount = intent.getIntExtra(EXTRA_MAX_COUNT, DEFAULT_MAX_COUNT);
        ArrayList<String> initial = intent.getStringArrayListExtra(EXTRA_SELECTED_LIST);
        // In single mode the passed selection is ignored, so both lists stay empty.
        if (initial != null && !mSingle) {
            for (String path : initial) {
                if (path != null && !mInitial.contains(path)) {
                    mInitial.add(path);
                }
            }
            // Starting with the passed paths checked lets the user uncheck them, which puts them
            // in the removed list.
            mSelected.addAll(mInitial);
        }

        ((TextView) findViewById(R.id.commonalbum_title)).setText(R.string.commonalbum_title);
        findViewById(R.id.commonalbum_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back gives RESULT_CANCELED without data, unlike every other exit, which gives
                // RESULT_OK.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        mDone = findViewById(R.id.commonalbum_action);
        // Only multi mode shows the done button; single mode finishes on the first tap.
        if (!mSingle) {
            mDone.setVisibility(View.VISIBLE);
            mDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishWithSelection();
                }
            });
        }
        // Shows the starting count of passed paths against the limit.
        updateDone();

        mEmpty = findViewById(R.id.commonalbum_empty);
        mGrid = findViewById(R.id.commonalbum_grid);
        mAdapter = new ImageAdapter();
        mGrid.setAdapter(mAdapter);
        mGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mImages, which is only replaced on the UI thread, so it
                // matches what the adapter shows.
                onImageClick(mImages.get(position));
            }
        });

        // The media-store query and the file checks run off the UI thread; only the finished list
        // is handed back.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> images = queryImages();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mImages.clear();
                        mImages.addAll(images);
                        mAdapter.notifyDataSetChanged();
                        // The empty text also shows when the query failed for lack of storage
                        // permission.
                        mEmpty.setVisibility(mImages.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
            }
        }, "AlbumMediaQuery").start();
    }

    /** Paths of the images in the media store that still exist, newest first. */
    List<String> queryImages() {
        List<String> images = new ArrayList<>();
        Cursor cursor = null;
        try {
            // The selection leaves out rows whose size is 0.
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA},
                    MediaStore.Images.Media.SIZE + ">0", null,
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows whose file no longer exists are skipped, so the grid and the result hold
                // only paths of files present at query time.
                if (path != null && new File(path).exists()) {
                    images.add(path);
                }
            }
        } catch (SecurityException e) {
            // No storage permission: the picker shows an empty album.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return images;
    }

    private void onImageClick(final String path) {
        if (mSingle) {
            // Without crop the tapped path is returned as is, with an empty removed list.
            if (!mCrop) {
                finishWith(single(path), new ArrayList<String>());
                return;
            }
            // Cropping decodes and writes a file, so it runs on its own thread, and the outcome is
            // handled on the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final String cropped = cropToSquare(path);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On a failed crop the screen stays open, so another image can be
                            // tapped.
                            if (cropped == null) {
                                Toast.makeText(AlbumMediaActivity.this, R.string.commonalbum_crop_failed, Toast.LENGTH_SHORT).show();
                            } else {
                                finishWith(single(cropped), new ArrayList<String>());
                            }
                        }
                    });
                }
            }, "AlbumMediaCrop").start();
            return;
        }
        // A tap toggles the path: unchecking always works, checking is refused once the limit is
        // reached.
        if (mSelected.contains(path)) {
            mSelected.remove(path);
        } else if (mSelected.size() >= mMaxCount) {
            // Example: with max_count 9 and nine paths checked, a tenth tap only shows this
            // message and changes nothing.
            Toast.makeText(this, getString(R.string.commonalbum_max_count, mMaxCount), Toast.LENGTH_SHORT).show();
            return;
        } else {
            mSelected.add(path);
        }
        // Redraw so each cell's number follows the new order; removing a path shifts the numbers
        // of those after it.
        mAdapter.notifyDataSetChanged();
        updateDone();
    }

    private void finishWithSelection() {
        // Added paths keep their tap order. Example: initial [a, b], the user unchecks a and
        // checks c, so mSelected is [b, c], added is [c] and removed is [a].
        ArrayList<String> added = new ArrayList<>();
        for (String path : mSelected) {
            if (!mInitial.contains(path)) {
                added.add(path);
            }
        }
        ArrayList<String> removed = new ArrayList<>();
        for (String path : mInitial) {
            if (!mSelected.contains(path)) {
                removed.add(path);
            }
        }
        finishWith(added, removed);
    }

    /**
     * Every RESULT_OK exit comes through here, so both lists are always in the data, empty when
     * nothing applies.
     */
    private void finishWith(ArrayList<String> output, ArrayList<String> removed) {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_OUTPUT_LIST, output);
        data.putStringArrayListExtra(EXTRA_OUTPUT_REMOVED, removed);
        setResult(RESULT_OK, data);
        finish();
    }

    private static ArrayList<String> single(String path) {
        ArrayList<String> list = new ArrayList<>();
        list.add(path);
        return list;
    }

    /**
     * Writes the centred square of the image, at most CROP_MAX_SIZE pixels wide, as a JPEG in the
     * cache folder; null when the image can't be read or written.
     */
    String cropToSquare(String path) {
        // The first pass reads only the size, without allocating pixels, to choose the sample
        // size.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int side = Math.min(bounds.outWidth, bounds.outHeight);
        // A side of 0 or less means the bounds could not be read, so the crop ends with null.
        if (side <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // The sample size doubles while the shorter side would still be at least CROP_MAX_SIZE
        // after one more halving. Example: side 3000 gives 2, since 3000/4 = 750 is below 800, so
        // the decode is about 1500 wide; side 1000 stays at 1.
        while (side / (options.inSampleSize * 2) >= CROP_MAX_SIZE) {
            options.inSampleSize *= 2;
        }
        Bitmap source = BitmapFactory.decodeFile(path, options);
        if (source == null) {
            return null;
        }
        // The side is measured again on the decoded bitmap, since sampling need not divide the
        // original side exactly.
        int size = Math.min(source.getWidth(), source.getHeight());
        // The offsets centre the square: a 1500x2000 bitmap is cut from (0, 250) at 1500x1500.
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
        // Only squares larger than the limit are scaled down to 800x800; a 600x600 square keeps
        // its size.
        if (size > CROP_MAX_SIZE) {
            square = Bitmap.createScaledBitmap(square, CROP_MAX_SIZE, CROP_MAX_SIZE, true);
        }
        // The time stamp in the name keeps crops made in different milliseconds apart in the cache
        // folder.
        File out = new File(getCacheDir(), "commonalbum_crop_" + System.currentTimeMillis() + ".jpg");
        try {
            OutputStream os = new FileOutputStream(out);
            try {
                // JPEG at quality 90; the stream is closed even if compress throws, and any error
                // makes the result null.
                square.compress(Bitmap.CompressFormat.JPEG, 90, os);
            } finally {
                os.close();
            }
        } catch (Exception e) {
            return null;
        }
        return out.getAbsolutePath();
    }

    private void updateDone() {
        // Single mode has no done button to update.
        if (mSingle) {
            return;
        }
        mDone.setText(getString(R.string.commonalbum_done_count, mSelected.size(), mMaxCount));
    }

    /**
     * Grid adapter over mImages; it reads mSelected on every bind, so notifyDataSetChanged is
     * enough after a toggle.
     */
    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public Object getItem(int position) {
            return mImages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.commonalbum_item_album_media, parent, false);
            }
            // Setting the cell height to the column width makes square cells; before layout the
            // width can be 0, and the cell keeps its inflated height.
            int width = mGrid.getColumnWidth();
            if (width > 0) {
                convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, width));
            }
            String path = mImages.get(position);
            SimpleDraweeView image = convertView.findViewById(R.id.commonalbum_image);
            // The decode is resized to the cell, so large photos aren't decoded at full size; the
            // floor of 1 keeps the size positive before layout.
            int size = Math.max(width, 1);
            image.setImageRequest(ImageRequestBuilder.newBuilderWithSource(ImagePagerAdapter.toUri(path))
                    .setResizeOptions(new ResizeOptions(size, size))
                    .build());

            TextView check = convertView.findViewById(R.id.commonalbum_check);
            if (mSingle) {
                check.setVisibility(View.GONE);
            } else {
                // The number is the path's place in the tap order, so the first checked image
                // shows 1.
                int index = mSelected.indexOf(path);
                check.setVisibility(View.VISIBLE);
                check.setBackgroundResource(index >= 0 ? R.drawable.commonalbum_check_on : R.drawable.commonalbum_check_off);
                check.setText(index >= 0 ? String.valueOf(index + 1) : "");
            }
            return convertView;
        }
    }
}
