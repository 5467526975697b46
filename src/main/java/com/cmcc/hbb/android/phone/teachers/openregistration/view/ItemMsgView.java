/*
 * A LinearLayout row that inflates item_msg_view into itself and shows an icon, a left mark and a
 * right message. These are filled from XML attributes at construction and can be changed later
 * through setters. All three constructors funnel into the three-argument one, which finds the
 * child views, applies the attributes, then installs a click listener that forwards to an optional
 * callback. Resource-id setters treat 0 as "leave unchanged" and resolve strings through the
 * stored Context before delegating to the String setters.
 */
package com.cmcc.hbb.android.phone.teachers.openregistration.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.teachers.openregistration.R;

/**
 * 带标志的消息view，在某些条目展示，比如： |图标| 左边消息 --------- 右边消息
 */

public class ItemMsgView extends LinearLayout {
    private Context mContext;
    private ImageView mIvIcon;
    private TextView mTvMark;
    private TextView mTvMsg;
    private OnClickItemMsgViewListener mOnClickItemMsgViewListener;

    public ItemMsgView(Context context) {
        this(context, null);
    }

    public ItemMsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView must run before initData, because the setters that initData calls return early
     * while the child views are still null.
     */
    public ItemMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
        initData(attrs);
        initListener();
    }

    private void initView() {
        inflate(mContext, R.layout.item_msg_view, this);
        mIvIcon = findViewById(R.id.tvIcon);
        mTvMark = findViewById(R.id.tvMark);
        mTvMsg = findViewById(R.id.tvMsg);
    }

    private void initData(AttributeSet attrs) {
        //获得这个控件对应的属性。
        // The attribute ids come from the app's R: aapt gives attr type 0x01, not the 0x04 of the
        // committed module R.
        TypedArray a = mContext.obtainStyledAttributes(attrs, com.cmcc.hbb.android.phone.teachers.R.styleable.ItemMsgView);

        // An absent attribute yields 0, which each setter treats as no value, so the layout's own
        // defaults stay in place.
        setLeftIcon(a.getResourceId(com.cmcc.hbb.android.phone.teachers.R.styleable.ItemMsgView_leftIcon, 0));
        setLeftMark(a.getResourceId(com.cmcc.hbb.android.phone.teachers.R.styleable.ItemMsgView_leftMark, 0));
        setRightMsg(a.getResourceId(com.cmcc.hbb.android.phone.teachers.R.styleable.ItemMsgView_rightMsg, 0));

        // Recycling returns the TypedArray for reuse, so it must come after all reads.
        a.recycle();
    }

    /**
     * 初始化点击事件
     */
    private void initListener() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a callback set after construction
                // still takes effect; with none set, the click is ignored.
                if (mOnClickItemMsgViewListener != null) {
                    mOnClickItemMsgViewListener.onClickItemBack(v);
                }
            }
        });
    }

    /**
     * 设置右边消息，使用@StringRes int代替
     *
     * @param strId 传入的文字资源
     */
    public void setRightMsg(@StringRes int strId) {
        // 0 is what initData passes for a missing attribute, so it is skipped rather than handed
        // to getString.
        if (strId == 0) {
            return;
        }
        String str = mContext.getString(strId);
        setRightMsg(str);
    }

    /**
     * 设置右边消息
     *
     * @param str 传入的字符串
     */
    public void setRightMsg(@NonNull String str) {
        if (mTvMsg == null) {
            return;
        }
        mTvMsg.setText(str);
    }

    /**
     * 设置左边图片
     *
     * @param imgId 图片id
     */
    public void setLeftIcon(@DrawableRes int imgId) {
        if (mIvIcon == null) {
            return;
        }
        if (imgId == 0) {
            return;
        }
        mIvIcon.setImageResource(imgId);
    }

    /**
     * 设置左边标志 使用resid
     *
     * @param strId resid
     */

    public void setLeftMark(@StringRes int strId) {
        if (strId == 0) {
            return;
        }
        String str = mContext.getString(strId);
        setLeftMark(str);
    }

    /**
     * 设置左边标志
     *
     * @param str 传入的字符串
     */
    public void setLeftMark(@NonNull String str) {
        if (mTvMark == null) {
            return;
        }
        mTvMark.setText(str);
    }

    /**
     * Replaces any earlier listener; passing null turns click forwarding off.
     */
    public void setmOnClickItemMsgViewListener(OnClickItemMsgViewListener mOnClickItemMsgViewListener) {
        this.mOnClickItemMsgViewListener = mOnClickItemMsgViewListener;
    }

    public interface OnClickItemMsgViewListener {
        void onClickItemBack(View v);

    }
}
