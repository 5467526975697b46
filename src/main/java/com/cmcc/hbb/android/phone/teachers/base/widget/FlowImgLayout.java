/*
 * Adds a separate click list to the image layout. showImgs displays the thumbnails through the
 * parent and keeps a copy of the source images, or of the thumbnails when there are none. A tap
 * reports that copy and the tapped position to an optional listener.
 */
package com.cmcc.hbb.android.phone.teachers.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 缩略图的 1 4 9 布局；点击时把原图列表（没有原图时为缩略图列表）和点击位置交给监听
 */
public class FlowImgLayout extends Flow149ImgLayout {

    /**
     * A copy is made on each showImgs, so later changes to the caller's lists do not reach clicks;
     * null when images is null and sourceImages is null or empty.
     */
    private List<String> mClickImages;

    private OnImageClickListener mOnImageClickListener;

    public FlowImgLayout(Context context) {
        this(context, null);
    }

    public FlowImgLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowImgLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnItemOptListener(new OnItemOptListener() {
            @Override
            public void onClick(int position) {
                // Clicks before showImgs, or after it with no images, are ignored.
                if (mOnImageClickListener != null && mClickImages != null) {
                    mOnImageClickListener.onClick(mClickImages, position);
                }
            }
        });
    }

    /**
     * @param images       缩略图
     * @param sourceImages 原图，可为空
     */
    public void showImgs(List<String> images, List<String> sourceImages) {
        showImgs(images);
        if (sourceImages != null && !sourceImages.isEmpty()) {
            mClickImages = new ArrayList<>(sourceImages);
        } else if (images != null) {
            mClickImages = new ArrayList<>(images);
        } else {
            mClickImages = null;
        }
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.mOnImageClickListener = onImageClickListener;
    }

    public interface OnImageClickListener {
        void onClick(List<String> images, int position);
    }
}
