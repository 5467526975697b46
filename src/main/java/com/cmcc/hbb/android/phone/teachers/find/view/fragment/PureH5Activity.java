/*
 * Hosts a VideoEnabledWebView that loads the URL from the intent and reflects the page in the
 * screen around it. The chrome client drives the progress bar, the title and full-screen video.
 * The web view client records in isLoadingSuccess whether the current page failed and swaps the
 * EmptyLayout between content and an error view. loadUrl handles loading and is called on first
 * start, from the error button (limited by a five-second timer) and on EventBus network changes.
 * The key listener and the title bar's back item both go through goBackOrFinish, which
 * onBackPressed also calls.
 */
package com.cmcc.hbb.android.phone.teachers.find.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.reactivenetwork.ConnectivityStatus;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.ToolPhone;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.videoEnableWebview.VideoEnabledWebChromeClient;
import com.telvavex.hbb.android.common.widget.videoEnableWebview.VideoEnabledWebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the page of the "param_url" extra with the page's own title, full-screen video, in-page
 * back navigation and a close button. A page that failed to load is loaded again once the network
 * comes back.
 */
public class PureH5Activity extends BaseTeacherActivity {
    public static final String PARAM_URL = "param_url";
    public static final String EXTRA_NOTIFICATION = "notification";

    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.find_web)
    VideoEnabledWebView webView;
    @BindView(R.id.nonVideoLayout)
    RelativeLayout nonVideoLayout;
    @BindView(R.id.videoLayout)
    RelativeLayout videoLayout;

    /**
     * Set once in initParams from the PARAM_URL extra and passed to the web view by every reload.
     */
    private String url;
    /**
     * Wraps ll_container to switch between the web content and an error view that has a retry
     * button.
     */
    private EmptyLayout elayout;
    private VideoEnabledWebChromeClient webChromeClient;
    /**
     * Cleared by a reported page error or by an offline loadUrl, and set again by the next
     * onPageStarted. It gates showing content, the title and the network-change reload. It starts
     * true so the first load needs no special case.
     */
    private boolean isLoadingSuccess = true;
    /**
     * Cleared when the error button reloads and set again by the timer's onFinish.
     */
    boolean mCanReload = true;

    // 防止错误链接暴力重新加载,5秒内只重新加载一次
    CountDownTimer countDownTimer = new CountDownTimer(5000, 5000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            mCanReload = true;
        }
    };

    public static void showActivity(Context context, String url, boolean auto_notification) {
        Intent intent = new Intent(context, PureH5Activity.class);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(EXTRA_NOTIFICATION, auto_notification);
        context.startActivity(intent);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_find_pure_h5;
    }

    @Override
    protected void initParams() {
        url = getIntent().getStringExtra(PARAM_URL);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so onNetworkChanged receives connectivity
        // events only while the activity exists.
        EventBus.getDefault().register(this);
        titleBar.setLeftItem(true, true);

        View viewProgress = LayoutInflater.from(this).inflate(R.layout.view_loading_video, null);
        webChromeClient = new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout, viewProgress, webView) {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                progressBar.setProgress(progress);
                // For example, progress 40 shows the bar filled to 40, and 100 hides it.
                if (progress < 100) {
                    progressBar.setVisibility(View.VISIBLE);
                } else if (progress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // onPageFinished also sets the title, from view.getTitle(). Both paths go through
                // setUpTitle, so a failed page's title is blanked either way.
                setUpTitle(title);
            }
        };
        webChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
            @Override
            public void toggledFullscreen(boolean fullscreen) {
                // Entering full screen hides the status bar, keeps the screen on, forces landscape
                // and hides the title bar. Leaving undoes each of these and returns to portrait.
                // The attributes only take effect once written back with setAttributes.
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                if (fullscreen) {
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    titleBar.setVisibility(View.GONE);
                } else {
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    titleBar.setVisibility(View.VISIBLE);
                }
                getWindow().setAttributes(attrs);
            }
        });

        // Built before any load, so loadUrl and the web view callbacks can always use it.
        elayout = new EmptyLayout(this, ll_container);
        elayout.setShowErrorButton(true);

        // setAcceptThirdPartyCookies exists only from Lollipop (API 21), so older versions skip
        // this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are enabled for script-driven pages. A wide viewport with
        // overview mode fits the page to the screen width, and all zoom is off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        // After recreation, the saved history and page are restored instead of loading the URL
        // again. onSaveInstanceState writes that state into the Bundle.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            loadUrl();
        }
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar view, int itemId) {
                // left_layout steps back through the page history; left_layout2 closes the
                // activity outright.
                if (itemId == R.id.left_layout) {
                    goBackOrFinish();
                } else if (itemId == R.id.left_layout2) {
                    finish();
                }
            }
        });
        elayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is cleared and the timer started only when a reload actually runs, so
                // further taps within five seconds do nothing.
                if (mCanReload) {
                    loadUrl();
                    mCanReload = false;
                    countDownTimer.start();
                }
            }
        });
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links that ToolPhone.callPhoneByUrl handles are not loaded; every other link
                // loads in this same web view. Returning true means the web view never follows a
                // link on its own.
                if (!ToolPhone.callPhoneByUrl(PureH5Activity.this, url)) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each new page starts as a success and only onReceivedError clears the flag, so
                // an error on an earlier page does not hide a later good one.
                isLoadingSuccess = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished also fires for a failed page, so content is shown only when no
                // error was reported and the device is online; otherwise the error view stays.
                if (isLoadingSuccess && NetworkUtils.isNetworkAvailable(PureH5Activity.this)) {
                    elayout.showContent();
                }
                setUpTitle(view.getTitle());
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                isLoadingSuccess = false;
                // The message distinguishes having no network from a load error while the network
                // is up.
                if (!NetworkUtils.isNetworkAvailable(PureH5Activity.this)) {
                    elayout.setErrorMessage(getString(R.string.msg_net_exception));
                } else {
                    elayout.setErrorMessage(getString(R.string.msg_load_data_error));
                }
                elayout.showError();
            }
        });
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down event is handled, so one press steps back once. Returning true
                // keeps the key from reaching the activity.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    goBackOrFinish();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * When offline, marks the load as failed, shows a toast and the error view, and leaves the web
     * view alone so onNetworkChanged can retry later. When online, resets the message to the
     * generic load error and shows content before loading, so any earlier error view goes away.
     */
    final void loadUrl() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            isLoadingSuccess = false;
            SingletonToastUtils.showToast(R.string.msg_net_exception);
            elayout.setErrorMessage(getString(R.string.msg_net_exception));
            elayout.showError();
        } else {
            elayout.setErrorMessage(getString(R.string.msg_load_data_error));
            elayout.showContent();
            webView.loadUrl(url);
        }
    }

    private void setUpTitle(String title) {
        // A failed page shows no title rather than the error page's.
        titleBar.setTitle(isLoadingSuccess && !TextUtils.isEmpty(title) ? title : "");
    }

    /**
     * Steps back while the web view has history, and closes the activity only from the first page.
     */
    final void goBackOrFinish() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        goBackOrFinish();
    }

    /**
     * A page that could not be loaded is loaded again once the network is back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChanged(ConnectivityStatus status) {
        // Every connectivity event arrives here, but the reload runs only when the last load
        // failed and the network is now available, so a good page is never reloaded.
        if (!isLoadingSuccess && NetworkUtils.isNetworkAvailable(this)) {
            loadUrl();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the web view history into the same Bundle that initViews restores from.
        webView.saveState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        webView.resumeTimers();
    }

    @Override
    protected void onPause() {
        // pauseTimers pauses JavaScript timers for every web view in the process, which is why
        // onResume resumes them.
        webView.pauseTimers();
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer first keeps onFinish from running after destroy. The web view is
        // stopped and destroyed last.
        EventBus.getDefault().unregister(this);
        countDownTimer.cancel();
        webView.stopLoading();
        webView.setVisibility(View.GONE);
        webView.destroy();
    }
}
