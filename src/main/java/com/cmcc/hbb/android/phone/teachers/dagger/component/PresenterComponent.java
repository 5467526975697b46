/*
 * Child component of AppComponent, obtained through plus with a PresenterModule and scoped to
 * ActivityScope; its single entry point takes a LoginActivity.
 */
package com.cmcc.hbb.android.phone.teachers.dagger.component;

import com.cmcc.hbb.android.phone.teachers.dagger.annotations.ActivityScope;
import com.cmcc.hbb.android.phone.teachers.dagger.module.PresenterModule;
import com.cmcc.hbb.android.phone.teachers.loginandregister.activity.LoginActivity;

import dagger.Subcomponent;

/**
 * 需要用到presenter的就放到这个中
 */

@ActivityScope
@Subcomponent( modules = PresenterModule.class )
public interface PresenterComponent
{
	void inject( LoginActivity loginActivity );
}
