package com.app.cmandroid.phone.worknotification.data.utils;

import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import com.app.cmandroid.phone.worknotification.data.requestentity.ImageExifInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片信息
 */
public class PictureUtils {

    /**
     * Builds one ImageExifInfo per compressed image, in the same order. The compressed file is the
     * one uploaded, so it becomes originPath and gives the size; the orientation is read from the
     * original at the same index, since compression may drop the EXIF tags.
     */
    public static List<ImageExifInfo> getImageInfo(List<String> originImages, List<String> compressImages) {
        List<ImageExifInfo> infos = new ArrayList<>();
        for (int i = 0, size = compressImages.size(); i < size; i++) {
            String compressPath = compressImages.get(i);
            ImageExifInfo info = new ImageExifInfo();
            info.setOriginPath(compressPath);

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(compressPath, options);
            info.setWidth(options.outWidth);
            info.setHeight(options.outHeight);

            String exifPath = (originImages != null && i < originImages.size()) ? originImages.get(i) : compressPath;
            info.setOrientation(getOrientation(exifPath));
            infos.add(info);
        }
        return infos;
    }

    /**
     * Rotation in degrees that the EXIF orientation tag asks for; 0 when the file has none or
     * cannot be read.
     */
    private static int getOrientation(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }
}
