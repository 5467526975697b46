/*
 * Handles teacher sign-in and the loading of configuration data, reporting each outcome to a view.
 * The login view is fixed at construction, while the config view is passed with each call, and
 * both requests run through the shared transformer. Login failures and empty results are both
 * reduced to a message string for loginFail.
 */
package com.cmcc.hbb.android.phone.teachers.loginandregister.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthTeacherEntity;
import com.cmcc.hbb.android.phone.envconfigs.entity.ConfigDataEntity;
import com.cmcc.hbb.android.phone.teachers.loginandregister.viewinterface.IConfigView;
import com.cmcc.hbb.android.phone.teachers.loginandregister.viewinterface.ILoginView;
import com.telvavex.hbb.data.auth.repository.impl.AuthRepoImpl;
import com.telvavex.hbb.data.config.interactors.ConfigUseCase;
import com.telvavex.hbb.domain.auth.interactors.TeacherLoginUseCase;

import rx.Observable;

public class LoginPresenter
{
	private ILoginView iLoginView;
	private Observable.Transformer mTransformer;

	public LoginPresenter(ILoginView iLoginView, Observable.Transformer mTransformer) {
		this.iLoginView = iLoginView;
		this.mTransformer = mTransformer;
	}

	public void teachersLogin(String userName, String password) {

		// A new repository is created for every login attempt and handed to the use case along
		// with the credentials.
		AuthRepoImpl authRepo = new AuthRepoImpl ();

		TeacherLoginUseCase teacherLoginUseCase = new TeacherLoginUseCase(authRepo,userName,password);
		teacherLoginUseCase.execute(new FeedSubscriber<AuthTeacherEntity>() {

			@Override
			public void onFailed(Throwable e) {
				iLoginView.loginFail(e.getMessage());
			}

			@Override
			public void onEmpty() {
				// The base handling runs first, and then the empty result is reported as a failure
				// using EmptyException's message.
				super.onEmpty();
				iLoginView.loginFail(new EmptyException().getMessage());
			}

			@Override
			public void onSuccess(AuthTeacherEntity entity) {
				// The returned entity is not passed on, so the view learns only that login
				// succeeded.
				iLoginView.loginSuccess();
			}

			// The empty body replaces whatever the base subscriber does on completion.
			@Override
			public void onCompleted() {

			}
		},mTransformer);


	}


	//获取配置数据
	public void getConfigData(final IConfigView iConfigView) {
		ConfigUseCase getConfigData=new ConfigUseCase();
		getConfigData.execute(new FeedSubscriber<ConfigDataEntity>() {
			@Override
			public void onFailed(Throwable e) {
				iConfigView.onGetConfigFailed();
			}

			@Override
			public void onEmpty() {

				// An empty config result is reported exactly like a failed request.
				iConfigView.onGetConfigFailed();

			}

			@Override
			public void onSuccess(ConfigDataEntity entity) {
				iConfigView.onGetConfigSuccess(entity);
			}
		},mTransformer);
	}
}
