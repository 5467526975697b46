package com.cmcc.hbb.android.phone.commonalbum.album;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Entry points of the publish screens into the picker.
 */
public class PublishActionUtils {
    /** Request code of the picker; the result arrives in the caller's onActivityResult. */
    public static final int REQUEST_CODE_ALBUM = 22;

    /**
     * Opens the picker with the images already chosen for the post. The result carries the newly
     * chosen images in "output_list" and the earlier ones the user unchecked in
     * "request_output_removed".
     *
     * @param maxCount how many images the post may hold in all
     */
    public static void selectAlbumPhoto(Activity activity, ArrayList<String> selected, int maxCount) {
        Intent intent = new Intent(activity, AlbumMediaActivity.class);
        intent.putStringArrayListExtra(AlbumMediaActivity.EXTRA_SELECTED_LIST, selected);
        intent.putExtra(AlbumMediaActivity.EXTRA_MAX_COUNT, maxCount);
        activity.startActivityForResult(intent, REQUEST_CODE_ALBUM);
    }
}
