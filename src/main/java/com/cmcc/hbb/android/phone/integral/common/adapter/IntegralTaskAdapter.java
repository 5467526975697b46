/*
 * Shows a task list grouped under titles, with a label, a description and a finish button for each
 * task, built on the load-more adapter whose onCreateHolder, onBindHolder and getCount hooks it
 * fills in. swapData replaces the contents of mDatas. bindData decides each row's header through
 * isShowTitle, which compares the row with the previous entry, and sets the button from is_finish.
 * Button taps go to OnItemOptListener with OPT_TYPE_DO_FINISH and the row position.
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

import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralTaskEntity;
import com.cmcc.hbb.android.phone.integral.R;
import com.cmcc.hbb.android.phone.integral.R2;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class IntegralTaskAdapter extends LoadMoreRecylerViewAdapter {


    private List<IntegralTaskEntity> mDatas;

    private Context mContext;

    protected OnItemOptListener mOnItemOptListener;


    public IntegralTaskAdapter(Context context) {
        this.mContext = context;
        mDatas = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.listitem_integral_task,parent,false);

        return new BodyViewHolder(v);
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        BodyViewHolder bodyHolder = (BodyViewHolder)holder;
        bodyHolder.bindData(position);
    }

    @Override
    public int getCount() {
        return mDatas ==null? 0: mDatas.size();
    }

    public void swapData(List<IntegralTaskEntity> datas){
        mDatas.clear();
        if(datas != null && datas.size() >0){
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    class BodyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R2.id.tvTitle) TextView tvTitle;
        @BindView(R2.id.tvLable) TextView tvLable;
        @BindView(R2.id.tvDescription) TextView tvDescription;
        @BindView(R2.id.tvFinish) TextView tvFinish;

        public BodyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bindData(int position){
            IntegralTaskEntity entity = mDatas.get(position);
            // Hidden first because a recycled row may have shown a header. Only the first row of
            // each title group shows it.
            tvTitle.setVisibility(View.GONE);
            if(isShowTitle(position)){
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(entity.taskTitle);
            }
            tvLable.setText(entity.getLable());
            tvDescription.setText(entity.getDescription());

            // An is_finish of 1 disables the button and shows the finished text. Any other value
            // leaves the button enabled with the do-finish text.
            if(entity.getIs_finish() == 1){
                tvFinish.setEnabled(false);
                tvFinish.setText(R.string.action_integral_did_finished);
            }else{
                tvFinish.setEnabled(true);
                tvFinish.setText(R.string.action_integral_do_finish);
            }

            bindEvent(position, entity);
        }

        private void bindEvent(final int position, final IntegralTaskEntity entity){


            // The listener is set again on each bind, capturing this row's entity and the position
            // it had when it was bound.
            tvFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored while no listener is set.
                    if(mOnItemOptListener != null){
                        mOnItemOptListener.onOpt(entity,OPT_TYPE_DO_FINISH, position);
                    }

                }
            });
        }
    }


    /**
     * The only optType value that this adapter passes to onOpt.
     */
    public static final int OPT_TYPE_DO_FINISH = 1;//做任务

    /**
     * 判断是否显示分类标题
     */
    private boolean isShowTitle(int position){
        // Titles are compared with the previous entry, so rows must be sorted by title for each
        // group to get a single header. For titles A, A, B, headers show at positions 0 and 2.
        // Every taskTitle past position 0 must be non-null.
        if(position==0){
            return true;
        }else{
            IntegralTaskEntity preEntity = mDatas.get(position - 1);
            IntegralTaskEntity curEntity = mDatas.get(position);
        return !curEntity.taskTitle.equals(preEntity.taskTitle);
        }
    }

    public void setOnItemOptListener(OnItemOptListener onItemOptListener) {
        mOnItemOptListener = onItemOptListener;
    }

    public interface OnItemOptListener{
        void onOpt(IntegralTaskEntity entity, int optType, int positionn);
    }


}
