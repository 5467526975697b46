/*
 * A search entry screen shows categories in a three-column grid and opens the search screen from
 * any of three triggers. The title text and the search icon both start a search with type "0" and
 * no preset text, while a tapped category passes its own label_type and text. The views come from
 * the generated binding class. registerListener reads mAdapter, so it relies on initViews having
 * run first.
 */
package com.cmcc.hbb.android.phone.teachers.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.main.adapter.CommonBaseAdapter;
import com.cmcc.hbb.android.phone.teachers.main.adapter.SearchCategoryAdapter;
import com.cmcc.hbb.android.phone.teachers.main.model.SearchCategoryModel;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;

/**
 * The route path lets routing code open this screen by path, besides the explicit intent built in
 * showActivity.
 */
@Route(path = "/main/search")
public class SearchCategroyActivity extends BaseTeacherActivity {

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.tvSearch_keyword)
    TextView tvSearch_keyword;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private SearchCategoryAdapter mAdapter;

    /**
     * The intent carries no extras, because this screen needs no input.
     */
    public static void showActivity(Context context) {
        Intent intent = new Intent(context, SearchCategroyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_search_category;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        super.initViews(savedInstanceState);

        // The adapter is created here, before registerListener attaches its item listener; in the
        // other order setOnItemOptListener would hit a null mAdapter.
        mAdapter = new SearchCategoryAdapter(this);
        // The span count of 3 sets the grid to three categories per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(this, 10.0F);
        recyclerView.addItemDecoration(recycleViewDivider);
        recyclerView.setAdapter(mAdapter);
    }


    @Override
    protected void registerListener() {
        super.registerListener();

        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar v, int itemId) {
                // Only the left item of the title bar is handled, and it closes the screen; any
                // other item id is ignored.
                if (itemId == R.id.left_layout) {

                    finish();
                }
            }
        });

        // Repeated fast clicks on these listeners are filtered by FastClickBlockAspect
        tvSearch_keyword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //搜索
                showSearchActivity("", "0", "");
            }
        });


        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //搜索
                showSearchActivity("", "0", "");
            }
        });

        mAdapter.setOnItemOptListener(new CommonBaseAdapter.OnItemOptListener<SearchCategoryModel>() {
            @Override
            public void onOpt(View v, SearchCategoryModel searchCategoryModel, int position, int optCode) {
                // targetId stays empty, and the category's label_type and text become the search
                // type and preset text; the position and optCode arguments are not used.
                showSearchActivity("",searchCategoryModel.label_type,searchCategoryModel.text);
            }
        });
    }


    /**
     * All three triggers send their values through this one method, so they reach SearchActivity
     * in the same parameter order.
     */
    final void showSearchActivity(String targetId, String search_friend_type, String preSetText) {

        SearchActivity.showActivity(this, targetId, search_friend_type, preSetText);

    }

}
