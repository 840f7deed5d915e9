/*
 * Sets the image loader field of an AlarmReceiver. injectMembers rejects null, runs the
 * BroadcastReceiver-level injector, and then assigns the IL provider's value to mIL.
 * DaggerMainComponent creates this injector with a no-op supertype injector and the scoped image
 * loader provider.
 */
package com.telrivio.wallpapers.util;

import android.content.BroadcastReceiver;

import com.telrivio.wallpapers.images.IL;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmReceiver_MembersInjector implements MembersInjector<AlarmReceiver> {
  private final MembersInjector<BroadcastReceiver> supertypeInjector;
  private final Provider<IL> mILProvider;

  public AlarmReceiver_MembersInjector(
      MembersInjector<BroadcastReceiver> supertypeInjector, Provider<IL> mILProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mILProvider != null;
    this.mILProvider = mILProvider;
  }

  @Override
  public void injectMembers(AlarmReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs first so that any inherited members are filled before this
    // class's own field.
    supertypeInjector.injectMembers(instance);
    instance.mIL = mILProvider.get();
  }

  public static MembersInjector<AlarmReceiver> create(
      MembersInjector<BroadcastReceiver> supertypeInjector, Provider<IL> mILProvider) {
    return new AlarmReceiver_MembersInjector(supertypeInjector, mILProvider);
  }
}
