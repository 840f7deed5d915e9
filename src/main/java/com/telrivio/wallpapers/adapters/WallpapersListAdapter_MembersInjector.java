/*
 * Injects a WallpapersListAdapter: injectMembers first lets the FirebaseAdapter injector handle
 * the superclass, then assigns mIL from its provider. The two dependencies are stored once at
 * construction, and create merely calls the constructor.
 */
package com.telrivio.wallpapers.adapters;

import com.telrivio.wallpapers.adapters.viewholders.WallpapersListViewHolder;
import com.telrivio.wallpapers.images.IL;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WallpapersListAdapter_MembersInjector implements MembersInjector<WallpapersListAdapter> {
	/**
	 * Typed to FirebaseAdapter<WallpapersListViewHolder>, which fixes the view holder type that
	 * the adapter supertype is bound to.
	 */
	private final MembersInjector<FirebaseAdapter<WallpapersListViewHolder>> supertypeInjector;
	private final Provider<IL> mILProvider;

	public WallpapersListAdapter_MembersInjector(
			MembersInjector<FirebaseAdapter<WallpapersListViewHolder>> supertypeInjector,
			Provider<IL> mILProvider) {
		assert supertypeInjector != null;
		this.supertypeInjector = supertypeInjector;
		assert mILProvider != null;
		this.mILProvider = mILProvider;
	}

	@Override
	public void injectMembers(WallpapersListAdapter instance) {
		// Null instances throw before either injector or provider runs.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		supertypeInjector.injectMembers(instance);
		instance.mIL = mILProvider.get();
	}

	public static MembersInjector<WallpapersListAdapter> create(
			MembersInjector<FirebaseAdapter<WallpapersListViewHolder>> supertypeInjector,
			Provider<IL> mILProvider) {
		return new WallpapersListAdapter_MembersInjector(supertypeInjector, mILProvider);
	}
}
