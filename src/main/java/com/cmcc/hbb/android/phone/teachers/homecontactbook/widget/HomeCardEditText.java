/*
 * An EditText that cleans pasted text and keeps touch gestures for itself inside scrolling
 * parents. On a paste it saves the clipboard text and puts a copy on the clipboard with control
 * characters turned into spaces. The normal paste then inserts that copy. The next text change
 * puts the saved original back, so the clipboard ends up as it was before the paste.
 */
package com.cmcc.hbb.android.phone.teachers.homecontactbook.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;

public class HomeCardEditText extends EditText {

    /**
     * Non-null only between a paste and the text change that follows it; holds the clipboard text
     * as it was before cleaning.
     */
    private String prePasteText = null;

    public HomeCardEditText(Context context) {
        super(context);
        initEvent();
    }

    public HomeCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initEvent();
    }

    public HomeCardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initEvent();
    }

    private void initEvent() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs for every edit, so the null check keeps ordinary typing from touching
                // the clipboard.
                if (prePasteText != null) {
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    /** Creates a new text clip to put on the clipboard */
                    ClipData clip = ClipData.newPlainText("label", prePasteText);
                    /** Set the clipboard's primary clip. */
                    clipboard.setPrimaryClip(clip);
                    prePasteText = null;
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Stops parents such as a scroll container from taking over the touch stream while it is
        // in this field.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = clipboard.getPrimaryClip();
            ClipData.Item item = clip.getItemAt(0);
            prePasteText = item.coerceToText(getContext()).toString();
            char[] pas = prePasteText.toCharArray();
            for (char pa : pas) {
                KLog.d("debug", String.format("%x", (int) pa));
            }
            // Matches C0 controls except line feed and carriage return, plus DEL and the C1 range,
            // so "a\tb\nc" pastes as "a b\nc".
            String regEx = "[\\x00-\\x09\\x0b\\x0c\\x0e-\\x1f\\x7F\\x80-\\x9F]";
            String result = prePasteText.replaceAll(regEx, " ");
            ClipData clip2 = ClipData.newPlainText("label", result);
            clipboard.setPrimaryClip(clip2);
        }
        // The cleaned clip has to be on the clipboard before this call, because the base paste
        // reads from the clipboard.
        return super.onTextContextMenuItem(id);
    }
}
