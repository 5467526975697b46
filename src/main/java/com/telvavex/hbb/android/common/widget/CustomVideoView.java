/*
 * Stretches the video view to whatever size its layout gives it, instead of the size that fits the
 * video's aspect ratio.
 */
package com.telvavex.hbb.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 按布局给定的尺寸铺满显示视频的 VideoView（不按视频比例缩小）
 */
public class CustomVideoView extends VideoView {

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with 0 returns the spec size for EXACTLY and AT_MOST and 0 for
        // UNSPECIFIED, so the video's own dimensions never enter the measurement.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
