/*
 * Shows a paged list of search results, either for a typed keyword or for a label type passed in
 * the intent. showActivity packs keyword, label type and label text into extras that initParams
 * reads back. bindData then either loads the first page at once or, when the label type is "0",
 * waits for input. The search button and the keyboard action both go through submitData to
 * refreshData, and reaching the list end calls loadMoreData. Both hand the presenter the shared
 * mCurrent_page and a callback that updates the adapter, the empty layout and the load-more
 * footer.
 */
package com.cmcc.hbb.android.phone.teachers.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.teachers.main.adapter.LoadMoreBaseAdapter;
import com.cmcc.hbb.android.phone.teachers.main.adapter.SearchResultAdapter;
import com.cmcc.hbb.android.phone.teachers.main.presenter.SearchPresenter;
import com.cmcc.hbb.android.phone.teachers.main.viewinterface.ISearchResultCallback;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.android.common.widget.ClearableEditText;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.main.responseentity.SearchResultEntity;
import com.telvavex.hbb.data.main.responseentity.SearchResultResponse;
import com.trello.rxlifecycle.android.ActivityEvent;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreContainerRecyler;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerHandler;

public class SearchActivity extends BaseTeacherActivity {
    private static final String PARAM_SEARCH_KEYWORD = "search_keyword";
    private static final String PARAM_LABEL_TYPE = "label_type";
    private static final String PARAM_LABEL_TYPE_TEXT = "label_type_text";
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.etSearch_keyword)
    ClearableEditText etSearch_keyword;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadMoreRecylerContainer)
    LoadMoreRecylerContainer loadMoreRecylerContainer;

    /**
     * Next page to request. Each refresh resets it to 1 and only a successful reply increments it.
     * After a first page of 10 items it is 2, so the next load-more asks for page 2. A failed
     * request leaves it unchanged, so a retry asks for the same page.
     */
    private int mCurrent_page = 1;
    /**
     * Starts as the intent keyword and is replaced by the edit text content on every submit.
     */
    private String mSearch_keyword;
    /**
     * "0" selects keyword mode throughout; null or any other value is treated as a label type.
     */
    private String mLabel_type;
    private String mLabel_type_text;

    private LinearLayoutManager mLinearLayoutManager;
    private SearchResultAdapter mAdapter;
    private EmptyLayout mEmptyLayout;
    private SearchPresenter mPresenter;
    private LoadingDialog mLoadingDialog;

    /**
     * The three keys are the same constants initParams reads back; any value may be null.
     */
    public static void showActivity(Context context, String search_keyword, String label_type, String label_type_text) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(PARAM_SEARCH_KEYWORD, search_keyword);
        intent.putExtra(PARAM_LABEL_TYPE, label_type);
        intent.putExtra(PARAM_LABEL_TYPE_TEXT, label_type_text);
        context.startActivity(intent);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_search;
    }

    @Override
    protected void initParams() {
        super.initParams();
        mSearch_keyword = getIntent().getStringExtra(PARAM_SEARCH_KEYWORD);
        mLabel_type = getIntent().getStringExtra(PARAM_LABEL_TYPE);
        mLabel_type_text = getIntent().getStringExtra(PARAM_LABEL_TYPE_TEXT);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        titleBar.setTitle(getTitleByLabelType());
        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        mAdapter = new SearchResultAdapter(this);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        RecycleViewDivider divider = new RecycleViewDivider(this, 10.0f);
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(mAdapter);

        // Neither state shows a button, and both start with the same label-dependent message;
        // RefreshCallback.onFailed may later swap the error text.
        mEmptyLayout = new EmptyLayout(this, llContainer);
        mEmptyLayout.setShowEmptyButton(false);
        mEmptyLayout.setShowErrorButton(false);
        mEmptyLayout.setEmptyMessage(getEmptyMsgByLabelType());
        mEmptyLayout.setErrorMessage(getEmptyMsgByLabelType());
        mLoadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void registerListener() {
        super.registerListener();

        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar view, int resId) {
                switch (resId) {
                    case R.id.left_layout:
                        finish();
                        break;
                }
            }
        });

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drop a repeated click on the same listener within one second
                FastClickBlockAspect aspect = FastClickBlockAspect.aspectOf();
                // Unqualified hashCode() resolves to the anonymous listener, not the activity.
                int hashCode = hashCode();
                // The click is dropped only when fast clicks are not allowed, the stored hash
                // matches and under 1000 ms have passed. For example, a second tap 400 ms after
                // the first is logged and ignored, while one at 1200 ms searches again.
                if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                        && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == hashCode
                        && System.currentTimeMillis()
                        - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L) {
                    KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                            "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
                } else {
                    // Hash and time are stored before searching so the next tap within one second
                    // hits the first branch; anything submitData throws is printed, not passed up.
                    FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
                    FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
                    FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
                    try {
                        submitData();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        etSearch_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action searches, returning true to consume it; this
                // path has no one-second guard. Other actions return false so default handling
                // applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    submitData();
                    return true;
                }
                return false;
            }
        });

        loadMoreRecylerContainer.setLoadMoreHandler(new LoadMoreRecylerHandler() {
            @Override
            public void onLoadMore(LoadMoreContainerRecyler loadMoreContainerRecyler) {
                // No loading dialog is shown for these pages, unlike refreshData.
                loadMoreData();
            }
        });

        mAdapter.setOnItemOptListener(new LoadMoreBaseAdapter.OnItemOptListener<SearchResultEntity>() {
            @Override
            public void onOpt(View view, SearchResultEntity entity, int id, int position) {
                ClassGroupDetailActivity.showActivity(SearchActivity.this, entity.get_id());
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();

        // Keyword mode uses the plain hint; label mode formats the label text into it.
        if ("0".equals(mLabel_type)) {
            etSearch_keyword.setHint(R.string.hint_search_keyword);
        } else {
            etSearch_keyword.setHint(getString(R.string.hint_search_keyword_label_type, mLabel_type_text));
        }
        // Requests made through the presenter are bound to the activity's DESTROY event;
        // refreshData and loadMoreData both need this instance.
        mPresenter = new SearchPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        // Label mode loads the first page at once with the intent keyword. Keyword mode loads
        // nothing and opens the soft keyboard for the edit text from a runnable posted on it with
        // a 100 ms delay.
        if (!"0".equals(mLabel_type)) {
            refreshData();
        } else {
            etSearch_keyword.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ScreenUtils.showSoftInput(SearchActivity.this, etSearch_keyword);
                }
            }, 100);
        }
    }

    /**
     * Reads the keyword fresh from the edit text. An empty keyword is rejected with a toast only
     * in keyword mode; label mode searches with it as is.
     */
    final void submitData() {
        hideSoftInput();
        mSearch_keyword = etSearch_keyword.getText().toString();
        if ("0".equals(mLabel_type) && TextUtils.isEmpty(mSearch_keyword)) {
            SingletonToastUtils.showToast(R.string.toast_search_key_empty);
            return;
        } else {
            refreshData();
        }
    }

    private void refreshData() {
        // Every RefreshCallback outcome dismisses this dialog.
        mLoadingDialog.show();
        // Resetting to page 1 makes the result replace the adapter's contents instead of
        // appending.
        mCurrent_page = 1;
        mPresenter.getRefreshDatas(mSearch_keyword, mLabel_type, mCurrent_page, new RefreshCallback());
    }

    private void loadMoreData() {
        // Uses the page left by the last successful reply and the keyword from the last submit.
        mPresenter.getMoreDatas(mSearch_keyword, mLabel_type, mCurrent_page, new LoadMoreCallback());
    }

    private String getTitleByLabelType() {
        if ("0".equals(mLabel_type)) {
            return getString(R.string.title_search);
        } else {
            return getString(R.string.format_search_title_by_label_type, mLabel_type_text);
        }
    }

    private String getEmptyMsgByLabelType() {
        if ("0".equals(mLabel_type)) {
            return getString(R.string.empty_msg_no_search_data);
        } else {
            return getString(R.string.format_search_empty_data_tips, mLabel_type_text);
        }
    }

    /**
     * Handles the first page. Success replaces the list and advances the page, failure shows the
     * error state, and every outcome closes the loading dialog.
     */
    private class RefreshCallback implements ISearchResultCallback {

        @Override
        public void onSuccess(SearchResultResponse data) {
            mAdapter.replaceAll(data.getData());
            // Returns to the top so new results are not shown from the previous scroll position.
            mLinearLayoutManager.scrollToPosition(0);
            llContainer.setVisibility(View.VISIBLE);
            if ("0".equals(mLabel_type)) {
                // The tip shows the server total together with either the keyword or the label
                // text.
                tvTip.setText(getString(R.string.format_search_top_keyword_tips, data.getTotal(), mSearch_keyword));
            } else {
                tvTip.setText(getString(R.string.format_search_top_type_tips, data.getTotal(), mLabel_type_text));
            }
            mEmptyLayout.showContent();
            // Under 10 items switches load-more off; for example, 7 items end the list while
            // exactly 10 keep it on.
            if (data.getData().size() < 10) {
                loadMoreRecylerContainer.loadMoreFinish(false, false);
            } else {
                loadMoreRecylerContainer.loadMoreFinish(false, true);
            }

            mLoadingDialog.dismiss();
            mCurrent_page++;
        }

        @Override
        public void onFailed(Throwable throwable) {
            // When showException returns true, the network message is shown; otherwise the
            // label-dependent empty text is restored.
            if (DataExceptionUtils.showException(throwable)) {
                mEmptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
            } else {
                mEmptyLayout.setErrorMessage(getEmptyMsgByLabelType());
            }
            mEmptyLayout.showError();
            loadMoreRecylerContainer.loadMoreError(0, "");
            mLoadingDialog.dismiss();
        }

        @Override
        public void onEmpty() {
            mEmptyLayout.showEmpty();
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Handles later pages. Only success appends and advances mCurrent_page; an empty reply ends
     * loading, and a failure shows the footer error without changing the page.
     */
    private class LoadMoreCallback implements ISearchResultCallback {

        @Override
        public void onSuccess(SearchResultResponse data) {
            // Success keeps load-more on whatever the item count; only onEmpty ends the list.
            loadMoreRecylerContainer.loadMoreFinish(false, true);
            mAdapter.addAll(data.getData());
            mCurrent_page++;
        }

        @Override
        public void onFailed(Throwable throwable) {
            // The returned flag is ignored here; the list keeps the rows it already shows.
            DataExceptionUtils.showException(throwable);
            loadMoreRecylerContainer.loadMoreError(0, "");
        }

        @Override
        public void onEmpty() {
            loadMoreRecylerContainer.loadMoreFinish(false, false);
        }
    }
}
