/*
 * Shows the page at a collected item's address in a video-capable WebView and lets the teacher
 * publish that item to a class. initParams reads the intent and adds a source flag to the address.
 * initViews configures the WebView, the chrome client and the send button, and registerListener
 * wires the page clients, back handling and the two click listeners; loadUrl relies on the entity
 * and the empty layout those steps set. Load state is shared through isLoadingSuccess: the
 * WebViewClient callbacks set it, and the title and error view read it. Page script calls
 * JsInterface for network state and sharing, and EventBus network events are pushed into the page
 * as netChange calls.
 */
package com.cmcc.hbb.android.phone.teachers.teach.view.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.commonalbum.album.AlbumMediaActivity;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.teachers.teach.presenter.PublishPresenter;
import com.cmcc.hbb.android.phone.teachers.teach.view.IPublishView;
import com.hx.hbb.phone.hbbcommonlibrary.model.H5ShareModel;
import com.hx.hbb.phone.hbbcommonlibrary.utils.DialogUtils;
import com.hx.hbb.phone.sharelibrary.ShareUtils;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.reactivenetwork.ConnectivityStatus;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.android.common.widget.videoEnableWebview.VideoEnabledWebChromeClient;
import com.telvavex.hbb.android.common.widget.videoEnableWebview.VideoEnabledWebView;
import com.telvavex.hbb.domain.teaching.requestentity.AddFamilyExerciseParam;
import com.telvavex.hbb.domain.teaching.requestentity.CourseParam;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExerciseDetailH5Activity extends BaseTeacherActivity {

    @BindString(R.string.title_exercise_detail)
    String title_exercise_detail;

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.webView)
    VideoEnabledWebView webView;

    @BindView(R.id.ll_container)
    LinearLayout ll_container;

    @BindView(R.id.tv_sendToClass)
    TextView tv_sendToClass;

    @BindView(R.id.videoLayout)
    RelativeLayout videoLayout;

    @BindView(R.id.nonVideoLayout)
    RelativeLayout nonVideoLayout;

    /**
     * Covers ll_container with either an error view or the content; its error button retries
     * loadUrl through ReloadClickListener.
     */
    private EmptyLayout elayout;

    private VideoEnabledWebChromeClient webChromeClient;
    /**
     * Pending callback from the older openFileChooser forms; it is non-null only while the album
     * picker is open, and onActivityResult clears it after answering.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending callback from onShowFileChooser; when a result comes back it is checked before
     * uploadMessage.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;

    private CollectionEntity collectionEntity;
    private LoadingDialog loadingDialog;

    /**
     * True from each onPageStarted until an onReceivedError; onPageFinished shows content and
     * setUpTitle uses the page's own title only while it holds.
     */
    private boolean isLoadingSuccess = true;
    /**
     * Read from the intent with a default of true; it shows the send button only when there is
     * also a collection entity.
     */
    private boolean isSendToClass = true;
    /**
     * Records whether initViews hid the send button, so returning to portrait restores the button
     * only if it was shown before.
     */
    private boolean isSendToClassGone = true;

    /**
     * Gate for the error-button retry: ReloadClickListener clears it after each reload and
     * countDownTimer sets it back, so that button reloads at most once per five seconds.
     */
    boolean mCanReload = true;

    /**
     * The interval equals the whole 5000 ms span, so onTick does no work and only onFinish
     * matters; ReloadClickListener starts it after each reload.
     */
    CountDownTimer countDownTimer = new CountDownTimer(5 * 1000, 5 * 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            mCanReload = true;
        }
    };

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_exercise_detail_h5;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the page and its history come back from the bundle written in
        // onSaveInstanceState, instead of the address being loaded again.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            loadUrl();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        webView.resumeTimers();
    }

    @Override
    protected void onPause() {
        // pauseTimers pauses JavaScript timers for every WebView in the process, not only this
        // one; onResume undoes it with resumeTimers.
        webView.pauseTimers();
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Reloads when the activity leaves view, but not while offline or while a file-chooser
        // callback is waiting. The album picker covers this activity and triggers onStop, so a
        // reload then would replace the page that asked for the file.
        if (NetworkUtils.isNetworkAvailable(this) && uploadMessage == null && uploadMessageAboveL == null) {
            webView.reload();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so EventBus stops delivering network changes
        // once the activity is destroyed.
        EventBus.getDefault().unregister(this);
        webView.setVisibility(View.GONE);
        webView.destroy();
    }

    @Override
    protected void initParams() {
        Intent intent = getIntent();
        isSendToClass = intent.getBooleanExtra("is_send_to_class_boolean", true);
        collectionEntity = (CollectionEntity) intent.getSerializableExtra("collection_entity_obj");
        if (collectionEntity != null) {
            String address = collectionEntity.getAddress();
            if (!TextUtils.isEmpty(address)) {
                if (address.indexOf("?") > 0) {
                    address += "&source_flag=mobile_fav";
                } else {
                    address += "?source_flag=mobile_fav";
                }
            }
            // The flagged address is stored on the entity, so loadUrl, the log line and publish's
            // CourseParam all use the flagged form.
            collectionEntity.setAddress(address);
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initViews(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        View loadingView = getLayoutInflater().inflate(R.layout.view_loading_video, null);
        webChromeClient = new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout, loadingView, webView) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
                // The bar is visible for any partial progress and hidden at exactly 100; e.g. 40
                // shows the bar at 40, and 100 hides it.
                if (newProgress < 100) {
                    progressBar.setVisibility(View.VISIBLE);
                } else if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                setUpTitle(title);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // Asks the user every time an origin requests location. Each dialog path answers
                // the callback, and retain is false, so the choice is not remembered for the next
                // request.
                new AlertDialog.Builder(ExerciseDetailH5Activity.this)
                        .setMessage(origin + " 请求获取您的位置信息")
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
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            // The undocumented magic method override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                // Kept until onActivityResult answers it; both openFileChooser forms and
                // onShowFileChooser open the same album picker.
                uploadMessage = uploadMsg;

                openImageChooserActivity();
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;

                openImageChooserActivity();
            }

            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                // Returning true commits this activity to answering filePathCallback, which
                // onActivityResult does when the picker returns.
                return true;
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                KLog.d("chwwebview", consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }
        };
        // Fullscreen video makes the window fullscreen, keeps the screen on and forces landscape;
        // leaving fullscreen undoes those flags and forces portrait. onConfigurationChanged then
        // hides or shows the title bar and send button according to the new orientation.
        webChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
            @Override
            public void toggledFullscreen(boolean fullscreen) {
                // Switch window flags and orientation for fullscreen video
                if (fullscreen) {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    // OR adds the two flags and keeps the window's other flags; the exit branch
                    // clears only the same two with AND-NOT.
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                    }
                } else {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }
                }

            }
        });
        elayout = new EmptyLayout(this, ll_container);
        elayout.setShowErrorButton(true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            CookieManager cookieManager = CookieManager.getInstance();
            // Lets third-party content in the page set cookies; this call exists only from
            // Lollipop on, hence the version check.
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        webSettings.setUseWideViewPort(true);

        // disable zoomControl
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);

        webSettings.setGeolocationEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Geolocation permission data is kept under the app-private "database" directory.
        webSettings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());

        webSettings.setDomStorageEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(getApplicationContext().getCacheDir().getPath());

        // The send button appears only when the intent allows it and there is an entity to
        // publish; isSendToClassGone records the outcome for changeViewVisible.
        if (isSendToClass) {
            if (collectionEntity != null) {
                tv_sendToClass.setVisibility(View.VISIBLE);
                isSendToClassGone = false;
            } else {
                tv_sendToClass.setVisibility(View.GONE);
                isSendToClassGone = true;
            }
        } else {
            tv_sendToClass.setVisibility(View.GONE);
            isSendToClassGone = true;
        }
        // The same bridge class is exposed under two names, so page script can call getNetStatus
        // or share through either window.netControl or window.h5Share.
        webView.addJavascriptInterface(new JsInterface(), "netControl");
        webView.addJavascriptInterface(new JsInterface(), "h5Share");

        loadingDialog = new LoadingDialog(this);
    }

    private void openImageChooserActivity() {
        Intent intent = new Intent(ExerciseDetailH5Activity.this, AlbumMediaActivity.class);
        intent.putExtra("mode", 1);
        // The request code ties the picker's answer to onActivityResult.
        startActivityForResult(intent, REQUEST_FILE_CHOOSE);
    }

    /**
     * onActivityResult returns early on any other request code.
     */
    private static final int REQUEST_FILE_CHOOSE = 22;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_FILE_CHOOSE) {
            return;
        }

        // A result that arrives with no pending callback, for example after the callback was
        // already answered, is dropped.
        if (uploadMessage == null && uploadMessageAboveL == null) {
            return;
        }

        Uri result = null;

        // Only the first path in output_list is used. A cancel, missing data or an empty list
        // leaves result null, and null is still delivered so the page's file request completes
        // instead of staying open.
        if (resultCode == RESULT_OK && data != null) {
            ArrayList<String> outList = data.getStringArrayListExtra("output_list");
            if (outList != null && !outList.isEmpty()) {
                result = Uri.fromFile(new File(outList.get(0)));
            }
        }

        // If both callbacks are set, the array form is answered. Each is cleared after one answer,
        // so a later result cannot reach it twice.
        if (uploadMessageAboveL != null) {
            Uri[] uris = null;
            if (result != null) {
                uris = new Uri[]{result,};
            }
            uploadMessageAboveL.onReceiveValue(uris);
            uploadMessageAboveL = null;
        } else if (uploadMessage != null) {
            uploadMessage.onReceiveValue(result);
            uploadMessage = null;
        }
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar title, int id) {
                // left_layout always closes the activity; left_layout2 steps back through page
                // history first and closes only when there is no history left.
                if (id == R.id.left_layout) {
                    finish();
                } else if (id == R.id.left_layout2) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                }
            }
        });
        elayout.setErrorButtonClickListener(new ReloadClickListener(ExerciseDetailH5Activity.this));
        tv_sendToClass.setOnClickListener(new SendToClassClickListener(ExerciseDetailH5Activity.this));
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Reset at each page start, so one failed page does not mark later pages as
                // failed.
                isLoadingSuccess = true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads inside this WebView, which builds the history that canGoBack
                // and goBack walk.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The content replaces the error view only when the device is online and no error
                // arrived since the page started.
                if (NetworkUtils.isNetworkAvailable(ExerciseDetailH5Activity.this) && isLoadingSuccess) {
                    //当成功加载完成时，隐藏缺省页
                    elayout.showContent();
                }
                setUpTitle(view.getTitle());
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The error text depends on connectivity: offline shows the network message, and
                // otherwise the generic load-failure message appears.
                isLoadingSuccess = false;
                if (!NetworkUtils.isNetworkAvailable(ExerciseDetailH5Activity.this)) {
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
                // BACK is consumed only when the page has history; returning false lets the
                // activity's onBackPressed handle it.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (webView.canGoBack()) {
                            webView.goBack();
                            return true;
                        }

                    }
                }
                return false;
            }
        });
    }

    /**
     * Save the state of the WebView.
     *
     * @param outState The bundle into which the WebView state is saved.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with restoreState in onCreate.
        webView.saveState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape hides the title bar and send button so the page fills the screen; portrait
        // shows them again.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            changeViewVisible(false);
        } else {
            changeViewVisible(true);
        }

        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void changeViewVisible(boolean visible) {
        if (visible) {
            titleBar.setVisibility(View.VISIBLE);
            // The send button comes back only if initViews showed it, while the hide branch hides
            // it in every case.
            if (!isSendToClassGone) {
                tv_sendToClass.setVisibility(View.VISIBLE);
            }
        } else {
            titleBar.setVisibility(View.GONE);
            tv_sendToClass.setVisibility(View.GONE);
        }
    }

    /**
     * 加载主页
     */
    final void loadUrl() {
        //请求之前判断下网络
        if (!NetworkUtils.isNetworkAvailable(this)) {
            // When offline, shows a toast and the error view and loads nothing; when online with a
            // null entity, nothing happens at all.
            SingletonToastUtils.showToast(R.string.msg_net_exception);
            elayout.setErrorMessage(getString(R.string.msg_net_exception));
            elayout.showError();
        } else if (collectionEntity != null) {
            KLog.d(collectionEntity.getAddress());
            elayout.setErrorMessage(getString(R.string.msg_load_data_error));
            // The content is shown before the load starts; onReceivedError switches back to the
            // error view if the load fails.
            elayout.showContent();
            webView.loadUrl(collectionEntity.getAddress());
        }
    }

    /**
     * 设置Activity的标题
     */
    private void setUpTitle(String title) {
        // After a failed load, the fixed exercise-detail title replaces whatever title the error
        // page reports.
        if (!isLoadingSuccess) {
            titleBar.setTitle(getString(R.string.title_exercise_detail));
        } else {
            titleBar.setTitle(title);
        }
    }

    final void publish() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            // When offline, shows a dialog and sends no request.
            DialogUtils.showNoNetworkDialog(this);
            return;
        }
        // Stays null when there is no entity; otherwise it holds one CourseParam built from the
        // entity's id, title and flagged address.
        List<CourseParam> courseParamList = null;
        if (collectionEntity != null) {
            courseParamList = new ArrayList<>();
            courseParamList.add(new CourseParam(collectionEntity.get_id(), collectionEntity.getTitle(), collectionEntity.getAddress()));
        }
        // The presenter receives a lifecycle transformer bound to ActivityEvent.DESTROY.
        PublishPresenter publishPresenter = new PublishPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        publishPresenter.addFamilyExercise(new AddFamilyExerciseParam("2", "", courseParamList), new PublishCallback());
        // The dialog stays up until PublishCallback dismisses it, on success or on failure.
        loadingDialog.show(R.string.submitting);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChanged(ConnectivityStatus status) {
        // Maps the event to a code and calls the page's netChange; e.g. WIFI_CONNECTED gives "3"
        // and loads "javascript:netChange(3)". ThreadMode.MAIN delivers this on the main thread,
        // where WebView calls must run.
        String netStatus = getNetStatus(status);
        KLog.d(netStatus);
        webView.loadUrl("javascript:netChange(" + netStatus + ")");
    }

    private String getNetStatus(ConnectivityStatus status) {
        // Stays empty for any status other than the four checked, which produces "netChange()"
        // with no argument.
        String netStatus = "";
        if (status.equals(ConnectivityStatus.UNDEFINED)) {
            //未定义网络
            netStatus = "0";
        } else if (status.equals(ConnectivityStatus.OFFLINE)) {
            //离线
            netStatus = "1";
        } else if (status.equals(ConnectivityStatus.MOBILE_CONNECTED)) {
            //2G/4G/5G
            netStatus = "2";
        } else if (status.equals(ConnectivityStatus.WIFI_CONNECTED)) {
            //wifi
            netStatus = "3";
        }
        return netStatus;
    }

    private String getFirstNetStatus() {
        // Answers the page's own query without waiting for an EventBus event. It reads
        // connectivity directly, checks mobile before wifi, and returns "0" when online but
        // neither.
        String netStatus = "";
        if (!NetworkUtils.isNetworkAvailable(this)) {
            //离线
            netStatus = "1";
        } else if (NetworkUtils.isMobile(this)) {
            //2G/4G/5G
            netStatus = "2";
        } else if (NetworkUtils.isWifi(this)) {
            //wifi
            netStatus = "3";
        } else {
            //未定义网络
            netStatus = "0";
        }
        return netStatus;
    }

    /**
     * Both outcomes dismiss the loading dialog; only success closes the activity, so after a
     * failed send the page stays open for another try.
     */
    private class PublishCallback implements IPublishView {
        @Override
        public void onSuccess(String s) {
            loadingDialog.dismiss();
            SingletonToastUtils.showToast(R.string.send_to_class_success);
            finish();
        }

        @Override
        public void onFail(Throwable e) {
            loadingDialog.dismiss();
            SingletonToastUtils.showToast(R.string.send_to_class_failure);
        }
    }

    /**
     * These methods are called from the WebView's JavaScript bridge thread, not the main thread.
     */
    private class JsInterface {
        @JavascriptInterface
        public String getNetStatus() {
            return ExerciseDetailH5Activity.this.getFirstNetStatus();
        }

        @JavascriptInterface
        public void share(String shareStr) {
            // Empty input, or JSON that does not parse to a model, is ignored. The share panel is
            // built through runOnUiThread because this method runs on the bridge thread.
            if (!TextUtils.isEmpty(shareStr)) {
                H5ShareModel model = JsonParser.parse(shareStr, H5ShareModel.class);
                if (model != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The model's title, subtitle and url become the share title,
                            // description and target url, and its type is formatted into the path;
                            // e.g. type "a" gives "/sb/share/a".
                            ShareUtils.getInstance()
                                    .setFromActivity(ExerciseDetailH5Activity.this)
                                    .setTitle(model.getTitle())
                                    .setDesc(model.getSubTitle())
                                    .setTargetUrl(model.getUrl())
                                    .setResImage(R.mipmap.ic_launcher)
                                    .shareWithPanelAndImgRes(String.format("/sb/share/%s", model.getType()), SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
                        }
                    });
                }
            }
        }
    }
}
