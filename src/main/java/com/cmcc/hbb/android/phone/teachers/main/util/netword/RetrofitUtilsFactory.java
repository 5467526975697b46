package com.cmcc.hbb.android.phone.teachers.main.util.netword;

import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the calls of RetrofitApiService: plain Call results, converted by Gson, on the
 * backend endpoint.
 */
public class RetrofitUtilsFactory {
    private static Retrofit sRetrofit;

    public static synchronized Retrofit getRetrofit() {
        String baseUrl = EnvUrlConstants.API_ENDPOINT + "/";
        if (sRetrofit == null || !sRetrofit.baseUrl().toString().equals(baseUrl)) {
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return sRetrofit;
    }
}
