package com.cmcc.hbb.android.phone.common_data.exception;

import com.cmcc.hbb.android.phone.common_data.events.LoginConflictEvent;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;

import org.greenrobot.eventbus.EventBus;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Turns a failure of a repository call into the exception the views understand and hands it to the
 * subscriber. An HTTP error whose body is a BaseResponse becomes a LoginException (status 401, and
 * a LoginConflictEvent is posted), a TipException (the server sent a message) or a CommonException.
 * Anything else is passed on as it is.
 */
public class ErrorParse {
    private static final String TAG = "ErrorParse";

    public static void parse(Subscriber subscriber, Throwable e) {
        subscriber.onError(parse(e));
    }

    private static Throwable parse(Throwable e) {
        if (!(e instanceof HttpException)) {
            return e;
        }
        HttpException httpException = (HttpException) e;
        int code = httpException.code();
        String message = httpException.message();
        try {
            ResponseBody body = httpException.response().errorBody();
            if (body != null) {
                BaseResponse response = JsonParser.parse(body.string(), BaseResponse.class);
                if (response != null) {
                    if (response.getReturn_code() != null) {
                        code = Integer.parseInt(response.getReturn_code());
                    }
                    if (response.getError_msg() != null) {
                        message = response.getError_msg();
                    }
                }
            }
        } catch (Exception ex) {
            KLog.d(TAG, "error body not readable: " + ex);
        }
        if (httpException.code() == 401) {
            EventBus.getDefault().post(new LoginConflictEvent(code, message));
            return new LoginException(code, message);
        }
        if (message != null && !message.equals(httpException.message())) {
            return new TipException(code, message);
        }
        return new CommonException(code, message);
    }
}
