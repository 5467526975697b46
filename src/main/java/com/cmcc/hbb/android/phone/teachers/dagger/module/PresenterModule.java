/*
 * Supplies DBPresenter at ActivityScope, so a component with that scope keeps one instance instead
 * of one per request.
 */
package com.cmcc.hbb.android.phone.teachers.dagger.module;

import com.cmcc.hbb.android.phone.teachers.base.presenter.DBPresenter;
import com.cmcc.hbb.android.phone.teachers.dagger.annotations.ActivityScope;

import dagger.Provides;

@dagger.Module
public class PresenterModule
{
	@ActivityScope
	@Provides
	public DBPresenter provideDBPresenter()
	{
		return new DBPresenter();
	}
}
