/*
 * Sets the image loader field of a BaseFragment. injectMembers first runs the Fragment-level
 * injector and then stores the value from the IL provider in the instance's mIL field.
 * DaggerMainComponent builds this injector through create, passing a no-op supertype injector.
 */
package com.telrivio.wallpapers.fragment;

import android.support.v4.app.Fragment;

import com.telrivio.wallpapers.images.IL;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<IL> mILProvider;

  public BaseFragment_MembersInjector(
      MembersInjector<Fragment> supertypeInjector, Provider<IL> mILProvider) {
    // These asserts only run when assertions are enabled. With assertions off, a null argument is
    // accepted here and only fails with a NullPointerException on the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mILProvider != null;
    this.mILProvider = mILProvider;
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mIL = mILProvider.get();
  }

  public static MembersInjector<BaseFragment> create(
      MembersInjector<Fragment> supertypeInjector, Provider<IL> mILProvider) {
    return new BaseFragment_MembersInjector(supertypeInjector, mILProvider);
  }
}
