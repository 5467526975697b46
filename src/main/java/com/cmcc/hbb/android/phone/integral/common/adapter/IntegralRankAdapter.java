/*
 * Lists ranking rows in a RecyclerView, each with a rank badge or number, a circular avatar, the
 * user name and the score. swapData copies the new entries into mDatas and sets
 * mIsFirstPositionScoreZero from the first entry's score. bindData then asks getRankIconName which
 * drawable name to show, and that method reads the same flag and may set it. ResUtils turns the
 * icon names into drawable ids at bind time.
 */
package com.cmcc.hbb.android.phone.integral.common.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralRankEntity;
import com.cmcc.hbb.android.phone.integral.R;
import com.cmcc.hbb.android.phone.integral.R2;
import com.cmcc.hbb.android.phone.integral.common.util.ResUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;

import java.util.ArrayList;
import java.util.List;

public class IntegralRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Owned by the adapter: swapData copies the entries into this list instead of keeping the
     * caller's list, so later changes to that list don't reach the rows.
     */
    private List<IntegralRankEntity> mDatas;

    private Context mContext;

    /**
     * 是否第一个移动端显示为空rank的情况
     */
    private boolean mIsFirstPositionScoreZero = false;

    public IntegralRankAdapter(Context context) {
        this.mContext = context;
        mDatas = new ArrayList<>();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.listitem_integral_rank,parent,false);

        return new BodyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BodyViewHolder bodyViewHolder = (BodyViewHolder)holder;
        bodyViewHolder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mDatas ==null? 0: mDatas.size();
    }

    public void swapData(List<IntegralRankEntity> datas){
        mDatas.clear();
        if(datas != null && datas.size() >0){
            mDatas.addAll(datas);
        }
        // With an empty list the flag is false. If the first entry scores 0, every row gets the
        // none icon from the first bind on.
        mIsFirstPositionScoreZero = !mDatas.isEmpty() && mDatas.get(0).getScore() == 0;
        notifyDataSetChanged();
    }


    class BodyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R2.id.sdvUserAvatar) SimpleDraweeView sdvUserAvatar;
        @BindView(R2.id.tvRank) TextView tvRank;
        @BindView(R2.id.tvScore) TextView tvScore;
        @BindView(R2.id.tvUserName) TextView tvUserName;

        public BodyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(int position){

            IntegralRankEntity data = mDatas.get(position);

            String bgImgName = getRankIconName(position,data.getTop(), data.getScore());

            // Clears text left by a recycled row that showed a number, because the icon branch
            // sets no text.
            tvRank.setText("");

            if(TextUtils.isEmpty(bgImgName)){
                tvRank.setText((data.getTop())+"");
                // Removes any icon a recycled row may still carry.
                tvRank.setCompoundDrawables(null,null,null,null);

            }else{
                int drawableResId = ResUtils.getImgResIdByName(mContext,bgImgName);
                Drawable drawable = ContextCompat.getDrawable(mContext,drawableResId);
                // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds
                // are set from its minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvRank.setCompoundDrawables(drawable,null,null,null);

            }

            FrescoImageUtils.loadCircleImage(sdvUserAvatar,data.getUser_name(), FileUrlUtils.getImageUrlWithDomain(data.getUser_avatar()));

            tvUserName.setText(data.getUser_name());

            tvScore.setText(mContext.getString(R.string.format_integral_rank_score,data.getScore()));
        }


    }

    /**
     * 根据名次获得图标名称
     * @param position 列表位置
     * @param top 后台定,返回的名次
     * @param score 分数
     * @return 图标名称,无图标时为空字符串
     */
    private String getRankIconName(int position, int top, int score){
        // Once the first row has been bound with a score of 0, every row bound afterwards gets the
        // "none" icon. swapData sets the flag again from the first item's score.
        if(mIsFirstPositionScoreZero){
            return "icon_rank_none";
        }
        if(position ==0 && score ==0){
            mIsFirstPositionScoreZero = true;
            return "icon_rank_none";
        }
        // Ranks 1 to 10 map to numbered icon names, so top 3 gives "icon_rank3". A rank of 0, or
        // of 11 or more, falls through to the plain number.
        if(top>=1 && top<=10){
            return "icon_rank" + top;
        }
        return "";

    }
}
