/*
 * Lists students in a RecyclerView in one of two modes fixed at construction. When ifConfirm is
 * false, each row shows a phone button that dials the student's number. When it is true, each row
 * shows the student's confirm time instead. bindData replaces the whole list and refreshes it.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickFilter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.utils.ToolPhone;
import com.telvavex.hbb.data.classmoment.responseentity.ReadedAndUnReadEntity;

import java.util.ArrayList;
import java.util.List;

public class InformCountAdapter extends RecyclerView.Adapter<InformCountAdapter.InformCountViewHolder> {

    List<ReadedAndUnReadEntity> datas = new ArrayList<>();
    Context context;

    /**
     * Mode flag chosen in the constructor and never changed, so a single adapter shows only one
     * kind of row.
     */
    private boolean ifConfirm;

    public InformCountAdapter(Context context, boolean ifConfirm) {
        this.context = context;
        this.ifConfirm = ifConfirm;
    }

    /**
     * Replaces rather than appends. Null or empty input leaves the list empty, and
     * notifyDataSetChanged runs either way so old rows disappear.
     */
    public void bindData(List<ReadedAndUnReadEntity> tempDatas) {
        datas.clear();
        if (tempDatas != null && tempDatas.size() > 0) {
            datas.addAll(tempDatas);
        }
        notifyDataSetChanged();
    }

    @Override
    public InformCountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inform_count, parent, false);
        return new InformCountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InformCountViewHolder holder, int position) {
        final ReadedAndUnReadEntity entity = datas.get(position);
        // Only in confirm mode does the first row hide this view: position 0 with ifConfirm true
        // gives GONE, while position 1, or any position when ifConfirm is false, gives VISIBLE.
        holder.view.setVisibility((position == 0 && ifConfirm) ? View.GONE : View.VISIBLE);
        FrescoImageUtils.loadCircleImage(holder.userImage, entity.getStudent_name(), entity.getStudent_avatar());//图片

        holder.userName.setText(entity.getStudent_name());
        if (!ifConfirm) {
            holder.phone.setVisibility(View.VISIBLE);
            holder.textConfirmTime.setVisibility(View.GONE);
            // Computed once at bind time and captured by the listener, so the icon and the tap
            // behaviour always agree. An empty or null phone shows the no-phone icon, and a tap
            // then does nothing.
            final boolean ifPhoneEmpty = TextUtils.isEmpty(entity.getPhone());
            holder.phone.setImageResource(ifPhoneEmpty ? R.mipmap.chuqin_bt_none_phone : R.mipmap.icon_address_book_phone);
            holder.phone.setOnClickListener(new View.OnClickListener() {
                @Override
                @FastClickFilter
                public void onClick(View v) {
                    if (ifPhoneEmpty) return;
                    ToolPhone.callPhone(context, entity.getPhone());
                }
            });
        } else {
            // Both branches set both visibilities so a recycled holder never shows the other
            // mode's control.
            holder.phone.setVisibility(View.GONE);
            holder.textConfirmTime.setVisibility(View.VISIBLE);
            holder.textConfirmTime.setText(DateUtils.getClassmomentCreateTime(context, entity.getConfirm_time()));
        }

    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    public class InformCountViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.user_image)
        SimpleDraweeView userImage;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.phone)
        ImageButton phone;
        @BindView(R.id.text_confirm_time)
        TextView textConfirmTime;
        @BindView(R.id.view)
        View view;

        public InformCountViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
