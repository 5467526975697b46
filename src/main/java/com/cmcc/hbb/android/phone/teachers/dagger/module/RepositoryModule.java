/*
 * Declares how four repository interfaces are built, each by constructing its implementation with
 * no arguments. The methods are marked ActivityScope, so a component with that scope caches one
 * result per type instead of calling again. The module holds no state of its own.
 */
package com.cmcc.hbb.android.phone.teachers.dagger.module;

import com.cmcc.hbb.android.phone.teachers.dagger.annotations.ActivityScope;
import com.telvavex.hbb.data.attendance.repository.AttendanceRepo;
import com.telvavex.hbb.data.attendance.repository.impl.AttendanceRepoImpl;
import com.telvavex.hbb.data.auth.repository.RegisterRepository;
import com.telvavex.hbb.data.auth.repository.impl.RegisterRepositoryImpl;
import com.telvavex.hbb.data.classmoment.repository.PushMessageRepoImpl;
import com.telvavex.hbb.data.contactbook.ContactBookRepoImpl;
import com.telvavex.hbb.domain.classmoment.repository.PushMessageRepo;
import com.telvavex.hbb.domain.contactbook.ContactBookRepo;

import dagger.Provides;

@dagger.Module
public class RepositoryModule
{
	/**
	 * Each method returns a new object per call; reuse depends entirely on caching in the caller.
	 */
	@ActivityScope
	@Provides
	public RegisterRepository provideRegisterRepository()
	{
		return new RegisterRepositoryImpl();
	}
	
	@ActivityScope
	@Provides
	public AttendanceRepo provideAttendanceRepo()
	{
		return new AttendanceRepoImpl();
	}
	
	@ActivityScope
	@Provides
	public ContactBookRepo provideContactBookRepo()
	{
		return new ContactBookRepoImpl();
	}
	
	@ActivityScope
	@Provides
	public PushMessageRepo providePushMessageRepo()
	{
		return new PushMessageRepoImpl();
	}
	
}
