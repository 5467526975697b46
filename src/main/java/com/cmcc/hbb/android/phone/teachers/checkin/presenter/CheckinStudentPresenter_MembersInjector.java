/*
 * Fills CheckinStudentPresenter's package-private mContactBookRepo from a Provider, so that field
 * must stay visible to this package. injectMembers throws a NullPointerException for a null target
 * and fetches from the provider on each call; injectMContactBookRepo writes the same field
 * directly without that check.
 */
package com.cmcc.hbb.android.phone.teachers.checkin.presenter;

import com.telvavex.hbb.domain.contactbook.ContactBookRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckinStudentPresenter_MembersInjector
    implements MembersInjector<CheckinStudentPresenter> {
  private final Provider<ContactBookRepo> mContactBookRepoProvider;

  public CheckinStudentPresenter_MembersInjector(Provider<ContactBookRepo> mContactBookRepoProvider) {
    this.mContactBookRepoProvider = mContactBookRepoProvider;
  }

  public static MembersInjector<CheckinStudentPresenter> create(
      Provider<ContactBookRepo> mContactBookRepoProvider) {
    return new CheckinStudentPresenter_MembersInjector(mContactBookRepoProvider);
  }

  @Override
  public void injectMembers(CheckinStudentPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes a new get() from the provider; whether that is a shared instance
    // depends on the provider's binding.
    instance.mContactBookRepo = mContactBookRepoProvider.get();
  }

  public static void injectMContactBookRepo(
      CheckinStudentPresenter instance, Provider<ContactBookRepo> mContactBookRepoProvider) {
    instance.mContactBookRepo = mContactBookRepoProvider.get();
  }
}
