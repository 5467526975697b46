package com.cmcc.hbb.android.phone.teachers.classalbum.adapter;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.telvavex.hbb.data.album.responseentity.AlbumPicEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for one album body row. It holds the entity and position from the bind that
 * created it.
 */
class ClassAlbumAdapter$BodyViewHolder$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final AlbumPicEntity albumEntity;
    final ClassAlbumAdapter.BodyViewHolder holder;
    final int position;

    ClassAlbumAdapter$BodyViewHolder$1(ClassAlbumAdapter.BodyViewHolder holder, AlbumPicEntity albumEntity, int position) {
        this.holder = holder;
        this.albumEntity = albumEntity;
        this.position = position;
    }

    /**
     * The actual click work: it passes the stored entity and position to the adapter's item
     * callback.
     */
    private static final void onClick_aroundBody0(ClassAlbumAdapter$BodyViewHolder$1 listener, View view, JoinPoint joinPoint) {
        listener.holder.getAdapter().mOnItemClickListener.onItemClick(listener.albumEntity, listener.position);
    }

    /**
     * Builds the static join point that describes onClick, once per class load.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("ClassAlbumAdapter.java", ClassAlbumAdapter$BodyViewHolder$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.classalbum.adapter.ClassAlbumAdapter$BodyViewHolder$1", "android.view.View", "v", "", "void"), 147);
    }

    static {
        ajc$preClinit();
    }

    @Override
    public void onClick(View view) {
        // Clicks go through the FastClickBlockAspect filter instead of calling the callback
        // directly.
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
        onClick_aroundBody1$advice(this, view, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    // drops a repeated click on the same view within one second
    private static final void onClick_aroundBody1$advice(ClassAlbumAdapter$BodyViewHolder$1 listener, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The key is this listener object's hash, not the view's. Every rebind creates a new
        // listener, so a rebind also lets the next click through.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // A click passes when fast clicks are allowed, when the listener differs from the last one
        // that passed, or when 1000 ms have gone by. For example, a click passes at 0 ms, the same
        // listener is dropped at 400 ms and passes again at 1000 ms.
        if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect) || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) != hashCode || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) >= 1000) {
            // The allow flag is reset on each passed click, so it covers only one click. Only
            // passed clicks stamp the time, so dropped clicks do not extend the window.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
            // Any Throwable from the callback is printed and swallowed, so an exception never
            // leaves onClick.
            try {
                ClassAlbumAdapter$BodyViewHolder$1 clickListener = listener;
                onClick_aroundBody0(clickListener, view, proceedingJoinPoint);
                return;
            } catch (Throwable e) {
                e.printStackTrace();
                return;
            }
        }
        KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
    }
}
