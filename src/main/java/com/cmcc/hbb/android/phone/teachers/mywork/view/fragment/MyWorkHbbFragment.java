/*
 * Shows a paged list of work items for one label in a swipe-to-refresh list with a load-more
 * footer and an empty/error overlay. initViews builds the views, adapter and presenter,
 * registerListener wires refresh, load-more, retry and item callbacks, and bindData starts the
 * first load. Each request gets a fresh MyWorkCallback, which updates the shared page counter and
 * the adapter and chooses between overlay, footer and list. Refreshes send offset "0", while
 * load-more sends the created_at of the last loaded item.
 */
package com.cmcc.hbb.android.phone.teachers.mywork.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.teachers.mywork.adapter.MyWorkAdapter;
import com.cmcc.hbb.android.phone.teachers.mywork.presenter.MyWorkPresenter;
import com.cmcc.hbb.android.phone.teachers.mywork.view.IMyWorkView;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.data.mywork.responseentity.MyWorkEntity;
import com.trello.rxlifecycle.android.FragmentEvent;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreContainerRecyler;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerHandler;

import java.util.List;

public class MyWorkHbbFragment extends BaseHbbFragment {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.loadMoreRecylerContainer)
    LoadMoreRecylerContainer loadMoreRecylerContainer;


    /**
     * Not bound by ButterKnife; it is created in initViews, so registerListener, which
     * dereferences it, must run after initViews.
     */
    EmptyLayout emptyLayout;

    private String mLabel;
    private MyWorkAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private MyWorkPresenter presenter;
    /**
     * Reset to 1 by bindData, refreshData and onRefreshSuccess, and raised by onLoadMoreSuccess;
     * onFail and onEmpty read it to decide whether to use the full-screen overlay or the load-more
     * footer.
     */
    private int page = 1;

    public final static String PARAM_LABEL = "param_label";


    /**
     * The label goes into the fragment arguments rather than a field, so the framework hands it
     * back when it recreates the fragment and initViews can read it.
     */
    public static MyWorkHbbFragment getInstance(String label) {
        MyWorkHbbFragment fragment = new MyWorkHbbFragment();

        Bundle args = new Bundle();
        args.putString(PARAM_LABEL, label);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_my_work;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // getArguments() is null when the fragment was not built through getInstance, so this line
        // needs that factory.
        mLabel = getArguments().getString(PARAM_LABEL);

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.refresh_layout_bg));
        // Built over swipeRefreshLayout; its showLoading, showEmpty, showError and showContent
        // calls below switch what that area displays.
        emptyLayout = new EmptyLayout(getActivity(), swipeRefreshLayout);
        emptyLayout.setEmptyMessage(getString(R.string.msg_none_publish_from_school));
        adapter = new MyWorkAdapter(getActivity());

        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setAdapter(adapter);

        // The presenter's requests are bound to the lifecycle until DESTROY, so no callback
        // reaches these views after the fragment is destroyed.
        presenter = new MyWorkPresenter(bindUntilEvent(FragmentEvent.DESTROY));
    }

    @Override
    public void registerListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        loadMoreRecylerContainer.setLoadMoreHandler(new LoadMoreRecylerHandler() {
            @Override
            public void onLoadMore(LoadMoreContainerRecyler recyler) {
                loadMoreData();
            }
        });

        emptyLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // refreshData shows no loading state itself, so the retry button turns on the
                    // overlay spinner first.
                    emptyLayout.showLoading();
                    refreshData();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        });

        emptyLayout.setEmptyButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    emptyLayout.showLoading();
                    refreshData();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        });

        adapter.setOnItemOptListener(new MyWorkAdapter.OnItemOptListener() {
            @Override
            public void onOpt(MyWorkEntity entity, int optType, int position) {
                // Only operation type 4 is handled: it scrolls to the row after the tapped one,
                // for example from position 3 to 4. Other types are ignored here.
                if (optType == 4) {
                    recyclerView.scrollToPosition(position + 1);
                }
            }

            @Override
            public void onAttachmentClick(String url) {
                // The attachment path is turned into a full link; an empty result ends here and no
                // dialog is shown.
                String link = FileUrlUtils.getAttachmentUrlWidthDomain(url);

                if (TextUtils.isEmpty(link))
                    return;

                showLinkDialog(link);
            }
        });
    }

    /**
     * Asks the user to confirm before handing the link to whatever app handles ACTION_VIEW. The
     * dialog is dismissed before startActivity, and a failure such as no app for the URI is only
     * printed.
     */
    private void showLinkDialog(final String url) {
        final MaterialDialog dialog = new MaterialDialog(getActivity());
        dialog.setMessage(getString(R.string.msg_attachment_preview_tip));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setPositiveButton(R.string.btn_ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    dialog.dismiss();

                    Uri uri = Uri.parse(url);

                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        });

        dialog.setNegativeButton(R.string.btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    dialog.dismiss();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        });

        dialog.show();
    }

    @Override
    protected void bindData() {
        // Unlike refreshData, the first load shows the overlay spinner, because the swipe spinner
        // is not active yet.
        page = 1;

        emptyLayout.showLoading();

        presenter.getRemoteData("0", mLabel, new MyWorkCallback());
    }

    final void refreshData() {
        page = 1;

        presenter.getRemoteData("0", mLabel, new MyWorkCallback());
    }

    private void loadMoreData() {
        // The offset is the created_at of the last row; for example, if the last row has 1500, the
        // request sends "1500". With no rows it sends "0", the same as a refresh.
        long offsetId;
        if (adapter.getDatas().size() > 0) {
            offsetId = ((MyWorkEntity) adapter.getDatas().get(adapter.getDatas().size() - 1)).getCreated_at();
        } else {
            offsetId = 0L;
        }

        presenter.loadMoreData("" + offsetId, mLabel, new MyWorkCallback());
    }

    private class MyWorkCallback implements IMyWorkView {
        @Override
        public void onRefreshSuccess(List<MyWorkEntity> data) {
            // A fresh first page resets the counter, re-arms the footer with the same flags as a
            // non-empty load-more, and stops the swipe spinner.
            page = 1;

            if (data.size() == 0) {
                emptyLayout.showEmpty();
            } else {
                emptyLayout.showContent();

                adapter.swapData(data);
            }

            loadMoreRecylerContainer.loadMoreFinish(false, true);

            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onLoadMoreSuccess(List<MyWorkEntity> data) {
            adapter.addAll(data);

            // page is raised before the test and starts at 1, so page > 1 always holds there; only
            // an empty page picks the (false, false) footer state.
            page++;

            if (data.size() == 0 && page > 1) {
                loadMoreRecylerContainer.loadMoreFinish(false, false);
            } else {
                loadMoreRecylerContainer.loadMoreFinish(false, true);
            }
        }

        @Override
        public void onFail(Throwable throwable) {
            boolean isNetException = DataExceptionUtils.showException(throwable);

            // The overlay is used only when nothing is shown yet. If rows are visible, even after
            // a refresh has reset page to 1, the error goes to the footer and the rows stay. An
            // EmptyException counts as no data rather than an error.
            if (page == 1 && adapter.getCount() == 0) {
                if (throwable instanceof EmptyException) {
                    emptyLayout.showEmpty();
                } else {
                    if (isNetException) {
                        emptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
                    } else {
                        emptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
                    }

                    emptyLayout.showError();
                }
            } else {
                loadMoreRecylerContainer.loadMoreError(0, "");
            }

            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onEmpty() {
            // A first-page empty result shows the overlay; a later one marks the footer with
            // (true, false). Either way the swipe spinner is stopped.
            if (page == 1) {
                emptyLayout.showEmpty();
            } else {
                loadMoreRecylerContainer.loadMoreFinish(true, false);
            }
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
