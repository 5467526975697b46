/*
 * Builds a fixed list of search categories from a string-array resource and shows each one as a
 * clickable text cell. The constructor splits every array entry into a SearchCategoryModel stored
 * in mDatas. For each cell the adapter inflates listitem_search_category and wraps it in a
 * CategoryViewHolder. The holder's bindData shows the text, and bindEvent reports taps to
 * mOnItemOptListener.
 */
package com.cmcc.hbb.android.phone.teachers.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.main.model.SearchCategoryModel;

/**
 * The categories one can search by: one cell per label type of
 * msg_center_principal_check_label_type_arr ("<label type>_<text>").
 */
public class SearchCategoryAdapter extends CommonBaseAdapter<SearchCategoryModel> {
    /**
     * This is the operation code passed to onOpt for a tap on a cell, and it is the only one this
     * adapter sends.
     */
    private static final int OPT_TYPE_CLICK = 1;

    public SearchCategoryAdapter(Context context) {
        super(context);
        String[] labelTypeArr = context.getResources().getStringArray(R.array.msg_center_principal_check_label_type_arr);
        for (String labelText : labelTypeArr) {
            // Only arr[0] and arr[1] are used, so "2_Notice_board" gives the text "Notice". An
            // entry with no underscore, or one ending in it such as "2_", leaves no arr[1] and
            // throws.
            String[] arr = labelText.split("_");
            mDatas.add(new SearchCategoryModel(arr[0], arr[1]));
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(int viewType, View view) {
        return new CategoryViewHolder(view);
    }

    @Override
    protected int onLayoutInflater(int viewType) {
        return R.layout.listitem_search_category;
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder implements IViewHolder<SearchCategoryModel> {
        @BindView(R.id.tvCategory)
        TextView tvCategory;

        public CategoryViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(int position, SearchCategoryModel itemData) {
            tvCategory.setText(itemData.text);
        }

        @Override
        public void bindImg(int position, SearchCategoryModel itemData) {
        }

        @Override
        public void bindEvent(final int position, final SearchCategoryModel itemData) {
            // This replaces any earlier listener on a recycled itemView, so a tap reports the
            // position and item from the latest bindEvent call.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the tap happens, so one set after binding still
                    // receives it. With none set, the tap does nothing.
                    if (mOnItemOptListener != null) {
                        mOnItemOptListener.onOpt(v, itemData, position, OPT_TYPE_CLICK);
                    }
                }
            });
        }
    }
}
