/*
 * Builds one TextView per comment inside a vertical LinearLayout. Taps and long presses on a row
 * go, with that row's CommentEntity, to one optional listener. addItems appends rows, and isClear
 * empties the layout first so a reused view can be rebound. The listener can be set before or
 * after rows exist, because each row reads the field only when it is clicked.
 */
package com.cmcc.hbb.android.phone.teachers.base.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.teachers.R;
import com.telvavex.hbb.domain.classmoment.models.CommentEntity;

import java.util.List;

/**
 * 班级圈动态下的评论列表，每条一行："评论人：内容" 或 "评论人回复某人：内容"
 */
public class CommentLayout extends LinearLayout {

    /**
     * Read at click time, so replacing it affects rows already built; while null, clicks do
     * nothing.
     */
    private onClickItemListener mOnClickItemListener;

    public CommentLayout(Context context) {
        this(context, null);
    }

    public CommentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set here so rows stack even when the XML gives no orientation; the one-argument
        // constructor also ends up here.
        setOrientation(VERTICAL);
    }

    /**
     * @param isClear true 时先清掉已有的评论行（列表复用时重新绑定）
     */
    public void addItems(List<CommentEntity> comments, boolean isClear) {
        if (isClear) {
            removeAllViews();
        }
        // A null list returns after any clearing, so addItems(null, true) leaves the layout empty.
        if (comments == null) {
            return;
        }
        for (CommentEntity comment : comments) {
            addView(createItemView(comment));
        }
    }

    private View createItemView(final CommentEntity comment) {
        TextView textView = new TextView(getContext());
        // 2 dp of top and bottom padding converted to pixels for the screen density, e.g. 6 px at
        // density 3.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        textView.setPadding(0, padding, 0, padding);
        textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        StringBuilder text = new StringBuilder();
        text.append(comment.getCreator_display_name());
        // A null or empty reply-to id means a plain comment; otherwise the reply string, formatted
        // with the replied user's name, sits between author and content.
        if (TextUtils.isEmpty(comment.getReply_to_user_id())) {
            text.append("：");
        } else {
            text.append(getContext().getString(R.string.format_comment_reply, comment.getReply_to_user_name()));
        }
        text.append(comment.getContent());
        textView.setText(text);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickItemListener != null) {
                    mOnClickItemListener.onClickItem(comment);
                }
            }
        });
        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnClickItemListener != null) {
                    mOnClickItemListener.onLongClickItem(comment);
                }
                // Returning true consumes the long press even without a listener, so no click
                // follows it.
                return true;
            }
        });
        return textView;
    }

    public void setOnClickItemListener(onClickItemListener onClickItemListener) {
        this.mOnClickItemListener = onClickItemListener;
    }

    public interface onClickItemListener {
        void onClickItem(CommentEntity commentEntity);

        void onLongClickItem(CommentEntity commentEntity);
    }
}
