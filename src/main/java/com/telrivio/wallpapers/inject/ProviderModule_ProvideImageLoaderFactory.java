/*
 * Supplies the IL instance by delegating each get to ProviderModule.provideImageLoader; a null
 * from the module becomes a NullPointerException rather than an injected null.
 */
package com.telrivio.wallpapers.inject;

import com.telrivio.wallpapers.images.IL;

import dagger.internal.Factory;

public final class ProviderModule_ProvideImageLoaderFactory implements Factory<IL> {
  private final ProviderModule module;

  public ProviderModule_ProvideImageLoaderFactory(ProviderModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public IL get() {  
    IL provided = module.provideImageLoader();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * A static shortcut that wraps the module in a new factory.
   */
  public static Factory<IL> create(ProviderModule module) {  
    return new ProviderModule_ProvideImageLoaderFactory(module);
  }
}
