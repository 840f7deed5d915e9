/*
 * Hands out the base Firebase reference from ProviderModule.provideBaseRef, calling it again on
 * every get and refusing a null result with a NullPointerException.
 */
package com.telrivio.wallpapers.inject;

import com.firebase.client.Firebase;

import dagger.internal.Factory;

public final class ProviderModule_ProvideBaseRefFactory implements Factory<Firebase> {
  private final ProviderModule module;

  public ProviderModule_ProvideBaseRefFactory(ProviderModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Firebase get() {  
    Firebase provided = module.provideBaseRef();
    // A null here means the module returned nothing, which injection does not allow.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Firebase> create(ProviderModule module) {  
    return new ProviderModule_ProvideBaseRefFactory(module);
  }
}
