/*
 * Puts plain text on the system clipboard and can confirm it with a short toast. The label only
 * describes the clip. A missing clipboard service makes the call do nothing, with no toast.
 */
package com.telvavex.hbb.android.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.cmcc.hbb.android.phone.teachers.R;

/**
 * 剪贴板
 */
public class ClipboardUtils {

    /**
     * 复制文本到剪贴板，showToast 为 true 时提示已复制
     */
    public static void copyText(Context context, String label, CharSequence text, boolean showToast) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) {
            return;
        }
        // This replaces whatever clip was on the clipboard before.
        cm.setPrimaryClip(ClipData.newPlainText(label, text));
        if (showToast) {
            Toast.makeText(context, R.string.common_copied, Toast.LENGTH_SHORT).show();
        }
    }
}
