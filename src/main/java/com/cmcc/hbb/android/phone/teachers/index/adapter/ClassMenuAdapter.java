/*
 * Shows a list of MenuClassInfo entries in an AbsListView, one row per entry. Each row is forced
 * to a fixed width and shows the class name, with the check button visible only for an active
 * entry. Rows are recycled through a ViewHolder kept in each row view's tag. A tap on a row's
 * linear layout goes through a per-row RowClickListener. That listener drops a repeat tap on
 * itself within a second and otherwise passes the row position to the OnItemSelectedListener
 * registered on the adapter. The repeat-tap state lives in the FastClickBlockAspect instance, so
 * it is shared with every other listener that uses that aspect.
 */
package com.cmcc.hbb.android.phone.teachers.index.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.teachers.index.model.MenuClassInfo;
import com.telvavex.hbb.android.common.widget.SquartTextView;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ClassMenuAdapter extends BaseAdapter {

    /**
     * Written into every row's layout params in getView, so it is in the units LayoutParams uses:
     * pixels.
     */
    private int width;
    /**
     * The constructor replaces this initial list with the caller's list itself, not a copy, and
     * getView reads it on every call.
     */
    List<MenuClassInfo> mDatas = new ArrayList<>();

    public ClassMenuAdapter(int width, List<MenuClassInfo> list) {
        this.width = width;
        mDatas = list;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot, not an entry, and changes when
        // the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with the parent but without attaching gives the row layout params built by
            // the AbsListView, which the cast below depends on.
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.index_menu_option_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder set on it when it was first inflated, so
            // no view lookups are repeated.
            holder = (ViewHolder) convertView.getTag();
        }
        AbsListView.LayoutParams param = (AbsListView.LayoutParams) convertView.getLayoutParams();
        param.width = width;
        // The width is reapplied on every bind, because a recycled row keeps whatever params it
        // had.
        convertView.setLayoutParams(param);
        MenuClassInfo info = mDatas.get(position);
        holder.text.setText(info.class_name);
        // A new listener is made on each bind and captures this position. Since the repeat-tap
        // check keys on the listener's hash, rebinding a row starts a fresh check for it.
        holder.linear.setOnClickListener(new RowClickListener(this, position));
        // INVISIBLE rather than GONE keeps the button's space, so the name does not shift between
        // active and inactive rows.
        holder.button.setVisibility(info.actived ? View.VISIBLE : View.INVISIBLE);

        holder.tvUnReadPushMsgCount.setVisibility(isShowUnReadPushMsgRedPoint(info) ? View
                .VISIBLE : View.INVISIBLE);
        return convertView;
    }

    /**
     * 是否显示消息小红点
     *
     * @param info
     */
    private boolean isShowUnReadPushMsgRedPoint(MenuClassInfo info) {
        return false;
    }

    //定义接口
    public interface OnItemSelectedListener {
        public void selected(int position);
    }

    /**
     * Read by RowClickListener at tap time, not at bind time, so it may be set after rows are
     * shown.
     */
    OnItemSelectedListener onItemSelectedListener;

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * ButterKnife.bind hands this holder to ClassMenuAdapter$ViewHolder_ViewBinding, which fills
     * the four fields from the row view.
     */
    class ViewHolder {

        @BindView(R.id.btn_checked)
        ImageButton button;
        @BindView(R.id.tv_name)
        TextView text;
        @BindView(R.id.linear)
        LinearLayout linear;

        @BindView(R.id.tv_unReadPushMsgCount)
        SquartTextView tvUnReadPushMsgCount;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Static nested class holding its adapter and position explicitly, so onClick_aroundBody0 can
     * reach the adapter's listener through o.adapter.
     */
    private static class RowClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        final ClassMenuAdapter adapter;
        final int position;

        static {
            ajc$preClinit();
        }

        /**
         * Runs once when the class loads. It builds the single static join point description that
         * every onClick call reuses.
         */
        private static void ajc$preClinit() {
            Factory factory = new Factory("ClassMenuAdapter.java", RowClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.cmcc.hbb.android.phone.teachers.index.adapter.ClassMenuAdapter$1",
                            "android.view.View", "view", "", "void"), 69);
        }

        RowClickListener(ClassMenuAdapter adapter, int i) {
            this.adapter = adapter;
            this.position = i;
        }

        @Override
        public void onClick(View v) {
            // Each tap builds a join point with this listener as its target and the view as its
            // argument. The advice reads the listener back through getThis to key the repeat
            // check.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            onClick_aroundBody1$advice(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
        }

        private static final void onClick_aroundBody0(RowClickListener o, View v, JoinPoint point) {
            // Reports the position captured at bind time.
            o.adapter.onItemSelectedListener.selected(o.position);
        }

        // Ignores a repeated click on the same listener within one second
        private static final void onClick_aroundBody1$advice(RowClickListener o, View v, JoinPoint point,
                FastClickBlockAspect aspect, ProceedingJoinPoint proceedingPoint) {
            // RowClickListener does not override hashCode, so this is the listener's identity
            // hash.
            int hashCode = proceedingPoint.getThis().hashCode();
            // A tap is dropped only when fast taps are not allowed, the same listener was the last
            // one accepted, and fewer than 1000 ms have passed. For example, after a tap accepted
            // at 5000 ms, a second tap on that listener at 5600 ms gives 600 < 1000 and is
            // dropped, while one at 6100 ms gives 1100 and passes.
            if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                    && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                    == hashCode && System.currentTimeMillis()
                    - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect)
                    < 1000L) {
                // A dropped tap only logs and does not update the stored time, so the one-second
                // window is counted from the last accepted tap.
                KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                        "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
            } else {
                // The allow flag is cleared on every accepted tap, so a true value set elsewhere
                // exempts only the next tap.
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                        false);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                        hashCode);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect,
                        System.currentTimeMillis());
                // Any Throwable from the selection callback is printed and swallowed, so it never
                // reaches the view's click dispatch.
                try {
                    onClick_aroundBody0(o, v, proceedingPoint);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
