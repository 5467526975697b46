/*
 * Fills CheckinCountPresenter's package-private mAttendanceRepo from a Provider, which is why that
 * field cannot be private and this class shares its package. injectMembers rejects a null target
 * with a NullPointerException and asks the provider for a value on every call; the static helper
 * writes the same field without the null check.
 */
package com.cmcc.hbb.android.phone.teachers.checkin.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckinCountPresenter_MembersInjector implements MembersInjector<CheckinCountPresenter> {
  private final Provider<com.telvavex.hbb.data.attendance.repository.AttendanceRepo>
      mAttendanceRepoProvider;

  public CheckinCountPresenter_MembersInjector(
      Provider<com.telvavex.hbb.data.attendance.repository.AttendanceRepo> mAttendanceRepoProvider) {
    this.mAttendanceRepoProvider = mAttendanceRepoProvider;
  }

  public static MembersInjector<CheckinCountPresenter> create(
      Provider<com.telvavex.hbb.data.attendance.repository.AttendanceRepo> mAttendanceRepoProvider) {
    return new CheckinCountPresenter_MembersInjector(mAttendanceRepoProvider);
  }

  @Override
  public void injectMembers(CheckinCountPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAttendanceRepo = mAttendanceRepoProvider.get();
  }

  /**
   * Static form for callers that hold both the instance and the provider.
   */
  public static void injectMAttendanceRepo(
      CheckinCountPresenter instance,
      Provider<com.telvavex.hbb.data.attendance.repository.AttendanceRepo> mAttendanceRepoProvider) {
    instance.mAttendanceRepo = mAttendanceRepoProvider.get();
  }
}
