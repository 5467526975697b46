/*
 * Shows the teacher CMS endpoint in a WebView and handles its loading, error and back-key states.
 * initViews binds views, registers with EventBus, wraps the WebView in an EmptyLayout, configures
 * settings and calls loadUrl. registerListener wires the title bar, the error button, progress,
 * link handling and back navigation. isLoadingSuccess is set on page start, cleared on a received
 * error, and read on page finish to decide whether content shows. mCanReload and countDownTimer
 * are shared with ErrorButtonClickListener, which clears the flag and starts the timer.
 */
package com.cmcc.hbb.android.phone.teachers.find.view.fragment;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;
import com.hx.hbb.phone.hbbcommonlibrary.event.RefreshCMSWebview;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.reactivenetwork.ConnectivityStatus;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.ToolPhone;
import com.telvavex.hbb.android.common.widget.EmptyLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindHbbFragment extends BaseHbbFragment {
    @BindView(R.id.title_bar)
    BaseTitleBar titleBar;
    @BindView(R.id.find_web)
    WebView webview;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private EmptyLayout elayout;
    /**
     * The address loadUrl always loads, fixed when the fragment is created.
     */
    private final String url = UrlConstants.getTeacherCMSEndpoint();

    private boolean isLoadingSuccess = true;

    @Override
    public void onResume() {
        super.onResume();
        // pauseTimers and resumeTimers act on every WebView in the process, so this pairing with
        // onPause also affects other WebViews.
        webview.resumeTimers();
        webview.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        webview.pauseTimers();
        webview.onPause();
    }

    @Override
    public void onDestroyView() {
        webview.setVisibility(View.GONE);
        super.onDestroyView();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after onDestroyView. The WebView is stopped, destroyed and its field nulled, and
        // the EventBus unregistration pairs with the registration in initViews.
        webview.setVisibility(View.GONE);
        webview.stopLoading();
        webview.destroy();

        webview = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void initViews(Bundle state) {
        ButterKnife.bind(this, getContentView());
        EventBus.getDefault().register(this);
        elayout = new EmptyLayout(getActivity(), webview);
        elayout.setShowErrorButton(true);

        titleBar.addLeftItem(R.id.left_layout, new TitleBarItem(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_home_nav)));
        titleBar.addCenterText(R.id.center_layout, new TitleBarItem(getString(R.string.title_cms)));
        titleBar.showDivider();
        WebSettings webSetting = webview.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setDisplayZoomControls(false);
        webSetting.setSupportZoom(false);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mixed-content setting exists from Lollipop on, hence the check; compatibility
            // mode may let a secure page load some insecure content.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        loadUrl();
    }

    @Override
    protected int onLayoutInflater() {

        return R.layout.fragment_find;

    }

    @Override
    public void registerListener() {
        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar titleBar, int viewId) {
                if (viewId == R.id.left_layout) {
                    // The left item posts a bare Boolean true on EventBus; this fragment has no
                    // Boolean subscriber, so another subscriber must handle it.
                    EventBus.getDefault().post(true);
                }
            }
        });
        elayout.setErrorButtonClickListener(new ErrorButtonClickListener(this));
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                progressBar.setProgress(progress);
                // The bar shows while a load is below 100 and hides at 100.
                if (progress < 100) {
                    progressBar.setVisibility(View.VISIBLE);
                } else if (progress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView wv, String url) {
                // Every link is consumed here instead of loading in this WebView. If
                // callPhoneByUrl returns false, the URL opens in WebH5Activity. Returning true in
                // both cases keeps this WebView on its current page.
                boolean isCallPhone = ToolPhone.callPhoneByUrl(getActivity(), url);
                if (!isCallPhone) {
                    WebH5Activity.showWebActivity(getActivity(), url);

                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Clearing the flag keeps onPageFinished for this load from swapping the error
                // view back to content.
                isLoadingSuccess = false;
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    elayout.setErrorMessage(getString(R.string.msg_net_exception));
                } else {
                    elayout.setErrorMessage(getString(R.string.msg_load_data_error));
                }
                elayout.showError();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                isLoadingSuccess = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Content shows only if no error arrived since the page started and the network is
                // up; otherwise the error view stays.
                if (isLoadingSuccess && NetworkUtils.isNetworkAvailable(getActivity())) {
                    elayout.showContent();
                }
            }
        });
        webview.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // On key down, Back steps back through the WebView history. Once there is no
                // history, and for other keys or key up, returning false leaves the event to
                // default handling.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
                        webview.goBack();
                        return true;
                    }
                }

                return false;
            }
        });

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChanged(ConnectivityStatus status) {
        // Any connectivity change reloads the current page, whether the network came up or went
        // down.
        webview.reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshView(RefreshCMSWebview webview) {
        // Reloads only while visible to the user and online; the parameter shadows the field,
        // hence this.webview.
        if (mIsVisibleToUser) {
            if (NetworkUtils.isNetworkAvailable(getActivity()))
                this.webview.reload();
        }
    }

    final void loadUrl() {
        // Without network the error view shows at once and no load starts. With network, the
        // load-failure message is preset before loading.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            elayout.setErrorMessage(getString(R.string.msg_net_exception));
            elayout.showError();
        } else {
            elayout.setErrorMessage(getString(R.string.msg_load_data_error));
            webview.loadUrl(url);
        }
    }

    /**
     * Starts true so the first error-button press reloads; ErrorButtonClickListener clears it
     * after each reload.
     */
    boolean mCanReload = true;
    // Re-enables reloading from the error button 5 seconds after the last reload
    CountDownTimer countDownTimer = new CountDownTimer(5000, 5000) {

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Re-enables the error button; for example, a reload at t=0 allows the next reload
            // from t=5 s.
            mCanReload = true;
        }
    };
}
