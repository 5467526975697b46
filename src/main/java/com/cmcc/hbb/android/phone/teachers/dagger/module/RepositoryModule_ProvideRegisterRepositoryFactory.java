/*
 * Wraps RepositoryModule.provideRegisterRepository as a Factory that produces a RegisterRepository
 * from the module held since construction.
 */
package com.cmcc.hbb.android.phone.teachers.dagger.module;

import com.telvavex.hbb.data.auth.repository.RegisterRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings( "ALL" )
public final class RepositoryModule_ProvideRegisterRepositoryFactory implements Factory< RegisterRepository > {
	private final RepositoryModule module;
	
	public RepositoryModule_ProvideRegisterRepositoryFactory( RepositoryModule module )
	{
		this.module = module;
	}
	
	@Override
	public RegisterRepository get()
	{
		// A new instance comes back on every call, since the module method constructs one each
		// time; null is rejected with NullPointerException.
		return Preconditions.checkNotNull( module.provideRegisterRepository(), "Cannot return null from a non-@Nullable @Provides method" );
	}
	
	/**
	 * Equivalent to the constructor; the module is kept as given without a null check, so a null
	 * module fails only on the first get.
	 */
	public static Factory< RegisterRepository > create( RepositoryModule module )
	{
		return new RepositoryModule_ProvideRegisterRepositoryFactory( module );
	}
}
