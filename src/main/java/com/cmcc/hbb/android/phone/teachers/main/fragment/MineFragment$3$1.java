package com.cmcc.hbb.android.phone.teachers.main.fragment;

import android.text.TextUtils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.List;

/**
 * Denial handler for the avatar permissions.
 */
class MineFragment$3$1
        implements Action<List<String>>
{
    final MineFragment$3 listener;

    MineFragment$3$1(MineFragment$3 listener) {
        this.listener = listener;
    }

    @Override
    public void onAction(List<String> permissions)
    {
        String permissionNames = TextUtils.join(",", Permission.transformText(listener.mineFragment.getActivity(), permissions));
        // The toast lists readable permission names joined by commas.
        SingletonToastUtils.showLongToast(listener.mineFragment.getString(R.string.album_permission_denied_tips, new Object[] { permissionNames }));
        // The settings dialog appears only when a permission was permanently denied, because
        // asking again would show no system prompt.
        if (AndPermission.hasAlwaysDeniedPermission(listener.mineFragment.getActivity(), permissions)) {
            listener.mineFragment.showSettingDialog(R.string.permission_read_write_camea);
        }
    }
}
