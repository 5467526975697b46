/*
 * Feeds a RecyclerView with one class tile followed by one tile per student, each showing an
 * image, a name and a score. Position 0 always maps to the class tile, using classScore and the
 * active class name set by bindClassData. Position p > 0 maps to datas[p - 1], filled by
 * bindStudentData. When only some scores change, bindStudentData records the shifted positions in
 * posi and sets isUpdate, and onBindViewHolder plays a scale animation on those rebinds. Clicks go
 * through StudentListAdapterClickListener, which reports the bound position to the registered
 * OnItemClickListener.
 */
package com.cmcc.hbb.android.phone.teachers.home.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.TeacherConstant;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.home.model.StudentInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.AnimateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于展示学生列表和班级分数
 */
public class StudentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public static final int TYPE_CLASS = 0;

    public static final int TYPE_STUDENT = 1;

    private Context context;

    /**
     * Side length in pixels of each square tile, computed once in the constructor.
     */
    private int width;

    private String className;

    private int classScore = 0;

    private List<StudentInfo> datas = new ArrayList<>();

    OnItemClickListener onItemClickListener;

    private int
            home_score_grey_fg;
    private int home_score_green_fg;

    /**
     * Set by a partial refresh in bindStudentData and cleared once the last changed row is
     * rebound.
     */
    private boolean isUpdate = false;
    /**
     * Adapter positions (student index + 1) whose score changed in the latest partial update, in
     * ascending order.
     */
    private List<Integer> posi = new ArrayList<>();

    public interface OnItemClickListener {
        void onItemClick(int postion);
    }

    public StudentListAdapter(Context context) {
        this.context = context;
        // Integer pixel maths: a 1080 px screen at density 3 gives (1080 - 96) / 3 = 328.
        width = (ScreenUtils.getScreenWidth(
                context) - ScreenUtils.dip2px(context, 32)) / 3;
        Resources resources = context.getResources();
        home_score_grey_fg = resources.getColor(R.color.home_score_grey_fg);
        home_score_green_fg = resources.getColor(R.color.home_score_green_fg);
    }

    public void bindClassData(int classScore) {
        this.classScore = classScore;
        className = TeacherConstant.currentActiveClass.getClass_name();
        // Only the class tile at position 0 is refreshed; with no students loaded getItemCount is
        // 0, so nothing shows.
        notifyItemChanged(0);
    }

    public void bindStudentData(List<StudentInfo> studentInfoList, List<String> score_changedId) {
        // A first load, a call with no changed ids, or a list of a different size replaces the
        // whole list and redraws it without animation.
        if (datas.size() == 0 || score_changedId.size() == 0
                || datas.size() != studentInfoList.size()) {
            isUpdate = false;
            datas.clear();
            datas.addAll(studentInfoList);
            notifyDataSetChanged();
        } else {
            isUpdate = true;
            posi.clear();
            for (int i = 0; i < datas.size(); i++) {
                for (int j = 0; j < score_changedId.size(); j++) {
                    if (datas.get(i).user_id.equals(score_changedId.get(j))) {
                        // The +1 skips the class tile at position 0. Ids are read from the old
                        // list at each index, and the new row at that same index is the one
                        // redrawn.
                        posi.add(i + 1);
                    }

                }
            }
            // The list is swapped before notifying, so the rebinds read the new scores.
            datas.clear();
            datas.addAll(studentInfoList);
            for (int i = 0; i < posi.size(); i++) {
                notifyItemChanged(posi.get(i));
            }
        }
    }

    public int getDataSize() {
        return datas.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_home_gv_item, parent,
                false);
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view
                .getLayoutParams();
        // Makes each tile as tall as the computed width, e.g. 328 px.
        params.height = width;
        view.setLayoutParams(params);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder myHolder = (ViewHolder) holder;

        // The image takes three fifths of the tile, rounded down step by step: (328 / 5) * 3 = 195
        // px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((width / 5) * 3, (width / 5)
                * 3);
        myHolder.image.setLayoutParams(params);

        if (getItemViewType(position) == TYPE_CLASS) {
            myHolder.image.setImageResource(R.mipmap.shouye_icon_class);//class
            myHolder.name.setText(context.getString(R.string.msg_list_item_all_class));
            myHolder.score.setText("" + classScore);
        } else {
            StudentInfo student = datas.get(position - 1);
            myHolder.name.setText(student.user_display_name);//name
            myHolder.score.setText(student.score + "");//score
            FrescoImageUtils.loadCircleImage(myHolder.image, student.user_display_name,
                    FileUrlUtils.getImageUrlWithDomain(student.user_avatar));//avatar
        }
        // Every rebind while isUpdate is set animates the score. The flag drops when the highest
        // changed position, the last entry in posi, is bound.
        if (isUpdate && !posi.isEmpty()) {
            AnimateUtils.clickScale(myHolder.score, 1.3f);
            if (posi.get(posi.size() - 1) == position) {
                isUpdate = false;
            }
        }
        // Colour is chosen from the displayed text, so a zero score shows grey on both the class
        // and the student tiles.
        if (("0").equals(myHolder.score.getText().toString())) {
            myHolder.score.setTextColor(home_score_grey_fg);
            myHolder.score.setBackgroundResource(R.drawable.sel_home_score_grey_bg);
        } else {
            myHolder.score.setTextColor(home_score_green_fg);
            myHolder.score.setBackgroundResource(R.drawable.sel_home_score_green_bg);
        }

        // A new listener is made on each bind so that it carries this holder's current position.
        myHolder.contentView.setOnClickListener(new StudentListAdapterClickListener(this,
                position));

    }

    @Override
    public int getItemCount() {
        // With no students the class tile is hidden too; otherwise the count is the students plus
        // one.
        return datas.size() == 0 ? 0 : datas.size() + 1;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_image)
        SimpleDraweeView image;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.score)
        TextView score;
        View contentView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);//绑定
            this.contentView = itemView;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return (position == 0) ? TYPE_CLASS : TYPE_STUDENT;
    }
}
