/*
 * Adapts SdkModule's LandaZoSdkManager provision to Dagger's Factory interface. get() routes
 * through the static provideSdkManager, so the factory path and the direct static path share one
 * null check.
 */
package landaZo.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import landaZo.core.LandaZoSdkManager;

/**
 * Supplies LandaZoSdkManager from SdkModule; every get() calls the module again and adds no caching
 * here.
 */
public final class SdkModule_ProvideSdkManagerFactory implements Factory<LandaZoSdkManager> {
  private final SdkModule module;

  public SdkModule_ProvideSdkManagerFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public LandaZoSdkManager get() {
    return provideSdkManager(module);
  }

  public static SdkModule_ProvideSdkManagerFactory create(SdkModule module) {
    return new SdkModule_ProvideSdkManagerFactory(module);
  }

  public static LandaZoSdkManager provideSdkManager(SdkModule instance) {
    return Preconditions.checkNotNull(instance.provideSdkManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
