/*
 * Lists teachers ranked by score in a RecyclerView, with position 0 as the top rank. Each bound
 * row shows a rank badge from setRewards and a circular avatar loaded from a URL built by
 * FileUrlUtils.getImageUrlWithDomain. It also shows the teacher's name and a formatted score.
 * swrapBody replaces the whole list and redraws it. The row position alone decides the badge, so
 * the order of the list given is the rank order.
 */
package com.cmcc.hbb.android.phone.teachers.lovepoints.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.teachers.lovepoints.R;
import com.cmcc.hbb.android.phone.teachers.lovepoints.R2;
import com.cmcc.hbb.android.phone.teachers.lovepointsdata.responseentity.RankScoreEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;

import java.util.ArrayList;
import java.util.List;

public class LovePointsRankAdapter extends RecyclerView.Adapter<LovePointsRankAdapter.BodyHolder> {

    /**
     * Starts empty so getItemCount works before any data arrives; swrapBody later replaces it with
     * the caller's list.
     */
    private List<RankScoreEntity> mBodyData = new ArrayList<>();

    private LayoutInflater mInflater;
    private Context mContext;
    private String[] mCirclecolors;
    private String[] mTextcolors;

    public LovePointsRankAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        mCirclecolors = mContext.getResources().getStringArray(R.array.lovepoints_colors_circle);
        mTextcolors = mContext.getResources().getStringArray(R.array.lovepoints_colors_text);
    }

    @Override
    public BodyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.lovepoints_rank_body, parent, false);
        return new BodyHolder(view);
    }

    @Override
    public void onBindViewHolder(BodyHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // Gives the same result as mBodyData.size(), because a size is never negative.
        return mBodyData.size() > 0 ? mBodyData.size() : 0;
    }

    // Top ten ranks get a medal icon, the rest show their rank number
    private void setRewards(TextView tvReward, int position) {
        // drawable stays null for positions past 9, so the setCompoundDrawables call at the end
        // removes any medal a reused row still had.
        Drawable drawable = null;
        // Clearing the text first keeps a recycled row from showing an old rank number next to a
        // medal.
        tvReward.setText("");
        if (position == 0) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_one);
            // Bounds are needed because setCompoundDrawables, unlike its WithIntrinsicBounds
            // variant, draws nothing without them; the drawable's minimum size is used.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        } else if (position == 1) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_two);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        } else if (position == 2) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_three);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        } else if (position == 3) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_four);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        } else if (position == 4) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_five);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        } else if (position == 5) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_six);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        } else if (position == 6) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_seven);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        } else if (position == 7) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_eigth);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        } else if (position == 8) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_nine);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        } else if (position == 9) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_ten);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        } else {
            // Ranks are one-based, and the int sum is evaluated before concatenation. For example,
            // position 10 gives 10 + 1 = 11 and shows "11", not "101".
            tvReward.setText(position + 1 + "");
        }
        // Puts the medal on the left; null for the other three sides clears anything there.
        tvReward.setCompoundDrawables(drawable, null, null, null);

    }

    /**
     * The previous list is emptied in place before the new one is stored. A caller therefore must
     * not pass back the same list object it handed over last time, because it would be cleared
     * first and show no rows.
     */
    public void swrapBody(List<RankScoreEntity> list) {
        mBodyData.clear();
        mBodyData = list;
        this.notifyDataSetChanged();
    }

    public class BodyHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.tvName)
        TextView tvName;
        @BindView(R2.id.tvScore)
        TextView tvScore;
        @BindView(R2.id.tvReward)
        TextView tvReward;
        @BindView(R2.id.image)
        SimpleDraweeView image;

        public BodyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(int position) {
            // The position indexes straight into mBodyData and also picks the badge, so list order
            // equals rank order.
            RankScoreEntity rankScoreEntity = mBodyData.get(position);
            setRewards(tvReward, position);
            FrescoImageUtils.loadCircleImage(image, rankScoreEntity.getTeacher_name(), FileUrlUtils.getImageUrlWithDomain(rankScoreEntity.getTeacher_avatar()));
            tvName.setText(rankScoreEntity.getTeacher_name());
            // format_score takes the score as its single argument.
            tvScore.setText(mContext.getString(R.string.format_score, rankScoreEntity.getScore()));
        }
    }
}
