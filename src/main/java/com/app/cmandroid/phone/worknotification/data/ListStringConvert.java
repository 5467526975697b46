/*
 * Stores a greenDAO List<String> property as a JSON text column and reads it back, using
 * JsonParser in both directions.
 */
package com.app.cmandroid.phone.worknotification.data;

import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * list string convert string
 *
 */

public class ListStringConvert implements PropertyConverter<List<String>, String> {

    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        // The anonymous TypeToken subclass keeps the generic List<String> type at runtime, so the
        // parser builds a list of strings.
        TypeToken<List<String>> token = new TypeToken<List<String>>() {
        };
        Type listType = token.getType();
        return JsonParser.parse(databaseValue, listType);
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        return JsonParser.toJson(entityProperty);
    }

}
