/*
 * Reads and writes the data layer's preferences: int values by key, the registered phone number,
 * and an exercise draft made of text plus a course stored as JSON. Every call reopens the file
 * through getSP on GlobalConstants.context, so that context must be set before first use. Writes
 * use apply, which updates the in-memory values at once and saves to disk in the background.
 */
package com.cmcc.hbb.android.phone.common_data.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;

/**
 * The data layer's own preferences file, opened on GlobalConstants.context.
 */
public class SharedPreferenceUtil {
    private static final String SP_NAME = "common_data_sp";
    private static final String KEY_PHONE_NUMBER = "phone_number";
    private static final String KEY_EXERCISE_CONTENT = "exercise_content";
    private static final String KEY_EXERCISE_COURSE = "exercise_course";
    /**
     * The instance holds no state of its own; every method goes through the static getSP.
     */
    private static SharedPreferenceUtil sInstance;

    public static synchronized SharedPreferenceUtil getInstance() {
        if (sInstance == null) {
            sInstance = new SharedPreferenceUtil();
        }
        return sInstance;
    }

    /**
     * Static so callers can also reach keys this class doesn't wrap.
     */
    public static SharedPreferences getSP() {
        return GlobalConstants.context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void putInteger(String key, int value) {
        getSP().edit().putInt(key, value).apply();
    }

    public int getInteger(String key, int defValue) {
        return getSP().getInt(key, defValue);
    }

    public void remove(String key) {
        getSP().edit().remove(key).apply();
    }

    /** The phone number last registered on this device. */
    public void setPhoneNumber(String phoneNumber) {
        getSP().edit().putString(KEY_PHONE_NUMBER, phoneNumber).apply();
    }

    /** Draft text of the exercise being written. */
    public String getExerciseContent() {
        return getSP().getString(KEY_EXERCISE_CONTENT, null);
    }

    public void setExerciseContent(String content) {
        getSP().edit().putString(KEY_EXERCISE_CONTENT, content).apply();
    }

    /**
     * Removing the text and the course are separate calls, so clearing a whole draft takes both.
     */
    public void removeExerciseContent() {
        remove(KEY_EXERCISE_CONTENT);
    }

    /** Course attached to the exercise draft, or null. */
    public CollectionEntity getExerciseCourse() {
        String json = getSP().getString(KEY_EXERCISE_COURSE, null);
        // A missing key gives null without parsing; the stored JSON is read back into a
        // CollectionEntity with Gson.
        return json == null ? null : JsonParser.parse(json, CollectionEntity.class);
    }

    public void setExerciseCourse(CollectionEntity course) {
        // A null course is stored as the JSON text null, which parses back to null.
        getSP().edit().putString(KEY_EXERCISE_COURSE, JsonParser.toJson(course)).apply();
    }

    public void removeExerciseCourse() {
        remove(KEY_EXERCISE_COURSE);
    }
}
