/*
 * Feeds an expandable list in which each group is a class and its children are that class's
 * students. swapData supplies two structures that must agree: the ordered class list gives group
 * positions, and the map keyed by class id gives each group's student list, so every lookup goes
 * from position to class to class id to list. Group and child rows are inflated once and then
 * reused through view holders kept in each row's tag. Tapping a student row hands its
 * StudentEntity to the listener given to setOnItemListener, so that listener has to be set before
 * rows are clicked.
 */
package com.cmcc.hbb.android.phone.teachers.msgcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.responseentity.ClassEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.teachers.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述 老师联系人 列表
 */
public class CommunicateStudentAdapter extends BaseExpandableListAdapter {

    private Context mContext;

    OnItemListener mOnItemListener;

    /**
     * 保存数据 然后分组
     */
    private Map<String, List<StudentEntity>> mStudentsGroupByClass = new HashMap<>();
    /**
     * Sets the group order. Every class listed here needs an entry under its class id in the map
     * above, because the count and child lookups call size() and get() on that entry directly.
     */
    private List<ClassEntity> mClassStudents = new ArrayList<>();


    public interface OnItemListener {
        void onClick(StudentEntity item);
    }

    public CommunicateStudentAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getGroupCount() {
        return mClassStudents.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mStudentsGroupByClass.get(mClassStudents.get(groupPosition).getClass_id()).size();
    }

    @Override
    public ClassEntity getGroup(int groupPosition) {
        return mClassStudents.get(groupPosition);
    }

    @Override
    public StudentEntity getChild(int groupPosition, int childPosition) {
        return mStudentsGroupByClass.get(mClassStudents.get(groupPosition).getClass_id()).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Adds the two positions together, so group 2, child 3 gives 5. Different rows can share
        // an id, and hasStableIds reports false.
        return childPosition + groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ParentViewHolder groupHolder;

        ClassEntity classEntity = mClassStudents.get(groupPosition);

        // A null convertView means there is no recycled row, so a new row is inflated and its
        // holder is stored in the tag. Otherwise the stored holder is reused, which assumes the
        // recycled view came from this same group layout.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.listitem_addressbook_student, parent, false);
            groupHolder = new ParentViewHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (ParentViewHolder) convertView.getTag();
        }


        // The arrow icon is set again on every call because a recycled row may still show the
        // other state.
        if (isExpanded) {//展开
            groupHolder.tvClassName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_arrow_expand, 0, 0, 0);
        } else {//收缩
            groupHolder.tvClassName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_arrow_collapse, 0, 0, 0);
        }

        groupHolder.tvClassName.setText(classEntity.getClass_name());

        // The student count is passed as text into the string resource, so a class with 12
        // students fills the placeholder with "12".
        String classCount = mContext.getResources().getString(R.string.communicate_student_count, mStudentsGroupByClass.get(classEntity.getClass_id()).size() + "");

        groupHolder.tvClassNum.setText(classCount);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {


        ChildViewHolder holder;
        final StudentEntity entity = mStudentsGroupByClass.get(mClassStudents.get(groupPosition).getClass_id()).get(childPosition);

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.listitem_communicate_child, parent, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // The display name is passed to loadCircleImage along with the avatar URL. The row label
        // joins the name and the relation with no separator between them.
        String userName = entity.getUser_display_name();
        FrescoImageUtils.loadCircleImage(holder.userImage, userName, FileUrlUtils.getImageUrlWithDomain(entity.getUser_avatar()));
        holder.userName.setText(entity.getUser_display_name() + entity.getRelation());
        // Repeated clicks are filtered by FastClickBlockAspect, woven around onClick
        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemListener.onClick(entity);
            }
        });
        return convertView;
    }

    public void swapData(Map<String, List<StudentEntity>> mStudentsGroupByClass, List<ClassEntity> mClassStudents) {
        // If either argument is null, both old structures are kept, but the list is still
        // refreshed.
        if (mStudentsGroupByClass != null && mClassStudents != null) {
            this.mStudentsGroupByClass = mStudentsGroupByClass;
            this.mClassStudents = mClassStudents;
        }
        notifyDataSetChanged();
    }


    /**
     * Counts classes (groups), not students.
     */
    public int getDataSize() {
        return mClassStudents.size();
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.mOnItemListener = onItemListener;
    }

    /**
     * Holds the views of one student row; ButterKnife.bind fills the annotated fields from the row
     * view.
     */
    public static class ChildViewHolder {
        @BindView(R.id.user_image)
        SimpleDraweeView userImage;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.llContainer)
        LinearLayout llContainer;

        public ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the class name and count views of one group row, filled the same way.
     */
    public static class ParentViewHolder {
        @BindView(R.id.tvClassName)
        TextView tvClassName;
        @BindView(R.id.tvClassNum)
        TextView tvClassNum;
        public ParentViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
