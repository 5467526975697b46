package com.cmcc.hbb.android.phone.commonalbum.imagepreview;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;
import java.util.List;

/**
 * Pages of the image previews: one image a page, fitted to the screen. An entry is a URL or a
 * local file path; a local file that is gone is replaced by the entry of the same index in
 * fallbacks (a file key or URL), when there is one.
 */
public class ImagePagerAdapter extends PagerAdapter {
    private final List<String> mImages;
    private final List<String> mFallbacks;
    private final View.OnClickListener mOnPageClick;

    public ImagePagerAdapter(List<String> images, List<String> fallbacks, View.OnClickListener onPageClick) {
        this.mImages = images;
        this.mFallbacks = fallbacks;
        this.mOnPageClick = onPageClick;
    }

    @Override
    public int getCount() {
        return mImages == null ? 0 : mImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        SimpleDraweeView view = new SimpleDraweeView(context, new GenericDraweeHierarchyBuilder(context.getResources())
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                .build());
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        view.setImageRequest(ImageRequestBuilder.newBuilderWithSource(getUri(position))
                .setResizeOptions(new ResizeOptions(Math.max(1, dm.widthPixels), Math.max(1, dm.heightPixels)))
                .build());
        if (mOnPageClick != null) {
            view.setOnClickListener(mOnPageClick);
        }
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt after the list changed (an image deleted).
        return POSITION_NONE;
    }

    Uri getUri(int position) {
        String image = mImages.get(position);
        if (isLocal(image) && !new File(image).exists()
                && mFallbacks != null && position < mFallbacks.size() && mFallbacks.get(position) != null) {
            image = FileUrlUtils.getImageUrlWithDomain(mFallbacks.get(position));
        }
        return toUri(image);
    }

    /** A URL (any scheme) as it is; a plain path as a file Uri. */
    public static Uri toUri(String image) {
        if (image == null) {
            return Uri.EMPTY;
        }
        return isLocal(image) ? Uri.fromFile(new File(image)) : Uri.parse(image);
    }

    private static boolean isLocal(String image) {
        return image != null && !image.contains("://");
    }
}
