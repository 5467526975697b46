/*
 * Declares one Retrofit call that posts a caller-built request body to the VIP mail list path and
 * parses the reply into AddParentsPhoneBean.
 */
package com.cmcc.hbb.android.phone.teachers.main.util.netword;

import com.cmcc.hbb.android.phone.teachers.main.util.netword.bean.AddParentsPhoneBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RetrofitApiService {

    @POST("index.php/Api/vip/mailList")
    Call<AddParentsPhoneBean> getParentDataBean(@Body RequestBody requestBody);

}
