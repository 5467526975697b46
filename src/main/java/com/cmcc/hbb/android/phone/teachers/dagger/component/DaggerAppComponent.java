/*
 * Implements the application graph: create or builder().build() returns a root that holds no
 * state, and its plus methods build child components around the module passed in.
 * RepositoryComponentImpl wraps each of three repository factories in a caching provider and hands
 * that provider to the matching presenter's members injector. Presenters injected through the same
 * child therefore share one repository instance per type. PresenterComponentImpl and the
 * RegisterPresenter path inject nothing. Each plus call yields a fresh child with its own caches,
 * so instances from two children are separate objects.
 */
package com.cmcc.hbb.android.phone.teachers.dagger.component;

import com.cmcc.hbb.android.phone.teachers.base.presenter.PushMessagePresenter;
import com.cmcc.hbb.android.phone.teachers.base.presenter.PushMessagePresenter_MembersInjector;
import com.cmcc.hbb.android.phone.teachers.checkin.presenter.CheckinCountPresenter;
import com.cmcc.hbb.android.phone.teachers.checkin.presenter.CheckinCountPresenter_MembersInjector;
import com.cmcc.hbb.android.phone.teachers.checkin.presenter.CheckinStudentPresenter;
import com.cmcc.hbb.android.phone.teachers.checkin.presenter.CheckinStudentPresenter_MembersInjector;
import com.cmcc.hbb.android.phone.teachers.dagger.module.AppModule;
import com.cmcc.hbb.android.phone.teachers.dagger.module.PresenterModule;
import com.cmcc.hbb.android.phone.teachers.dagger.module.RepositoryModule;
import com.cmcc.hbb.android.phone.teachers.dagger.module.RepositoryModule_ProvideAttendanceRepoFactory;
import com.cmcc.hbb.android.phone.teachers.dagger.module.RepositoryModule_ProvideContactBookRepoFactory;
import com.cmcc.hbb.android.phone.teachers.dagger.module.RepositoryModule_ProvidePushMessageRepoFactory;
import com.cmcc.hbb.android.phone.teachers.loginandregister.activity.LoginActivity;
import com.cmcc.hbb.android.phone.teachers.loginandregister.presenter.RegisterPresenter;
import com.telvavex.hbb.data.attendance.repository.AttendanceRepo;
import com.telvavex.hbb.domain.classmoment.repository.PushMessageRepo;
import com.telvavex.hbb.domain.contactbook.ContactBookRepo;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings( "ALL" )
public final class DaggerAppComponent implements AppComponent {
	/**
	 * Holds no fields; the builder argument is accepted and dropped, since no binding here needs
	 * an application-level instance.
	 */
	private DaggerAppComponent( Builder builder )
	{
	}
	
	public static Builder builder()
	{
		return new Builder();
	}
	
	/**
	 * Same as builder().build(); this works because no module has to be supplied.
	 */
	public static AppComponent create()
	{
		return new Builder().build();
	}
	
	/**
	 * Each call returns a new child, and nothing here keeps a reference, so holding it is the
	 * caller's job.
	 */
	@Override
	public PresenterComponent plus( PresenterModule presenterModule )
	{
		return new PresenterComponentImpl( presenterModule );
	}
	
	/**
	 * A new RepositoryComponentImpl brings new cached providers, so repositories from two calls
	 * are separate objects even when the same module is passed.
	 */
	@Override
	public RepositoryComponent plus( RepositoryModule repositoryModule )
	{
		return new RepositoryComponentImpl( repositoryModule );
	}
	
	public static final class Builder
	{
		private Builder()
		{
		}
		
		public AppComponent build()
		{
			return new DaggerAppComponent( this );
		}
		
		/**
		 * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
		 */
		@Deprecated
		public Builder appModule( AppModule module )
		{
			// Throws NullPointerException for a null module, but a non-null module is not stored
			// anywhere.
			Preconditions.checkNotNull( module );
			return this;
		}
	}
	
	private final class PresenterComponentImpl implements PresenterComponent
	{
		private final PresenterModule presenterModule;
		
		private PresenterComponentImpl( PresenterModule presenterModuleParam )
		{
			// Fails fast with NullPointerException when plus is given null.
			this.presenterModule = Preconditions.checkNotNull( presenterModuleParam );
		}
		
		
		@Override
		public void inject( LoginActivity loginActivity )
		{
			// The no-op injector sets no fields, so a LoginActivity passed here comes back
			// unchanged.
			MembersInjectors.< LoginActivity >noOp().injectMembers( loginActivity );
		}
	}
	
	
	private final class RepositoryComponentImpl implements RepositoryComponent
	{
		private final RepositoryModule repositoryModule;
		
		/**
		 * This and the fields below are filled by initialize, so they stay null until the
		 * constructor finishes.
		 */
		private Provider< AttendanceRepo > provideAttendanceRepoProvider;
		
		private MembersInjector< CheckinCountPresenter > checkinCountPresenterMembersInjector;
		
		private Provider< ContactBookRepo > provideContactBookRepoProvider;
		
		private MembersInjector< CheckinStudentPresenter > checkinStudentPresenterMembersInjector;
		
		private Provider< PushMessageRepo > providePushMessageRepoProvider;
		
		private MembersInjector< PushMessagePresenter > pushMessagePresenterMembersInjector;
		
		private RepositoryComponentImpl( RepositoryModule repositoryModuleParam )
		{
			this.repositoryModule = Preconditions.checkNotNull( repositoryModuleParam );
			// Must run after repositoryModule is assigned, because every factory created in
			// initialize captures that field.
			initialize();
		}
		
		@SuppressWarnings( "unchecked" )
		private void initialize()
		{
			
			// DoubleCheck calls the factory at most once and then returns the cached repository;
			// for example, two CheckinCountPresenter injections on this child both receive the
			// same AttendanceRepo.
			this.provideAttendanceRepoProvider = DoubleCheck.provider( RepositoryModule_ProvideAttendanceRepoFactory
					                                                           .create( repositoryModule ) );
			// Comes after its provider because create captures the provider reference now;
			// swapping the two assignments would hand it null.
			this.checkinCountPresenterMembersInjector = CheckinCountPresenter_MembersInjector
					.create( provideAttendanceRepoProvider );
			
			this.provideContactBookRepoProvider = DoubleCheck.provider( RepositoryModule_ProvideContactBookRepoFactory
					                                                            .create( repositoryModule ) );
			this.checkinStudentPresenterMembersInjector = CheckinStudentPresenter_MembersInjector
					.create( provideContactBookRepoProvider );
			
			this.providePushMessageRepoProvider = DoubleCheck.provider( RepositoryModule_ProvidePushMessageRepoFactory
					                                                            .create( repositoryModule ) );
			this.pushMessagePresenterMembersInjector = PushMessagePresenter_MembersInjector
					.create( providePushMessageRepoProvider );
		}
		
		
		@Override
		public void inject( PushMessagePresenter pushMessagePresenter )
		{
			// Delegates to the injector built in initialize, which takes the PushMessageRepo from
			// the cached provider.
			pushMessagePresenterMembersInjector.injectMembers( pushMessagePresenter );
		}
		
		@Override
		public void inject( CheckinCountPresenter checkinCountPresenter )
		{
			checkinCountPresenterMembersInjector.injectMembers( checkinCountPresenter );
		}
		
		@Override
		public void inject( CheckinStudentPresenter checkinStudentPresenter )
		{
			checkinStudentPresenterMembersInjector.injectMembers( checkinStudentPresenter );
		}
		
		
		@Override
		public void inject( RegisterPresenter registerPresenter )
		{
			// Nothing is injected into a RegisterPresenter; the call only returns.
			MembersInjectors.< RegisterPresenter >noOp().injectMembers( registerPresenter );
		}
	}
}
