/*
 * Full-screen activity showing the logout dialog layout. Its button, wired by the binding class,
 * opens LoginActivity in a fresh task, and a single back press does nothing, so leaving goes
 * through that button.
 */
package com.cmcc.hbb.android.phone.teachers.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import butterknife.OnClick;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.TeacherApplication;
import com.cmcc.hbb.android.phone.teachers.loginandregister.activity.LoginActivity;

/**
 * 退出教师登录弹框的界面,继承base
 *
 */

public class LogoutDialogActivity extends BaseTeacherActivity {

    public static final String TAG = LogoutDialogActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initBeforeContentView() {
        super.initBeforeContentView();
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @OnClick(R.id.btn_p)
    public void onLogout(View view) {
        Intent intent = new Intent(TeacherApplication.getInstance(), LoginActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK takes effect only together with NEW_TASK; together they finish
        // every activity in the task, so back cannot return to earlier screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is swallowed; repeats from a held key (repeat count above 0)
        // go to the default handler.
        if(keyCode==KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
            return true;
        }else{
            return super.onKeyDown(keyCode,event);
        }
    }

    @Override
    protected int onLayoutInflater() {
        // Layout resource id handed to the base activity.
        return R.layout.activity_dialog_logout;
    }

}
