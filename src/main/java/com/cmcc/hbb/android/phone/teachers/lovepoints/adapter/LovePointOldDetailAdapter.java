/*
 * Renders a list of score-change records as rows with an optional day header, an add or subtract
 * icon, a title, a clock time and the content text. It overrides the load-more base class's
 * onCreateHolder, onBindHolder and getCount hooks. Binding goes through bindData, which reads both
 * the current record and the one before it to decide whether the header shows. The list passed to
 * the constructor is held by reference, so later changes the caller makes to it appear on the next
 * bind.
 */
package com.cmcc.hbb.android.phone.teachers.lovepoints.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.teachers.lovepoints.R;
import com.cmcc.hbb.android.phone.teachers.lovepoints.R2;
import com.cmcc.hbb.android.phone.teachers.lovepointsdata.responseentity.LovePointsOldPointsEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerViewAdapter;

import java.text.SimpleDateFormat;
import java.util.List;

public class LovePointOldDetailAdapter extends LoadMoreRecylerViewAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * May be null, which getCount treats as zero rows.
     */
    private List<LovePointsOldPointsEntity> mOldPointsEntities;

    public LovePointOldDetailAdapter(Context context, List<LovePointsOldPointsEntity> oldPointsEntities) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOldPointsEntities = oldPointsEntities;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but without attaching, since the RecyclerView
        // adds the row itself.
        View view = mInflater.inflate(R.layout.listitem_lovepoints_olddetail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        bindData(holder, position);
    }

    private void bindData(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        LovePointsOldPointsEntity datas = mOldPointsEntities.get(position);
        // The header compares this label with the one computed the same way for the previous
        // record. For example, position 0 always shows its header, while position 3 shows it only
        // when its label differs from position 2's.
        String time = DateUtils.getConstansCreateTime(mContext, datas.getCreated_at());
        // Show the day header only when the day differs from the previous item
        if (position == 0 || !time.trim().equals(DateUtils.getConstansCreateTime(mContext, mOldPointsEntities.get(position - 1).getCreated_at()))) {
            viewHolder.tvTimeTag.setVisibility(View.VISIBLE);
            viewHolder.tvTimeTag.setText(time);
        } else {
            // Resetting visibility in both branches matters because holders are reused and may
            // still carry a header from an earlier row; GONE also removes the header's space.
            viewHolder.tvTimeTag.setVisibility(View.GONE);
        }
        // Only the exact string "0" takes the add branch; every other type takes the subtract
        // branch, and a null type makes equals throw NullPointerException.
        if (datas.getType().equals("0")) {
            FrescoImageUtils.loadResImage(viewHolder.simpleDraweeView, R.mipmap.icon_add_score);
            // Both title formats take the parent template name first and the score second.
            viewHolder.tvTitle.setText(mContext.getString(R.string.format_olddetail_uptitle, datas.getParent_template_name(), datas.getScore()));
        } else {
            FrescoImageUtils.loadResImage(viewHolder.simpleDraweeView, R.mipmap.icon_sub_score);
            viewHolder.tvTitle.setText(mContext.getString(R.string.format_olddetail_downtitle, datas.getParent_template_name(), datas.getScore()));
        }
        // Shows only hours and minutes on a 24-hour clock, while the date sits in the header; a
        // new formatter is built on each bind.
        viewHolder.tvTime.setText(DateUtils.getTime(datas.getCreated_at(), new SimpleDateFormat("HH:mm")));
        viewHolder.tvContent.setText(datas.getContent());
    }

    @Override
    public int getCount() {
        return mOldPointsEntities == null ? 0 : mOldPointsEntities.size();
    }

    /**
     * An inner class whose fields are filled by ButterKnife.bind, using the R2 ids in the
     * annotations.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tvTimeTag)
        TextView tvTimeTag;
        @BindView(R2.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;
        @BindView(R2.id.tvTitle)
        TextView tvTitle;
        @BindView(R2.id.tvTime)
        TextView tvTime;
        @BindView(R2.id.tvContent)
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
