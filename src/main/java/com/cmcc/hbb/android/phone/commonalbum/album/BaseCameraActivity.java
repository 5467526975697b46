/*
 * Starts the system camera so a subclass gets the file path of a new photo. startCamera creates an
 * empty media-store entry, passes its URI to the camera app as the output and keeps it in
 * mCameraUri. onActivityResult resolves that entry to a file path for onCameraSuccess, or deletes
 * it on cancel or failure. The pending URI is kept in instance state, so the result can still be
 * matched after the activity is recreated.
 */
package com.cmcc.hbb.android.phone.commonalbum.album;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.hbbcommonlibrary.base.activity.BaseHbbActivity;

/**
 * Screen that can take a photo with the camera app. The photo is written into a new media-store
 * entry, so it also shows up in the picker; its file path reaches onCameraSuccess.
 */
public abstract class BaseCameraActivity extends BaseHbbActivity {
    /**
     * A subclass that overrides onActivityResult must call through to it for the capture to
     * finish.
     */
    public static final int REQUEST_CODE_CAMERA = 21;
    private static final String STATE_CAMERA_URI = "commonalbum_camera_uri";

    /**
     * The pending capture entry; non-null only between startCamera and the matching result.
     */
    private Uri mCameraUri;

    /** Called with the path of the photo once the camera app has taken it. */
    public abstract void onCameraSuccess(String filePath);

    protected void startCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = null;
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            uri = null;
        }
        // With no entry or no camera app, any entry just made is deleted so no empty row is left,
        // and no capture is started.
        if (uri == null || intent.resolveActivity(getPackageManager()) == null) {
            if (uri != null) {
                getContentResolver().delete(uri, null, null);
            }
            Toast.makeText(this, R.string.commonalbum_camera_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        mCameraUri = uri;
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write into the entry through the URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_CAMERA || mCameraUri == null) {
            return;
        }
        Uri uri = mCameraUri;
        // Cleared first, so a repeated result for this code is ignored by the check above.
        mCameraUri = null;
        String path = resultCode == RESULT_OK ? queryPath(uri) : null;
        if (path == null) {
            // Cancelled, or nothing was written: drop the empty entry.
            getContentResolver().delete(uri, null, null);
            return;
        }
        onCameraSuccess(path);
    }

    private String queryPath(Uri uri) {
        // The path is null when the entry has no row.
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mCameraUri != null) {
            outState.putParcelable(STATE_CAMERA_URI, mCameraUri);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A missing key gives null, so after a restore without a pending capture nothing is
        // waiting.
        mCameraUri = savedInstanceState.getParcelable(STATE_CAMERA_URI);
    }
}
