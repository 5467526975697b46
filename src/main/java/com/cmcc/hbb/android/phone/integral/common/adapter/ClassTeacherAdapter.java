/*
 * Shows classes as expandable groups and each class's teachers as their children, reading from a
 * list of ClassEntity and a map from class id to teacher list that swapData replaces together. The
 * group position indexes mClasses, and that class's getClass_id() then keys mTeacherMap for child
 * counts, child lookups, the header's count text and the child rows. Each row view is inflated
 * once and then reused through a ButterKnife holder kept in the view tag. Tapping a teacher row
 * hands its TeacherEntity to the OnItemListener, which must be set before any child row is
 * clicked.
 */
package com.cmcc.hbb.android.phone.integral.common.adapter;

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
import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.integral.R;
import com.cmcc.hbb.android.phone.integral.R2;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassTeacherAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Keyed by class id. Every id in mClasses needs an entry here, because child counts, child
     * lookups and the header text call size() or get() on the mapped list without a null check.
     */
    private Map<String,List<TeacherEntity>> mTeacherMap = new HashMap<>();
    private List<ClassEntity> mClasses = new ArrayList<>();
    private OnItemListener mOnItemListener;

    public ClassTeacherAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getGroupCount() {
        return mClasses.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        ClassEntity entity = mClasses.get(groupPosition);
        return mTeacherMap.get(entity.getClass_id()).size();
    }

    @Override
    public ClassEntity getGroup(int groupPosition) {
        return mClasses.get(groupPosition);
    }

    @Override
    public TeacherEntity getChild(int groupPosition, int childPosition) {
        ClassEntity entity = mClasses.get(groupPosition);
        return mTeacherMap.get(entity.getClass_id()).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Adds the two positions together, so group 1, child 2 gives the id 3.
        return childPosition + groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final ClassEntity entity = mClasses.get(groupPosition);
        ParentViewHolder holder = null;
        // A view is inflated, with its holder stored in the tag, only when nothing is recycled.
        // Otherwise the holder from that earlier inflation is reused.
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.integral_listitem_class_teacher_parent, parent, false);
            holder = new ParentViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ParentViewHolder) convertView.getTag();
        }
        // The arrow icon is set to match the expand state on every bind, because a recycled header
        // may still show the other arrow.
        if(isExpanded){
            holder.tvClassName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.integral_icon_arrow_expand, 0, 0, 0);
        }else{
            holder.tvClassName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.integral_icon_arrow_collapse, 0, 0, 0);
        }
        holder.tvClassName.setText(entity.getClass_name());
        // The teacher count is passed as a string, so the format resource must take a string
        // argument. For three teachers the argument is "3".
        String numText = mContext.getResources().getString(R.string.format_class_teacher_count,""+mTeacherMap.get(entity.getClass_id()).size());
        holder.tvClassNum.setText(numText);

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;
        final TeacherEntity teacherEntity = mTeacherMap.get(mClasses.get(groupPosition).getClass_id()).get(childPosition);
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.integral_listitem_class_teacher_child, parent, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ChildViewHolder) convertView.getTag();
        }
        // The display name goes to the circular Fresco load along with an avatar URL, which
        // FileUrlUtils builds from the stored avatar value.
        FrescoImageUtils.loadCircleImage(holder.userImage,teacherEntity.getUser_display_name(), FileUrlUtils.getImageUrlWithDomain(teacherEntity.getUser_avatar()));
        holder.userName.setText(teacherEntity.getUser_display_name());
        // A new listener is set on each bind, so a click reports the teacher of the current row
        // and not the row this view showed before.
        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemListener.onClick(teacherEntity);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public void swapData(Map<String,List<TeacherEntity>> datas,List<ClassEntity> classEntitys){
        // If either argument is null, both old collections are kept, but the list is still
        // refreshed. The two are swapped together so the map keys and the classes stay matched.
        if(datas != null && classEntitys !=null){
            mTeacherMap = datas;
            mClasses = classEntitys;
        }
        notifyDataSetChanged();
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        mOnItemListener = onItemListener;
    }

    public static class ParentViewHolder{
        @BindView(R2.id.tvClassName) TextView tvClassName;
        @BindView(R2.id.tvClassNum) TextView tvClassNum;

        public ParentViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public static class ChildViewHolder{
        @BindView(R2.id.llContainer) LinearLayout llContainer;
        @BindView(R2.id.userImage) SimpleDraweeView userImage;
        @BindView(R2.id.userName) TextView userName;

        public ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Counts classes only, the same as getGroupCount, and not teachers.
     */
    public int getDataSize(){
        return mClasses.size();
    }

    public interface OnItemListener{
        void onClick(TeacherEntity teacherEntity);
    }

}
