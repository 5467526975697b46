/*
 * Lazily builds one shared map from integer label types to display names, read once from a
 * string-array resource, and looks names up in it. The constructor must run before
 * initLabelTypeData, because the loader reads the static context the constructor sets. The map is
 * filled before the instance is published.
 */
package com.cmcc.hbb.android.phone.teachers.base.utils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.cmcc.hbb.android.phone.teachers.R;

public class LabelTypeUtils {
    private static volatile LabelTypeUtils instance;
    private static SparseArray<String> sLabelTypes = new SparseArray<>();
    private static Context mContext;

    private LabelTypeUtils(Context context) {
        mContext = context.getApplicationContext();
    }

    public static LabelTypeUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (LabelTypeUtils.class){
                if (instance == null){
                    LabelTypeUtils created = new LabelTypeUtils(context);
                    // If the loader throws, instance stays null and the next getInstance call
                    // tries again.
                    initLabelTypeData();
                    instance = created;
                }
            }
        }

        return instance;
    }

    /**
     * 初始化label 中的标签与标签名的对应关系
     * 从strings/msg_center_principal_check_label_type_arr 表中获取
     */
    private static void initLabelTypeData() {
        String[] labelTypeArr = mContext.getResources().getStringArray(R.array.msg_center_principal_check_label_type_arr);
        for (String labelText : labelTypeArr) {
            //在string.xml 中定义是以下划线进行分割
            String[] arr = labelText.split("_");
            // Each entry is split on underscore, so "3_Name" gives key 3 and text "Name". Text
            // after a second underscore is dropped. An entry without an underscore throws
            // ArrayIndexOutOfBoundsException, a non-numeric prefix throws NumberFormatException,
            // and a repeated key keeps the later text.
            int labelType = Integer.parseInt(arr[0]);
            String labelText1 = arr[1];
            sLabelTypes.put(labelType, labelText1);
        }
    }

    /**
     * 获取label 中标签对应的标签名
     * @param labelType :标签
     * @return 对应的标签名
     */
    @Nullable
    public String getLabelTextByType(int labelType) {
        // Returns null for a type absent from the resource.
        return sLabelTypes.get(labelType);
    }
}
