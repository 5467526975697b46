/*
 * Shows a full-screen popup that asks for a comment after a record is added. The constructor
 * inflates the layout and fills the title, subtitle and image from the CommentModel;
 * showPopupWindow then displays it. Each click passes through onClick into onClickAroundAdvice,
 * which checks and updates the shared FastClickBlockAspect state before running onClickBody. Send
 * writes the trimmed text into the same CommentModel and hands it to the OnConfirmClickListener.
 */
package com.cmcc.hbb.android.phone.teachers.contacts.window;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.teachers.contacts.model.CommentModel;
import com.telvavex.hbb.android.common.utils.StringUtils;
import com.telvavex.hbb.android.common.widget.CircleImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

//新增记录成功之后弹出的评语PopupWindow
public class AddRecordCommentPop implements View.OnClickListener {
    /**
     * Built once in the static initializer below; every onClick builds its JoinPoint from this
     * shared description.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    private CircleImageView contacts_image;
    private TextView text_title;
    private TextView text_sub_title;
    private EditText edit_content;
    private TextView text_cancel;
    private TextView text_send;
    private ScrollView scrollView;
    private LinearLayout ll_content; //评论区域
    private LinearLayout ll_container; //容器布局
    private PopupWindow popupWindow;
    private OnConfirmClickListener onConfirmClickListener;
    private CommentModel param;
    private Context context;

    static {
        preClinit();
    }

    //为onClick生成切点信息，供防重复点击切面使用
    private static void preClinit() {
        Factory factory = new Factory("AddRecordCommentPop.java", AddRecordCommentPop.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.cmcc.hbb.android.phone.teachers.contacts.window.AddRecordCommentPop", "android.view.View", "v", "",
                        "void"), 124);
    }

    @Override
    public void onClick(View v) {
        // onClick holds no logic of its own: it wraps this popup and the view in a JoinPoint and
        // passes it, with the aspect instance, to the advice.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAroundAdvice(this, v, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    //1秒内重复点击同一控件时忽略本次点击
    private static void onClickAroundAdvice(AddRecordCommentPop pop, View v, FastClickBlockAspect aspect,
            ProceedingJoinPoint joinPoint) {
        // The key is the hash of joinPoint.getThis(), which is this popup rather than the clicked
        // view. So a tap on cancel followed by a tap on send within a second counts as a repeat.
        int hashCode = joinPoint.getThis().hashCode();
        // A click is dropped only if fast clicks are not allowed, the key matches the last one and
        // less than 1000 ms have passed. With a last click at 5000 ms, a click at 5600 (600 ms
        // later) is dropped and one at 6200 runs.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                == hashCode && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect)
                < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // Clearing the allowance means an allowance set on the aspect covers only the next
            // click that gets through.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                    false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                    hashCode);
            // The time is stamped only for clicks that run, so dropped clicks do not extend the
            // one-second window.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect,
                    System.currentTimeMillis());
            try {
                // Any exception from the body is printed and swallowed, so it never reaches the
                // view's click dispatch.
                pop.onClickBody(v);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private void onClickBody(View v) {
        switch (v.getId()) {
            case R.id.text_cancel:
                popupWindow.dismiss(); //取消新增评语
                break;
            case R.id.text_send:
                String content = StringUtils.trim(edit_content.getText().toString());
                // A comment that is empty after trimming does nothing, and the popup stays open.
                if (!TextUtils.isEmpty(content)) {
                    param.setContent(content);
                    // The popup is dismissed and the comment confirmed only when a listener is
                    // set; without one, send leaves the popup open.
                    if (onConfirmClickListener != null) {
                        popupWindow.dismiss(); //取消新增评语
                        onConfirmClickListener.onConfirm(param);
                    }
                }
                break;
        }
    }

    public AddRecordCommentPop(Context context, CommentModel param) {
        this.context = context;
        this.param = param;
        // findView must run before initData, because initData writes to the views it looks up.
        findView();
        initData();
    }

    private void findView() {
        // The layout is inflated with no parent, and its root ScrollView becomes the whole popup
        // content.
        scrollView = (ScrollView) LayoutInflater.from(context).inflate(R.layout.popup_add_record, null);
        ll_content = scrollView.findViewById(R.id.ll_content);
        ll_container = scrollView.findViewById(R.id.ll_container);
        text_title = scrollView.findViewById(R.id.text_title);
        contacts_image = scrollView.findViewById(R.id.contacts_image);
        text_sub_title = scrollView.findViewById(R.id.text_sub_title);
        text_cancel = scrollView.findViewById(R.id.text_cancel);
        text_send = scrollView.findViewById(R.id.text_send);
        edit_content = ll_content.findViewById(R.id.edit_content);
    }


    public void showPopupWindow(View view, int gravity) {
        //需要在findView()之后调用
        popupWindow = new PopupWindow(scrollView, -1, -1, true);
        popupWindow.setFocusable(true);
        // An alpha of 0x50 (80 of 255, about 31%) gives a dim black backdrop behind the content.
        ColorDrawable dw = new ColorDrawable(0x50000000);
        // 点back键和其他地方使其消失
        popupWindow.setAnimationStyle(R.style.WindowFadeStyle);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.update();
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                popupWindow.showAtLocation(view,
                        gravity, 0, 0);
            }
        }
    }

    public void initData() {
        //文字，取决于标签的标签类型，xx聪明/进步
        text_title.setText("5".equals(param.getTagType()) ? context.getString(R.string.msg_record_success_bad, param.getTagName()) : context.getString(R.string.msg_record_success_happy, param.getTagName()));
        text_sub_title.setText(param.getUserName());
        //图片，取决于标签的标签类型
        contacts_image.setImageResource(getImageRes(param.getTagType()));
        text_cancel.setOnClickListener(this);
        text_send.setOnClickListener(this);

        edit_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.toString().length();
                // Send is enabled only for 1 to 1000 characters that are not all blank, so "   "
                // (length 3) keeps it disabled.
                text_send.setEnabled(length > 0 && length <= 1000 && !StringUtils.isBlank(s.toString()));

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Maps types "1" to "5" to their images and returns 0 for any other value; a null type throws
     * NullPointerException in the string switch.
     */
    public int getImageRes(String tagType) {
        int ids = 0;

        switch (tagType) {
            case "1":
                ids = R.mipmap.jiayuanlianxi_btn_ability_selected;
                break;
            case "2":
                ids = R.mipmap.jiayuanlianxi_btn_habit_selected;
                break;
            case "3":
                ids = R.mipmap.jiayuanlianxi_btn_character_selected;
                break;
            case "4":
                ids = R.mipmap.jiayuanlianxi_btn_health_selected;
                break;
            case "5":
                ids = R.mipmap.jiayuanlianxi_btn_improve_selected;
                break;
        }
        return ids;
    }


    /**
     * Optional, but without a listener the send button never dismisses or confirms.
     */
    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    /**
     * Receives the same CommentModel given to the constructor, with its content set to the trimmed
     * text.
     */
    public interface OnConfirmClickListener {
        void onConfirm(CommentModel commentModel);
    }
}
