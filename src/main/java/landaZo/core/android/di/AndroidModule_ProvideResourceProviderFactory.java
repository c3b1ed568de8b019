/*
 * Supplies a ResourceProvider by calling AndroidModule.provideResourceProvider on the stored
 * module each time get() runs, with no caching here.
 */
package landaZo.core.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import landaZo.core.utils.ResourceProvider;

public final class AndroidModule_ProvideResourceProviderFactory implements Factory<ResourceProvider> {
  private final AndroidModule module;

  public AndroidModule_ProvideResourceProviderFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public ResourceProvider get() {
    return provideResourceProvider(module);
  }

  public static AndroidModule_ProvideResourceProviderFactory create(AndroidModule module) {
    return new AndroidModule_ProvideResourceProviderFactory(module);
  }

  public static ResourceProvider provideResourceProvider(AndroidModule instance) {
    // A null return from the module becomes a NullPointerException carrying this message, so get()
    // never yields null.
    return Preconditions.checkNotNull(instance.provideResourceProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
