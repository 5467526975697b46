/*
 * Shows one guide page with an image and, when created with its button shown, sends the user
 * onward. getInstance packs the image resource and button flag into the arguments, and initViews
 * binds the views and applies both. registerListener attaches a click listener whose clicks pass a
 * one-second repeat filter held in FastClickBlockAspect. An accepted click opens the main screen
 * for a logged-in user or the login screen otherwise, then finishes the host activity.
 */
package com.cmcc.hbb.android.phone.teachers.loading.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.TeacherApplication;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.teachers.loginandregister.activity.LoginActivity;
import com.cmcc.hbb.android.phone.teachers.main.activity.MainActivity;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 引导页片段
 */

public class GuideHbbFragment extends BaseHbbFragment {

    // Join point metadata of the enter button's onClick, handed to FastClickBlockAspect
    private static JoinPoint.StaticPart enterClickStaticPart = null;

    @BindView(R.id.ivGuideImg)
    ImageView ivGuideImg;
    @BindView(R.id.btnEnter)
    TextView btnEnter;

    static {
        initJoinPoints();
    }

    /**
     * Runs once per class load; the stored description is reused by every click to build the
     * runtime join point that the repeat filter reads.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("GuideHbbFragment.java", GuideHbbFragment.class);
        enterClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.cmcc.hbb.android.phone.teachers.loading.view.fragment.GuideHbbFragment$1",
                        "android.view.View", "v", "", "void"), 54);
    }

    /**
     * Arguments are the only channel for the image id and button flag, and initViews reads them
     * back under the same keys "image" and "isshow". A fragment built with the plain constructor
     * has no arguments, and getArguments() returns null there.
     */
    public static GuideHbbFragment getInstance(int imageId, boolean isShowBtn) {

        GuideHbbFragment fragment = new GuideHbbFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("image", imageId);
        bundle.putBoolean("isshow", isShowBtn);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Views must be bound before the two lines below touch ivGuideImg and btnEnter.
        ButterKnife.bind(this, getContentView());
        ivGuideImg.setImageResource(getArguments().getInt("image"));
        // GONE rather than INVISIBLE, so a hidden button takes no layout space; only a page
        // created with isShowBtn true can be left through the button.
        btnEnter.setVisibility(getArguments().getBoolean("isshow") ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_guide;
    }

    @Override
    public void registerListener() {
        btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The join point's this is the anonymous listener, so the filter's hash identifies
                // this listener rather than the clicked view.
                JoinPoint joinPoint = Factory.makeJP(enterClickStaticPart, this, this, v);
                onClickAroundAdvice(v, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
            }

            // Drops a repeated click on the same listener within one second
            private void onClickAroundAdvice(View v, FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
                // A click is dropped only when fast clicks are disallowed, the last accepted click
                // had the same hash, and under 1000 ms have passed since it. For example, a click
                // accepted at t=0 makes one at t=600 dropped and one at t=1200 run. Dropped clicks
                // do not refresh the stored time, so the window counts from the last accepted
                // click.
                int hashCode = joinPoint.getThis().hashCode();
                if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                        && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                        == hashCode && System.currentTimeMillis()
                        - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect)
                        < 1000L) {
                    KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                            "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
                } else {
                    // Accepting a click clears the allow flag and records this hash and time, so
                    // the next click is judged against this one.
                    FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                            false);
                    FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                            hashCode);
                    FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect,
                            System.currentTimeMillis());
                    // Any throwable from the body is printed and swallowed, so a failed launch
                    // does not propagate out of the click callback.
                    try {
                        onClickBody(v);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }

            private void onClickBody(View v) {
                // TeacherApplication.isLogin is read at click time, not when the page was built.
                startActivity(new Intent(getActivity(), TeacherApplication.isLogin ? MainActivity.class : LoginActivity.class));
                getActivity().finish();
            }
        });
    }

    @Override
    public void bindData() {

    }
}
