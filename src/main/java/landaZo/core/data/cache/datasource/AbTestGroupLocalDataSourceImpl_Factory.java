/*
 * Lets Dagger build AbTestGroupLocalDataSourceImpl from a Provider of SharedPreferencesProvider.
 * The provider stays unread until get(), so the preferences dependency is resolved only when an
 * instance is asked for.
 */
package landaZo.core.data.cache.datasource;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.source.preferences.SharedPreferencesProvider;

public final class AbTestGroupLocalDataSourceImpl_Factory implements Factory<AbTestGroupLocalDataSourceImpl> {
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public AbTestGroupLocalDataSourceImpl_Factory(Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AbTestGroupLocalDataSourceImpl get() {
    // Holds no instance: each call asks the provider again and constructs a new data source.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static AbTestGroupLocalDataSourceImpl_Factory create(Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new AbTestGroupLocalDataSourceImpl_Factory(sharedPreferencesProvider);
  }

  public static AbTestGroupLocalDataSourceImpl newInstance(SharedPreferencesProvider sharedPreferencesProvider) {
    return new AbTestGroupLocalDataSourceImpl(sharedPreferencesProvider);
  }
}
