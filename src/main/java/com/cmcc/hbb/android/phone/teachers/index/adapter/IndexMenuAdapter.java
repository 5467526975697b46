/*
 * Shows a list of MenuOption entries in a RecyclerView, each item showing the option's icon
 * resource and text. Binding an item attaches an OptionClickListener that captures that option. On
 * an accepted tap, the listener passes the option's order to the OnOptionItemClickListener set on
 * the adapter, if one is set. Repeat taps on the same listener within a second are dropped using
 * state held in the FastClickBlockAspect instance, and that state is shared with
 * ClassMenuAdapter's rows.
 */
package com.cmcc.hbb.android.phone.teachers.index.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.teachers.index.model.MenuOption;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 菜单项
 */
public class IndexMenuAdapter extends RecyclerView.Adapter<IndexMenuAdapter.MenuHolder> {
    /**
     * The constructor replaces this initial list with the caller's list itself, so changes to that
     * list show through getItemCount and onBindViewHolder.
     */
    private List<MenuOption> list = new ArrayList<>();

    public IndexMenuAdapter(List<MenuOption> list) {
        this.list = list;
    }

    @Override
    public MenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent without attaching lets RecyclerView add the view itself while the
        // layout params still come from the parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.index_menu_item,
                parent, false);
        return new MenuHolder(view);
    }


    @Override
    public void onBindViewHolder(final MenuHolder holder, int position) {
        final MenuOption itemData = list.get(position);
        // The icon is a drawable resource id; the text is the String itself.
        holder.optionImage.setImageResource(itemData.getResId());
        holder.optionText.setText(itemData.getText());
        // The listener captures the option, not the position, so the value reported is the
        // option's own order, whatever slot it occupies.
        holder.itemView.setOnClickListener(new OptionClickListener(this, itemData));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Read at tap time and allowed to be null. In that case an accepted tap does nothing beyond
     * updating the repeat-tap state.
     */
    OnOptionItemClickListener onOptionItemClickListener;

    public void setOnOptionItemClickListener(
            OnOptionItemClickListener onOptionItemClickListener) {
        this.onOptionItemClickListener = onOptionItemClickListener;
    }


    /**
     * 菜单项点击接口
     */
    public interface OnOptionItemClickListener {
        /**
         * Receives the value of MenuOption.getOrder for the tapped option.
         */
        void onClick(int order);

    }

    class MenuHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.option_image)
        ImageView optionImage;
        @BindView(R.id.option_text)
        TextView optionText;
        /**
         * Holds the same view as the inherited itemView field. onBindViewHolder sets the tap
         * listener on this view, so the whole item is clickable.
         */
        View itemView;

        public MenuHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    private static class OptionClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        final IndexMenuAdapter adapter;
        final MenuOption itemData;

        static {
            ajc$preClinit();
        }

        /**
         * Runs once at class load, building the static join point description that every onClick
         * reuses.
         */
        private static void ajc$preClinit() {
            Factory factory = new Factory("IndexMenuAdapter.java", OptionClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.cmcc.hbb.android.phone.teachers.index.adapter.IndexMenuAdapter$1",
                            "android.view.View", "v", "", "void"), 43);
        }

        OptionClickListener(IndexMenuAdapter adapter, MenuOption menuOption) {
            this.adapter = adapter;
            this.itemData = menuOption;
        }

        @Override
        public void onClick(View v) {
            // The join point carries this listener as its target. The advice takes the listener's
            // identity hash from it, because OptionClickListener does not override hashCode.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            onClick_aroundBody1$advice(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
        }

        private static final void onClick_aroundBody0(OptionClickListener o, View v, JoinPoint point) {
            // Skips the callback when no listener has been registered.
            if (o.adapter.onOptionItemClickListener != null) {
                o.adapter.onOptionItemClickListener.onClick(o.itemData.getOrder());
            }
        }

        // Ignores a repeated click on the same listener within one second
        private static final void onClick_aroundBody1$advice(OptionClickListener o, View v, JoinPoint point,
                FastClickBlockAspect aspect, ProceedingJoinPoint proceedingPoint) {
            int hashCode = proceedingPoint.getThis().hashCode();
            // The same one-second rule applies here: a tap is dropped only if fast taps are off,
            // this listener was the last one accepted, and fewer than 1000 ms have passed. Because
            // each bind creates a new listener, a rebound item is not held back by a tap on its
            // previous listener.
            if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                    && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                    == hashCode && System.currentTimeMillis()
                    - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect)
                    < 1000L) {
                // The stored time and hash are left unchanged on a dropped tap, so repeated rapid
                // taps cannot extend the window.
                KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                        "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
            } else {
                // Records this tap as the last accepted one before calling through, so a tap that
                // arrives during the callback is already checked against it.
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                        false);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                        hashCode);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect,
                        System.currentTimeMillis());
                // Exceptions from the option callback are printed and not rethrown to the view's
                // click dispatch.
                try {
                    onClick_aroundBody0(o, v, proceedingPoint);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
