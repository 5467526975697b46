package com.cmcc.hbb.android.phone.teachers;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.auth.responseentity.AuthTeacherResponse;
import com.telvavex.hbb.data.common.AuthHelper;

import org.junit.rules.ExternalResource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The backend in a test: a local HTTP server that the app reaches through its own setting
 * (system property hbb.server.url), answering each "METHOD /path" with the JSON the test gave (several
 * in turn, the last one again after them) and 404 otherwise, and keeping every request it got.
 */
public class TestBackend extends ExternalResource {
    public static final String TEACHER_LOGIN = "{\"return_code\":\"0\",\"access_token\":\"token-1\",\"school_id\":\"s1\","
            + "\"data\":{\"user_id\":\"u1\",\"user_display_name\":\"王老师\",\"phone\":\"13800000000\",\"school_name\":\"阳光幼儿园\","
            + "\"classes\":[{\"class_id\":\"c1\",\"class_name\":\"大一班\",\"actived\":true}]}}";

    private final MockWebServer server = new MockWebServer();
    private final Map<String, List<String>> replies = new ConcurrentHashMap<>();
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private final Map<String, Long> delays = new ConcurrentHashMap<>();

    @Override
    protected void before() throws Throwable {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                requests.add(request);
                String key = request.getMethod() + " " + request.getPath().split("\\?")[0];
                Long delay = delays.get(key);
                if (delay != null) {
                    Thread.sleep(delay);
                }
                List<String> bodies = replies.get(key);
                if (bodies == null) {
                    return new MockResponse().setResponseCode(404);
                }
                synchronized (bodies) {
                    return new MockResponse().setBody(bodies.size() > 1 ? bodies.remove(0) : bodies.get(0));
                }
            }
        });
        server.start();
        System.setProperty(EnvUrlConstants.SERVER_URL_PROPERTY, server.url("/").toString());
        EnvUrlConstants.reload();
    }

    @Override
    protected void after() {
        try {
            server.shutdown();
        } catch (Exception ignored) {
        }
        System.clearProperty(EnvUrlConstants.SERVER_URL_PROPERTY);
        EnvUrlConstants.reload();
    }

    /** Answers "METHOD /path" (no query) with these JSON bodies in turn, the last one from then on. */
    public TestBackend reply(String methodAndPath, String... bodies) {
        replies.put(methodAndPath, new ArrayList<>(Arrays.asList(bodies)));
        return this;
    }

    /** Holds each answer to "METHOD /path" back this long, as a slow network does. */
    public TestBackend delay(String methodAndPath, long millis) {
        delays.put(methodAndPath, millis);
        return this;
    }

    /** Every request to "METHOD /path" so far, in the order they came. */
    public List<RecordedRequest> requests(String methodAndPath) {
        List<RecordedRequest> found = new ArrayList<>();
        for (RecordedRequest request : requests) {
            if (methodAndPath.equals(request.getMethod() + " " + request.getPath().split("\\?")[0])) {
                found.add(request);
            }
        }
        return found;
    }

    /** The first request to "METHOD /path" so far, or null. */
    public RecordedRequest request(String methodAndPath) {
        List<RecordedRequest> found = requests(methodAndPath);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Logs the teacher of TEACHER_LOGIN in as a finished login keeps it, and opens the user's data
     * afresh (the test's own databases, not those an earlier test left open).
     */
    public void login() {
        DataDbInit.mInitedCurrentUserId = "";
        AuthHelper.getInstance().saveLogin("13800000000", JsonParser.parse(TEACHER_LOGIN, AuthTeacherResponse.class));
        TeacherApplication.isLogin = true;
        GlobalConstants.context = org.robolectric.RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper (where results are delivered) until the condition holds, for at most 10 s. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            if (condition.call()) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        throw new AssertionError("condition not met in 10 s");
    }
}
