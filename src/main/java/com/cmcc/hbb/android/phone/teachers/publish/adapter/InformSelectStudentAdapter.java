/*
 * RecyclerView adapter listing AddressBook contacts with a letter header, avatar, name and
 * checkbox, and tracking which rows are checked. bindData replaces the list and resets every
 * check; onBindViewHolder shows a header only on the first row of each sort-letter group and
 * reports checkbox changes by position to the registered OnCheckedchangeListener. The
 * SectionIndexer methods map between rows and the character code of the first sort letter.
 */
package com.cmcc.hbb.android.phone.teachers.publish.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.addressbook.model.AddressBook;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;

import java.util.ArrayList;
import java.util.List;

public class InformSelectStudentAdapter extends RecyclerView.Adapter<InformSelectStudentAdapter.ViewHolder> implements SectionIndexer {

    private Context context;
    private List<AddressBook> datas = new ArrayList<>();
    /**
     * Checked flags are keyed by adapter position, not by contact; a position never put reads as
     * false, and the whole map is cleared on each bindData.
     */
    private SparseBooleanArray checkedStates = new SparseBooleanArray();
    private OnCheckedchangeListener onCheckedchangeListener;


    public InformSelectStudentAdapter(Context context) {
        this.context = context;
    }

    public void bindData(List<AddressBook> datas) {
        this.datas.clear();
        this.checkedStates.clear();
        // Elements are copied into the adapter's own list, so later changes to the caller's list
        // are not seen until bindData is called again.
        this.datas.addAll(datas);
        this.notifyDataSetChanged();
    }

    public int getDataSize() {
        return datas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.item_inform_select_student, parent, false);
        return new InformSelectStudentAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final InformSelectStudentAdapter.ViewHolder holder, final int position) {
        AddressBook addressBook = datas.get(position);

        // A header appears where the letter differs from the row above; letters A, A, B give
        // headers on rows 0 and 2 only, so the list needs to be sorted by sort letter for each
        // letter to head one group.
        if (position == 0 || !datas.get(position - 1).getSortLetters().equals(addressBook.getSortLetters())) {
            holder.sortLetter.setVisibility(View.VISIBLE);
            holder.sortLetter.setText(addressBook.getSortLetters());
        } else {
            holder.sortLetter.setVisibility(View.GONE);
        }

        FrescoImageUtils.loadCircleImage(holder.userImage, addressBook.getUserName(), addressBook.getUserAvatar());
        holder.userName.setText(addressBook.getUserName());

        // The listener is detached first so that restoring this row's state on a recycled holder
        // does not fire the listener set for the holder's previous row.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(checkedStates.get(position));
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Stores the new state under the position captured at bind time, then forwards it
                // to the outer listener.
                checkedStates.put(position, b);
                onCheckedchangeListener.check(position, b);
            }
        });

    }


    @Override
    public int getItemCount() {
        return datas.size();
    }


    @Override
    public Object[] getSections() {
        return null;
    }


    @Override
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = datas.get(i).getSortLetters();
            String sortStr2 = sortStr.toUpperCase();
            // sectionIndex is compared as a character code: 65 matches the first row whose
            // upper-cased sort letters start with 'A'; if no row matches, -1 is returned.
            if (sortStr2.charAt(0) == sectionIndex) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the character code of the first sort letter without upper-casing it, so "b"
        // gives 98 while getPositionForSection compares in upper case.
        return datas.get(position).getSortLetters().charAt(0);
    }

    public void setOnCheckedchangeListener(OnCheckedchangeListener onCheckedchangeListener) {
        this.onCheckedchangeListener = onCheckedchangeListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sort_letter)
        TextView sortLetter;
        @BindView(R.id.user_image)
        SimpleDraweeView userImage;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.check)
        CheckBox check;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public interface OnCheckedchangeListener {
        void check(int position, boolean isChecked);
    }
}
