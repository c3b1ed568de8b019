/*
 * Builds ReadingEventHelper objects for Dagger. The factory holds a Provider of
 * SharedPreferencesProvider. On each get() it pulls a value from that Provider and hands it to
 * newInstance, which calls the constructor, so every call yields a new helper. create() and
 * newInstance() let callers build the factory or the helper directly.
 */
package landaZo.core.utils;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.source.preferences.SharedPreferencesProvider;

public final class ReadingEventHelper_Factory implements Factory<ReadingEventHelper> {
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public ReadingEventHelper_Factory(Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ReadingEventHelper get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static ReadingEventHelper_Factory create(Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new ReadingEventHelper_Factory(sharedPreferencesProvider);
  }

  public static ReadingEventHelper newInstance(SharedPreferencesProvider sharedPreferencesProvider) {
    return new ReadingEventHelper(sharedPreferencesProvider);
  }
}
