package com.cmcc.hbb.android.phone.teachers.main.fragment;

import com.yanzhenjie.permission.Action;

import java.util.List;

/**
 * Runs once all requested permissions are granted and opens the album picker.
 */
class MineFragment$3$2
        implements Action<List<String>>
{
    final MineFragment$3 listener;

    MineFragment$3$2(MineFragment$3 listener) {
        this.listener = listener;
    }

    @Override
    public void onAction(List<String> permissions)
    {
        listener.mineFragment.selectPhoto();
    }
}
