/*
 * A RelativeLayout header that inflates its own layout and switches a tip text and a frame
 * animation as a pull-to-refresh gesture changes state. Moving shows the pull hint and stops the
 * animation, release shows the release hint, and refreshing shows the loading text and starts the
 * animation.
 */
package com.cmcc.hbb.android.phone.teachers.main;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.teachers.R;

public class TopLoadingView extends RelativeLayout {
    private AnimationDrawable mLoadingDrawable;

    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    @BindView(R.id.tvTip)
    TextView tvTip;


    public TopLoadingView(Context context) {
        this(context, null);
    }

    public TopLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopLoadingView(Context context, AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the layout to this view, so the bound fields come
        // from the header itself; this must precede the next line, where ivLoading is still null
        // before binding.
        ButterKnife.bind(inflater.inflate(R.layout.layout_top_loading, this));

        // Requires the layout's image drawable to be an AnimationDrawable, otherwise construction
        // fails with a ClassCastException.
        mLoadingDrawable = (AnimationDrawable) ivLoading.getDrawable();
    }

    /**
     * The y offset is not read; every position change resets the tip and stops the animation.
     */
    public void onPositionChange(float y) {
        tvTip.setText("下拉可以刷新");
        mLoadingDrawable.stop();
    }

    public void onReleaseRefresh() {
        tvTip.setText("松开立即刷新");
    }

    public void onRefresh() {
        tvTip.setText("正在刷新数据中...");
        mLoadingDrawable.start();
    }
}
