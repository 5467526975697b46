/*
 * Handles taps on the header like button. A shared fast-click guard, keyed by this listener's hash
 * code and the time of the last accepted click, drops repeats. An accepted tap sends a thumbup
 * request through the adapter's presenter, then updates the moment and the button at once and
 * redraws the list. Any Throwable thrown while handling the click is caught and its stack trace
 * printed, so it never reaches the click dispatcher.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.adapter;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.StringUtils;
import com.telvavex.hbb.domain.classmoment.models.ThumbupEntity;

// header like
class HeaderLikeClickListener implements View.OnClickListener{
    final ClassGroupInfoAdapter adapter;
    final ClassGroupInfoAdapter.HeaderViewHolder headerHolder;

    @Override
    public void onClick(View v) {
        FastClickBlockAspect aspect = FastClickBlockAspect.aspectOf();
        // This listener's own hash code is the key, so a tap on another listener or view in
        // between resets the guard, and the next tap here is accepted even within one second.
        int hashCode = hashCode();
        // a repeated click on this listener within one second is dropped
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == hashCode
                && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                    "重复点击,已过滤");
            return;
        }
        // The guard state is recorded before handling, so even a tap that returns early, such as
        // one made offline, starts a new one-second window.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
        try {
            handleClick();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks run in order: a moment with an empty id does nothing, an already selected button
     * shows a toast, and a missing network returns silently. Only then is the request sent.
     */
    private void handleClick() {
        if(StringUtils.isEmpty(adapter.groupInfo.getMoment_id())) return;

        if(headerHolder.like.isSelected()) {
            SingletonToastUtils.showToast(R.string.already_zan);
            return;
        }
        if(!NetworkUtils.isNetworkAvailable(adapter.context)) {
            return;
        }
        headerHolder.like.setVisibility(View.VISIBLE);
        adapter.presenter.add_thumbup(adapter.groupInfo.getMoment_id());
        // Updates the model in place: it marks the button selected, appends a thumbup carrying the
        // user's display name and sets the liked flag. The full redraw then adds the like row if
        // this is the first like.
        headerHolder.like.setSelected(true);
        ThumbupEntity thumbupEntity1 = new ThumbupEntity();
        thumbupEntity1.setUser_display_name(GlobalConstants.user_name);
        adapter.groupInfo.getThumbups().add(thumbupEntity1);
        adapter.groupInfo.setAlready_thumbup(true);
        adapter.notifyDataSetChanged();
    }

    HeaderLikeClickListener(ClassGroupInfoAdapter adapter, ClassGroupInfoAdapter.HeaderViewHolder holder) {
        this.adapter = adapter;
        this.headerHolder = holder;
    }
}
