/*
 * Adapts PresenterModule.provideDBPresenter to the Factory interface so a component can request
 * DBPresenter through a provider.
 */
package com.cmcc.hbb.android.phone.teachers.dagger.module;

import com.cmcc.hbb.android.phone.teachers.base.presenter.DBPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings( "ALL" )
public final class PresenterModule_ProvideDBPresenterFactory implements Factory< DBPresenter > {
	private final PresenterModule module;
	
	public PresenterModule_ProvideDBPresenterFactory( PresenterModule module )
	{
		this.module = module;
	}
	
	@Override
	public DBPresenter get()
	{
		// Each get calls the module again and creates a new presenter; any caching belongs to a
		// wrapping provider. A null result throws NullPointerException with this message.
		return Preconditions.checkNotNull( module.provideDBPresenter(), "Cannot return null from a non-@Nullable @Provides method" );
	}
	
	public static Factory< DBPresenter > create( PresenterModule module )
	{
		return new PresenterModule_ProvideDBPresenterFactory( module );
	}
}
