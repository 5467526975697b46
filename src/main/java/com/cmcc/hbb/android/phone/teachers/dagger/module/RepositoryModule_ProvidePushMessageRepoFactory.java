/*
 * Wraps RepositoryModule.providePushMessageRepo as a Factory; RepositoryComponentImpl caches it
 * and uses it for PushMessagePresenter injection.
 */
package com.cmcc.hbb.android.phone.teachers.dagger.module;

import com.telvavex.hbb.domain.classmoment.repository.PushMessageRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings( "ALL" )
public final class RepositoryModule_ProvidePushMessageRepoFactory implements Factory< PushMessageRepo > {
	private final RepositoryModule module;
	
	public RepositoryModule_ProvidePushMessageRepoFactory( RepositoryModule module )
	{
		this.module = module;
	}
	
	@Override
	public PushMessageRepo get()
	{
		// Each call builds a fresh PushMessageRepo through the module; a null result throws
		// NullPointerException carrying this message.
		return Preconditions.checkNotNull( module.providePushMessageRepo(), "Cannot return null from a non-@Nullable @Provides method" );
	}
	
	public static Factory< PushMessageRepo > create( RepositoryModule module )
	{
		return new RepositoryModule_ProvidePushMessageRepoFactory( module );
	}
}
