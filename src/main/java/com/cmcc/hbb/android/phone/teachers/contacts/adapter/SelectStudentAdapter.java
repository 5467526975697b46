/*
 * Backs a grid where a user picks students. Cell 0 is a select-all toggle, and each later cell
 * shows one student from the list passed to swapData. The picks live in selectStudents, a subset
 * of students, while isSelected records whether every student is picked. Both click handlers
 * update these two, redraw with notifyDataSetChanged and report the new count to the optional
 * listener. Callers read the result through the id and name getters.
 */
package com.cmcc.hbb.android.phone.teachers.contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.teachers.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DpUtil;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.android.common.widget.CircleColorBorderView;

import java.util.ArrayList;
import java.util.List;

public class SelectStudentAdapter extends BaseAdapter {

    /**
     * Students shown in cells 1 to n.
     */
    List<StudentEntity> students = new ArrayList<>();
    /**
     * Picks are matched with contains and remove, so StudentEntity equality decides whether a
     * student counts as selected.
     */
    List<StudentEntity> selectStudents = new ArrayList<>();
    private Context context;
    OnSelectChangeListener onSelectChangeListener;
    private int width;
    /**
     * Drives the toggle cell's label and border.
     */
    boolean isSelected = false;

    public SelectStudentAdapter(Context context){
        this.context = context;
        // Used as each cell's height in getView, so a 1080 px wide screen gives 360 px rows.
        width = ScreenUtils.getScreenWidth(context) / 3;
    }

    /**
     * Ids come back in the order the students were picked, and the list is empty when nothing is
     * selected.
     */
    public List<String> getSelectStudentIds(){
        List<String> ids = new ArrayList<>();
        for (StudentEntity student:selectStudents){
            ids.add(student.getUser_id());
        }
        return ids;
    }

    public String getSelectOneStudentName(){
        if (selectStudents.size()>0){
            return selectStudents.get(0).getUser_display_name();
        }
        return "";
    }

    /**
     * Needs at least two picks and joins the first two names with the "、" separator. With fewer
     * picks it returns an empty string.
     */
    public String getSelectTwoStudentName(){
        if (selectStudents.size()>1){
            return (selectStudents.get(0).getUser_display_name()+ "、" + selectStudents.get(1).getUser_display_name());
        }
        return "";
    }

    @Override
    public int getCount() {
        // The extra slot is the select-all cell at position 0.
        return students.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return students.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A 2 dp border width, converted to pixels for the screen density.
        int padding = DpUtil.dip2px(context,2);
        // New cells are inflated, sized and tagged with their holder, while recycled cells reuse
        // the tagged holder.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_constacts_select_student_item,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width));
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The first cell is the "select all" toggle; students follow from position 1.
        if (position == 0){
            holder.text.setText(isSelected?R.string.cancel_all:R.string.select_all);
            holder.image.setImageResource(R.mipmap.shouye_icon_sel_all);
            holder.borderView.setColor(context.getResources().getColor(R.color.primaryColor));
            holder.borderView.setBorderWidth(padding);
            holder.borderView.setBorderEnble(isSelected);
            // If not every student is picked, the selection becomes every student. Otherwise it is
            // emptied. The flag is flipped afterwards.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectStudents.clear();
                    if (!isSelected)
                        selectStudents.addAll(students);
                    isSelected = isSelected?false:true;
                    notifyDataSetChanged();
                    if (onSelectChangeListener != null)
                        onSelectChangeListener.onchange(selectStudents.size());
                }
            });
        }else {
            // Subtract one because position 0 holds the toggle.
            final StudentEntity studentEntity = students.get(position - 1);
            holder.text.setText(getOmittedText(studentEntity.getUser_display_name()));
            FrescoImageUtils.loadCircleImage(holder.image,studentEntity.getUser_display_name(),studentEntity.getUser_avatar());
            holder.borderView.setColor(context.getResources().getColor(R.color.primaryColor));
            holder.borderView.setBorderWidth(padding);
            // The border shows only on picked students, and it is reset on every bind because
            // cells are recycled.
            if (selectStudents.contains(studentEntity)) {
                holder.borderView.setBorderEnble(true);
            }else {
                holder.borderView.setBorderEnble(false);
            }
            // A new listener is set on every bind and replaces the one left on a recycled view, so
            // a click always refers to this position's student.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectStudents.contains(studentEntity)){
                        selectStudents.remove(studentEntity);
                        // Removing the last pick clears the flag. Adding the pick that matches the
                        // student count sets it, so with 3 students and 2 picked, adding the third
                        // sets isSelected.
                        if (selectStudents.size() == 0)
                            isSelected = false;
                    }else {
                        selectStudents.add(studentEntity);
                        if (selectStudents.size() == students.size())
                            isSelected = true;
                    }
                    notifyDataSetChanged();
                    if (onSelectChangeListener != null)
                        onSelectChangeListener.onchange(selectStudents.size());
                }
            });
        }
        return convertView;
    }

    /**
     * Names of six or more characters keep their first five plus "...", so a 7-character name
     * shows as 5 characters and "...", while a 5-character name is unchanged.
     */
    public String getOmittedText(String display_name){
        if (display_name.length() >= 6){
            return display_name.substring(0,5) + "...";
        }
        return display_name;
    }

    /**
     * The contents are replaced rather than the list reference, and then the grid redraws.
     */
    public void swapData(List<StudentEntity> list){
        students.clear();
        students.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Cached as the cell's tag, and its fields are filled by the generated binding class.
     */
    class ViewHolder{
        @BindView(R.id.baby_image)
        SimpleDraweeView image;
        @BindView(R.id.baby_name)
        TextView text;
        @BindView(R.id.border_view)
        CircleColorBorderView borderView;
        @BindView(R.id.baby_check)
        CheckBox check;
        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnSelectChangeListener(OnSelectChangeListener onSelectChangeListener){
        this.onSelectChangeListener = onSelectChangeListener;
    }

    /**
     * Receives the number of selected students after every click that changes the selection.
     */
    public interface OnSelectChangeListener{
        public void onchange(int num);
    }
}
