/*
 * RecyclerView adapter for the profile settings rows. It holds the list given to bindData and
 * draws each MeSettingModel through ViewHolder as either a tall image row or a short text row.
 * Clicks go to the listener set by setOnItemClickListener, which receives the row's model and its
 * order. swapData and getItemInPos let the owner read and replace a single row by position while
 * redrawing only that row. Clicks first pass a one-second repeat filter kept in shared
 * FastClickBlockAspect state.
 */
package com.cmcc.hbb.android.phone.teachers.setting.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.teachers.setting.model.MeSettingModel;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;

import java.util.ArrayList;
import java.util.List;

public class MeSettingAdapter extends RecyclerView.Adapter<MeSettingAdapter.ViewHolder> {

    List<MeSettingModel> mDatas = new ArrayList<>();
    private Context mContext;
    /**
     * Static, and rewritten by every constructor, so all adapter instances share the values set
     * last. The high value is for image rows and the low value for text rows.
     */
    private static int mLLContainerHighHeight;
    private static int mLLContainerLowHeight;

    public MeSettingAdapter(Context context) {
        this.mContext = context;
        mLLContainerHighHeight = (int) mContext.getResources().getDimension(R.dimen.dp_60);
        mLLContainerLowHeight = (int) mContext.getResources().getDimension(R.dimen.dp_44);
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_me_setting, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.bindData(position);

        // A new click listener is created on every bind and captures this position.
        holder.bindEvent(position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void bindData(List<MeSettingModel> mDatas) {
        // Keeps the caller's list object rather than a copy, then redraws every row.
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public void swapData(int order, MeSettingModel model) {
        // The order is used as the position; an index outside the list makes List.set throw
        // IndexOutOfBoundsException.
        mDatas.set(order, model);
        notifyItemChanged(order);
    }

    public MeSettingModel getItemInPos(int order) {
        return mDatas.get(order);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llDivider)
        LinearLayout llDivider;
        @BindView(R.id.llContainer)
        LinearLayout llContainer;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.ivRight)
        ImageView ivRight;
        @BindView(R.id.tvValue)
        TextView tvValue;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * Both branches set the visibility of tvValue and simpleDraweeView and the container
         * height, so a recycled holder keeps nothing from its previous row.
         */
        private void bindData(int position) {
            MeSettingModel entity = mDatas.get(position);
            tvTitle.setText(entity.getTitle());
            if (entity.isShowImage()) {
                // INVISIBLE rather than GONE keeps the value's space in the layout while the image
                // shows.
                tvValue.setVisibility(View.INVISIBLE);
                llContainer.getLayoutParams().height = mLLContainerHighHeight;
                simpleDraweeView.setVisibility(View.VISIBLE);
                FrescoImageUtils.loadCircleImage(simpleDraweeView, GlobalConstants.user_name, entity.getImageRes());
            } else {
                tvValue.setVisibility(View.VISIBLE);
                llContainer.getLayoutParams().height = mLLContainerLowHeight;
                tvValue.setText(entity.getValue());
                simpleDraweeView.setVisibility(View.GONE);
            }
            // The divider and the right arrow follow the model's flags on every bind.
            llDivider.setVisibility(entity.isShowDivider() ? View.VISIBLE : View.GONE);
            ivRight.setVisibility(entity.isShowRight() ? View.VISIBLE : View.GONE);
        }

        private void bindEvent(final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    FastClickBlockAspect aspect = FastClickBlockAspect.aspectOf();
                    // This is the listener's own hashCode, so repeated clicks on one bound row
                    // compare equal, while a rebind creates a new listener with its own hash.
                    int hashCode = hashCode();
                    // drop a repeated click on the same listener within one second
                    if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                            && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == hashCode
                            && System.currentTimeMillis()
                            - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L) {
                        // Logs a fixed message and drops the click without calling the listener.
                        KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                                "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
                        return;
                    }
                    // Before dispatch, clears the allow flag and records this listener and the
                    // time. Dropped clicks do not update the time: clicks at 0, 600 and 1100 ms
                    // drop the second (600 < 1000) and pass the third (1100 - 0 ≥ 1000).
                    FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
                    FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
                    FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
                    try {
                        // Uses the position captured at bind time. Any Throwable from the
                        // listener, including a NullPointerException when no listener is set, is
                        // caught and printed.
                        mOnItemClickListener.OnItemClick(mDatas.get(position), mDatas.get(position).getOrder());
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            });
        }


    }


    /**
     * Set by the owner through setOnItemClickListener; it is called without a null check inside
     * the try block.
     */
    onItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface onItemClickListener {
        void OnItemClick(MeSettingModel entity, int order);
    }
}
