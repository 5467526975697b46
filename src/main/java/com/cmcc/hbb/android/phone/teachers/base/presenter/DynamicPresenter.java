package com.cmcc.hbb.android.phone.teachers.base.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.DynamicConfigFeatureEntity;
import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.hbbcommonlibrary.utils.DialogUtils;
import com.hx.hbb.phone.widget.MaterialDialog;

/**
 * Static helpers that apply server-driven feature settings to clicks and views.
 */
public class DynamicPresenter {
    public static final String TAG = "DynamicPresenter";
    /**
     * 功能控制，控制点击后触发的功能，返回true时，表示命中相关的entity,返回false时，表示未命中，未命中时需要处理自身的敏感功能逻辑
     *
     * @param entity
     * @param context
     * @return
     */
    public static boolean functionControll(DynamicConfigFeatureEntity.StrategyEntity entity, Context context) {
        // Null means no rule applies, and the caller runs its own logic. Any non-null entity
        // returns true, even for plans other than 0 and 2 or for an empty prompt, where nothing is
        // shown.
        if (entity == null) {
            return false;
        }
        switch (entity.getPlan()) {
            case 0:
                if (!TextUtils.isEmpty(entity.getPrompt())) {
                    DialogUtils.showMessageDialog(context, entity.getPrompt());
                }
                break;
            // Plan 2 shows a dialog whose OK button can open the redirect page.
            case 2:
                if (!TextUtils.isEmpty(entity.getPrompt())) {
                    showMessageRedirectDialog(entity, context);
                }
            default:
                break;
        }
        return true;
    }

    /**
     * 动态配置提示是扩展dialog，展示跳转，如果是由于网络原因，则不进行跳转
     *
     * @param entity
     * @param context
     */
    private static void showMessageRedirectDialog(final DynamicConfigFeatureEntity.StrategyEntity entity, final Context context) {
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.setMessage(entity.getPrompt());
        // Touching outside does not close the dialog, so one of the two buttons must be used.
        dialog.setCanceledOnTouchOutside(false);

        dialog.setPositiveButton(R.string.ok, new DynamicPresenter$1(context, entity, dialog));

        dialog.setNegativeButton(R.string.cancel, new DynamicPresenter$2(dialog));

        dialog.show();
    }

    /**
     * UI的控制
     *
     * @param entity
     * @param view
     * @return
     */
    public static boolean viewControll(DynamicConfigFeatureEntity entity, View view) {

        if (entity == null) {
            return false;
        }

        // Only the exact string "0" hides the view; null or any other value leaves it as it is.
        // True is returned even when the view is null.
        if ("0".equals(entity.getViewable())) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            return true;
        }
        return false;
    }

    /**
     * 获取dynamicConfig mine是否有值
     *
     * @return
     */
    public static boolean funControllMineNotNull() {
        return GlobalConstants.teacherDynamicConfigEntity != null && GlobalConstants.teacherDynamicConfigEntity.getMine() != null;
    }

    /**
     * 动态获取跳转地址，
     *
     * @param entity
     * @return
     */
    public static String getRedirect_to(DynamicConfigFeatureEntity entity) {
        // Never returns null: a missing entity or redirect gives an empty string.
        if (entity == null) {
            return "";
        }
        return getRedirect_to(entity.getStrategy());
    }

    public static String getRedirect_to(DynamicConfigFeatureEntity.StrategyEntity entity) {
        if (entity == null) {
            return "";
        }
        if(TextUtils.isEmpty(entity.getRedirect_to())){
            return "";
        }
        return entity.getRedirect_to();
    }

}
