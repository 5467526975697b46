/*
 * Builds a fixed-height bar with three horizontal slots pinned left, right and centre, plus a
 * hidden one-pixel divider, then applies the XML attributes through the same public setters a page
 * would call. The add* and set* methods rebuild one slot at a time: resetSlot clears the slot and
 * gives it a new id, and addItemView turns a TitleBarItem into an ImageView or a TextView. Each
 * item's click listener checks that the item and its containers are enabled, then either hands the
 * click to a listener already on the slot or reports an id through onItemClicked. Subclasses
 * decide what onItemClicked does.
 */
package com.hx.hbb.phone.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.widget.model.TitleBarItem;

/**
 * BaseTitleBar 与 ColorTitleBar 共用的标题栏：左、中、右三个区域和底部分割线。
 * 各区域默认的 id 为 left_layout、center_layout、right_layout；add* 方法清空区域后放入给定的项，
 * 区域改用调用方给的 id。点击某一项时回调这一项的 viewId（没有时回调区域的 id）；
 * 这一项或所在区域被 setEnabled(false) 时不回调；页面自己给区域设了点击监听（如 right_layout）时，点击区域里的项交给那个监听。
 * 布局里可用 TitleBarStyleable 的 titleText、showBackBtn（默认显示返回箭头）、showCloseBtn、actionText（点击回调 right_layout）、
 * showDivider、barBackground。
 */
abstract class TitleBarLayout extends RelativeLayout {

    /**
     * Text colour for items whose textColorRes is 0.
     */
    private static final int TEXT_COLOR = 0xFF333333;

    final LinearLayout mLeftLayout;
    final LinearLayout mCenterLayout;
    final LinearLayout mRightLayout;
    private final View mDivider;

    /**
     * The three slots share the 48dp height. The centre slot is added after the left and right
     * slots, so it is drawn above them where they overlap.
     */
    TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // For example, at density 1.33, 48dp becomes 48 × 1.33 = 63.84, plus 0.5, truncated to 64
        // pixels.
        int height = dp(48);
        setMinimumHeight(height);

        mLeftLayout = newSlot(R.id.left_layout);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(mLeftLayout, leftParams);

        mRightLayout = newSlot(R.id.right_layout);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(mRightLayout, rightParams);

        mCenterLayout = newSlot(R.id.center_layout);
        mCenterLayout.setGravity(Gravity.CENTER);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        centerParams.addRule(CENTER_IN_PARENT);
        addView(mCenterLayout, centerParams);

        mDivider = new View(context);
        mDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.common_divider));
        mDivider.setVisibility(GONE);
        // The divider's height is one raw pixel, not 1dp.
        LayoutParams dividerParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        // 各区域的 id 会被 add* 改掉，分割线按固定高度放在它们下面
        dividerParams.topMargin = height;
        addView(mDivider, dividerParams);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBarStyleable);
        boolean showBack = a.getBoolean(R.styleable.TitleBarStyleable_showBackBtn, true);
        boolean showClose = a.getBoolean(R.styleable.TitleBarStyleable_showCloseBtn, false);
        String title = a.getString(R.styleable.TitleBarStyleable_titleText);
        String action = a.getString(R.styleable.TitleBarStyleable_actionText);
        boolean showDivider = a.getBoolean(R.styleable.TitleBarStyleable_showDivider, false);
        Drawable background = a.getDrawable(R.styleable.TitleBarStyleable_barBackground);
        a.recycle();

        // The barBackground attribute wins. Otherwise a background already applied by the
        // superclass from the layout is kept, and white is used only when there is none.
        if (background != null) {
            setBackgroundDrawable(background);
        } else if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        // This always runs, and showBackBtn defaults to true, so a bar declared without attributes
        // shows the back arrow.
        setLeftItem(showBack, showClose);
        // A title given as an empty string still creates the centre TextView, but an empty
        // actionText adds nothing.
        if (title != null) {
            addCenterText(R.id.center_layout, new TitleBarItem(R.id.center_text, title));
        }
        if (!TextUtils.isEmpty(action)) {
            // The action item has no viewId, so a click on it reports right_layout.
            addRightItem(R.id.right_layout, new TitleBarItem(action, R.color.sel_titlebar_right_text_color));
        }
        if (showDivider) {
            showDivider();
        }
    }

    /**
     * 点击了 id 对应的项
     */
    abstract void onItemClicked(int id);

    /**
     * 左侧显示返回箭头（left_layout）和/或关闭按钮（left_layout2）
     */
    public void setLeftItem(boolean showBack, boolean showClose) {
        // This resets the id like resetSlot does but leaves any click listener on the slot in
        // place, so a page listener on left_layout still receives clicks on these items.
        mLeftLayout.removeAllViews();
        mLeftLayout.setId(R.id.left_layout);
        if (showBack) {
            // The back item has no viewId, so a click on it reports the slot id left_layout.
            addItemView(mLeftLayout, new TitleBarItem(ContextCompat.getDrawable(getContext(), R.mipmap.icon_back)));
        }
        if (showClose) {
            TitleBarItem close = new TitleBarItem(ContextCompat.getDrawable(getContext(), R.drawable.common_ic_titlebar_close));
            close.viewId = R.id.left_layout2;
            addItemView(mLeftLayout, close);
        }
    }

    /**
     * The slot takes layoutId as its id, and an item with viewId 0 reports layoutId when clicked.
     */
    public void addLeftItem(int layoutId, TitleBarItem item) {
        resetSlot(mLeftLayout, layoutId);
        addItemView(mLeftLayout, item);
    }

    /**
     * 左侧换成调用方的 View，点击由调用方自己处理
     */
    public void addLeftView(View view) {
        resetSlot(mLeftLayout, R.id.left_layout);
        // The view is removed from any previous parent first, because ViewGroup.addView throws if
        // the child already has one.
        detach(view);
        mLeftLayout.addView(view);
    }

    /**
     * 中间放标题文字，id 为 center_text
     */
    public void addCenterText(String title) {
        addCenterText(R.id.center_layout, new TitleBarItem(R.id.center_text, title));
    }

    public void addCenterText(int layoutId, TitleBarItem item) {
        resetSlot(mCenterLayout, layoutId);
        addItemView(mCenterLayout, item);
    }

    /**
     * 中间换成调用方的 View（例如带下拉箭头的标题），点击中间区域时回调 layoutId
     */
    public void addCenterView(int layoutId, View view) {
        resetSlot(mCenterLayout, layoutId);
        detach(view);
        mCenterLayout.addView(view);
        // The listener goes on the whole slot, so a tap anywhere in the custom view reports
        // layoutId, as long as the custom view's own children do not consume the tap.
        setSlotClick(mCenterLayout, layoutId);
    }

    public void addRightItem(TitleBarItem item) {
        addRightItem(R.id.right_layout, item);
    }

    public void addRightItem(int layoutId, TitleBarItem item) {
        resetSlot(mRightLayout, layoutId);
        addItemView(mRightLayout, item);
    }

    /**
     * 右侧放一段默认颜色的文字，点击时回调 right_layout
     */
    public void addRightItem(int textRes) {
        // The item has no colour and no viewId, so it uses TEXT_COLOR and reports right_layout.
        addRightItem(R.id.right_layout, new TitleBarItem(getContext().getString(textRes)));
    }

    /**
     * 右侧放一段文字，id 为 right_text
     */
    public void addRightItem(int textRes, int textColorRes) {
        addRightItem(R.id.right_layout, new TitleBarItem(R.id.right_text, getContext().getString(textRes), textColorRes));
    }

    public void setTitle(int titleRes) {
        setTitle(getContext().getString(titleRes));
    }

    /**
     * 设置标题文字（center_text）
     */
    public void setTitle(String title) {
        // The search covers the slot and everything inside it, so a TextView with the center_text
        // id inside a custom centre view is updated in place. Any other case rebuilds the slot as
        // plain text with the id center_layout and no slot listener.
        View view = mCenterLayout.findViewById(R.id.center_text);
        if (view instanceof TextView) {
            ((TextView) view).setText(title);
        } else {
            addCenterText(R.id.center_layout, new TitleBarItem(R.id.center_text, title));
        }
    }

    public void showDivider() {
        mDivider.setVisibility(VISIBLE);
    }

    private LinearLayout newSlot(int id) {
        LinearLayout slot = new LinearLayout(getContext());
        slot.setId(id);
        slot.setOrientation(LinearLayout.HORIZONTAL);
        slot.setGravity(Gravity.CENTER_VERTICAL);
        return slot;
    }

    /**
     * setOnClickListener(null) alone leaves the view clickable, so clickable is reset explicitly.
     * This also drops a listener set earlier by addCenterView or by a page.
     */
    private void resetSlot(LinearLayout slot, int layoutId) {
        slot.removeAllViews();
        slot.setOnClickListener(null);
        slot.setClickable(false);
        slot.setId(layoutId);
    }

    /**
     * When an item has both a drawable and text, the drawable is used and the text is ignored.
     */
    private void addItemView(final LinearLayout slot, final TitleBarItem item) {
        View view;
        if (item.drawable != null) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageDrawable(item.drawable);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            view = imageView;
        } else {
            TextView textView = new TextView(getContext());
            textView.setText(item.text);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER);
            if (slot == mCenterLayout) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                // For example, on a 1080-pixel-wide screen the title wraps at 540 pixels and ends
                // with an ellipsis.
                textView.setMaxWidth(getResources().getDisplayMetrics().widthPixels / 2);
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            }
            if (item.textColorRes != 0) {
                textView.setTextColor(ContextCompat.getColorStateList(getContext(), item.textColorRes));
            } else {
                textView.setTextColor(TEXT_COLOR);
            }
            view = textView;
        }
        // With viewId 0 the View keeps no id, which lets the click fall back to the slot id below.
        if (item.viewId != 0) {
            view.setId(item.viewId);
        }
        int padding = dp(12);
        view.setPadding(padding, 0, padding, 0);
        // The item's width wraps its content, and its height fills the slot, so the whole bar
        // height is tappable.
        slot.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEnabledUpToBar(v)) {
                    // A slot listener here is one a page set itself, for example on right_layout.
                    // In that case the slot performs the click instead of onItemClicked.
                    if (slot.hasOnClickListeners()) {
                        slot.performClick();
                    } else {
                        // For example, an item with viewId 0 added through
                        // addRightItem(R.id.right_layout, item) reports right_layout.
                        onItemClicked(item.viewId != 0 ? item.viewId : slot.getId());
                    }
                }
            }
        });
    }

    private void setSlotClick(final LinearLayout slot, final int layoutId) {
        slot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here v is the slot itself, so only the slot and its containers up to the bar are
                // checked.
                if (isEnabledUpToBar(v)) {
                    onItemClicked(layoutId);
                }
            }
        });
    }

    /**
     * 点中的项以及它到标题栏之间的容器都可用时才算点击
     */
    private boolean isEnabledUpToBar(View view) {
        // The walk stops at this bar, so disabling the bar itself does not block clicks. Only
        // views between the item and the bar count. A view that is not inside the bar is walked up
        // to its root, where the parent is no longer a View.
        View current = view;
        while (current != null && current != this) {
            if (!current.isEnabled()) {
                return false;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return true;
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Adding 0.5 before the cast rounds to the nearest pixel. For example, 12dp at density 1.5
     * gives 18.5, which becomes 18.
     */
    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
