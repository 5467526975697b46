/*
 * Binds PublishActivity's title bar, image grid, text box, switch and SMS alert row from a root
 * view with Butter Knife, and clears them on unbind.
 */
package com.cmcc.hbb.android.phone.teachers.publish.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.widget.switchbutton.SwitchButton;

public class PublishActivity_ViewBinding<T extends PublishActivity> implements Unbinder {
    protected T target;

    @UiThread
    public PublishActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view does not have the
        // expected type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
        target.gv_images = Utils.findRequiredViewAsType(source, R.id.gv_images, "field 'gv_images'", GridView.class);
        target.et_publish = Utils.findRequiredViewAsType(source, R.id.et_publish, "field 'et_publish'", EditText.class);
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
        // smsAlertll uses findRequiredView with no type check, so it is bound as a plain View.
        target.smsAlertll = Utils.findRequiredView(source, R.id.sms_alert_ll, "field 'smsAlertll'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, since target is nulled at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every bound field is cleared, so the activity no longer refers to its views.
        target.titleBar = null;
        target.gv_images = null;
        target.et_publish = null;
        target.switchButton = null;
        target.smsAlertll = null;

        this.target = null;
    }
}
