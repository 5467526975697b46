/*
 * Runs the three server calls of teacher registration: requesting an SMS code, confirming the
 * phone with that code, and setting the password. Each method builds a parameter object, executes
 * a new use case with the transformer given at construction, and reports to the view interface
 * passed in. An empty result becomes an onFailure call with a fixed message asking the user to
 * retry, so the view hears back in that case too.
 */
package com.cmcc.hbb.android.phone.teachers.loginandregister.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.teachers.loginandregister.viewinterface.IRegisterGetSmsView;
import com.cmcc.hbb.android.phone.teachers.loginandregister.viewinterface.IRegisterPwdView;
import com.cmcc.hbb.android.phone.teachers.loginandregister.viewinterface.IRegisterView;
import com.telvavex.hbb.data.auth.interactors.RegisterGetSmsUseCase;
import com.telvavex.hbb.data.auth.interactors.RegisterPwdUseCase;
import com.telvavex.hbb.data.auth.interactors.RegisterUseCase;
import com.telvavex.hbb.data.auth.requestentity.RegisterGetSmsParam;
import com.telvavex.hbb.data.auth.requestentity.RegisterParam;
import com.telvavex.hbb.data.auth.requestentity.RegisterPwdParam;
import com.telvavex.hbb.data.auth.responseentity.RegisterResponse;

import rx.Observable;

public class RegisterPresenter
{
	/**
	 * Set once in the constructor and shared by all three requests.
	 */
	private Observable.Transformer mTransformer;
	public RegisterPresenter(Observable.Transformer transformer) {
		this.mTransformer = transformer;
	}

	//获取验证码
	public void getSms(String phone, String verifyPictureCode, String action, final IRegisterGetSmsView iRegisterGetSmsView) {
		// The picture code and action are sent with the phone unchanged, and the presenter does no
		// validation of its own.
		RegisterGetSmsParam mRegisterGetSmsParam = new RegisterGetSmsParam(phone, verifyPictureCode, action);
		RegisterGetSmsUseCase mRegisterGetSmsUseCase = new RegisterGetSmsUseCase(mRegisterGetSmsParam);
		mRegisterGetSmsUseCase.execute(new FeedSubscriber<BaseResponse>()
		{
			@Override
			public void onFailed(Throwable e){ iRegisterGetSmsView.onFailure(e); }
			// The response is forwarded without a null check, so the view receives whatever the
			// use case emits.
			@Override
			public void onSuccess(BaseResponse baseResponse){ iRegisterGetSmsView.onSuccess(baseResponse); }
			@Override
			public void onEmpty(){ iRegisterGetSmsView.onFailure(new Exception("操作失败，请重试！")); }
		},mTransformer);
	}

	//注册步骤一
	public void register(String phone, String verifyNoteCode, final IRegisterView iRegisterView) {
		// Step one submits the phone and the SMS code, and the whole RegisterResponse goes to the
		// view.
		RegisterParam mRegisterParam = new RegisterParam(phone, verifyNoteCode);
		RegisterUseCase mRegisterUseCase = new RegisterUseCase(mRegisterParam);
		mRegisterUseCase.execute(new FeedSubscriber<RegisterResponse>()
		{
			@Override
			public void onFailed(Throwable e){ iRegisterView.onFailure(e); }
			@Override
			public void onSuccess(RegisterResponse registerResponse){ iRegisterView.onSuccess(registerResponse); }
			@Override
			public void onEmpty(){ iRegisterView.onFailure(new Exception("操作失败，请重试！")); }
		},mTransformer);
	}

	//注册步骤二
	public void setPwd(String phone, String verifyNoteCode, String importPassWord, final IRegisterPwdView iRegisterPwdView) {
		// Step two sends the phone and SMS code again along with the chosen password, because
		// nothing from step one is kept in this presenter.
		RegisterPwdParam mRegisterPwdParam = new RegisterPwdParam(phone, verifyNoteCode, importPassWord);
		RegisterPwdUseCase mRegisterPwdUseCase = new RegisterPwdUseCase(mRegisterPwdParam);
		mRegisterPwdUseCase.execute(new FeedSubscriber<BaseResponse>()
		{
			@Override
			public void onFailed(Throwable e){ iRegisterPwdView.onFailure(e); }
			@Override
			public void onSuccess(BaseResponse baseResponse){ iRegisterPwdView.onSuccess(baseResponse); }
			// Empty results carry the same fixed message as in the other two steps.
			@Override
			public void onEmpty(){ iRegisterPwdView.onFailure(new Exception("操作失败，请重试！")); }
		},mTransformer);
	}
}
