/*
 * Click listener set on the empty-state retry button by HomeHbbFragment; each tap reloads its
 * students through bindData.
 */
package com.cmcc.hbb.android.phone.teachers.home.view.fragment;

import android.view.View;

class EmptyButtonClickListener implements View.OnClickListener {
    final HomeHbbFragment fragment;

    EmptyButtonClickListener(HomeHbbFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.bindData();
    }
}
