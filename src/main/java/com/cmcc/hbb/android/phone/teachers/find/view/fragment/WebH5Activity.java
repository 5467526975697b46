/*
 * Shows one web page in a video-capable WebView, opened from the URL passed under PARAM_URL, and
 * surrounds it with native title, progress, error, collect, share and file-picking behaviour.
 * Setup is split across the initParams, initViews and registerListener overrides, and onCreate
 * then either restores saved WebView state or calls loadUrl. WebViewClient callbacks keep the
 * shared isLoadingSuccess flag, which decides whether the error layout stays visible and which
 * title is shown. Each finished page is matched against a URL pattern to decide whether the
 * collect bar and share button appear. Page script calls back through JsInterface, whose work
 * reaches the UI through the handler or runOnUiThread. The activity pushes network changes and
 * back-navigation reloads into the page as javascript: URLs.
 */
package com.cmcc.hbb.android.phone.teachers.find.view.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.baidu.location.LocationClient;
import com.cmcc.hbb.android.phone.common_data.TeacherConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.commonalbum.album.AlbumMediaActivity;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickFilter;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.teachers.find.presenter.FindPresenter;
import com.cmcc.hbb.android.phone.teachers.find.view.IFindView;
import com.hx.hbb.phone.hbbcommonlibrary.model.H5ShareModel;
import com.hx.hbb.phone.hbbcommonlibrary.utils.DialogUtils;
import com.hx.hbb.phone.sharelibrary.ShareUtils;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.reactivenetwork.ConnectivityStatus;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.ToolPhone;
import com.telvavex.hbb.android.common.widget.ConstansToast;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.android.common.widget.videoEnableWebview.VideoEnabledWebChromeClient;
import com.telvavex.hbb.android.common.widget.videoEnableWebview.VideoEnabledWebView;
import com.telvavex.hbb.data.mine.db.CollectionDBHelper;
import com.telvavex.hbb.data.mine.db.CoursewareDBHelper;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebH5Activity extends BaseTeacherActivity implements IFindView
{
    /**
     * Intent extra key under which showWebActivity stores the target URL and initParams reads it
     * back.
     */
    public static final String PARAM_URL = "0"; // url


    public static final String EXTRA_IS_AUTO_REFRESH = "extra_is_auto_refresh"; // 是否支持自动刷新


    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;

    @BindView(R.id.nonVideoLayout)
    RelativeLayout nonVideoLayout;

    @BindView(R.id.videoLayout)
    RelativeLayout videoLayout;

    @BindView(R.id.find_web)
    VideoEnabledWebView webView;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.collect)
    LinearLayout collect;

    @BindView(R.id.collect_teach)
    LinearLayout collectTeach;

    @BindView(R.id.collect_text)
    TextView collectText;

    @BindView(R.id.collect_image)
    ImageView collectImage;

    @BindView(R.id.collect_layout)
    LinearLayout collectLayout;

    @BindView(R.id.collect_teach_image)
    ImageView collectTeachImage;

    @BindView(R.id.collect_teach_text)
    TextView collectTeachText;

    @BindString(R.string.gov_name)
    String gov_name;

    /**
     * Pending file-chooser callback for the older openFileChooser path; it is set when the page
     * asks for a file and cleared once onActivityResult answers it.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending callback for the onShowFileChooser path, which takes an array of URIs.
     * onActivityResult prefers it over uploadMessage when both are set. onStop checks both fields
     * to avoid reloading while a pick is in progress.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;

    private EmptyLayout elayout;
    LoadingDialog loadingDialog;

    @BindView(R.id.ll_container)
    LinearLayout ll_container;

    private String url;
    private VideoEnabledWebChromeClient webChromeClient;
    /**
     * Reset to true by onPageStarted and set to false by onReceivedError. onPageFinished and
     * setUpTitle read it to keep the error layout and a fixed title in place after a failed load.
     */
    private boolean isLoadingSuccess = true;
    /**
     * True while the current page does not match the collect pattern, so changeViewVisible does
     * not bring the collect bar back on rotation to portrait.
     */
    private boolean isCollectGone = true;

    private LocationClient mLocationClient;

    FindPresenter presenter;

    /**
     * Canonical article URL taken by setupCollectLayout from the loaded page. Collect,
     * teach-collect and the title-bar share button all send it, and those controls are only
     * visible after it has been set.
     */
    String collectionUrl;

    private View mRigthView;

    String mTargetTitle;

    /**
     * Throttle for the error-layout retry button: a click clears it, and countDownTimer sets it
     * back after five seconds.
     */
    boolean mCanReload = true;

    /**
     * Share payload written by JsInterface.order on the bridge thread and read by the handler on
     * the main thread when it opens the share panel.
     */
    private String content;
    private String imageUrl;
    private String linkUrl;
    private String title;

    /**
     * One-shot five-second timer whose single 5000 ms tick coincides with its finish. Only
     * onFinish matters: it re-enables reloading. For example, a retry at t=0 blocks further
     * retries until t=5000 ms.
     */
    CountDownTimer countDownTimer = new CountDownTimer(5000, 5000)
    {
        @Override
        public void onTick(long millisUntilFinished)
        {
        }

        @Override
        public void onFinish()
        {
            mCanReload = true;
        }
    };


    /**
     * Starts this screen for the given URL. The URL is only read later, in initParams, so callers
     * just supply the extra.
     */
    public static void showWebActivity(final Context context, final String targetUrl)
    {
        Intent intent = new Intent(context, WebH5Activity.class);
        intent.putExtra(PARAM_URL, targetUrl);
        context.startActivity(intent);
    }


    /**
     * Needs url, elayout and the bound webView to be ready once super.onCreate returns, because
     * loadUrl and restoreState use them right away. A restored WebView keeps its own history and
     * page, so the initial URL is loaded only on a fresh start.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        loadingDialog = new LoadingDialog(this);
        if (savedInstanceState != null)
        {
            webView.restoreState(savedInstanceState);
        }
        else
        {
            loadUrl();
        }
    }


    /**
     * Reads the target URL from the launching intent before any load, then rebuilds the share
     * platform list.
     */
    @Override
    protected void initParams()
    {
        super.initParams();
        url = getIntent().getStringExtra(PARAM_URL);
        initPlatforms();
    }
    public ArrayList<SnsPlatform> platforms = new ArrayList<>();

    /**
     * Fills platforms with every SHARE_MEDIA value except GENERIC, compared by name. Clearing the
     * list first keeps repeated calls from adding duplicates.
     */
    private void initPlatforms()
    {
        platforms.clear();
        for (SHARE_MEDIA thrid_value : SHARE_MEDIA.values())
        {
            if (!thrid_value.toString().equals(SHARE_MEDIA.GENERIC.toString()))
            {
                platforms.add(thrid_value.toSnsPlatform());
            }
        }
    }

    /**
     * Builds the WebView environment: location client, full-screen-aware chrome client, presenter,
     * error layout, share button, WebView settings and the script bridges. It registers this
     * activity with EventBus, which onDestroy undoes.
     */
    @Override
    protected void initViews(Bundle savedInstanceState)
    {
        EventBus.getDefault().register(this);
        // The location client is started and attached to the WebView here. onDestroy detaches and
        // stops it in reverse order.
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.start();
        mLocationClient.enableAssistantLocation(webView);

        LayoutInflater inflater = getLayoutInflater();
        View viewProgress = inflater.inflate(R.layout.view_loading_video, null);

        webChromeClient = new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout, viewProgress, webView)
        {
            // Shows the progress bar while the page is below 100 percent and hides it once loading
            // reports 100.
            @Override
            public void onProgressChanged(WebView view, int progress)
            {
                super.onProgressChanged(view, progress);
                progressBar.setProgress(progress);
                if (progress < 100)
                {
                    progressBar.setVisibility(View.VISIBLE);
                }
                else if (progress == 100)
                {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title)
            {
                super.onReceivedTitle(view, title);
                setUpTitle(title);
            }

            // Asks the user before granting a page's location request. OK grants it; Cancel or
            // dismissing the dialog denies it. The third argument false means the choice is not
            // retained, so the page asks again next time.
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback)
            {
                new AlertDialog.Builder(WebH5Activity.this)
                        .setMessage(origin + " 请求获取您的位置信息")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener()
                        {
                            @Override
                            public void onCancel(DialogInterface dialog)
                            {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            // Handles the older file-chooser entry point. The callback is stored so
            // onActivityResult can answer it after the album screen returns.
            public void openFileChooser(ValueCallback valueCallback, String acceptType)
            {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture)
            {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            // Returning true tells the WebView this activity will deliver the result later through
            // filePathCallback.
            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    FileChooserParams fileChooserParams)
            {
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }

            // Forwards page console output to the debug log under a fixed tag.
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage)
            {
                KLog.d("chwwebview", consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }
        };
        // Entering video full screen hides system chrome, keeps the screen on and forces
        // landscape. Leaving clears both window flags and returns to portrait. The orientation
        // change then reaches onConfigurationChanged, which hides or restores the title and
        // collect bars.
        webChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback()
        {
            @Override
            public void toggledFullscreen(boolean fullscreen)
            {
                if (fullscreen)
                {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    if (android.os.Build.VERSION.SDK_INT >= 14)
                    {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                    }
                }
                else
                {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    if (android.os.Build.VERSION.SDK_INT >= 14)
                    {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }

                }

            }
        });

        // Presenter requests are bound to this activity's DESTROY event, so their results stop
        // arriving after the screen is destroyed.
        presenter = new FindPresenter(this, bindUntilEvent(ActivityEvent.DESTROY));
        elayout = new EmptyLayout(this, ll_container);
        elayout.setShowErrorButton(true);
        // Adds the share item to the title bar but keeps it hidden until setupCollectLayout sees a
        // collectable page.
        titleBar.addRightItem(R.id.right_layout, new TitleBarItem(ContextCompat.getDrawable(this, R.drawable.icon_titlebar_share)));
        mRigthView = titleBar.findViewById(R.id.right_layout);
        mRigthView.setVisibility(View.GONE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            // Third-party cookies are set through this per-WebView call, which exists only from
            // Lollipop on.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        // Removes interface objects that some older system WebView versions register by
        // themselves, so page script cannot reach them.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        WebSettings webSettings = webView.getSettings();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }

        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        // 设置支持可视窄视口
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        // This later call overrides the earlier setBuiltInZoomControls(true), so built-in zoom
        // ends up off, together with zoom support and the on-screen zoom buttons.
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Geolocation permission data and DOM storage are kept in app-private directories, which
        // makes the page's location and storage features work.
        webSettings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        webSettings.setDomStorageEnabled(true);
        // 支持保存数据离线存储
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(getApplicationContext().getCacheDir().getPath());

        // The same bridge class is exposed under four script names. Each name gives page script
        // getNetStatus, order and share, so pages written against any of these names work.
        webView.addJavascriptInterface(new JsInterface(), "member_business");
        webView.addJavascriptInterface(new JsInterface(), "netControl");
        webView.addJavascriptInterface(new JsInterface(), "jiumipiShare");
        webView.addJavascriptInterface(new JsInterface(), "h5Share");

    }


    /**
     * Wires title bar, error retry, WebView navigation, key handling, collect buttons and share.
     * It uses mRigthView and elayout, so initViews has to have created them first.
     */
    @Override
    protected void registerListener()
    {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener()
        {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int itemId)
            {
                // The left item goes back one page in history, or closes the screen when there is
                // none. The second left item always closes the screen. Both first ask for
                // confirmation on intercept pages.
                if (itemId == R.id.left_layout)
                {
                    if (isShowMessage())
                    {
                        showInterceptDialog(false);
                    }
                    else
                    {
                        if (webView.canGoBack())
                        {
                            webView.goBack();
                            // After going back, reload asks the restored page to refresh itself
                            // through its clientBackReload script function.
                            reload();
                        }
                        else
                        {
                            finish();
                        }
                    }
                }
                else if (itemId == R.id.left_layout2)
                {
                    if (isShowMessage())
                    {
                        showInterceptDialog(true);
                    }
                    else
                    {
                        finish();
                    }
                }
            }
        });
        elayout.setErrorButtonClickListener(new View.OnClickListener()
        {
            @Override
            @FastClickFilter
            public void onClick(View view)
            {
                // Retries at most once per five seconds. For example, a click at t=0 loads and
                // clears mCanReload; clicks at t=1 s or t=4 s do nothing; countDownTimer's finish
                // at t=5 s allows the next retry.
                if (mCanReload)
                {
                    loadUrl();
                    mCanReload = false;
                    countDownTimer.start();
                }
            }
        });

        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(new WebViewClient()
        {
            // Payment-app schemes are sent to an external activity if one can resolve them,
            // otherwise a toast is shown. URLs that ToolPhone.callPhoneByUrl handles stop here.
            // Everything else loads in this same WebView, and returning true keeps navigation
            // inside the app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                if (url.startsWith("alipays:") || url.startsWith("alipay"))
                {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    List<ResolveInfo> resolveList = getPackageManager().queryIntentActivities(intent, 0);
                    if (resolveList.size() > 0)
                    {
                        // The request code -1 means no result is expected back from the payment
                        // app.
                        startActivityIfNeeded(intent, -1);
                    }
                    else
                    {
                        SingletonToastUtils.showLongToast("请先安装手机支付宝");
                    }
                    return true;
                }

                if (ToolPhone.callPhoneByUrl(WebH5Activity.this, url))
                {
                    return true;
                }

                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);
                if (NetworkUtils.isNetworkAvailable(WebH5Activity.this) && isLoadingSuccess)
                {
                    elayout.showContent();
                }
                setUpTitle(view.getTitle());
                setupCollectLayout(url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                super.onPageStarted(view, url, favicon);
                isLoadingSuccess = true;
            }

            // Marks the load as failed and shows the error layout. The message depends on whether
            // the device is offline or the page itself failed to load.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
            {
                super.onReceivedError(view, errorCode, description, failingUrl);
                isLoadingSuccess = false;
                if (!NetworkUtils.isNetworkAvailable(WebH5Activity.this))
                {
                    elayout.setErrorMessage(getString(R.string.msg_net_exception));
                }
                else
                {
                    elayout.setErrorMessage(getString(R.string.msg_load_data_error));
                }
                elayout.showError();
            }
        });
        webView.setOnKeyListener(new View.OnKeyListener()
        {
            // Consumes only ACTION_DOWN of the back key, so the matching key-up does not trigger
            // back a second time. It follows the same intercept, history and finish logic as the
            // title bar's left item.
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK))
                {
                    if (isShowMessage())
                    {
                        showInterceptDialog(false);
                    }
                    else
                    {
                        if (webView.canGoBack())
                        {
                            webView.goBack();
                            reload();
                        }
                        else
                        {
                            finish();
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        // Already collected gives a toast and stops; offline shows the no-network dialog.
        // Otherwise the loading dialog stays up until onCollectSucess or onCollectFail dismisses
        // it.
        collect.setOnClickListener(new View.OnClickListener()
        {
            @Override
            @FastClickFilter
            public void onClick(View v)
            {
                if (collectImage.isSelected())
                {
                    SingletonToastUtils.showToast(R.string.is_collected);
                    return;
                }
                if (!NetworkUtils.isNetworkAvailable(WebH5Activity.this))
                {
                    DialogUtils.showNoNetworkDialog(WebH5Activity.this);
                    return;
                }
                loadingDialog.show();
                presenter.postCollect(gov_name, webView.getTitle(), collectionUrl);
            }
        });
        // Same flow as the collect button, but the result comes back through onCollectTeachSuccess
        // or onCollectTeachFail.
        collectTeach.setOnClickListener(new View.OnClickListener()
        {
            @Override
            @FastClickFilter
            public void onClick(View v)
            {
                if (collectTeachImage.isSelected())
                {
                    SingletonToastUtils.showToast(R.string.msg_already_collect_to_teach);
                    return;
                }
                if (!NetworkUtils.isNetworkAvailable(WebH5Activity.this))
                {
                    DialogUtils.showNoNetworkDialog(WebH5Activity.this);
                    return;
                }
                loadingDialog.show();
                presenter.postTeachCollect(gov_name, webView.getTitle(), collectionUrl);
            }
        });
        // Shares the current page using the title stored by setUpTitle and the trimmed
        // collectionUrl, with the app icon as image.
        mRigthView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            @FastClickFilter
            public void onClick(View v)
            {
                ShareUtils.getInstance()
                        .setFromActivity(WebH5Activity.this)
                        .setTitle(mTargetTitle)
                        .setDesc(getString(R.string.format_share_classmoment_from, GlobalConstants.school_name))
                        .setTargetUrl(collectionUrl)
                        .setResImage(R.mipmap.ic_launcher)
                        .shareWithPanelAndImgRes("/sb/share/cms", SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
    }

    /**
     * When offline, shows a toast and the error layout with the network message, and loads
     * nothing. When online, it sets the error text to the generic load error in advance so a later
     * onReceivedError has the right default, then shows content and loads url.
     */
    final void loadUrl()
    {
        if (!NetworkUtils.isNetworkAvailable(this))
        {
            SingletonToastUtils.showToast(R.string.msg_net_exception);
            elayout.setErrorMessage(getString(R.string.msg_net_exception));
            elayout.showError();
        }
        else
        {
            elayout.setErrorMessage(getString(R.string.msg_load_data_error));
            elayout.showContent();
            webView.loadUrl(url);
        }
    }

    private void setupCollectLayout(String url)
    {
        Pattern pattern = Pattern.compile("(http://[a-zA-Z0-9\\.:/]+/\\d+\\.jhtml).*");
        Matcher m = pattern.matcher(url);
        if (m.matches())
        {
            collectionUrl = m.group(1);
            collectLayout.setVisibility(View.VISIBLE);
            mRigthView.setVisibility(View.VISIBLE);
            isCollectGone = false;

            // The selected state of each image records whether this URL is already stored in the
            // local collection or courseware table. The click handlers read that state to refuse a
            // second collect.
            if (CollectionDBHelper.queryIsCollected(collectionUrl))
            {
                collectImage.setSelected(true);
                collectText.setText(getString(R.string.collected));
            }
            else
            {
                collectImage.setSelected(false);
                collectText.setText(getString(R.string.collections));
            }

            if (CoursewareDBHelper.queryCourseIsCollected(collectionUrl))
            {
                collectTeachImage.setSelected(true);
                collectTeachText.setText(getString(R.string.collected_teach));
            }
            else
            {
                collectTeachImage.setSelected(false);
                collectTeachText.setText(getString(R.string.save_to_teach));
            }
        }
        else
        {
            collectLayout.setVisibility(View.GONE);
            mRigthView.setVisibility(View.GONE);
            isCollectGone = true;
        }
    }

    /**
     * The presenter's success callbacks mark the button as collected in place, without re-querying
     * the local tables.
     */
    @Override
    public void onCollectSucess()
    {
        loadingDialog.dismiss();
        collectImage.setSelected(true);
        collectText.setText(getString(R.string.collected));
        new ConstansToast(WebH5Activity.this).show(R.mipmap.icon_queren, getString(R.string.collect_success));
    }

    @Override
    public void onCollectFail()
    {
        loadingDialog.dismiss();
        SingletonToastUtils.showToast(R.string.collect_fail);
    }

    @Override
    public void onCollectTeachSuccess()
    {
        loadingDialog.dismiss();
        collectTeachImage.setSelected(true);
        collectTeachText.setText(getString(R.string.collected_teach));
        new ConstansToast(WebH5Activity.this).show(R.mipmap.icon_queren, getString(R.string.course_saved));
    }

    @Override
    public void onCollectTeachFail()
    {
        loadingDialog.dismiss();
        SingletonToastUtils.showToast(R.string.collect_teach_fail);
    }

    /**
     * Opens the album picker in mode 1 with request code 22, which onActivityResult matches to
     * answer the pending chooser callback.
     */
    private void openImageChooserActivity()
    {
        Intent intent_sd = new Intent(this, AlbumMediaActivity.class);
        intent_sd.putExtra("mode", 1);
        startActivityForResult(intent_sd, 22);
    }

    /**
     * Only the first selected path is used. A cancelled or empty pick still answers the pending
     * callback with null, which completes the page's file request. Each callback is cleared after
     * use so it is answered only once.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 22)
        {
            if (null == uploadMessage && null == uploadMessageAboveL)
            {
                return;
            }
            Uri result = null;
            if (resultCode == RESULT_OK && intent != null)
            {
                ArrayList<String> selected = intent.getStringArrayListExtra("output_list");
                if (selected != null && !selected.isEmpty())
                {
                    result = Uri.fromFile(new File(selected.get(0)));
                }
            }
            if (uploadMessageAboveL != null)
            {
                Uri[] results = null;
                if (null != result)
                {
                    results = new Uri[]{result};
                }

                uploadMessageAboveL.onReceiveValue(results);
                uploadMessageAboveL = null;
            }
            else if (uploadMessage != null)
            {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    /**
     * Saves WebView history into the bundle that onCreate passes to restoreState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }

    /**
     * Landscape hides the title and collect bars, and portrait brings them back. Which orientation
     * applies comes from the full-screen toggle's requested orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            changeViewVisible(false);
        }
        else
        {
            changeViewVisible(true);
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Handles back when the WebView's key listener has not consumed it, going back in page history
     * when possible. This path does not consult isShowMessage.
     */
    @Override
    public void onBackPressed()
    {
        if (webView.canGoBack())
        {
            webView.goBack();
            reload();
        }
        else
        {
            super.onBackPressed();
        }
    }

    /**
     * In portrait, the collect bar comes back only if the current page matched the collect
     * pattern, as tracked by isCollectGone.
     */
    private void changeViewVisible(boolean isPortrait)
    {
        if (isPortrait)
        {
            titleBar.setVisibility(View.VISIBLE);
            if (!isCollectGone)
            {
                collectLayout.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            titleBar.setVisibility(View.GONE);
            collectLayout.setVisibility(View.GONE);
        }
    }

    /**
     * After a failed load, a fixed title replaces whatever title the error page reports.
     * mTargetTitle, used for sharing, is only updated from successful loads.
     */
    private void setUpTitle(String title)
    {
        if (!isLoadingSuccess)
        {
            titleBar.setTitle(getString(R.string.title_cms));
        }
        else
        {
            titleBar.setTitle(title);
            mTargetTitle = title;
        }
    }

    /**
     * True only when the current URL contains both the template page name and intercept=true. A
     * null or empty URL returns false.
     */
    private boolean isShowMessage()
    {
        String url = webView.getUrl();
        if (!TextUtils.isEmpty(url))
        {
            return url.contains("yhx_templatepage.html") && url.contains("intercept=true");
        }
        else
        {
            return false;
        }
    }

    /**
     * Continue only closes the dialog. Leave goes back one page when exitNow is false and history
     * exists; otherwise it closes the screen.
     */
    private void showInterceptDialog(final boolean exitNow)
    {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(getResources().getString(R.string.intercept_message));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setPositiveButton(R.string.intercept_continue, new View.OnClickListener()
        {
            @FastClickFilter
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
            }
        });

        dialog.setNegativeButton(R.string.intercept_leave, new View.OnClickListener()
        {
            @FastClickFilter
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
                if (!exitNow && webView.canGoBack())
                {
                    webView.goBack();
                    reload();
                }
                else
                {
                    finish();
                }
            }
        });
        dialog.show();
    }

    @Override
    protected int onLayoutInflater()
    {
        return R.layout.activity_web_h5;
    }


    /**
     * Waits 500 ms after goBack before calling the page's clientBackReload function, which gives
     * the previous page time to start. The handler removes pending posts in onDestroy.
     */
    final void reload()
    {
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        webView.loadUrl("javascript:clientBackReload()");
                    }
                });

            }
        }, 500);
    }

    /**
     * Reloads the page whenever the screen stops while online. The check for both upload callbacks
     * being null skips the reload while the album picker is open, which would otherwise replace
     * the page still waiting for a file.
     */
    @Override
    public void onStop()
    {
        super.onStop();
        if (NetworkUtils.isNetworkAvailable(this) && uploadMessage == null && uploadMessageAboveL == null)
        {
            webView.reload();
        }
    }

    /**
     * 监听网络变化
     *
     * @param status {@link ConnectivityStatus}
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChanged(ConnectivityStatus status)
    {
        String netStatus = getNetStatus(status);
        KLog.d(netStatus);
        webView.loadUrl("javascript:netChange(" + netStatus + ")");
    }

    /**
     * Maps the status to the code page script expects: 0 undefined, 1 offline, 2 mobile, 3 Wi-Fi.
     * Any other status gives an empty string, so the call becomes netChange() with no argument.
     */
    private String getNetStatus(ConnectivityStatus status)
    {
        String netStatus = "";
        if (status.equals(ConnectivityStatus.UNDEFINED))
        {
            netStatus = "0";
        }
        else if (status.equals(ConnectivityStatus.OFFLINE))
        {
            netStatus = "1";
        }
        else if (status.equals(ConnectivityStatus.MOBILE_CONNECTED))
        {
            netStatus = "2";
        }
        else if (status.equals(ConnectivityStatus.WIFI_CONNECTED))
        {
            netStatus = "3";
        }
        return netStatus;
    }

    /**
     * Computes the same 0 to 3 codes from the current connection for a page that asks directly,
     * rather than waiting for a change event. Offline returns 1 immediately; a connection that is
     * neither mobile nor Wi-Fi gives 0.
     */
    private String getFirstNetStatus()
    {
        String netStatus = "";
        if (!NetworkUtils.isNetworkAvailable(this))
        {
            return "1";
        }

        if (NetworkUtils.isMobile(this))
        {
            netStatus = "2";
        }
        else if (NetworkUtils.isWifi(this))
        {
            netStatus = "3";
        }
        else
        {
            netStatus = "0";
        }
        return netStatus;
    }

    /**
     * Unregisters from EventBus, tears down the WebView, drops pending handler work so no delayed
     * reload or share touches the destroyed view, and releases the location client.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        webView.stopLoading();
        webView.setVisibility(View.GONE);
        webView.destroy();
        handler.removeCallbacksAndMessages(null);
        mLocationClient.disableAssistantLocation();
        mLocationClient.stop();
    }

    /**
     * pauseTimers pauses timers for all WebViews in the process, so it is paired with resumeTimers
     * in onResume.
     */
    @Override
    protected void onPause()
    {
        webView.pauseTimers();
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        webView.onResume();
        webView.resumeTimers();

    }

    /**
     * Bridge methods are called by page script on a WebView background thread, not the main
     * thread. That is why order hands work to the handler and share uses runOnUiThread.
     */
    private class JsInterface
    {
        @JavascriptInterface
        public String getNetStatus()
        {
            return getFirstNetStatus();
        }

        /**
         * Prefixes the text with the active teacher's display name and resolves the image to a
         * full URL. It stores all four values in shared fields, then posts message 0 so the
         * handler opens the share panel on the main thread.
         */
        @JavascriptInterface
        public void order(String image, String title, String text, String link)
        {
            String str_image = FileUrlUtils.getImageUrlWithDomain(image);
            String str_text = TeacherConstant.currentActiveTeacher.getUser_display_name() + text;
            KLog.d("share__web", "image:" + str_image + " title:" + title + " text:" + str_text + " link:" + link);
            WebH5Activity.this.title = title;
            WebH5Activity.this.content = str_text;
            WebH5Activity.this.imageUrl = str_image;
            WebH5Activity.this.linkUrl = link;
            handler.sendEmptyMessage(0);
        }

        /**
         * Empty JSON or a parse that returns null is ignored. The share path is built from the
         * model's type; for example, a type of notice gives /sb/share/notice.
         */
        @JavascriptInterface
        public void share(String json)
        {
            if (!TextUtils.isEmpty(json))
            {
                final H5ShareModel shareModel = JsonParser.parse(json, H5ShareModel.class);
                if (shareModel != null)
                {
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            ShareUtils.getInstance()
                                    .setFromActivity(WebH5Activity.this)
                                    .setTitle(shareModel.getTitle())
                                    .setDesc(shareModel.getSubTitle())
                                    .setTargetUrl(shareModel.getUrl())
                                    .setResImage(R.mipmap.ic_launcher)
                                    .shareWithPanelAndImgRes(String.format("/sb/share/%s", shareModel.getType()), SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
                        }
                    });
                }
            }
        }
    }


    /**
     * Created on the main thread together with the activity, so its messages and posts run there.
     * Message 0 opens the share panel with the fields that order set last.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            if (msg.what == 0)
            {
                ShareUtils.getInstance()
                        .setFromActivity(WebH5Activity.this)
                        .setTitle(title)
                        .setDesc(content)
                        .setImageUrl(imageUrl)
                        .setTargetUrl(linkUrl)
                        .shareWithPanelAndImgUrl("/sb/share/cms", SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        }
    };


}
