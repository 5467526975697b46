/*
 * Fills PushMessagePresenter's injected repository field from a Provider, calling the Provider's
 * get on each injection. The instance method rejects a null target with a NullPointerException
 * before touching it. The static injectMRepo assigns the same field on an existing instance
 * without that check.
 */
package com.cmcc.hbb.android.phone.teachers.base.presenter;

import com.telvavex.hbb.domain.classmoment.repository.PushMessageRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushMessagePresenter_MembersInjector
    implements MembersInjector<PushMessagePresenter> {
  private final Provider<PushMessageRepo> mRepoProvider;

  public PushMessagePresenter_MembersInjector(Provider<PushMessageRepo> mRepoProvider) {
    this.mRepoProvider = mRepoProvider;
  }

  public static MembersInjector<PushMessagePresenter> create(
      Provider<PushMessageRepo> mRepoProvider) {
      return new PushMessagePresenter_MembersInjector(mRepoProvider);
  }

  @Override
  public void injectMembers(PushMessagePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRepo = mRepoProvider.get();
  }

  public static void injectMRepo(PushMessagePresenter instance, Provider<PushMessageRepo> mRepoProvider) {
    instance.mRepo = mRepoProvider.get();
  }
}
