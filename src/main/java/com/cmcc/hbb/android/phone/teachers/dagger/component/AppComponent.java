/*
 * Root injection graph at singleton scope, declared over AppModule; each plus method returns a
 * child component built around the module passed in, one for presenters and one for repositories.
 */
package com.cmcc.hbb.android.phone.teachers.dagger.component;

import com.cmcc.hbb.android.phone.teachers.dagger.module.AppModule;
import com.cmcc.hbb.android.phone.teachers.dagger.module.PresenterModule;
import com.cmcc.hbb.android.phone.teachers.dagger.module.RepositoryModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component( modules = AppModule.class )
public interface AppComponent
{
	PresenterComponent plus( PresenterModule presenterModule );
	
	RepositoryComponent plus( RepositoryModule repositoryModule );
}
