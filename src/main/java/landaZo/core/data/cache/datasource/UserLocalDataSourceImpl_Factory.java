/*
 * Makes UserLocalDataSourceImpl instances for Dagger. The wrapped Provider of
 * SharedPreferencesProvider is consulted only when get() runs.
 */
package landaZo.core.data.cache.datasource;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.source.preferences.SharedPreferencesProvider;

public final class UserLocalDataSourceImpl_Factory implements Factory<UserLocalDataSourceImpl> {
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public UserLocalDataSourceImpl_Factory(Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UserLocalDataSourceImpl get() {
    // Returns a new instance on every call; the factory keeps nothing between calls.
    return newInstance(sharedPreferencesProvider.get());
  }

  /**
   * create wraps a Provider in a factory, while newInstance takes the resolved dependency
   * directly.
   */
  public static UserLocalDataSourceImpl_Factory create(Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new UserLocalDataSourceImpl_Factory(sharedPreferencesProvider);
  }

  public static UserLocalDataSourceImpl newInstance(SharedPreferencesProvider sharedPreferencesProvider) {
    return new UserLocalDataSourceImpl(sharedPreferencesProvider);
  }
}
