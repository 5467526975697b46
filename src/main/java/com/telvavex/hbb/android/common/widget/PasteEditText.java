/*
 * An EditText whose paste action inserts the clipboard's first item as plain text, dropping any
 * styling; other menu actions are left to EditText.
 */
package com.telvavex.hbb.android.common.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 粘贴时只粘贴纯文字（去掉复制来的样式）的输入框
 */
public class PasteEditText extends EditText {

    public PasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // A missing clipboard or an empty clip falls through to the default paste.
            ClipData clip = cm == null ? null : cm.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                // coerceToText turns a text, HTML, URI or intent item into text; toString drops
                // any spans.
                CharSequence text = clip.getItemAt(0).coerceToText(getContext());
                // Selection ends are -1 when there is no selection, so they are clamped to 0; min
                // and max handle a backwards selection, e.g. start 8 and end 3 replace characters
                // 3 to 8.
                int start = Math.max(0, getSelectionStart());
                int end = Math.max(0, getSelectionEnd());
                getText().replace(Math.min(start, end), Math.max(start, end), text.toString());
                return true;
            }
        }
        return super.onTextContextMenuItem(id);
    }
}
