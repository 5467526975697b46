/*
 * Shows ChildTagsEntity items as RoundTextView labels in a RecyclerView and marks the ones held in
 * selectTags as selected. In edit status an extra add label sits at position 0, which raises the
 * item count by one and shows each tag one position later. Every bound row gets its own
 * TagLabelClickListener, which checks and updates state on the shared FastClickBlockAspect to drop
 * repeated clicks before passing the tap to onTagClickListener. selectTag and swapData change the
 * backing lists and then rebind every row.
 */
package com.cmcc.hbb.android.phone.teachers.contacts.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.telvavex.hbb.android.common.widget.RoundTextView;
import com.telvavex.hbb.domain.homecontact.responseentity.ChildTagsEntity;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AddRecordAdapter extends RecyclerView.Adapter<AddRecordAdapter.ViewHolder> {
    /**
     * Package-visible so TagLabelClickListener can map a clicked position back to a tag. It holds
     * the caller's list itself, not a copy.
     */
    List<ChildTagsEntity> tags = new ArrayList<>();
    private int color;
    /**
     * Matched with contains and remove, so it depends on ChildTagsEntity equality. Selecting the
     * same tag twice stores it twice, and one deselect removes just one copy.
     */
    private List<ChildTagsEntity> selectTags = new ArrayList<>();
    private boolean isEditStatus = false;
    OnTagClickListener onTagClickListener;
    private Drawable drawableLeft;
    private Context myContext;

    public AddRecordAdapter(int color, List<ChildTagsEntity> tags, Context mContext) {
        this.color = color;
        this.tags = tags;
        this.myContext = mContext;
        drawableLeft = mContext.getResources().getDrawable(R.mipmap.icon_add);
        // setCompoundDrawables draws a drawable only within bounds already set on it, so the icon
        // is given its minimum size here once and reused for the add label.
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
    }

    public AddRecordAdapter(int color, List<ChildTagsEntity> tags, boolean isEditStatus, Context mContext) {
        this(color, tags, mContext);
        // Set after the delegated constructor, so getItemCount includes the add label from the
        // first layout onward.
        this.isEditStatus = isEditStatus;
    }

    public void selectTag(boolean isSelected, String tagId) {
        // Scans every tag instead of stopping at the first match, so each entry whose tag_id
        // equals tagId is added or removed.
        for (int i = 0; i < tags.size(); i++) {
            if (tags.get(i).getTag_id().equals(tagId)) {
                if (isSelected) {
                    selectTags.add(tags.get(i));
                } else {
                    selectTags.remove(tags.get(i));
                }

            }
        }
        // Rebinds all rows so each label's selected state follows selectTags.
        notifyDataSetChanged();
    }

    @Override
    public AddRecordAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_costacts_addrecord_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AddRecordAdapter.ViewHolder holder, int position) {
        if (isEditStatus) {
            // Uses the holder's layout position, not the position argument. Position 0 is the add
            // label, and layout position p shows tags[p - 1], so position 3 shows tags[2].
            if (holder.getLayoutPosition() == 0) {
                holder.textView.setColor(Color.WHITE);
                holder.textView.setInverseColor(color);
                holder.textView.setText(R.string.action_add);
                holder.textView.setCompoundDrawables(drawableLeft, null, null, null);
            } else {
                int p = holder.getLayoutPosition();
                holder.textView.setColor(color);
                holder.textView.setInverseColor(Color.WHITE);
                holder.textView.setText(tags.get(p - 1).getTag_name());
                holder.textView.setCompoundDrawables(null, null, null, null);
                holder.textView.setSelected(selectTags.contains(tags.get(p - 1)));
                holder.textView.setInverseColor(myContext.getResources().getColor(R.color.white));
            }
        } else {
            // Without the add label, positions map straight to tags.
            holder.textView.setColor(color);
            holder.textView.setText(tags.get(position).getTag_name());
            holder.textView.setSelected(selectTags.contains(tags.get(position)));
            holder.textView.setInverseColor(myContext.getResources().getColor(R.color.white));
        }
        // A new listener is made on each bind and captures the position passed in, so a reused
        // holder clicks with its latest position.
        holder.textView.setOnClickListener(new TagLabelClickListener(this, position));
    }


    @Override
    public int getItemCount() {
        // Example: three tags give four items in edit status and three otherwise.
        return isEditStatus ? tags.size() + 1 : tags.size();
    }

    public void setOnTagClickListener(com.cmcc.hbb.android.phone.teachers.contacts.adapter.AddRecordAdapter.OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    /**
     * 刷新数据。
     *
     * @param data
     */
    public void swapData(List<ChildTagsEntity> data) {
        // A null argument empties the list held now, which is the list the caller passed in
        // earlier, rather than replacing it. selectTags is kept unchanged in both cases.
        if (data == null) {
            tags.clear();
        } else {
            this.tags = data;
        }
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind fills textView from the round_text view of the inflated item layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.round_text)
        RoundTextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onClickBody calls onHeadTagClick for position 0 and onTagClick for every other position.
     */
    public interface OnTagClickListener {
        void onTagClick(ChildTagsEntity tag, int position);

        void onHeadTagClick(int position);
    }

    private static class TagLabelClickListener implements View.OnClickListener {
        /**
         * Static description of the onClick execution. It is built once in the static initializer
         * and shared by all listener instances.
         */
        private static JoinPoint.StaticPart onClickStaticPart = null;
        final AddRecordAdapter adapter;
        final int position;

        static {
            initStaticParts();
        }

        // Describes the woven onClick execution join point
        private static void initStaticParts() {
            Factory factory = new Factory("AddRecordAdapter.java", TagLabelClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.cmcc.hbb.android.phone.teachers.contacts.adapter.AddRecordAdapter$1", "android.view.View", "v", "",
                            "void"), 93);
        }

        @Override
        public void onClick(View v) {
            // Wraps this listener and the clicked view into the join point that the click filter
            // below receives.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            aroundSingleClick(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }

        private static final void aroundSingleClick(TagLabelClickListener listener, View v, JoinPoint joinPoint,
                FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
            // 获取点击的对象
            int id = proceedingJoinPoint.getThis().hashCode();
            // A click is dropped only when three things hold: fast clicks are not allowed, the
            // last accepted click came from this same listener (matched by hashCode), and less
            // than 1000 ms have passed since then. For example, if the last accepted click was at
            // 5000 ms, a click by the same listener at 5600 ms is dropped and one at 6000 ms runs.
            // A dropped click changes no state, so the window counts from the last accepted click.
            if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                    && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == id
                    // 点击的间隔
                    && (System.currentTimeMillis()
                    - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect)) < 1000L) {
                // Dropped clicks are only logged.
                KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                        "重复点击,已过滤");
            } else {
                //正常点击
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                        false);
                //保存最新点击对象
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                        id);
                //保存上一次点击时间
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect,
                        System.currentTimeMillis());
                // The accepted branch above leaves isAllowFastClick false and records this
                // listener and the time before running the body. Any Throwable the body raises is
                // caught and printed, so it does not reach the view's click handling.
                try {
                    onClickBody(listener, v, proceedingJoinPoint);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }

        TagLabelClickListener(AddRecordAdapter paramAddRecordAdapter, int paramInt) {
            this.adapter = paramAddRecordAdapter;
            this.position = paramInt;
        }

        private static final void onClickBody(TagLabelClickListener listener, View v, JoinPoint joinPoint) {
            // With no listener set, the tap is ignored, but it was still recorded as an accepted
            // click by the filter.
            if (listener.adapter.onTagClickListener != null) {
                // Position 0 goes to onHeadTagClick. Any other position n passes tags[n - 1], so
                // position 2 sends tags[1] together with 2.
                if (listener.position == 0) {
                    listener.adapter.onTagClickListener.onHeadTagClick(listener.position);
                    return;
                }
                listener.adapter.onTagClickListener.onTagClick(listener.adapter.tags.get(listener.position - 1), listener.position);
                return;
            }
        }
    }
}
