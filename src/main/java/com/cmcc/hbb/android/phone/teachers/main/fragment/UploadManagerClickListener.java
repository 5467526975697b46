/*
 * Opens the upload manager screen from ClassroomFragment. After the shared one-second repeat-click
 * filter, it copies the progress events held in the fragment's mProgressDatas map into a list and
 * sorts them newest first with NewestFirstComparator. It then serializes the list with JsonParser
 * and hands the JSON string, with the fragment's activity, to UploadMangerActivity.showActivity.
 */
package com.cmcc.hbb.android.phone.teachers.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.teachers.classmoment.view.activity.UploadMangerActivity;
import com.telvavex.hbb.data.classmoment.event.UploadProgressEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

class UploadManagerClickListener implements android.view.View.OnClickListener {
    final /* synthetic */ ClassroomFragment fragment;

    UploadManagerClickListener(ClassroomFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FastClickBlockAspect aspect = FastClickBlockAspect.aspectOf();
        // The key is this listener's hash, so only a repeat on this same listener object within
        // the window is dropped.
        int hashCode = hashCode();
        // Drop a repeated click on the same listener within one second
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                == hashCode && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect)
                < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
            return;
        }
        // Only accepted taps update the stored state, so the window counts from the last tap that
        // actually opened the screen.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                false);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                hashCode);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect,
                System.currentTimeMillis());
        try {
            // The map's values are copied into a new list so they can be sorted without touching
            // the fragment's map. An empty map still yields an empty list that is serialized and
            // passed on.
            List events = new ArrayList();
            Iterator iterator = this.fragment.mProgressDatas.values().iterator();

            while(iterator.hasNext()) {
                // Each value is cast to UploadProgressEvent; a value of another type throws
                // ClassCastException, which the catch below swallows.
                UploadProgressEvent event = (UploadProgressEvent)iterator.next();
                events.add(event);
            }

            // Collections.sort is stable, so events with equal creation times keep the map's
            // iteration order.
            Collections.sort(events, new NewestFirstComparator(this));
            String json = JsonParser.toJson(events);
            UploadMangerActivity.showActivity(this.fragment.getActivity(), json);
        } catch (Throwable e) {
            // Any failure while collecting, sorting or serializing is printed and swallowed, and
            // the activity is not opened.
            e.printStackTrace();
        }
    }

    /**
     * Orders upload events by their entity's creation time, largest first.
     */
    static class NewestFirstComparator implements Comparator<UploadProgressEvent> {
        final /* synthetic */ UploadManagerClickListener listener;

        NewestFirstComparator(UploadManagerClickListener listener) {
            super();
            this.listener = listener;
        }

        // Newest uploads first
        @Override
        public int compare(UploadProgressEvent first, UploadProgressEvent second) {
            // It uses comparisons rather than subtraction, so only -1, 1 or 0 come back and no
            // overflow can occur. For example, created_at 200 against 100 gives -1, which puts the
            // 200 event first.
            return first.entity.getCreated_at() > second.entity.getCreated_at()?-1:(first.entity.getCreated_at() < second.entity.getCreated_at()?1:0);
        }
    }
}
