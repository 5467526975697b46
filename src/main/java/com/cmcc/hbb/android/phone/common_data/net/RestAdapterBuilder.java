/*
 * Each adapter is cached in a static field and rebuilt under the class lock when its endpoint
 * string changes, so an environment switch at runtime takes effect on the next call. Both clients
 * share 30-second connect, read and write timeouts. Only the backend client gets the session
 * interceptor, which reads GlobalConstants on every request rather than at build time, so
 * file-server calls carry no session parameters.
 */
package com.cmcc.hbb.android.phone.common_data.net;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instances of the data layer: one for the backend API and one for the file
 * server, both with Gson and the RxJava call adapter, on the endpoints of EnvUrlConstants.
 * Requests to the backend carry the session (access_token, current_user_id, client_role) as query
 * parameters once a user is logged in.
 */
public class RestAdapterBuilder {
    private static final int TIMEOUT_SECONDS = 30;

    private static Retrofit sRestAdapter;
    private static Retrofit sFileRestAdapter;

    /**
     * The backend adapter; it is built again when EnvUrlConstants.API_ENDPOINT has changed.
     */
    public static synchronized Retrofit restAdapter() {
        String baseUrl = EnvUrlConstants.API_ENDPOINT + "/";
        // The endpoint is compared with a trailing slash added, the form in which Retrofit keeps
        // the base URL; an endpoint ending in /api is compared as ending in /api/.
        if (sRestAdapter == null || !sRestAdapter.baseUrl().toString().equals(baseUrl)) {
            OkHttpClient client = newClientBuilder()
                    .addInterceptor(new SessionInterceptor())
                    .build();
            sRestAdapter = build(baseUrl, client);
        }
        return sRestAdapter;
    }

    public static synchronized Retrofit fileRestAdapter() {
        // No slash is added here, so FILE_UPLOAD_ENDPOINT must already end in one for Retrofit to
        // accept it and for the cache comparison to match.
        String baseUrl = EnvUrlConstants.FILE_UPLOAD_ENDPOINT;
        if (sFileRestAdapter == null || !sFileRestAdapter.baseUrl().toString().equals(baseUrl)) {
            sFileRestAdapter = build(baseUrl, newClientBuilder().build());
        }
        return sFileRestAdapter;
    }

    private static OkHttpClient.Builder newClientBuilder() {
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
    }

    private static Retrofit build(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    static class SessionInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Before login nothing is added, so the login request goes out as built.
            if (GlobalConstants.access_token == null) {
                return chain.proceed(request);
            }
            HttpUrl.Builder url = request.url().newBuilder();
            // Each parameter is checked against the original URL, so a value the call set itself
            // is kept and a null session value is skipped; a request already carrying client_role
            // gains only access_token and current_user_id.
            addIfAbsent(request.url(), url, "access_token", GlobalConstants.access_token);
            addIfAbsent(request.url(), url, "current_user_id", GlobalConstants.current_user_id);
            addIfAbsent(request.url(), url, "client_role", GlobalConstants.client_role);
            return chain.proceed(request.newBuilder().url(url.build()).build());
        }

        private static void addIfAbsent(HttpUrl original, HttpUrl.Builder url, String name, String value) {
            if (value != null && original.queryParameter(name) == null) {
                url.addQueryParameter(name, value);
            }
        }
    }
}
