/*
 * Supplies Prefs by delegating each get to ProviderModule.providePrefs and rejecting null with a
 * NullPointerException.
 */
package com.telrivio.wallpapers.inject;

import com.telrivio.wallpapers.storage.Prefs;

import dagger.internal.Factory;

public final class ProviderModule_ProvidePrefsFactory implements Factory<Prefs> {
  private final ProviderModule module;

  public ProviderModule_ProvidePrefsFactory(ProviderModule module) {  
    // With assertions off, a null module is only caught when get first calls it.
    assert module != null;
    this.module = module;
  }

  @Override
  public Prefs get() {  
    Prefs provided = module.providePrefs();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Prefs> create(ProviderModule module) {  
    return new ProviderModule_ProvidePrefsFactory(module);
  }
}
