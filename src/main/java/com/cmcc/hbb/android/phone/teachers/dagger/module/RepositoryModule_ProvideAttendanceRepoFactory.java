/*
 * Wraps RepositoryModule.provideAttendanceRepo as a Factory; RepositoryComponentImpl puts it
 * behind a caching provider for CheckinCountPresenter injection.
 */
package com.cmcc.hbb.android.phone.teachers.dagger.module;

import com.telvavex.hbb.data.attendance.repository.AttendanceRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings( "ALL" )
public final class RepositoryModule_ProvideAttendanceRepoFactory implements Factory< AttendanceRepo > {
	private final RepositoryModule module;
	
	public RepositoryModule_ProvideAttendanceRepoFactory( RepositoryModule module )
	{
		this.module = module;
	}
	
	@Override
	public AttendanceRepo get()
	{
		// No caching here: every get calls the module, and a null return throws
		// NullPointerException with the message shown.
		return Preconditions.checkNotNull( module.provideAttendanceRepo(), "Cannot return null from a non-@Nullable @Provides method" );
	}
	
	public static Factory< AttendanceRepo > create( RepositoryModule module )
	{
		return new RepositoryModule_ProvideAttendanceRepoFactory( module );
	}
}
