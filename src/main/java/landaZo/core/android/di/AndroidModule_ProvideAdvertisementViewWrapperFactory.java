/*
 * Supplies an AdvertisementManager by delegating to AndroidModule.provideAdvertisementViewWrapper
 * with a SharedPreferencesProvider and a SpotAdsManager. get() resolves both providers and passes
 * their values, with the stored module, to the static helper, which rejects a null result.
 */
package landaZo.core.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.source.preferences.SharedPreferencesProvider;
import landaZo.core.inerfaces.SpotAdsManager;
import landaZo.core.presentation.flow.ads.AdvertisementManager;

public final class AndroidModule_ProvideAdvertisementViewWrapperFactory implements Factory<AdvertisementManager> {
  private final AndroidModule module;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<SpotAdsManager> spotAdsManagerProvider;

  public AndroidModule_ProvideAdvertisementViewWrapperFactory(AndroidModule module,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<SpotAdsManager> spotAdsManagerProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.spotAdsManagerProvider = spotAdsManagerProvider;
  }

  @Override
  public AdvertisementManager get() {
    // Both providers are resolved on every call, preferences first and then the ads manager. This
    // factory caches nothing, so each call yields whatever the module method returns.
    return provideAdvertisementViewWrapper(module, sharedPreferencesProvider.get(), spotAdsManagerProvider.get());
  }

  public static AndroidModule_ProvideAdvertisementViewWrapperFactory create(AndroidModule module,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<SpotAdsManager> spotAdsManagerProvider) {
    return new AndroidModule_ProvideAdvertisementViewWrapperFactory(module, sharedPreferencesProvider, spotAdsManagerProvider);
  }

  public static AdvertisementManager provideAdvertisementViewWrapper(AndroidModule instance,
      SharedPreferencesProvider sharedPreferencesProvider, SpotAdsManager spotAdsManager) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of letting null reach whoever asked for the manager.
    return Preconditions.checkNotNull(instance.provideAdvertisementViewWrapper(sharedPreferencesProvider, spotAdsManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
