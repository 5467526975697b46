package com.cmcc.hbb.android.phone.teachers.teach.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.teachers.R;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.domain.teaching.responseentity.CourseEntity;
import com.telvavex.hbb.domain.teaching.responseentity.FamilyActivityEntity;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerViewAdapter;

import java.util.List;

/**
 * Lists family activities. Item clicks, long clicks and course-link clicks all go to one
 * OnItemOptListener as the entity, an OPT_TYPE_* code and the bound position.
 */
public class FamilyExerciseAdapter extends LoadMoreRecylerViewAdapter {

    public static final int OPT_TYPE_CLICK_ITEM = 0x01;
    public static final int OPT_TYPE_CLICK_COURSE = 0x02;
    public static final int OPT_TYPE_LONE_CLICK = 0x03;
    private List<FamilyActivityEntity> datas;
    public interface OnItemOptListener {
        void onOpt(FamilyActivityEntity entity, int optType, int pos);
    }
    OnItemOptListener mOnItemOptListener;

    private Context mContext;
    private LayoutInflater layoutInflater;

    public FamilyExerciseAdapter(Context context, List<FamilyActivityEntity> datas) {
        this.datas = datas;
        this.mContext = context;
        layoutInflater = LayoutInflater.from(context);
    }


    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View mainView = layoutInflater.inflate(R.layout.list_family_exercise_item, parent, false);
        return new FamilyExerciseViewHolder(mainView);
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, final int position) {
        FamilyExerciseViewHolder familyHolder = ((FamilyExerciseViewHolder) holder);
        final FamilyActivityEntity entity = datas.get(position);
        familyHolder.tvDate.setText(DateUtils.getFamilyExerciseCreateTime(mContext,entity.getUpdated_at()));

        List<CourseEntity> courses = entity.getCourses();
        // Only the first linked course is shown. Both branches set visibility because a recycled
        // holder keeps the previous row's state.
        boolean hasCourse = courses != null && courses.size() > 0;
        if (hasCourse){
            familyHolder.llLinkCourse.setVisibility(View.VISIBLE);
            familyHolder.tvCourse.setText(courses.get(0).getTitle());
        }else {
            familyHolder.llLinkCourse.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(entity.getContent())){
            familyHolder.tvExercise.setVisibility(View.GONE);
        }else {
            familyHolder.tvExercise.setVisibility(View.VISIBLE);
            familyHolder.tvExercise.setText(entity.getContent());
        }

        // This sets the done count. For type "2" the branch below replaces this text. Both
        // branches set logo, title and background so a recycled row never keeps the other type's
        // look.
        familyHolder.tvCompleteCount.setText(mContext.getString(R.string.teach_done_num, (entity.getHomeworks().size())));
        //2:每日学习
        if("2".equals(entity.getType())){
            familyHolder.ivTypeLogo.setImageResource(R.mipmap.icon_family_activity_daily_study);
            familyHolder.tvType.setText(R.string.list_title_family_activity_daily_study);
            familyHolder.tvCompleteCount.setText(R.string.action_common_show_detail);
            familyHolder.tvCompleteCount.setBackgroundResource(R.drawable.shape_common_round_btn_120dp_yellow_bg);
        }else {
            familyHolder.ivTypeLogo.setImageResource(R.mipmap.icon_family_activity_list);
            familyHolder.tvType.setText(R.string.list_title_family_activity);
            familyHolder.tvCompleteCount.setBackgroundResource(R.drawable.shape_common_round_btn_120dp_green_bg);
        }
        // Handlers are attached only if a listener was set before this bind. One set later takes
        // effect on the next rebind. The position captured here stays correct only because every
        // list change below refreshes all rows.
        if(mOnItemOptListener != null){
            familyHolder.rlContainer.setOnClickListener(new FamilyExerciseAdapter$1(this, entity, position));
            familyHolder.rlContainer.setOnLongClickListener(new View.OnLongClickListener(){
                @Override
                public boolean onLongClick(View v) {
                    mOnItemOptListener.onOpt(entity, OPT_TYPE_LONE_CLICK,position);
                    return true;
                }
            });
            familyHolder.llLinkCourse.setOnClickListener(new FamilyExerciseAdapter$3(this, entity, position));
        }
    }

    @Override
    public int getCount() {
        if(datas == null){
            return 0;
        }else{
            return datas.size();
        }
    }

    public void addAll(List<FamilyActivityEntity> news) {
        // Null or empty input leaves the list untouched and skips the refresh.
        if(news != null && news.size() > 0){
            datas.addAll(news);
            notifyDataSetChanged();
        }
    }

    public void swapData(List<FamilyActivityEntity> news) {
        // Unlike addAll, null or empty input clears the list.
        if(news != null && news.size() > 0){
            datas.clear();
            datas.addAll(news);
            notifyDataSetChanged();
        }else{
            datas.clear();
            notifyDataSetChanged();
        }
    }

    public void removeAt(int pos) {
        // Out-of-range positions are ignored; with size 3, only 0 to 2 are removed. The full
        // refresh rebinds the positions held by click handlers.
        if(pos < 0 || pos > (datas.size() - 1)){
            return;
        }

        datas.remove(pos);
        notifyDataSetChanged();
    }

    public void setOnItemOptListener(OnItemOptListener listener) {
        this.mOnItemOptListener = listener;
    }

    /**
     * Views are bound by id through ButterKnife.bind in the constructor.
     */
    class FamilyExerciseViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ivTypeLogo)ImageView ivTypeLogo;
        @BindView(R.id.tv_type)TextView tvType;
        @BindView(R.id.tv_date)TextView tvDate;
        @BindView(R.id.tv_exercise)TextView tvExercise;
        @BindView(R.id.iv_lianjie)ImageView ivLianjie;
        @BindView(R.id.tv_course)TextView tvCourse;
        @BindView(R.id.ll_linkCourse)LinearLayout llLinkCourse;
        @BindView(R.id.tv_completeCount)TextView tvCompleteCount;
        @BindView(R.id.rl_container)RelativeLayout rlContainer;

        public FamilyExerciseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
