/*
 * Builds AdvertisementManagerImpl objects for Dagger's dependency graph. create wraps three
 * providers in a factory, and each get call pulls one value from each provider and passes them to
 * newInstance, which calls the constructor. The static newInstance also lets a caller that already
 * holds the three values build the object without any providers.
 */
package landaZo.core.presentation.flow.ads;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.data.source.preferences.SharedPreferencesProvider;
import landaZo.core.inerfaces.SpotAdsManager;

public final class AdvertisementManagerImpl_Factory implements Factory<AdvertisementManagerImpl> {
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<SpotAdsManager> adsManagerProvider;

  private final Provider<Context> appContextProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get runs.
   */
  public AdvertisementManagerImpl_Factory(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<SpotAdsManager> adsManagerProvider, Provider<Context> appContextProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AdvertisementManagerImpl get() {
    // Queries the providers in constructor-parameter order: preferences, ads manager, then
    // context. Each call repeats all three queries, so two get calls ask every provider twice.
    return newInstance(
        sharedPreferencesProvider.get(), adsManagerProvider.get(), appContextProvider.get());
  }

  public static AdvertisementManagerImpl_Factory create(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<SpotAdsManager> adsManagerProvider, Provider<Context> appContextProvider) {
    return new AdvertisementManagerImpl_Factory(
        sharedPreferencesProvider, adsManagerProvider, appContextProvider);
  }

  public static AdvertisementManagerImpl newInstance(
      SharedPreferencesProvider sharedPreferencesProvider, SpotAdsManager adsManager,
      Context appContext) {
    return new AdvertisementManagerImpl(sharedPreferencesProvider, adsManager, appContext);
  }
}
