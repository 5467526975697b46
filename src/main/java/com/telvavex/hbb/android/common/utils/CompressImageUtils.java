/*
 * Each doCompress call copies the path list and starts its own worker thread. That thread ensures
 * the output directory exists, then runs compress on each path in order. compress samples the
 * decode down near the 1280 px limit, and scaleAndRotate finishes the resize and applies the EXIF
 * rotation from readDegree before the JPEG is written. Progress and the final lists are posted to
 * the main thread through one Handler, so every onProgress arrives before onSuccess.
 */
package com.telvavex.hbb.android.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 上传前压缩图片：长边缩到 1280px 以内、按拍摄方向转正，存为 JPEG。
 * 在后台线程压缩，回调都在主线程；压缩失败的图片在结果里记为 BAD_IMAGE。
 */
public class CompressImageUtils {

    /**
     * 压缩失败的图片在结果列表中的占位
     */
    public static final String BAD_IMAGE = "hbb_bad_img";

    /**
     * Upper bound in pixels for the longer side of each output image.
     */
    private static final int MAX_SIDE = 1280;
    /**
     * JPEG quality passed to Bitmap.compress, on its 0 to 100 scale.
     */
    private static final int QUALITY = 80;

    /**
     * A compress folder inside the app cache directory, named by time and the hash of the source
     * file name.
     */
    private final File mOutDir;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * 压缩的进度与结果
     */
    public interface OnCompressListener {
        /**
         * 已压缩完第 index 张（从 1 开始），共 size 张
         */
        void onProgress(int index, int size);

        /**
         * oriList 与 compList 一一对应
         */
        void onSuccess(ArrayList<String> oriList, ArrayList<String> compList);

        /**
         * 无法写出压缩文件（例如缓存目录不可用）
         */
        void onFail();
    }

    public CompressImageUtils(Context context) {
        mOutDir = new File(context.getApplicationContext().getCacheDir(), "compress");
    }

    public void doCompress(final ArrayList<String> paths, final OnCompressListener listener) {
        // Copied so that later changes to the caller's list affect neither the worker nor the
        // oriList handed to onSuccess.
        final ArrayList<String> oriList = new ArrayList<>(paths);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Only this failure calls onFail. A single bad image instead yields BAD_IMAGE in
                // its slot, and the run still succeeds.
                if (!mOutDir.isDirectory() && !mOutDir.mkdirs()) {
                    postFail(listener);
                    return;
                }
                final ArrayList<String> compList = new ArrayList<>();
                final int size = oriList.size();
                for (int i = 0; i < size; i++) {
                    // compList gets exactly one entry per input, either a path or BAD_IMAGE, which
                    // keeps both lists aligned by index.
                    compList.add(compress(oriList.get(i)));
                    // Copied into a final local because the posted Runnable runs later, after i
                    // has moved on.
                    final int index = i + 1;
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(index, size);
                        }
                    });
                }
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(oriList, compList);
                    }
                });
            }
        }).start();
    }

    private void postFail(final OnCompressListener listener) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFail();
            }
        });
    }

    /**
     * 压缩一张图片，返回压缩后的路径；不是可解码的图片时返回 BAD_IMAGE
     */
    String compress(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only the size is read. A file that cannot be decoded leaves
        // outWidth and outHeight non-positive.
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return BAD_IMAGE;
        }
        int sampleSize = 1;
        // Doubles the sample size while halving again would still leave the long side at 1280 or
        // more. For a 4000x3000 photo, 4000/2=2000 passes and 4000/4=1000 does not, so sampleSize
        // is 2 and the decode is about 2000x1500.
        while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        // The full decode can still return null after the bounds were read, so it is checked
        // again.
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return BAD_IMAGE;
        }
        Bitmap scaled = scaleAndRotate(bitmap, readDegree(path));
        // The output name is built from the millisecond timestamp plus the hash of the source file
        // name.
        File out = new File(mOutDir, System.currentTimeMillis() + "_" + new File(path).getName().hashCode() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(out);
            scaled.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return BAD_IMAGE;
        } finally {
            IOUtil.closeQuietly(fos);
            // scaled is either the decoded bitmap or its transformed copy, whose source was
            // already recycled, so this frees the one bitmap still held.
            scaled.recycle();
        }
    }

    private static Bitmap scaleAndRotate(Bitmap bitmap, int degree) {
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Continuing the example, 2000 px gives 1280/2000 = 0.64 and a 1280x960 result. A long
        // side of 1280 or less keeps scale 1.
        float scale = longSide > MAX_SIDE ? (float) MAX_SIDE / longSide : 1f;
        // With nothing to change, the same bitmap is returned and no copy is made.
        if (scale == 1f && degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // Scaling is applied first, then the rotation. Passing filter true makes createBitmap
        // smooth the resampled pixels.
        matrix.postRotate(degree);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap may hand back the source itself, so the source is recycled only when a new
        // bitmap was made.
        if (result != bitmap) {
            bitmap.recycle();
        }
        return result;
    }

    private static int readDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Only pure rotations are mapped. Flipped or transposed orientations, and an
            // unreadable EXIF block, give 0.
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
        } catch (IOException e) {
            return 0;
        }
    }
}
