/*
 * Builds ConfigLocalDataSourceImpl for Dagger from a Provider of SharedPreferencesProvider, which
 * is resolved only inside get().
 */
package landaZo.core.data.cache.datasource;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.source.preferences.SharedPreferencesProvider;

public final class ConfigLocalDataSourceImpl_Factory implements Factory<ConfigLocalDataSourceImpl> {
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public ConfigLocalDataSourceImpl_Factory(Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ConfigLocalDataSourceImpl get() {
    // Nothing is cached here: each call resolves the provider and creates a fresh data source.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static ConfigLocalDataSourceImpl_Factory create(Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new ConfigLocalDataSourceImpl_Factory(sharedPreferencesProvider);
  }

  /**
   * A static path that builds directly from an already resolved SharedPreferencesProvider,
   * skipping the Provider.
   */
  public static ConfigLocalDataSourceImpl newInstance(SharedPreferencesProvider sharedPreferencesProvider) {
    return new ConfigLocalDataSourceImpl(sharedPreferencesProvider);
  }
}
