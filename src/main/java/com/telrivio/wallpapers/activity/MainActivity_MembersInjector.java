/*
 * Sets the dependencies of a MainActivity: injectMembers delegates to the BaseActivity injector
 * for inherited fields, then takes one value each from the mIL, mTracker, mFirebase and mPrefs
 * providers and assigns it to the matching field. The providers are fixed at construction, and
 * create only forwards to the constructor.
 */
package com.telrivio.wallpapers.activity;

import com.firebase.client.Firebase;
import com.google.android.gms.analytics.Tracker;
import com.telrivio.wallpapers.images.IL;
import com.telrivio.wallpapers.storage.Prefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
	private final MembersInjector<BaseActivity> supertypeInjector;
	private final Provider<IL> mILProvider;
	private final Provider<Tracker> mTrackerProvider;
	private final Provider<Firebase> mFirebaseProvider;
	private final Provider<Prefs> mPrefsProvider;

	public MainActivity_MembersInjector(
			MembersInjector<BaseActivity> supertypeInjector,
			Provider<IL> mILProvider,
			Provider<Tracker> mTrackerProvider,
			Provider<Firebase> mFirebaseProvider,
			Provider<Prefs> mPrefsProvider) {
		// These asserts run only when the JVM has assertions enabled; otherwise a null provider is
		// stored and surfaces as a NullPointerException at get() inside injectMembers.
		assert supertypeInjector != null;
		this.supertypeInjector = supertypeInjector;
		assert mILProvider != null;
		this.mILProvider = mILProvider;
		assert mTrackerProvider != null;
		this.mTrackerProvider = mTrackerProvider;
		assert mFirebaseProvider != null;
		this.mFirebaseProvider = mFirebaseProvider;
		assert mPrefsProvider != null;
		this.mPrefsProvider = mPrefsProvider;
	}

	@Override
	public void injectMembers(MainActivity instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The supertype runs first, so the BaseActivity fields are already set when the subclass
		// fields are assigned.
		supertypeInjector.injectMembers(instance);
		instance.mIL = mILProvider.get();
		instance.mTracker = mTrackerProvider.get();
		instance.mFirebase = mFirebaseProvider.get();
		instance.mPrefs = mPrefsProvider.get();
	}

	public static MembersInjector<MainActivity> create(
			MembersInjector<BaseActivity> supertypeInjector,
			Provider<IL> mILProvider,
			Provider<Tracker> mTrackerProvider,
			Provider<Firebase> mFirebaseProvider,
			Provider<Prefs> mPrefsProvider) {
		return new MainActivity_MembersInjector(supertypeInjector, mILProvider, mTrackerProvider, mFirebaseProvider, mPrefsProvider);
	}
}
