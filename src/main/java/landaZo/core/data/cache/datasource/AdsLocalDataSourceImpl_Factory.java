/*
 * Supplies AdsLocalDataSourceImpl to Dagger. Its SharedPreferencesProvider comes through a
 * Provider that is read only inside get().
 */
package landaZo.core.data.cache.datasource;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.source.preferences.SharedPreferencesProvider;

public final class AdsLocalDataSourceImpl_Factory implements Factory<AdsLocalDataSourceImpl> {
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public AdsLocalDataSourceImpl_Factory(Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AdsLocalDataSourceImpl get() {
    // Every call builds a separate instance, so two results of this factory do not share an
    // in-memory ad config or interstitial set.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static AdsLocalDataSourceImpl_Factory create(Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new AdsLocalDataSourceImpl_Factory(sharedPreferencesProvider);
  }

  public static AdsLocalDataSourceImpl newInstance(SharedPreferencesProvider sharedPreferencesProvider) {
    return new AdsLocalDataSourceImpl(sharedPreferencesProvider);
  }
}
