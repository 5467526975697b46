/*
 * Two observables fetch config through ConfigApi when subscribed, and each treats only return_code
 * "0" as success. On success the dynamic path saves the reply as JSON under a per-user preference
 * key, publishes it in GlobalConstants and resets the failure counter. readDynamicConfig restores
 * that JSON on a later start. setFailureCount writes the counter to CommonConstants and to
 * preferences together.
 */
package com.telvavex.hbb.data.config.repository;

import com.cmcc.hbb.android.phone.common_data.constant.CommonConstants;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.cmcc.hbb.android.phone.common_data.utils.SharedPreferenceUtil;
import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.TeacherDynamicConfigEntity;
import com.cmcc.hbb.android.phone.envconfigs.entity.ConfigDataEntity;
import com.telvavex.hbb.data.config.net.ConfigApi;
import com.telvavex.hbb.data.config.responseentity.ConfigDataResponse;
import com.telvavex.hbb.data.config.responseentity.DynamicConfigResponse;

import rx.Observable;
import rx.Subscriber;

/**
 * Start-up config and the teacher's dynamic config. A loaded dynamic config is kept per user in
 * the data layer's preferences and set in GlobalConstants; a failed load is counted in
 * CommonConstants.DYNAMIC_CONFIG_FAILURE_COUNT (kept across starts), a loaded one resets it.
 */
public class ConfigRepoImpl implements ConfigRepo {
    /**
     * Public so the data layer's start-up code can read the saved count back into CommonConstants.
     */
    public static final String KEY_DYNAMIC_CONFIG_FAILURE_COUNT = "dynamic_config_failure_count";
    /**
     * Prefix only; the user id is appended, e.g. user "42" is stored under "dynamic_config_42".
     */
    private static final String KEY_DYNAMIC_CONFIG = "dynamic_config_";

    private ConfigApi mApi;

    public ConfigRepoImpl() {
        mApi = RestAdapterBuilder.restAdapter().create(ConfigApi.class);
    }

    @Override
    public Observable getConfigData() {
        return Observable.create(new Observable.OnSubscribe<ConfigDataEntity>() {
            @Override
            public void call(Subscriber<? super ConfigDataEntity> subscriber) {
                try {
                    ConfigDataResponse response = OkHttpUtils.execute(mApi.getConfigData());
                    // A reply with code "0" is emitted even when its data is null.
                    if ("0".equals(response.getReturn_code())) {
                        subscriber.onNext(response.getData());
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new Exception(response.getError_msg()));
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable getDynamicConfig(final String userId) {
        return Observable.create(new Observable.OnSubscribe<TeacherDynamicConfigEntity>() {
            @Override
            public void call(Subscriber<? super TeacherDynamicConfigEntity> subscriber) {
                try {
                    DynamicConfigResponse response = OkHttpUtils.execute(mApi.getDynamicConfig(userId));
                    // Here a success code with null data counts as a failure, unlike
                    // getConfigData.
                    if ("0".equals(response.getReturn_code()) && response.getData() != null) {
                        // Saved first so a later start can restore it through readDynamicConfig;
                        // apply writes to disk asynchronously.
                        SharedPreferenceUtil.getSP().edit()
                                .putString(KEY_DYNAMIC_CONFIG + userId, JsonParser.toJson(response.getData()))
                                .apply();
                        GlobalConstants.teacherDynamicConfigEntity = response.getData();
                        // Reset before emitting, so subscribers already see a zero count.
                        setFailureCount(0);
                        subscriber.onNext(response.getData());
                        subscriber.onCompleted();
                    } else {
                        // Counts up from the in-memory value, e.g. 2 becomes 3, and the new value
                        // is persisted too.
                        setFailureCount(CommonConstants.DYNAMIC_CONFIG_FAILURE_COUNT + 1);
                        subscriber.onError(new Exception(response.getError_msg()));
                    }
                } catch (Exception e) {
                    // Request and parse failures add to the count the same way an error code does.
                    setFailureCount(CommonConstants.DYNAMIC_CONFIG_FAILURE_COUNT + 1);
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /**
     * The user's dynamic config as last loaded, or null.
     */
    public static TeacherDynamicConfigEntity readDynamicConfig(String userId) {
        // When nothing is saved for this user, null is returned without parsing.
        String json = SharedPreferenceUtil.getSP().getString(KEY_DYNAMIC_CONFIG + userId, null);
        if (json == null) {
            return null;
        }
        try {
            return JsonParser.parse(json, TeacherDynamicConfigEntity.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Keeps the static field and the preference equal; later increments start from the in-memory
     * value.
     */
    private static void setFailureCount(int count) {
        CommonConstants.DYNAMIC_CONFIG_FAILURE_COUNT = count;
        SharedPreferenceUtil.getInstance().putInteger(KEY_DYNAMIC_CONFIG_FAILURE_COUNT, count);
    }
}
