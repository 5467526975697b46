/*
 * The work runs synchronously inside Observable.create, so BaseUseCase's io scheduler does the
 * network and preference reads. Each successful network load overwrites the saved list for that
 * school under its own preference key, and the local modes read that key back. Failures raised
 * inside the loading block go through ErrorParse, so HTTP errors reach the subscriber as
 * LoginException, TipException or CommonException, while an empty result is sent as
 * EmptyException.
 */
package com.cmcc.hbb.android.phone.common_data.interactors;

import com.cmcc.hbb.android.phone.common_data.CommonDataDBInit;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;
import rx.Subscriber;

/**
 * Loads the teachers of the user's school. dataType picks the source: DATA_TYPE_LOCAL reads the
 * list saved by the last network load, DATA_TYPE_NET asks the backend, DATA_TYPE_NET_LOCAL asks the
 * backend and falls back to the saved list when the request fails. An empty list ends in
 * EmptyException.
 */
public class GetTeachersInfoUseCase extends BaseUseCase {
    /**
     * Any value other than DATA_TYPE_LOCAL takes the network path, and only DATA_TYPE_NET_LOCAL
     * falls back to the saved list.
     */
    public static final int DATA_TYPE_LOCAL = 1;
    public static final int DATA_TYPE_NET = 2;
    public static final int DATA_TYPE_NET_LOCAL = 4;

    /**
     * The school id is appended to this prefix, e.g. school_teachers_12 for school 12.
     */
    private static final String SP_KEY_TEACHERS = "school_teachers_";

    private final int mDataType;

    public GetTeachersInfoUseCase(int dataType) {
        this.mDataType = dataType;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<List<TeacherEntity>>() {
            @Override
            public void call(Subscriber<? super List<TeacherEntity>> subscriber) {
                // Read when the observable is subscribed, not when the use case is built.
                String schoolId = GlobalConstants.schoolId;
                List<TeacherEntity> teachers;
                try {
                    if (mDataType == DATA_TYPE_LOCAL) {
                        teachers = readLocal(schoolId);
                    } else {
                        try {
                            teachers = readNet(schoolId);
                        } catch (Exception e) {
                            // readLocal runs twice here, once to check that a saved list exists
                            // and once to use it; with no saved list the network error is
                            // rethrown.
                            if (mDataType != DATA_TYPE_NET_LOCAL || readLocal(schoolId) == null) {
                                throw e;
                            }
                            teachers = readLocal(schoolId);
                        }
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                    return;
                }
                // A saved or fetched list with no teachers is treated like a missing one.
                if (teachers == null || teachers.isEmpty()) {
                    subscriber.onError(new EmptyException());
                    return;
                }
                subscriber.onNext(teachers);
                subscriber.onCompleted();
            }
        });
    }

    private static List<TeacherEntity> readNet(String schoolId) throws Exception {
        TeachersResponse response = OkHttpUtils.execute(RestAdapterBuilder.restAdapter()
                .create(TeachersApi.class).getTeachers(schoolId));
        // Any return_code other than "0", null included, fails with the server's error_msg, and
        // ErrorParse passes this plain Exception on unchanged.
        if (!"0".equals(response.getReturn_code())) {
            throw new Exception(response.getError_msg());
        }
        List<TeacherEntity> data = response.getData();
        // The saved list is replaced only after a response with return_code "0"; apply writes it
        // without blocking this thread.
        CommonDataDBInit.getStore().edit()
                .putString(SP_KEY_TEACHERS + schoolId, JsonParser.toJson(data)).apply();
        return data;
    }

    private static List<TeacherEntity> readLocal(String schoolId) {
        // A school never loaded from the network has no key, which gives null.
        String json = CommonDataDBInit.getStore().getString(SP_KEY_TEACHERS + schoolId, null);
        if (json == null) {
            return null;
        }
        return JsonParser.parse(json, new TypeToken<List<TeacherEntity>>() {
        }.getType());
    }

    interface TeachersApi {
        /**
         * The leading slash resolves against the host of the base URL, dropping any path that
         * API_ENDPOINT carries.
         */
        @GET("/sb/school/teachers")
        Call<TeachersResponse> getTeachers(@Query("school_id") String schoolId) throws Exception;
    }

    static class TeachersResponse extends BaseResponse {
        private List<TeacherEntity> data;

        public List<TeacherEntity> getData() {
            return data;
        }
    }
}
