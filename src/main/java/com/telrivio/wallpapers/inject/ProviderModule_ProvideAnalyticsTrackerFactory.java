/*
 * Hands out the analytics Tracker by calling ProviderModule.provideAnalyticsTracker on every get,
 * and turns a null result into a NullPointerException so no injected field receives null.
 */
package com.telrivio.wallpapers.inject;

import com.google.android.gms.analytics.Tracker;

import dagger.internal.Factory;

public final class ProviderModule_ProvideAnalyticsTrackerFactory implements Factory<Tracker> {
  private final ProviderModule module;

  public ProviderModule_ProvideAnalyticsTrackerFactory(ProviderModule module) {  
    // This assert is checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Tracker get() {  
    Tracker provided = module.provideAnalyticsTracker();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Tracker> create(ProviderModule module) {  
    return new ProviderModule_ProvideAnalyticsTrackerFactory(module);
  }
}
