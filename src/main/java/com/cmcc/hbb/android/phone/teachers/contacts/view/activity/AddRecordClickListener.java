/*
 * Click handler for the button that starts adding a record for the students picked in
 * SelectStudentActivity. A click first passes a one-second repeat filter whose state lives in the
 * FastClickBlockAspect instance. addRecord then reads the adapter's selection, picks a status code
 * and opens AddRecordActivity with request code 68, whose OK result SelectStudentActivity passes
 * back to its own caller.
 */
package com.cmcc.hbb.android.phone.teachers.contacts.view.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;

import java.util.ArrayList;
import java.util.List;

class AddRecordClickListener implements View.OnClickListener {
    final SelectStudentActivity activity;

    AddRecordClickListener(SelectStudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FastClickBlockAspect aspect = FastClickBlockAspect.aspectOf();
        // The filter is keyed on this listener's hash code, so a quick click on a different
        // listener is not blocked. For example, a click accepted at 0 ms is followed by one on the
        // same listener at 500 ms, which is dropped, and one at 1200 ms, which is accepted.
        int hashCode = hashCode();
        // Ignore a repeated click on the same listener within one second
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == hashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
            return;
        }
        // Only accepted clicks record the time, so a burst is measured from the last accepted
        // click, not from the last attempt.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
        // Any failure in addRecord is printed rather than thrown, so the click never crashes the
        // activity.
        try {
            addRecord();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void addRecord() {
        List<String> studentList = activity.adapter.getSelectStudentIds();
        if (studentList.size() == 0) {
            SingletonToastUtils.showToast(R.string.hint_slect_one_student);
            return;
        }
        Intent intent = new Intent(activity, AddRecordActivity.class);
        // Status is 1 for one pick, 0 when every loaded student is picked and 2 otherwise. With 30
        // loaded, picking 1 gives 1, 30 gives 0 and 5 gives 2. The one-pick test comes first, so a
        // class of one student gets 1.
        if (studentList.size() == 1) {
            intent.putExtra("extra_status", 1);
            intent.putExtra("extra_name", activity.adapter.getSelectOneStudentName());
        } else if (studentList.size() == activity.students.size()) {
            intent.putExtra("extra_status", 0);
        } else {
            intent.putExtra("extra_status", 2);
            intent.putExtra("extra_name", activity.adapter.getSelectTwoStudentName());
        }
        intent.putStringArrayListExtra("extra_ids", (ArrayList<String>) studentList);
        activity.startActivityForResult(intent, 68);
    }

}
