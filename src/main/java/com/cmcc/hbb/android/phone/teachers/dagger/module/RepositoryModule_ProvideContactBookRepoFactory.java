/*
 * Wraps RepositoryModule.provideContactBookRepo as a Factory; RepositoryComponentImpl caches it
 * and uses it for CheckinStudentPresenter injection.
 */
package com.cmcc.hbb.android.phone.teachers.dagger.module;

import com.telvavex.hbb.domain.contactbook.ContactBookRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings( "ALL" )
public final class RepositoryModule_ProvideContactBookRepoFactory implements Factory< ContactBookRepo > {
	private final RepositoryModule module;
	
	public RepositoryModule_ProvideContactBookRepoFactory( RepositoryModule module )
	{
		this.module = module;
	}
	
	@Override
	public ContactBookRepo get()
	{
		// Every get reaches the module for a new instance; a null return throws
		// NullPointerException instead of being passed on.
		return Preconditions.checkNotNull( module.provideContactBookRepo(), "Cannot return null from a non-@Nullable @Provides method" );
	}
	
	public static Factory< ContactBookRepo > create( RepositoryModule module )
	{
		return new RepositoryModule_ProvideContactBookRepoFactory( module );
	}
}
