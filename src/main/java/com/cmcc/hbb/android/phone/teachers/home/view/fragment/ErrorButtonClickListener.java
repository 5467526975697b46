/*
 * Click listener set on the error-state retry button by HomeHbbFragment; each tap calls bindData
 * to load the students again.
 */
package com.cmcc.hbb.android.phone.teachers.home.view.fragment;

import android.view.View;

class ErrorButtonClickListener implements View.OnClickListener {
    final HomeHbbFragment fragment;

    ErrorButtonClickListener(HomeHbbFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.bindData();
    }
}
