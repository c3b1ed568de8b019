/*
 * Supplies an AdProvider from FlavorAndroidModule.provideAdProvider; the factory holds only the
 * module and calls it anew on every get().
 */
package landaZo.core.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import landaZo.core.android.ads.AdProvider;

public final class FlavorAndroidModule_ProvideAdProviderFactory implements Factory<AdProvider> {
  private final FlavorAndroidModule module;

  public FlavorAndroidModule_ProvideAdProviderFactory(FlavorAndroidModule module) {
    this.module = module;
  }

  @Override
  public AdProvider get() {
    return provideAdProvider(module);
  }

  public static FlavorAndroidModule_ProvideAdProviderFactory create(FlavorAndroidModule module) {
    return new FlavorAndroidModule_ProvideAdProviderFactory(module);
  }

  public static AdProvider provideAdProvider(FlavorAndroidModule instance) {
    // checkNotNull turns a null AdProvider into a NullPointerException with this message, so
    // consumers never receive null.
    return Preconditions.checkNotNull(instance.provideAdProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
