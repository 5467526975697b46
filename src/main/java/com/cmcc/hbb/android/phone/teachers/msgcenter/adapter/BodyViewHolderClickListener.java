/*
 * Forwards a click on a message row to the adapter's item listener as a detail request, with the
 * entry and the position captured when the row was bound.
 */
package com.cmcc.hbb.android.phone.teachers.msgcenter.adapter;

import android.view.View;

import com.cmcc.hbb.android.phone.teachers.msgcenter.model.MsgCenterEntity;

/**
 * Opens the item detail; repeated clicks are filtered by FastClickBlockAspect.
 */
class BodyViewHolderClickListener implements View.OnClickListener {

    final FamilyActivityAdapter adapter;
    final MsgCenterEntity entity;
    final int position;

    BodyViewHolderClickListener(FamilyActivityAdapter adapter, MsgCenterEntity entity, int position) {
        this.adapter = adapter;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is read from the adapter when the click happens, and bindEvent installs
        // this object only while that listener is non-null.
        adapter.mOnItemOptListener.onOpt(entity, FamilyActivityAdapter.OPT_TYPE_DETAIL, position);
    }
}
