/*
 * Wraps a content view so that a loading, empty or error page can replace it in the same place.
 * The constructor builds a vertical state page of spinner, image, message and button.
 * wrapContentView then moves the content into a FrameLayout that takes the content's slot in its
 * parent and stacks the state page over it. showContent hides the state page; showLoading,
 * showEmpty and showError go through show, which hides the content and sets each child of the
 * state page for that state. mState records the current state, so the button click and the
 * setters' refresh can reuse it.
 */
package com.telvavex.hbb.android.common.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.teachers.R;

/**
 * 给一块内容加上“加载中 / 空 / 出错”三种状态页。
 * 构造时把内容 View 包进一个 FrameLayout（占据内容原来的位置与布局参数），状态页盖在内容的位置上；
 * showContent 显示内容，其余 show* 隐藏内容、显示对应的状态页。
 */
public class EmptyLayout {

    /**
     * show treats any value other than loading and empty as error; refresh never passes
     * STATE_CONTENT to it.
     */
    private static final int STATE_CONTENT = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_EMPTY = 2;
    private static final int STATE_ERROR = 3;

    private final Context mContext;
    private final View mContentView;
    private final LinearLayout mStateView;
    private final ProgressBar mProgressBar;
    private final ImageView mImageView;
    private final TextView mTvMessage;
    private final Button mButton;

    /**
     * These texts start from string resources in the constructor and can be replaced by the
     * setters below; each setter calls refresh so that a visible state page updates at once.
     */
    private String mEmptyMessage;
    private String mErrorMessage;
    private String mEmptyButtonText;
    private String mErrorButtonText;
    /**
     * 0 means no image: showImage hides the ImageView for it, and it stays 0 until
     * setEmptyImgResId is called.
     */
    private int mEmptyImgResId;
    private boolean mShowEmptyButton = true;
    private boolean mShowErrorButton = true;
    /**
     * Defaults to false, so the loading page shows only the spinner until this is turned on.
     */
    private boolean mShowLoadingButton;
    private View.OnClickListener mEmptyButtonClickListener;
    private View.OnClickListener mErrorButtonClickListener;
    /**
     * Starts as content, which matches the state page being GONE after construction.
     */
    private int mState = STATE_CONTENT;

    public EmptyLayout(Context context, View contentView) {
        mContext = context;
        mContentView = contentView;
        mEmptyMessage = context.getString(R.string.common_empty_message);
        mErrorMessage = context.getString(R.string.common_error_message);
        mEmptyButtonText = context.getString(R.string.common_empty_button);
        mErrorButtonText = context.getString(R.string.common_error_button);

        float density = context.getResources().getDisplayMetrics().density;
        mStateView = new LinearLayout(context);
        mStateView.setOrientation(LinearLayout.VERTICAL);
        mStateView.setGravity(Gravity.CENTER);
        // This is 20dp in pixels; at density 3 it is 60 px on each side.
        int padding = (int) (20 * density);
        mStateView.setPadding(padding, padding, padding, padding);
        // Clickable so that the state page itself consumes taps on its blank area.
        mStateView.setClickable(true);
        mStateView.setVisibility(View.GONE);

        mProgressBar = new ProgressBar(context);
        mStateView.addView(mProgressBar, wrap());
        mImageView = new ImageView(context);
        mStateView.addView(mImageView, wrap());
        mTvMessage = new TextView(context);
        mTvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvMessage.setTextColor(0xFF999999);
        mTvMessage.setGravity(Gravity.CENTER);
        mTvMessage.setPadding(0, (int) (12 * density), 0, 0);
        mStateView.addView(mTvMessage, wrap());
        mButton = new Button(context);
        LinearLayout.LayoutParams buttonParams = wrap();
        buttonParams.topMargin = (int) (16 * density);
        mStateView.addView(mButton, buttonParams);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One shared button serves both pages, so the listener is picked from the state at
                // click time; the button is hidden while loading, so a non-error click in practice
                // comes from the empty page.
                View.OnClickListener listener = mState == STATE_ERROR ? mErrorButtonClickListener
                        : mEmptyButtonClickListener;
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });

        // Must run after mStateView is fully built, since it adds the state page to the new
        // container.
        wrapContentView();
    }

    private static LinearLayout.LayoutParams wrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void wrapContentView() {
        // This is the content's parent at construction time; the swap happens only if the view is
        // already attached to one.
        ViewGroup parent = (ViewGroup) mContentView.getParent();
        FrameLayout container = new FrameLayout(mContext);
        if (parent != null) {
            // Index and layout params are read before removeView so that the container lands in
            // the same slot with the content's old sizing.
            int index = parent.indexOfChild(mContentView);
            ViewGroup.LayoutParams params = mContentView.getLayoutParams();
            parent.removeView(mContentView);
            parent.addView(container, index, params);
        }
        // Content goes in first and the state page second, so the state page is drawn on top; both
        // fill the container.
        container.addView(mContentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(mStateView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Resets mState to content so that later setter calls do not reopen a state page.
     */
    public void showContent() {
        mState = STATE_CONTENT;
        mStateView.setVisibility(View.GONE);
        mContentView.setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        show(STATE_LOADING);
    }

    public void showEmpty() {
        show(STATE_EMPTY);
    }

    public void showError() {
        show(STATE_ERROR);
    }

    private void show(int state) {
        mState = state;
        mContentView.setVisibility(View.GONE);
        mStateView.setVisibility(View.VISIBLE);
        // The spinner is visible only in the loading state.
        mProgressBar.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        switch (state) {
            case STATE_LOADING:
                mImageView.setVisibility(View.GONE);
                // The loading text is fixed; setShowLoadingButton only decides whether it is
                // shown.
                mTvMessage.setText(R.string.common_loading);
                mTvMessage.setVisibility(mShowLoadingButton ? View.VISIBLE : View.GONE);
                mButton.setVisibility(View.GONE);
                break;
            case STATE_EMPTY:
                // The empty image shows only when setEmptyImgResId has given a non-zero resource.
                showImage(mEmptyImgResId);
                mTvMessage.setText(mEmptyMessage);
                mTvMessage.setVisibility(View.VISIBLE);
                mButton.setText(mEmptyButtonText);
                mButton.setVisibility(mShowEmptyButton ? View.VISIBLE : View.GONE);
                break;
            // Error branch: the image is always hidden, and the button uses the error text and
            // flag.
            default:
                showImage(0);
                mTvMessage.setText(mErrorMessage);
                mTvMessage.setVisibility(View.VISIBLE);
                mButton.setText(mErrorButtonText);
                mButton.setVisibility(mShowErrorButton ? View.VISIBLE : View.GONE);
                break;
        }
    }

    /**
     * Resource 0 hides the ImageView instead of calling setImageResource.
     */
    private void showImage(int resId) {
        if (resId != 0) {
            mImageView.setImageResource(resId);
            mImageView.setVisibility(View.VISIBLE);
        } else {
            mImageView.setVisibility(View.GONE);
        }
    }

    /**
     * 状态页当前显示着的时候，改动立即生效
     */
    private void refresh() {
        // Calling show again rebuilds every child of the page from the current fields, so one
        // setter call is enough.
        if (mState != STATE_CONTENT) {
            show(mState);
        }
    }

    public void setEmptyMessage(String message) {
        mEmptyMessage = message;
        refresh();
    }

    public void setErrorMessage(String message) {
        mErrorMessage = message;
        refresh();
    }

    public void setEmptyButtonText(String text) {
        mEmptyButtonText = text;
        refresh();
    }

    public void setErrorButtonText(String text) {
        mErrorButtonText = text;
        refresh();
    }

    public void setEmptyImgResId(@DrawableRes int resId) {
        mEmptyImgResId = resId;
        refresh();
    }

    public void setShowEmptyButton(boolean show) {
        mShowEmptyButton = show;
        refresh();
    }

    public void setShowErrorButton(boolean show) {
        mShowErrorButton = show;
        refresh();
    }

    /**
     * 加载中时是否在转圈下面显示“正在加载”
     */
    public void setShowLoadingButton(boolean show) {
        mShowLoadingButton = show;
        refresh();
    }

    /**
     * Listeners are read at click time, so no refresh is needed here.
     */
    public void setEmptyButtonClickListener(View.OnClickListener listener) {
        mEmptyButtonClickListener = listener;
    }

    public void setErrorButtonClickListener(View.OnClickListener listener) {
        mErrorButtonClickListener = listener;
    }

    /**
     * false 时状态页的内容靠上显示，而不是在整块区域里居中
     */
    public void setGravityCenter(boolean center) {
        // Applied straight to the view, so it takes effect whether or not a state page is showing
        // and needs no refresh.
        mStateView.setGravity(center ? Gravity.CENTER : Gravity.TOP | Gravity.CENTER_HORIZONTAL);
    }
}
