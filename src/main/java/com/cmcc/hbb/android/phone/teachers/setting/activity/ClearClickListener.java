package com.cmcc.hbb.android.phone.teachers.setting.activity;

import android.view.View;

/**
 * Repeated clicks are filtered by FastClickBlockAspect, woven around onClick.
 */
class ClearClickListener implements View.OnClickListener {
    final ChangeNameActivity activity;

    ClearClickListener(ChangeNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This only empties the field. On save, the empty check then reports the missing name.
        activity.etName.setText("");
    }
}
