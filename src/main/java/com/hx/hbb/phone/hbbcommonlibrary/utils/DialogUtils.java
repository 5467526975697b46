/*
 * Builds single-button message dialogs; the no-network variant only supplies a string resource to
 * the general one.
 */
package com.hx.hbb.phone.hbbcommonlibrary.utils;

import android.content.Context;
import android.view.View;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.widget.MaterialDialog;

/**
 * 常用的提示对话框
 */
public class DialogUtils {

    /**
     * 没有网络的提示，只有“确定”按钮
     */
    public static void showNoNetworkDialog(Context context) {
        showMessageDialog(context, context.getString(R.string.common_no_network_tips));
    }

    /**
     * 只有“确定”按钮的提示
     */
    public static void showMessageDialog(Context context, String message) {
        // Final so the button listener can dismiss this same dialog.
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.setMessage(message)
                .setPositiveButton(R.string.common_action_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
