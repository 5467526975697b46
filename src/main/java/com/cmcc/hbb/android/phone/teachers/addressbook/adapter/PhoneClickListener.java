/*
 * Dials an address-book entry's phone number when its button is tapped, but drops a repeat tap
 * that comes within one second. onClick wraps the tap in a join point built from the static part
 * prepared when the class loads. It passes that join point, with the shared FastClickBlockAspect
 * instance, to onClickAdvice. onClickAdvice reads and updates that instance's allow flag, last-tap
 * hash and last-tap time before it calls performCall.
 */
package com.cmcc.hbb.android.phone.teachers.addressbook.adapter;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.addressbook.model.AddressBook;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.telvavex.hbb.android.common.utils.ToolPhone;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PhoneClickListener implements View.OnClickListener {
    final AddressBookAdapter adapter;
    final AddressBook book;

    PhoneClickListener(AddressBookAdapter addressBookAdapter, AddressBook addressBook) {
        this.adapter = addressBookAdapter;
        this.book = addressBook;
    }

    private static final  void performCall(PhoneClickListener phoneClickListener, View v, JoinPoint joinPoint) {
        // Starts the call with the adapter's context and the number stored on the entry given at
        // construction.
        ToolPhone.callPhone(phoneClickListener.adapter.context, phoneClickListener.book.getPhoneNum());
    }

    @Override
    public void onClick(View v) {
        // getThis() of this join point is the listener itself, and onClickAdvice uses its hash
        // code to tell taps apart.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        onClickAdvice(this, v,
                joinPoint,
                FastClickBlockAspect.aspectOf(),
                (ProceedingJoinPoint) joinPoint);
    }






    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        // Runs once when the class loads, so clickJoinPoint is set before any onClick uses it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AddressBookAdapter.java", PhoneClickListener.class);

        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION,
                factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.addressbook.adapter.AddressBookAdapter$1", "android.view.View", "v", "", "void"), 96);
    }

    /**
     * 拦截一秒内对同一视图的重复点击
     */
    private static final void onClickAdvice(PhoneClickListener phoneClickListener, View v, JoinPoint jp, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint joinPoint) {
        // The adapter makes a new listener on every row bind, so a hash stands for one entry as it
        // was last bound.
        int hashCode = joinPoint.getThis().hashCode();
        // A tap passes if the allow flag is set, if the last tap came from a different listener,
        // or if at least 1000 ms have passed. For example, taps at 5000 and 5600 ms on one button
        // make the call once, and a third tap at 6000 ms makes it again.
        if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect) || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) != hashCode || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) >= 1000) {
            // The flag is cleared by every passing tap, so setting it lets through only the next
            // tap.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
            try {
                performCall(phoneClickListener, v, joinPoint);
                return;
            } catch (Throwable th) {
                // A failure while dialing is printed and not rethrown. The tap still counts as the
                // last tap, because its time was saved before the call.
                th.printStackTrace();
                return;
            }
        }
        KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
    }
}
