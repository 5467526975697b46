/*
 * Shows the address-book list in a RecyclerView. bindData replaces the adapter's own copy of the
 * entries and refreshes the list. onBindViewHolder fills each recycled row from one entry and
 * gives its phone button a PhoneClickListener that dials that entry's number. A group header is
 * drawn only where the sort letter changes from the previous row, so the entries are expected
 * already sorted by letter. The SectionIndexer methods map between those letters and list
 * positions.
 */
package com.cmcc.hbb.android.phone.teachers.addressbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.addressbook.model.AddressBook;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressBookAdapter extends RecyclerView.Adapter<AddressBookAdapter.ViewHolder> implements SectionIndexer {

    private List<AddressBook> datas = new ArrayList<>();

    Context context;

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sort_letter)
        TextView sortLetter;
        @BindView(R.id.user_image)
        SimpleDraweeView userImage;
        @BindView(R.id.userTask)
        TextView userTask;
        @BindView(R.id.userTaskCancle)
        TextView userTaskCancle;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.phone)
        ImageButton phone;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public AddressBookAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the entries instead of keeping the caller's list, so later changes to that list do
     * not reach the adapter until bindData is called again.
     */
    public void bindData(List<AddressBook> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public int getDataSize() {
        return datas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.fragment_addressbook_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // For sort letters A, A, B the header shows at positions 0 and 2 and is hidden at 1;
        // position 0 never reads a previous item.
        AddressBook addressBook = datas.get(position);
        //与上一项首字母不同时，显示分组字母
        if (position == 0 || !(datas.get(position - 1).getSortLetters().equals(addressBook.getSortLetters()))) {
            viewHolder.sortLetter.setVisibility(View.VISIBLE);
            viewHolder.sortLetter.setText(addressBook.getSortLetters());
        } else {
            viewHolder.sortLetter.setVisibility(View.GONE);
        }
        // For the signed-in user the row uses the global avatar and name instead of the server
        // values; other rows get their avatar path turned into a full URL. Both results are
        // written back into the entry itself.
        if (GlobalConstants.userId.equals(addressBook.getUserId())) {
            addressBook.setUserAvatar(FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar));
            addressBook.setUserName(GlobalConstants.user_name);
        } else {
            addressBook.setUserAvatar(FileUrlUtils.getImageUrlWithDomain(addressBook.getUserAvatar()));
        }
        FrescoImageUtils.loadCircleImage(viewHolder.userImage, addressBook.getUserName(), addressBook.getUserAvatar());
        // Both task labels are set in every branch because rows are recycled. "1" shows only the
        // finished label and "0" shows only the unfinished label. Any other value, including null
        // or the "-1" that student entries carry, hides both.
        if (addressBook.getIsFinish() != null && addressBook.getIsFinish().equals("1")) {
            if (viewHolder.userTask.getVisibility() == View.GONE) {
                viewHolder.userTask.setVisibility(View.VISIBLE);
            }
            if (viewHolder.userTaskCancle.getVisibility() == View.VISIBLE) {
                viewHolder.userTaskCancle.setVisibility(View.GONE);
            }
            viewHolder.userTask.setText(R.string.today_task_finish);
        } else if (addressBook.getIsFinish() != null && addressBook.getIsFinish().equals("0")) {
            if (viewHolder.userTask.getVisibility() == View.VISIBLE) {
                viewHolder.userTask.setVisibility(View.GONE);
            }
            if (viewHolder.userTaskCancle.getVisibility() == View.GONE) {
                viewHolder.userTaskCancle.setVisibility(View.VISIBLE);
            }
            viewHolder.userTaskCancle.setText(R.string.today_task_nofinish);
        } else {
            if (viewHolder.userTask.getVisibility() == View.VISIBLE) {
                viewHolder.userTask.setVisibility(View.GONE);
            }
            if (viewHolder.userTaskCancle.getVisibility() == View.VISIBLE) {
                viewHolder.userTaskCancle.setVisibility(View.GONE);
            }
        }
        viewHolder.userName.setText(addressBook.getUserName());
        // A new listener on each bind ties the button to the entry shown now, not to the entry the
        // recycled row held before.
        viewHolder.phone.setOnClickListener(new PhoneClickListener(this, addressBook));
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
            // Scans the list in order and compares each entry's upper-cased first sort character,
            // as a char code, with sectionIndex. For sectionIndex 'B' (66) it returns the first B
            // entry, or -1 if no entry has that letter.
            char firstChar = datas.get(i).getSortLetters().toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the first sort character as its char code, for example 35 for "#" and 65 for
        // "A", the same kind of value getPositionForSection takes.
        return datas.get(position).getSortLetters().charAt(0);
    }
}
