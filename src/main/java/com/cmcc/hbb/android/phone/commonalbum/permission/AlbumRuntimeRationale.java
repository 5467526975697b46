/*
 * Shows the given message in a dialog when the permission library asks for a rationale, and
 * answers the library's executor from the dialog's two buttons.
 */
package com.cmcc.hbb.android.phone.commonalbum.permission;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

/**
 * Explains why a permission is needed before the system asks again: OK goes on with the request,
 * cancel drops it.
 */
public class AlbumRuntimeRationale implements Rationale<List<String>> {
    private final String mMessage;

    public AlbumRuntimeRationale(String message) {
        this.mMessage = message;
    }

    @Override
    public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
        // With cancel-on-touch-outside and back dismissal disabled, the only ways out are the two
        // buttons, so the executor is always told to either go on or stop and the request is never
        // left waiting.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setMessage(mMessage)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        executor.execute();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        executor.cancel();
                    }
                })
                .show();
    }
}
