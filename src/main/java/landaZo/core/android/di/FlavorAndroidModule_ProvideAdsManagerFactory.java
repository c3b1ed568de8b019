/*
 * Lets a SpotAdsManager be requested through get() by wrapping
 * FlavorAndroidModule.provideAdsManager. The LandaZoAdsScope argument comes from a stored provider
 * that is resolved again on each call.
 */
package landaZo.core.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.LandaZoAdsScope;
import landaZo.core.inerfaces.SpotAdsManager;

/**
 * Dagger factory for SpotAdsManager, built by FlavorAndroidModule from a LandaZoAdsScope.
 */
public final class FlavorAndroidModule_ProvideAdsManagerFactory implements Factory<SpotAdsManager> {
  private final FlavorAndroidModule module;

  private final Provider<LandaZoAdsScope> scopeProvider;

  public FlavorAndroidModule_ProvideAdsManagerFactory(FlavorAndroidModule module,
      Provider<LandaZoAdsScope> scopeProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public SpotAdsManager get() {
    // The scope is fetched before the module method runs, so a failing scope provider stops the
    // call before provideAdsManager is reached.
    return provideAdsManager(module, scopeProvider.get());
  }

  public static FlavorAndroidModule_ProvideAdsManagerFactory create(FlavorAndroidModule module,
      Provider<LandaZoAdsScope> scopeProvider) {
    return new FlavorAndroidModule_ProvideAdsManagerFactory(module, scopeProvider);
  }

  public static SpotAdsManager provideAdsManager(FlavorAndroidModule instance, LandaZoAdsScope scope) {
    // A null manager from the module is rejected with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideAdsManager(scope), "Cannot return null from a non-@Nullable @Provides method");
  }
}
