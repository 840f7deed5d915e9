/*
 * Fills a ListActivity's injectable members: injectMembers first hands the instance to the
 * BaseActivity injector so inherited fields are set, then assigns mFirebase from its provider. The
 * constructor keeps both dependencies for every later injection, and the static create method only
 * wraps it.
 */
package com.telrivio.wallpapers.activity;

import com.firebase.client.Firebase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListActivity_MembersInjector implements MembersInjector<ListActivity> {
	private final MembersInjector<BaseActivity> supertypeInjector;
	private final Provider<Firebase> mFirebaseProvider;

	public ListActivity_MembersInjector(
			MembersInjector<BaseActivity> supertypeInjector,
			Provider<Firebase> mFirebaseProvider) {
		assert supertypeInjector != null;
		this.supertypeInjector = supertypeInjector;
		assert mFirebaseProvider != null;
		this.mFirebaseProvider = mFirebaseProvider;
	}

	@Override
	public void injectMembers(ListActivity instance) {
		// A null target is rejected with a NullPointerException before either injector or provider
		// is touched.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		supertypeInjector.injectMembers(instance);
		instance.mFirebase = mFirebaseProvider.get();
	}

	public static MembersInjector<ListActivity> create(
			MembersInjector<BaseActivity> supertypeInjector,
			Provider<Firebase> mFirebaseProvider) {
		return new ListActivity_MembersInjector(supertypeInjector, mFirebaseProvider);
	}
}
