/*
 * Implements MainComponent by building the dependency graph once from a ProviderModule passed to
 * the Builder. initialize wraps each module factory in a ScopedProvider, so the image loader,
 * analytics tracker, Firebase reference and Prefs are each created at most once per component and
 * shared by every members injector that receives them. Each inject overload hands its argument to
 * the matching injector. Callers must create the component through builder(), call
 * providerModule(...) and then call build(), because build refuses to run without a module.
 */
package com.telrivio.wallpapers.inject;

import com.firebase.client.Firebase;
import com.google.android.gms.analytics.Tracker;
import com.telrivio.wallpapers.activity.ListActivity;
import com.telrivio.wallpapers.activity.ListActivity_MembersInjector;
import com.telrivio.wallpapers.activity.MainActivity;
import com.telrivio.wallpapers.activity.MainActivity_MembersInjector;
import com.telrivio.wallpapers.activity.WallpaperDetailsActivity;
import com.telrivio.wallpapers.activity.WallpaperDetailsActivity_MembersInjector;
import com.telrivio.wallpapers.adapters.WallpapersListAdapter;
import com.telrivio.wallpapers.adapters.WallpapersListAdapter_MembersInjector;
import com.telrivio.wallpapers.fragment.BaseFragment;
import com.telrivio.wallpapers.fragment.BaseFragment_MembersInjector;
import com.telrivio.wallpapers.images.IL;
import com.telrivio.wallpapers.storage.Prefs;
import com.telrivio.wallpapers.util.AlarmReceiver;
import com.telrivio.wallpapers.util.AlarmReceiver_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerMainComponent implements MainComponent {
  /**
   * The IL provider is shared by five of the six injectors; ListActivity receives only the
   * Firebase provider.
   */
  private Provider<IL> provideImageLoaderProvider;
  private Provider<Tracker> provideAnalyticsTrackerProvider;
  private Provider<Firebase> provideBaseRefProvider;
  private Provider<Prefs> providePrefsProvider;
  private MembersInjector<BaseFragment> baseFragmentMembersInjector;
  private MembersInjector<AlarmReceiver> alarmReceiverMembersInjector;
  private MembersInjector<ListActivity> listActivityMembersInjector;
  private MembersInjector<WallpapersListAdapter> wallpapersListAdapterMembersInjector;
  private MembersInjector<WallpaperDetailsActivity> wallpaperDetailsActivityMembersInjector;
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  /**
   * Only Builder.build calls this private constructor, and build has already rejected a missing
   * module, so the assert is a second guard.
   */
  private DaggerMainComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  

    // Providers are assigned before any injector that uses them, because create stores the
    // provider reference it receives. If the order were reversed, the injector would hold null.
    this.provideImageLoaderProvider =
        ScopedProvider.create(
            ProviderModule_ProvideImageLoaderFactory.create(builder.providerModule));

    // MembersInjectors.noOp() is passed for the Fragment supertype, so only the subclass's own
    // field gets filled.
    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideImageLoaderProvider);

    this.provideAnalyticsTrackerProvider =
        ScopedProvider.create(
            ProviderModule_ProvideAnalyticsTrackerFactory.create(builder.providerModule));

    this.provideBaseRefProvider =
        ScopedProvider.create(
            ProviderModule_ProvideBaseRefFactory.create(builder.providerModule));

    this.providePrefsProvider =
        ScopedProvider.create(ProviderModule_ProvidePrefsFactory.create(builder.providerModule));

    // Prefs, the Firebase reference and the tracker providers are assigned above this point, so
    // all four providers passed here are non-null.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            provideImageLoaderProvider,
            provideAnalyticsTrackerProvider,
            provideBaseRefProvider,
            providePrefsProvider);

    this.alarmReceiverMembersInjector =
        AlarmReceiver_MembersInjector.create(
            MembersInjectors.noOp(), provideImageLoaderProvider);

    // ListActivity is the only target here that does not receive the image loader; it gets only
    // the Firebase reference.
    this.listActivityMembersInjector =
        ListActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideBaseRefProvider);

    this.wallpapersListAdapterMembersInjector =
        WallpapersListAdapter_MembersInjector.create(
            MembersInjectors.noOp(), provideImageLoaderProvider);

    this.wallpaperDetailsActivityMembersInjector =
        WallpaperDetailsActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            provideImageLoaderProvider,
            provideAnalyticsTrackerProvider,
            provideBaseRefProvider,
            providePrefsProvider);
  }

  @Override
  public void inject(BaseFragment baseFragment) {
    // A null fragment makes BaseFragment_MembersInjector throw a NullPointerException before any
    // field is set.
    baseFragmentMembersInjector.injectMembers(baseFragment);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(AlarmReceiver alarmReceiver) {
    alarmReceiverMembersInjector.injectMembers(alarmReceiver);
  }

  @Override
  public void inject(ListActivity listActivity) {
    listActivityMembersInjector.injectMembers(listActivity);
  }

  @Override
  public void inject(WallpapersListAdapter wallpapersListAdapter) {
    wallpapersListAdapterMembersInjector.injectMembers(wallpapersListAdapter);
  }

  @Override
  public void inject(WallpaperDetailsActivity wallpaperDetailsActivity) {
    wallpaperDetailsActivityMembersInjector.injectMembers(wallpaperDetailsActivity);
  }

  /**
   * Collects the single required module. providerModule(null) fails immediately with a
   * NullPointerException, and returns this so calls can be chained. build throws an
   * IllegalStateException if the module was never set.
   */
  public static final class Builder {
    private ProviderModule providerModule;
  
    private Builder() {  
    }
  
    public MainComponent build() {  
      if (providerModule == null) {
        throw new IllegalStateException("providerModule must be set");
      }
      return new DaggerMainComponent(this);
    }
  
    public Builder providerModule(ProviderModule providerModule) {  
      if (providerModule == null) {
        throw new NullPointerException("providerModule");
      }
      this.providerModule = providerModule;
      return this;
    }
  }
}
