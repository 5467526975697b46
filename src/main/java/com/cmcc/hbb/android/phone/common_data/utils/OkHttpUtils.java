package com.cmcc.hbb.android.phone.common_data.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.NoNetConnectionException;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Runs a Retrofit call synchronously on the calling thread.
 */
public class OkHttpUtils {

    /**
     * @return the parsed body of a 2xx reply
     * @throws NoNetConnectionException when the device has no connection
     * @throws HttpException for any other status; ErrorParse reads its error body
     */
    public static <T> T execute(Call<T> call) throws Exception {
        if (!isNetworkConnected()) {
            throw new NoNetConnectionException();
        }
        Response<T> response = call.execute();
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }
        return response.body();
    }

    private static boolean isNetworkConnected() {
        Context context = GlobalConstants.context;
        if (context == null) {
            return true;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return true;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
