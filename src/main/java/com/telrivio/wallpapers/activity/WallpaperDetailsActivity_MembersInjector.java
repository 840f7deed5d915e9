/*
 * Injects a WallpaperDetailsActivity: after the BaseActivity injector fills the inherited fields,
 * injectMembers assigns mImageLoader from the IL provider and mTracker, mFirebase and mPrefs from
 * their own providers, with one get() per field on each call. The constructor stores the five
 * dependencies, and create is a static shortcut to it.
 */
package com.telrivio.wallpapers.activity;

import com.firebase.client.Firebase;
import com.google.android.gms.analytics.Tracker;
import com.telrivio.wallpapers.images.IL;
import com.telrivio.wallpapers.storage.Prefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WallpaperDetailsActivity_MembersInjector implements MembersInjector<WallpaperDetailsActivity> {
  /**
   * Injector for BaseActivity; it is applied to the same instance before any field declared in
   * WallpaperDetailsActivity is set.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<IL> mImageLoaderProvider;
  private final Provider<Tracker> mTrackerProvider;
  private final Provider<Firebase> mFirebaseProvider;
  private final Provider<Prefs> mPrefsProvider;

  public WallpaperDetailsActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector, 
      Provider<IL> mImageLoaderProvider, 
      Provider<Tracker> mTrackerProvider, 
      Provider<Firebase> mFirebaseProvider, 
      Provider<Prefs> mPrefsProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mImageLoaderProvider != null;
    this.mImageLoaderProvider = mImageLoaderProvider;
    assert mTrackerProvider != null;
    this.mTrackerProvider = mTrackerProvider;
    assert mFirebaseProvider != null;
    this.mFirebaseProvider = mFirebaseProvider;
    assert mPrefsProvider != null;
    this.mPrefsProvider = mPrefsProvider;
  }

  @Override
  public void injectMembers(WallpaperDetailsActivity instance) {
    // A null target is refused outright, so no provider is queried for a missing object.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The IL provider feeds the field named mImageLoader; the provider field and constructor
    // parameter take that field's name rather than the type's.
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mTracker = mTrackerProvider.get();
    instance.mFirebase = mFirebaseProvider.get();
    instance.mPrefs = mPrefsProvider.get();
  }

  public static MembersInjector<WallpaperDetailsActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, 
      Provider<IL> mImageLoaderProvider, 
      Provider<Tracker> mTrackerProvider, 
      Provider<Firebase> mFirebaseProvider, 
      Provider<Prefs> mPrefsProvider) {
    return new WallpaperDetailsActivity_MembersInjector(supertypeInjector, mImageLoaderProvider, mTrackerProvider, mFirebaseProvider, mPrefsProvider);
  }
}
