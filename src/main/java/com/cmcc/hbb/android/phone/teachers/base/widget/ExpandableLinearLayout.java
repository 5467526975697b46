/*
 * Shows ItemData rows as TextViews with a left icon, folding long lists down to their first rows
 * plus a toggle row. setDatas and the toggle both call refreshViews, which removes every child and
 * rebuilds from mDatas and mIsExpanded. setDatas always resets to the collapsed state. A row tap
 * hands its ItemData to an optional listener, and itemLink is carried along but not read here.
 */
package com.cmcc.hbb.android.phone.teachers.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.teachers.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 可展开的条目列表（如附件链接）：超过 MAX_COLLAPSED_COUNT 条时先只显示前几条，
 * 末尾的"展开"/"收起"切换其余条目
 */
public class ExpandableLinearLayout extends LinearLayout {

    /**
     * Rows shown while collapsed; a list of exactly this many shows all rows and no toggle.
     */
    private static final int MAX_COLLAPSED_COUNT = 2;

    /**
     * Kept as given by setDatas, not copied, and replaced by an empty list when null.
     */
    private List<ItemData> mDatas = new ArrayList<>();
    private boolean mIsExpanded = false;
    private OnItemClickListener mOnItemClickListener;

    public ExpandableLinearLayout(Context context) {
        this(context, null);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setDatas(List<ItemData> datas) {
        mDatas = datas == null ? new ArrayList<ItemData>() : datas;
        mIsExpanded = false;
        refreshViews();
    }

    private void refreshViews() {
        removeAllViews();
        // With 5 items, collapsed shows min(2, 5) = 2 rows and expanded shows all 5; with 1 item
        // both show 1.
        int showCount = mIsExpanded ? mDatas.size() : Math.min(MAX_COLLAPSED_COUNT, mDatas.size());
        for (int i = 0; i < showCount; i++) {
            addView(createItemView(mDatas.get(i)));
        }
        // The toggle exists only when rows could be hidden, i.e. more than 2 items; its text and
        // arrow icon follow the current state.
        if (mDatas.size() > MAX_COLLAPSED_COUNT) {
            TextView toggle = createTextView();
            toggle.setGravity(Gravity.CENTER);
            toggle.setText(mIsExpanded ? "收起" : "展开");
            toggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, mIsExpanded ? R.mipmap.icon_arrow_collapse : R.mipmap.icon_arrow_expand, 0);
            toggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flipping and rebuilding keeps mDatas; only setDatas goes back to collapsed.
                    mIsExpanded = !mIsExpanded;
                    refreshViews();
                }
            });
            addView(toggle);
        }
    }

    private View createItemView(final ItemData data) {
        TextView textView = createTextView();
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setText(data.itemName);
        // itemIcon is a drawable resource id drawn on the left; 0 draws no icon.
        textView.setCompoundDrawablesWithIntrinsicBounds(data.itemIcon, 0, 0, 0);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClicked(data);
                }
            }
        });
        return textView;
    }

    private TextView createTextView() {
        TextView textView = new TextView(getContext());
        // 6 dp in pixels, used both as vertical padding and as the gap between text and icon.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        textView.setPadding(0, padding, 0, padding);
        textView.setCompoundDrawablePadding(padding);
        textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return textView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public static class ItemData {
        public String itemName;
        public String itemLink;
        public int itemIcon;

        public ItemData(String itemName, String itemLink, int itemIcon) {
            this.itemName = itemName;
            this.itemLink = itemLink;
            this.itemIcon = itemIcon;
        }
    }

    public interface OnItemClickListener {
        void onItemClicked(ItemData data);
    }
}
