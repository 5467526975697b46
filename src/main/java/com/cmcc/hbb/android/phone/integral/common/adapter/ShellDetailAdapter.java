/*
 * Lists score history rows, each with a task label, a formatted finish time and a colored plus or
 * minus score, built on the load-more adapter. Rows come from mInfos, which swapData replaces,
 * addAll extends at the end and addAllInHead extends at the front. getMaxpos and getMinpos return
 * the finish times of the first and last rows as text.
 */
package com.cmcc.hbb.android.phone.integral.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralDetailEntity;
import com.cmcc.hbb.android.phone.integral.R;
import com.cmcc.hbb.android.phone.integral.R2;
import com.hx.hbb.phone.widget.ColorTextView;
import com.telvavex.hbb.android.common.utils.DateUtils;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShellDetailAdapter extends LoadMoreRecylerViewAdapter {

    private Context mContext;
    private List<IntegralDetailEntity> mInfos;

    public ShellDetailAdapter(Context mContext) {
        this.mContext = mContext;
        mInfos = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.listitem_integral_detail,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh =(ViewHolder)holder;
        IntegralDetailEntity data = mInfos.get(position);
        vh.bandData(position,data);
    }

    @Override
    public int getCount() {
        return mInfos ==null ? 0 : mInfos.size();
    }

    public String getMaxpos(){
        // Returns "0" when the list is empty. Otherwise it returns the first row's finish_time,
        // which after addAllInHead belongs to the first newly added item.
        return  (mInfos==null || mInfos.isEmpty()) ? "0" : mInfos.get(0).getFinish_time()+"";
    }
    public String getMinpos(){
        return  (mInfos==null || mInfos.isEmpty()) ? "0" : mInfos.get(getCount()-1).getFinish_time()+"";
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R2.id.tvLable) TextView tvLable;
        @BindView(R2.id.tvFinish_time) TextView tvFinish_time;
        @BindView(R2.id.colorTextView) ColorTextView colorTextView;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bandData(int position, IntegralDetailEntity data){
            tvLable.setText(data.getTask_label());
            tvFinish_time.setText(DateUtils.getTime(data.getFinish_time(),DateUtils.DATE_FORMAT2));
            // An operate of "1" shows the add format and "2" shows the subtract format. Any other
            // value sets neither, so the row keeps the text and state from its last binding.
            if("1".equals(data.getOperate())){
                colorTextView.setText(mContext.getString(R.string.format_adddetail_integral,data.getScore()));
                colorTextView.setState_1(true);
            }else if("2".equals(data.getOperate())){
                colorTextView.setText(mContext.getString(R.string.format_subdetail_integral,data.getScore()));
                colorTextView.setState_2(true);
            }

        }
    }
    public void addAll(List<IntegralDetailEntity> datas){
        if(datas !=null && datas.size()>0){
            int start = mInfos.size();
            mInfos.addAll(datas);
            // Only the appended range is announced: with 20 rows plus 10 new ones, an insert of
            // count 10 is reported at position 20.
            notifyItemRangeInserted(start, datas.size());
        }
    }
    public void addAllInHead(List<IntegralDetailEntity> datas){
        if(datas !=null && datas.size()>0){
            // Every existing row shifts down by the batch size, so the whole list is refreshed.
            mInfos.addAll(0, datas);
            notifyDataSetChanged();
        }
    }
    public void swapData(List<IntegralDetailEntity> data){
        mInfos.clear();
        // A null list leaves mInfos empty, and so does an empty one.
        if(data !=null && data.size()>=0){
            mInfos.addAll(data);
        }
        notifyDataSetChanged();
    }

}
