/*
 * Wires the registration screen's views into the fields of a RegisterActivity and later releases
 * them. The constructor resolves every field from the source view tree by id and expected class.
 * unbind nulls those same fields and drops the target. The two must run in that order, and unbind
 * may run only once.
 */
package com.cmcc.hbb.android.phone.teachers.loginandregister.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder
{
	/**
	 * Set only between construction and unbind, and null afterwards; unbind relies on that null to
	 * detect a second call.
	 */
	protected T target;

	@UiThread
	public RegisterActivity_ViewBinding(T target, View source)
	{
		this.target = target;

		// Each lookup is required, so a missing id or a view of another class makes the
		// constructor fail instead of leaving a field null. The activity fields must be reachable
		// from this package, because the binder assigns them directly.
		target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
		target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
		target.etPicture = Utils.findRequiredViewAsType(source, R.id.et_picture, "field 'etPicture'", EditText.class);
		target.ivVerifyPicture = Utils.findRequiredViewAsType(source, R.id.iv_verify_picture, "field 'ivVerifyPicture'", SimpleDraweeView.class);
		target.tvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", TextView.class);
		target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'tvVerify'", TextView.class);
		target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
		target.cbAgreeProtocol = Utils.findRequiredViewAsType(source, R.id.cb_agreeProtocol, "field 'cbAgreeProtocol'", CheckBox.class);
		target.tvAgreeProtocol = Utils.findRequiredViewAsType(source, R.id.tv_agreeProtocol, "field 'tvAgreeProtocol'", TextView.class);
		target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
		target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind()
	{
		T target = this.target;
		// Guards against a second unbind, because the first one sets target to null below.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.titleBar = null;
		target.etPhone = null;
		target.etPicture = null;
		target.ivVerifyPicture = null;
		target.tvGet = null;
		target.tvVerify = null;
		target.etNote = null;
		target.cbAgreeProtocol = null;
		target.tvAgreeProtocol = null;
		target.tvOk = null;
		target.tvLogin = null;

		// Dropping the activity reference lets the activity be collected after unbinding, and it
		// arms the guard above.
		this.target = null;
	}
}
