/*
 * Hosts a web page in a WebView, with a title bar, a progress bar and an EmptyLayout for error
 * states. Static helpers build the launch intent. initParams reads the url, fixed title and flags
 * from the extras, initViews configures the title bar and WebView and then loads or restores the
 * page, and registerListener attaches the web clients and click handlers. initParams must run
 * before initViews because checkShowCloseImage reads mIsShowClose. The web clients share
 * isLoadingSuccess with setUpTitle, so a failed load blanks the title instead of showing the
 * page's own. Retries from the error view are limited to one per five seconds, and back steps
 * through web history before closing.
 */
package com.cmcc.hbb.android.phone.teachers.lovepoints.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.teachers.lovepoints.R2;
import com.cmcc.hbb.android.phone.teachers.lovepoints.base.activity.BaseLovePointActivity;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.telvavex.hbb.android.common.utils.ToolPhone;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.videoEnableWebview.VideoEnabledWebView;

public class PureH5Activity extends BaseLovePointActivity {

    /**
     * 加载页面是否成功，用来更改标题
     */
    private boolean isLoadingSuccess = true;
    public static final String PARAM_URL = "param_url";
    public static final String PARAM_GUDING_TITLE = "param_guding_title";
    /**
     * Read with a default of true; the launch helpers in this class never set it, so pages opened
     * through them show the close button.
     */
    public static final String PARAM_IS_SHOW_CLOSE = "param_is_show_close";
    public static final String PARAM_IS_SHOW_SHARE = "param_is_show_share";
    public static final String ENTER_MODEL = "enter_model";
    public static final String EXTRA_NOTIFICATION = "notification";
    /**
     * Used as both the duration and the tick interval of countDownTimer, so only its onFinish
     * matters.
     */
    public static final int ERROR_BUTTON_CLICK_DELAY = 5000;

    @BindView(R2.id.title_bar)
    BaseTitleBar titleBar;
    @BindView(R2.id.find_web)
    VideoEnabledWebView webView;

    @BindView(R2.id.ll_container)
    LinearLayout ll_container;

    private String url;
    @BindView(R2.id.progress_bar)
    ProgressBar progressBar;

    private WebChromeClient webChromeClient;
    /**
     * mTitle is the fixed title from the intent; when it is non-empty, page titles are never
     * applied. mShareTitle is updated only by setUpTitle on a successful load.
     */
    private String mShareTitle, mTitle;
    private EmptyLayout elayout;
    private View mTitleLeftView;
    private View mLeftLayout;
    private View mLeftLayout2;
    private TextView tvTitle;
    private boolean mIsShowClose;

    private boolean mIsCanShare = false;
    private boolean isFromNotification = false;
    /**
     * True while a retry from the error view is allowed. The retry click clears it, and
     * countDownTimer.onFinish sets it back.
     */
    private boolean mCanReload = true;

    // 防止错误链接暴力重新加载，应该是5S内执行一次加载错误连接
    private CountDownTimer countDownTimer = new CountDownTimer(ERROR_BUTTON_CLICK_DELAY, ERROR_BUTTON_CLICK_DELAY) {

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Reopens the retry gate five seconds after the last accepted retry.
            mCanReload = true;
        }
    };

    @BindView(R2.id.videoLayout)
    RelativeLayout videoLayout;
    @BindView(R2.id.nonVideoLayout)
    RelativeLayout nonVideoLayout;

    public PureH5Activity() {
    }

    public static void showActivity(Context context, String url, boolean auto_notification) {
        context.startActivity(getIntent(context, url, auto_notification));
    }

    /**
     * Builds the intent without a fixed title, so the title comes from the loaded page.
     */
    public static Intent getIntent(Context context, String url, boolean auto_notification) {
        Intent intent = new Intent(context, PureH5Activity.class);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(EXTRA_NOTIFICATION, auto_notification);
        return intent;
    }

    /**
     * Passes a fixed title, so setUpTitle is never called and the page's own titles are ignored.
     */
    public static void showActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, PureH5Activity.class);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(PureH5Activity.PARAM_GUDING_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initParams() {
        // A missing extra leaves url null, and loadUrl passes that straight to the WebView.
        this.url = getIntent().getStringExtra(PARAM_URL);
        mIsShowClose = getIntent().getBooleanExtra(PARAM_IS_SHOW_CLOSE, true);
        mTitle = getIntent().getStringExtra(PARAM_GUDING_TITLE);
        isFromNotification = getIntent().getBooleanExtra(EXTRA_NOTIFICATION, false);
    }

    @Override
    protected void onResume() {
        // resumeTimers applies to the JavaScript timers of every WebView in the process, not only
        // this one.
        this.webView.resumeTimers();
        webView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Calls a page-defined JavaScript function through a javascript: URL before pausing. It
        // only has an effect if the loaded page defines controlPlayerAndroid.
        webView.loadUrl("javascript:controlPlayerAndroid()");
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is hidden and then destroyed after the base class has finished its own
        // teardown.
        webView.setVisibility(View.GONE);
        webView.destroy();

    }

    @Override
    protected int onLayoutInflater() {
        return com.cmcc.hbb.android.phone.teachers.lovepoints.R.layout.activity_pure_h5;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Inflated without a parent and attached to the title bar later by addLeftView.
        // mLeftLayout closes the screen, and mLeftLayout2 is the close button whose visibility
        // depends on mIsShowClose.
        mTitleLeftView = LayoutInflater.from(this)
                .inflate(com.cmcc.hbb.android.phone.teachers.lovepoints.R.layout.common_webview_left, null);
        mLeftLayout = mTitleLeftView.findViewById(com.cmcc.hbb.android.phone.teachers.lovepoints.R.id.left_layout);
        mLeftLayout2 = mTitleLeftView.findViewById(com.cmcc.hbb.android.phone.teachers.lovepoints.R.id.left_layout2);
        checkShowCloseImage();

        webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar stays visible while progress is between 0 and 99 and is hidden at
                // exactly 100.
                progressBar.setProgress(newProgress);
                // Any value below 100 shows the bar and 100 hides it.
                if (newProgress < 100) {
                    progressBar.setVisibility(View.VISIBLE);
                } else if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Page titles are used only when no fixed title was passed.
                if (TextUtils.isEmpty(mTitle)) {
                    setUpTitle(title);
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                new AlertDialog.Builder(PureH5Activity.this)
                        .setMessage(origin + " 请求获取您的位置信息")
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        };
        // The error states replace ll_container, which holds the web content.
        elayout = new EmptyLayout(this, ll_container);
        elayout.setShowErrorButton(true);

        this.titleBar.addLeftView(mTitleLeftView);
        // The center text starts empty and is looked up by id so that setUpTitle and the fixed
        // title can write into it.
        this.titleBar.addCenterText(com.cmcc.hbb.android.phone.teachers.lovepoints.R.id.center_layout,
                new TitleBarItem(com.cmcc.hbb.android.phone.teachers.lovepoints.R.id.center_text, ""));
        tvTitle = titleBar.findViewById(com.cmcc.hbb.android.phone.teachers.lovepoints.R.id.center_text);
        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
        }
        titleBar.showDivider();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setAcceptThirdPartyCookies exists only from API 21, hence the version check.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);//允许js脚本
        // A later call overrides this one, so built-in zoom ends up disabled along with the zoom
        // controls and zoom support.
        webSettings.setBuiltInZoomControls(true);//允许缩放
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); //自适应
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setLoadWithOverviewMode(true);  // 使页面自适应屏幕大小
        webSettings.setSaveFormData(true); //保存表单数据
        webSettings.setGeolocationEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Geolocation permissions are stored under the app's private "database" directory.
        webSettings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());//设置定位的数据库路径
        webSettings.setDomStorageEnabled(true);//启用DOM存储API
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // The application cache goes to the app's cache directory.
        webSettings.setAppCachePath(getApplicationContext().getCacheDir().getPath());

        // After recreation the saved WebView state is restored instead of reloading the page. In
        // that case the network check in loadUrl does not run.
        if (savedInstanceState != null) {
            //恢复保存的view状态
            webView.restoreState(savedInstanceState);
        } else {
            loadUrl();
        }
    }

    /**
     * When offline, loadUrl shows a toast and the error view with the network message and leaves
     * the WebView untouched. When online, it first sets the generic load-error message so the
     * error view always has text, then shows the content and starts loading.
     */
    private void loadUrl() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            SingletonToastUtils.showToast(com.cmcc.hbb.android.phone.teachers.lovepoints.R.string.msg_net_exception);
            elayout.setErrorMessage(getString(com.cmcc.hbb.android.phone.teachers.lovepoints.R.string.msg_net_exception));
            elayout.showError();
        } else {
            elayout.setErrorMessage(getString(com.cmcc.hbb.android.phone.teachers.lovepoints.R.string.msg_load_data_error));
            elayout.showContent();
            webView.loadUrl(url);
        }
    }

    public void checkShowCloseImage() {
        if (mIsShowClose) {
            mLeftLayout2.setVisibility(View.VISIBLE);
        } else {
            mLeftLayout2.setVisibility(View.GONE);
        }
    }

    @Override
    public void registerListener() {
        elayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a retry tapped at 0 s loads the page and closes the gate, taps before 5
                // s are ignored, and onFinish at 5 s allows the next retry.
                if (mCanReload) {
                    loadUrl();
                    mCanReload = false;
                    countDownTimer.start();
                }
            }
        });

        // The left button closes the screen directly and does not step back through web history.
        mLeftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        webView.setWebChromeClient(webChromeClient);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each new page starts as successful; onReceivedError or a redirect handled in
                // shouldOverrideUrlLoading can clear the flag.
                isLoadingSuccess = true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // When callPhoneByUrl returns false, the url is loaded in this same WebView and
                // the flag is cleared until onPageStarted sets it again. Returning true in both
                // cases means the WebView never opens links in another app by itself.
                if (!ToolPhone.callPhoneByUrl(PureH5Activity.this, url)) {
                    view.loadUrl(url);
                    isLoadingSuccess = false;
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Reading view.getTitle() when the page finishes covers pages whose title was not
                // reported through onReceivedTitle.
                if (TextUtils.isEmpty(mTitle)) {
                    setUpTitle(view.getTitle());
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Clearing the flag makes later title updates blank the title. The error message
                // depends on whether the network is reachable at the moment the error arrives.
                isLoadingSuccess = false;
                if (!NetworkUtils.isNetworkAvailable(PureH5Activity.this)) {
                    elayout.setErrorMessage(getString(com.cmcc.hbb.android.phone.teachers.lovepoints.R.string.msg_net_exception));
                } else {
                    elayout.setErrorMessage(getString(com.cmcc.hbb.android.phone.teachers.lovepoints.R.string.msg_load_data_error));
                }
                elayout.showError();
            }
        });

        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so the matching key-up does not trigger a second
                // step back.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    finishProc();
                    return true;
                }
                return false;
            }
        });
        mLeftLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This saved state is read again by restoreState in initViews when the activity is
        // recreated.
        webView.saveState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape hides the title bar so the page can use the full screen; every other
        // orientation shows it.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            changeViewVisible(false);
        } else {
            changeViewVisible(true);
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Steps back one page in the WebView history if possible, otherwise closes the activity.
     * onBackPressed and the back key on the WebView behave the same way.
     */
    private void finishProc() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    private void changeViewVisible(boolean isVisible) {
        if (isVisible) {
            this.titleBar.setVisibility(View.VISIBLE);
        } else {
            this.titleBar.setVisibility(View.GONE);
        }
    }

    /**
     * On failure the title is cleared and mShareTitle keeps its old value. For example, after
     * onReceivedError a page title of "404" shows as blank until the next onPageStarted.
     */
    private void setUpTitle(String titile) {
        //加载页面失败的时候 title 会被 chromeclient 设置，这里干预一下，只显示正确的标题
        if (!isLoadingSuccess) {
            tvTitle.setText("");
        } else {
            tvTitle.setText(titile);
            this.mShareTitle = titile;
        }
    }
}
