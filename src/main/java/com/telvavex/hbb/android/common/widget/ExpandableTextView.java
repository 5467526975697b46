/*
 * Shows a long text cut to six lines with a toggle that expands and collapses it. When given a
 * shared SparseBooleanArray, it keeps the choice for each list position. onFinishInflate looks up
 * the inflated text and toggle children, so both must exist before any setText call. bindText
 * shows the full text, then waits for a pre-draw pass, when the line count is known, to run
 * applyState. onClick flips mCollapsed, stores it in the shared array if there is one, reapplies
 * the state and notifies the listener.
 */
package com.telvavex.hbb.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.teachers.R;

/**
 * 可展开的长文本：内含 id 为 expandable_text 的正文和 expand_collapse 的开关。
 * 正文超过 MAX_COLLAPSED_LINES 行时收起并显示开关，点开关展开/收起并回调 OnExpandStateChangeListener。
 * 在列表里用 setText(text, collapsedStatus, position) 记住每一项的展开状态。
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final int MAX_COLLAPSED_LINES = 6;

    private TextView mTv;
    private TextView mToggle;
    /**
     * true means collapsed; bindText and onClick set it, and applyState reads it.
     */
    private boolean mCollapsed = true;
    /**
     * Null after the one-argument setText, so clicks made then are not recorded per position.
     */
    private SparseBooleanArray mCollapsedStatus;
    private int mPosition;
    private OnExpandStateChangeListener mListener;

    /**
     * 展开或收起了，isExpanded 为 true 表示现在是展开的
     */
    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTv = findViewById(R.id.expandable_text);
        mToggle = findViewById(R.id.expand_collapse);
        mToggle.setText(R.string.common_expand_all);
        mToggle.setOnClickListener(this);
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        mListener = listener;
    }

    public void setText(CharSequence text) {
        mCollapsedStatus = null;
        bindText(text, true);
    }

    /**
     * 列表中使用：从 collapsedStatus 中取 position 项的状态（默认收起）
     */
    public void setText(CharSequence text, SparseBooleanArray collapsedStatus, int position) {
        mCollapsedStatus = collapsedStatus;
        mPosition = position;
        // A position with no stored entry counts as collapsed.
        bindText(text, collapsedStatus.get(position, true));
    }

    private void bindText(CharSequence text, boolean collapsed) {
        mCollapsed = collapsed;
        // Lifting the line limit first lets the layout count every line of the new text, not a
        // count capped by the previous state.
        mTv.setMaxLines(Integer.MAX_VALUE);
        mTv.setText(text);
        // The toggle stays hidden until applyState knows the text is longer than six lines.
        mToggle.setVisibility(GONE);
        setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
        // 行数要等排版后才知道
        mTv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed first so that the listener runs once per bindText.
                mTv.getViewTreeObserver().removeOnPreDrawListener(this);
                applyState();
                return true;
            }
        });
    }

    private void applyState() {
        if (mTv.getLayout() == null) {
            // 还没有排版，等 onPreDraw
            return;
        }
        // Example: a 4-line text hides the toggle; a 10-line text keeps the toggle and, while
        // collapsed, limits the view to 6 lines.
        if (mTv.getLineCount() <= MAX_COLLAPSED_LINES) {
            mToggle.setVisibility(GONE);
            mTv.setMaxLines(Integer.MAX_VALUE);
            return;
        }
        mToggle.setVisibility(VISIBLE);
        mTv.setMaxLines(mCollapsed ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
        mToggle.setText(mCollapsed ? R.string.common_expand_all : R.string.common_collapse);
    }

    @Override
    public void onClick(View v) {
        mCollapsed = !mCollapsed;
        if (mCollapsedStatus != null) {
            // Saved before applyState so that a recycled row bound to this position later gets the
            // new state.
            mCollapsedStatus.put(mPosition, mCollapsed);
        }
        applyState();
        if (mListener != null) {
            // The listener receives the expanded flag, which is the inverse of mCollapsed.
            mListener.onExpandStateChanged(mTv, !mCollapsed);
        }
    }
}
