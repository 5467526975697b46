/*
 * Drives the forgot-password flow by turning each user step into a use case call and routing its
 * outcome to a view callback. Every public method builds a parameter object from its arguments,
 * wraps it in a fresh use case and executes that with the transformer supplied at construction.
 * Results come back only through the callback interface passed to that method, and the presenter
 * keeps no state per request. A null successful response and an empty result are both dropped, so
 * in those cases the view gets no callback.
 */
package com.cmcc.hbb.android.phone.teachers.loginandregister.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.teachers.loginandregister.viewinterface.ICheckPhoneView;
import com.cmcc.hbb.android.phone.teachers.loginandregister.viewinterface.ICheckPicView;
import com.cmcc.hbb.android.phone.teachers.loginandregister.viewinterface.ICheckSmsView;
import com.cmcc.hbb.android.phone.teachers.loginandregister.viewinterface.IGetSmsView;
import com.cmcc.hbb.android.phone.teachers.loginandregister.viewinterface.IModifyPwdView;
import com.telvavex.hbb.data.auth.interactors.CheckPhoneUseCase;
import com.telvavex.hbb.data.auth.interactors.CheckPicUseCase;
import com.telvavex.hbb.data.auth.interactors.CheckSmsUseCase;
import com.telvavex.hbb.data.auth.interactors.GetSmsUseCase;
import com.telvavex.hbb.data.auth.interactors.ModifyPwdUseCase;
import com.telvavex.hbb.data.auth.requestentity.CheckPhoneParam;
import com.telvavex.hbb.data.auth.requestentity.CheckPicParam;
import com.telvavex.hbb.data.auth.requestentity.CheckSmsParam;
import com.telvavex.hbb.data.auth.requestentity.FindSmsParam;
import com.telvavex.hbb.data.auth.requestentity.ModifyPwdParam;
import com.telvavex.hbb.data.auth.responseentity.CheckPicResponse;
import com.telvavex.hbb.data.auth.responseentity.CheckSmsResponse;

import rx.Observable;

public class FindPassworPresenter
{
	/**
	 * Passed unchanged to every execute call, so the caller decides through it how each request's
	 * observable is adapted, and all steps share it.
	 */
	private Observable.Transformer mTransformer;

	public FindPassworPresenter(Observable.Transformer mTransformer) {
		this.mTransformer = mTransformer;
	}

	//校验图形验证码
	public void checkPic(String phone, String verifyPictureCode, final ICheckPicView view) {
		// The picture code is sent together with the phone number it is checked against.
		CheckPicParam mCheckPicParam = new CheckPicParam(phone, verifyPictureCode);
		CheckPicUseCase mCheckPicUseCase = new CheckPicUseCase(mCheckPicParam);
		mCheckPicUseCase.execute(new FeedSubscriber<CheckPicResponse>()
		{
			@Override
			public void onFailed(Throwable e){ view.onFailInCheckVerifyP(e); }
			@Override
			public void onSuccess(CheckPicResponse response){ if (null != response) view.onSuccessCheckVerifyP(response); }
			@Override
			public void onEmpty(){}
		},mTransformer);
	}

	//校验输入的手机号是否正确
	public void checkPhone(String phone, final ICheckPhoneView view) {
		CheckPhoneParam mCheckPhoneParam = new CheckPhoneParam(phone);
		CheckPhoneUseCase mCheckPhoneUseCase = new CheckPhoneUseCase(mCheckPhoneParam);
		mCheckPhoneUseCase.execute(new FeedSubscriber<BaseResponse>()
		{
			@Override
			public void onFailed(Throwable e){ view.onFail(e); }
			@Override
			public void onSuccess(BaseResponse response){ if (null != response) view.onSuccess(response); }
			@Override
			public void onEmpty(){}
		},mTransformer);
	}

	//获取手机验证码
	public void getSms(String phone, String verifyCode, String action, final IGetSmsView view) {
		// The action string is forwarded unchanged in the request, and this presenter neither
		// checks nor chooses it.
		FindSmsParam mFindSmsParam = new FindSmsParam(phone, verifyCode, action);
		GetSmsUseCase mGetSmsUseCase = new GetSmsUseCase(mFindSmsParam);
		mGetSmsUseCase.execute(new FeedSubscriber<BaseResponse>()
		{
			@Override
			public void onFailed(Throwable e){ view.onFailInGetVerifyN(e); }
			@Override
			public void onSuccess(BaseResponse response){ if (null != response) view.onSuccessInGetVerifyN(response); }
			@Override
			public void onEmpty(){}
		},mTransformer);
	}

	//校验手机验证码
	public void checkSms(String phone, String verifyCode, final ICheckSmsView view) {
		// Sends the phone and SMS code, and the CheckSmsResponse is handed to
		// onSuccessCheckVerifyN as received.
		CheckSmsParam mCheckSmsParam = new CheckSmsParam(phone, verifyCode);
		CheckSmsUseCase mCheckSmsUseCase = new CheckSmsUseCase(mCheckSmsParam);
		mCheckSmsUseCase.execute(new FeedSubscriber<CheckSmsResponse>()
		{
			@Override
			public void onFailed(Throwable e){ view.onFailInCheckVerifyN(e); }
			@Override
			public void onSuccess(CheckSmsResponse response){ if (null != response) view.onSuccessCheckVerifyN(response); }
			@Override
			public void onEmpty(){}
		},mTransformer);
	}

	//设置新密码
	public void modifyPwd(String phone, String verifyCode, String modifyPassWord, final IModifyPwdView view) {
		// The SMS code is sent again with the new password, because this presenter stores nothing
		// from the earlier checkSms call.
		ModifyPwdParam mModifyPwdParam = new ModifyPwdParam(phone, verifyCode, modifyPassWord);
		ModifyPwdUseCase mModifyPwdUseCase = new ModifyPwdUseCase(mModifyPwdParam);
		mModifyPwdUseCase.execute(new FeedSubscriber<BaseResponse>()
		{
			// The callback names match ICheckPhoneView's, but the calls go to the separate
			// IModifyPwdView passed to this method.
			@Override
			public void onFailed(Throwable e){ view.onFail(e); }
			@Override
			public void onSuccess(BaseResponse baseResponse){ if (null != baseResponse) view.onSuccess(baseResponse); }
			@Override
			public void onEmpty(){}
		},mTransformer);
	}
}
