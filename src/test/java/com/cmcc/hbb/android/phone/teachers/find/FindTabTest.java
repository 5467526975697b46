/*
 * Exercises the find tab and the web pages it opens, on Robolectric with a TestBackend rule and a
 * signed-in user. No real page loads, so the tests drive the WebViewClient and WebChromeClient
 * callbacks and the script bridges by hand through Robolectric shadows, then assert on started
 * intents, view states, dialogs, toasts and recorded backend requests. Going offline is faked by
 * replacing the ConnectivityManager's active NetworkInfo. Recursive helpers walk view trees to
 * collect shown text, click a view by its label, or find the first shown button.
 */
package com.cmcc.hbb.android.phone.teachers.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.commonalbum.album.AlbumMediaActivity;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.TestBackend;
import com.cmcc.hbb.android.phone.teachers.find.view.fragment.PureH5Activity;
import com.cmcc.hbb.android.phone.teachers.find.view.fragment.WebH5Activity;
import com.cmcc.hbb.android.phone.teachers.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.teachers.main.fragment.CMSFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class FindTabTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Signs in before each test, so u1 appears in the CMS url and in requests.
     */
    @Before
    public void setUp() {
        backend.login();
    }

    @Test
    public void findTabShowsTheCmsPageAndOpensItsLinks() {
        // startMain opens MainActivity through its own intent factory with argument 2, and
        // cmsWebView finds the web view inside the CMSFragment.
        MainActivity main = startMain();
        WebView web = cmsWebView(main);
        assertEquals(UrlConstants.getTeacherCMSEndpoint(), shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("current_user_id=u1"));

        String link = article();
        // Returning true means the web view does not load the link itself; the main screen starts
        // WebH5Activity with the unchanged url instead.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebH5Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(link, next.getStringExtra(WebH5Activity.PARAM_URL));

        // A tel: link is turned into an ACTION_DIAL intent that carries the same uri as its data.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:10086");
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, next.getAction());
        assertEquals("tel:10086", next.getDataString());
    }

    @Test
    public void offlineFindTabShowsTheErrorAndItsButtonLoadsThePageOnceOnline() {
        // Clearing the active network makes the device look offline; the previous info is kept so
        // the same network can be restored later.
        NetworkInfo online = setNetwork(null);
        MainActivity main = startMain();
        WebView web = cmsWebView(main);
        // While offline nothing is loaded, the web view is hidden, and the network error text is
        // shown among its siblings.
        assertNull(shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, web.getVisibility());
        assertTrue(shownText(web.getParent()).contains(main.getString(R.string.msg_net_exception)));

        setNetwork(online);
        // The shown button next to the hidden web view reloads the CMS endpoint once the network
        // is back.
        errorButton(web.getParent()).performClick();
        assertEquals(UrlConstants.getTeacherCMSEndpoint(), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void anArticleIsCollectedAndSavedToTeaching() throws Exception {
        // The replies chain: collecting succeeds with id col1, while saving to teaching answers
        // return_code 1, which the page reports as a failure.
        backend.reply("POST /sb/collection", "{\"return_code\":0,\"data\":\"col1\"}")
                .reply("POST /sb/courseware", "{\"return_code\":1}");
        final WebH5Activity page = openPage(article());
        WebView web = (WebView) page.findViewById(R.id.find_web);
        assertEquals(article(), shadowOf(web).getLastLoadedUrl());
        // The finished url has a query string added, yet the collect controls still appear for the
        // article.
        shadowOf(web).getWebViewClient().onPageFinished(web, article() + "?from=cms");
        assertEquals(View.VISIBLE, page.findViewById(R.id.collect_layout).getVisibility());

        page.findViewById(R.id.collect).performClick();
        // Collecting completes asynchronously, so the test waits for the collect image to become
        // selected.
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return page.findViewById(R.id.collect_image).isSelected();
            }
        });
        assertEquals(page.getString(R.string.collected), ((TextView) page.findViewById(R.id.collect_text)).getText().toString());
        String body = backend.request("POST /sb/collection").getBody().readUtf8();
        // The request body must name the article url as its address and use type "4"; the body is
        // passed as the message so a failure shows it.
        assertTrue(body, body.contains("\"address\":\"" + article() + "\"") && body.contains("\"type\":\"4\""));

        page.findViewById(R.id.collect_teach).performClick();
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The failed save is reported by a toast, so the test waits until the latest toast
                // shows the failure text.
                return page.getString(R.string.collect_teach_fail).equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // After the failure the button keeps its save label.
        assertEquals(page.getString(R.string.save_to_teach), ((TextView) page.findViewById(R.id.collect_teach_text)).getText().toString());

        // A new page for the same article starts out marked collected, so the collected state
        // outlives the first activity.
        WebH5Activity again = openPage(article());
        WebView againWeb = (WebView) again.findViewById(R.id.find_web);
        shadowOf(againWeb).getWebViewClient().onPageFinished(againWeb, article());
        assertEquals(again.getString(R.string.collected), ((TextView) again.findViewById(R.id.collect_text)).getText().toString());
    }

    @Test
    public void theShareIconOfAnArticleOpensTheSharePanel() {
        WebH5Activity page = openPage(article());
        WebView web = (WebView) page.findViewById(R.id.find_web);
        // After the page finishes, the first child of the right layout acts as the share icon and
        // opens an alert titled with the share text.
        shadowOf(web).getWebViewClient().onPageFinished(web, article());
        ((ViewGroup) page.findViewById(R.id.right_layout)).getChildAt(0).performClick();
        assertEquals(page.getString(R.string.common_share_to), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void aPageOtherThanAnArticleOffersNoCollecting() {
        // A notice page on the same endpoint is not an article, so the collect controls stay
        // hidden.
        WebH5Activity page = openPage(EnvUrlConstants.WEB_ENDPOINT + "/notice.html");
        WebView web = (WebView) page.findViewById(R.id.find_web);
        shadowOf(web).getWebViewClient().onPageFinished(web, EnvUrlConstants.WEB_ENDPOINT + "/notice.html");
        assertEquals(View.GONE, page.findViewById(R.id.collect_layout).getVisibility());
    }

    @Test
    public void thePageSharesThroughItsScriptBridge() throws Exception {
        final WebH5Activity page = openPage(article());
        WebView web = (WebView) page.findViewById(R.id.find_web);
        // h5Share.share takes one JSON string describing the title, subtitle, url and type to
        // share.
        callBridge(web, "h5Share", "share",
                "{\"title\":\"春游\",\"subTitle\":\"大一班\",\"url\":\"" + article() + "\",\"type\":\"cms\"}");
        waitForSharePanel(page);
        // Clears the first share dialog, so the next wait can only be satisfied by a dialog raised
        // by the second bridge call.
        ShadowAlertDialog.reset();
        // jiumipiShare.order takes four strings, which callBridge passes as four separate
        // arguments.
        callBridge(web, "jiumipiShare", "order", "img1", "春游", "邀请您参加", article());
        waitForSharePanel(page);
        setNetwork(null);
        // With the active network cleared, getNetStatus returns the string "1".
        assertEquals("1", callBridge(web, "netControl", "getNetStatus"));
    }

    @Test
    public void theFileChooserHandsThePickedImageToThePage() throws Exception {
        WebH5Activity page = openPage(article());
        WebView web = (WebView) page.findViewById(R.id.find_web);
        // A one-element array holds the result because the anonymous callback can only write
        // through a final reference; picked[0] stays null until the callback runs.
        final Uri[][] picked = new Uri[1][];
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                picked[0] = value;
            }
        }, null);
        // Opening the file chooser starts AlbumMediaActivity for a result with mode 1 instead of
        // the system picker.
        Intent chooser = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(AlbumMediaActivity.class.getName(), chooser.getComponent().getClassName());
        assertEquals(1, chooser.getIntExtra("mode", 0));

        ArrayList<String> paths = new ArrayList<>();
        paths.add("/sdcard/DCIM/a.jpg");
        // The album returns picked paths under output_list; the page turns each path into a file
        // Uri before handing it to the page callback.
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().putStringArrayListExtra("output_list", paths));
        assertEquals(Uri.fromFile(new File("/sdcard/DCIM/a.jpg")), picked[0][0]);
    }

    @Test
    public void aPurePageLoadsAgainWhenTheNetworkComesBack() {
        NetworkInfo online = setNetwork(null);
        String url = EnvUrlConstants.WEB_ENDPOINT + "/notice.html";
        // The pure page is opened while offline, so it loads nothing at first.
        PureH5Activity page = Robolectric.buildActivity(PureH5Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), PureH5Activity.class).putExtra(PureH5Activity.PARAM_URL, url)).setup().get();
        WebView web = (WebView) page.findViewById(R.id.find_web);
        assertNull(shadowOf(web).getLastLoadedUrl());

        setNetwork(online);
        // The network is restored before the change is delivered by hand, then the page loads its
        // url.
        page.onNetworkChanged(com.telvavex.hbb.android.common.reactivenetwork.ConnectivityStatus.WIFI_CONNECTED);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void leavingAnUnsavedFormAsksFirst() {
        // The intercept=true query marks the page as a form whose exit must be confirmed.
        String form = EnvUrlConstants.WEB_ENDPOINT + "/yhx_templatepage.html?intercept=true";
        WebH5Activity page = openPage(form);
        // Clears earlier dialogs, so getLatestDialog returns the one raised by the back click.
        ShadowDialog.reset();
        ((ViewGroup) page.findViewById(R.id.left_layout)).getChildAt(0).performClick();
        // The back click does not finish the page; it shows a confirmation dialog instead.
        assertFalse(page.isFinishing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shownText(dialog).contains(page.getString(R.string.intercept_message)));
        clickText(dialog, page.getString(R.string.intercept_leave));
        // Choosing the leave option in the dialog finishes the page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void aPointsPageKeepsTheTitleItWasOpenedWith() {
        String url = UrlConstants.getLovePointsUrl("d1");
        // This is the love-points PureH5Activity, a different class from the find package one, and
        // it takes a fixed title extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.cmcc.hbb.android.phone.teachers.lovepoints.activity.PureH5Activity.class)
                .putExtra(com.cmcc.hbb.android.phone.teachers.lovepoints.activity.PureH5Activity.PARAM_URL, url)
                .putExtra(com.cmcc.hbb.android.phone.teachers.lovepoints.activity.PureH5Activity.PARAM_GUDING_TITLE, "积分动态");
        Activity page = Robolectric.buildActivity(com.cmcc.hbb.android.phone.teachers.lovepoints.activity.PureH5Activity.class, intent).setup().get();
        WebView web = (WebView) page.findViewById(com.cmcc.hbb.android.phone.teachers.lovepoints.R.id.find_web);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // A title reported by the page must not replace the fixed title the activity was opened
        // with.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "page title");
        TextView title = (TextView) page.findViewById(com.cmcc.hbb.android.phone.teachers.lovepoints.R.id.center_text);
        assertEquals("积分动态", title.getText().toString());
    }

    /**
     * Polls until any alert dialog exists, then checks that its title is the share text. Any
     * dialog still shown from an earlier step would end the wait early, so callers reset
     * ShadowAlertDialog between shares.
     */
    private static void waitForSharePanel(WebH5Activity page) throws Exception {
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        assertEquals(page.getString(R.string.common_share_to),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    /** Calls a method of a script bridge as the page does, by name. */
    private static Object callBridge(WebView web, String bridgeName, String methodName, String... args) throws Exception {
        // Looks up the object registered on the web view under the bridge name.
        Object bridge = shadowOf(web).getJavascriptInterface(bridgeName);
        // Picks the first public method with the given name and argument count; each bridge
        // argument is a String, so the varargs array is passed as one argument per parameter.
        for (java.lang.reflect.Method method : bridge.getClass().getMethods()) {
            if (method.getName().equals(methodName) && method.getParameterTypes().length == args.length) {
                // Bridge objects may be of non-public classes, whose public methods throw
                // IllegalAccessException through reflection unless made accessible.
                method.setAccessible(true);
                return method.invoke(bridge, (Object[]) args);
            }
        }
        // Fails the test when no method matches both name and argument count.
        throw new AssertionError("no bridge method " + methodName);
    }

    private MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class,
                MainActivity.getIntent(RuntimeEnvironment.getApplication(), 2)).setup().get();
    }

    private static WebH5Activity openPage(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebH5Activity.class).putExtra(WebH5Activity.PARAM_URL, url);
        return Robolectric.buildActivity(WebH5Activity.class, intent).setup().get();
    }

    private static WebView cmsWebView(MainActivity main) {
        // Only a CMSFragment counts as the find tab; its find_web view is the CMS page.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CMSFragment) {
                return (WebView) fragment.getView().findViewById(R.id.find_web);
            }
        }
        throw new AssertionError("no find tab");
    }

    private static String article() {
        // The .jhtml url on the web endpoint is what the pages treat as an article, unlike the
        // notice.html page.
        return EnvUrlConstants.WEB_ENDPOINT + "/1001.jhtml";
    }

    /**
     * Sets the active network info, null meaning offline, and returns what was there before so the
     * caller can restore it.
     */
    private static NetworkInfo setNetwork(NetworkInfo info) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo before = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(info);
        return before;
    }

    /**
     * Walks the tree depth first, adding the text of each shown TextView, buttons included, with a
     * newline after each. The parameter is Object because getParent() returns a ViewParent, not a
     * View.
     */
    private static String shownText(Object view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && ((View) view).isShown()) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(shownText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /**
     * Depth first, it clicks the first shown TextView whose text equals the given text exactly. It
     * returns performClick's result, so a view that does not handle the click lets the search go
     * on to later views.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first shown Button in depth-first order, or null when there is none.
     */
    private static Button errorButton(Object view) {
        if (view instanceof Button && ((View) view).isShown()) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button button = errorButton(((ViewGroup) view).getChildAt(i));
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }
}
