/*
 * Shows one teacher list whose kind, read or unread, is fixed by the boolean that newInstence
 * stores in the arguments. WNBaseFragment runs initParams in onCreate, so mIsReaded is set before
 * initViews builds the adapter from it; bindData then draws mDatas. mDatas is the state that
 * replaceData and the view setup share: replaceData swaps it, and showDatas pushes it to the
 * adapter and picks the empty or the content view.
 */
package com.app.cmandroid.phone.worknotification.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.app.cmandroid.phone.worknotification.R;
import com.app.cmandroid.phone.worknotification.R2;
import com.app.cmandroid.phone.worknotification.adapter.WNReadUnreadAdapter;
import com.app.cmandroid.phone.worknotification.data.greendaodb.WorkNotificationReadedModel;
import com.app.cmandroid.phone.worknotification.viewinterface.IReplaceReadUnreadDataListener;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * desc：已读或未读老师的列表
 * WNReadUnreadActivity hands each page the readers or unreaders of the notice as JSON through
 * replaceData; an empty string means nobody. Data that arrives before the view exists is kept
 * and shown once the view is built.
 */
public class WNReadUnreadFragment extends WNBaseFragment implements IReplaceReadUnreadDataListener {

    private static final String PARAM_IS_READED = "param_is_readed";

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    private EmptyLayout mEmptyLayout;
    private WNReadUnreadAdapter mAdapter;

    private boolean mIsReaded;
    /**
     * Starts empty, so a view built before any replaceData shows the empty layout.
     */
    private List<WorkNotificationReadedModel> mDatas = new ArrayList<>();

    /**
     * @param isReaded true = 已读列表，false = 未读列表
     */
    public static WNReadUnreadFragment newInstence(boolean isReaded) {
        WNReadUnreadFragment fragment = new WNReadUnreadFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(PARAM_IS_READED, isReaded);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.wn_fragment_read_unread;
    }

    @Override
    protected void initParams() {
        super.initParams();
        // getArguments is null unless the fragment came from newInstence, in which case this line
        // throws.
        mIsReaded = getArguments().getBoolean(PARAM_IS_READED);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Needs mIsReaded, which initParams set during onCreate.
        mAdapter = new WNReadUnreadAdapter(getActivity(), mIsReaded);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity()));
        recyclerView.setAdapter(mAdapter);

        mEmptyLayout = new EmptyLayout(getActivity(), recyclerView);
        mEmptyLayout.setShowEmptyButton(false);
    }

    @Override
    protected void bindData() {
        super.bindData();
        showDatas();
    }

    @Override
    public void replaceData(String json) {
        // Readed and unread teachers share their fields, so both lists parse into the readed model;
        // an unread one keeps reader_time 0.
        List<WorkNotificationReadedModel> datas = null;
        if (!TextUtils.isEmpty(json)) {
            // A null result is handled below the same way as an empty string.
            datas = JsonParser.parse(json, new TypeToken<List<WorkNotificationReadedModel>>() {
            }.getType());
        }
        // Replaces rather than appends: "" and "[]" both leave an empty list and show the empty
        // layout.
        mDatas = datas != null ? datas : new ArrayList<WorkNotificationReadedModel>();
        // mAdapter and mEmptyLayout exist only after initViews, so showDatas must wait for the
        // view.
        if (isViewInit) {
            showDatas();
        }
    }

    private void showDatas() {
        mAdapter.replaceAll(mDatas);
        if (mDatas.isEmpty()) {
            mEmptyLayout.showEmpty();
        } else {
            mEmptyLayout.showContent();
        }
    }
}
