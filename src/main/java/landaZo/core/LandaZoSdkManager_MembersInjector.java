/*
 * Injects three dependencies into an already constructed LandaZoSdkManager by assigning its
 * fields. injectMembers pulls one value from each stored provider and routes it through the
 * matching static inject method. Those static methods can also be called on their own to set a
 * single field.
 */
package landaZo.core;

import dagger.MembersInjector;

import javax.inject.Provider;

import landaZo.core.data.source.preferences.SharedPreferencesProvider;
import landaZo.core.utils.ReadingEventHelper;

/**
 * Dagger members injector that fills three fields of an existing LandaZoSdkManager, which is
 * created outside the graph and then injected.
 */
public final class LandaZoSdkManager_MembersInjector implements MembersInjector<LandaZoSdkManager> {
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<LandaZoCoroutineScope> coroutineScopeProvider;

  private final Provider<ReadingEventHelper> readingEventHelperProvider;

  /**
   * Providers are stored, not resolved, so nothing is fetched until injectMembers runs.
   */
  public LandaZoSdkManager_MembersInjector(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<LandaZoCoroutineScope> coroutineScopeProvider,
      Provider<ReadingEventHelper> readingEventHelperProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.readingEventHelperProvider = readingEventHelperProvider;
  }

  public static MembersInjector<LandaZoSdkManager> create(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<LandaZoCoroutineScope> coroutineScopeProvider,
      Provider<ReadingEventHelper> readingEventHelperProvider) {
    return new LandaZoSdkManager_MembersInjector(
        sharedPreferencesProvider, coroutineScopeProvider, readingEventHelperProvider);
  }

  /**
   * Fields are set in a fixed order: preferences, then coroutine scope, then reading helper. If a
   * provider throws, the fields before it are already written and the rest keep their old values.
   * Calling injectMembers again replaces all three fields with freshly fetched values.
   */
  @Override
  public void injectMembers(LandaZoSdkManager instance) {
    injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
    injectReadingEventHelper(instance, readingEventHelperProvider.get());
  }

  /**
   * Writes the field directly, so it must stay non-private in LandaZoSdkManager.
   */
  public static void injectSharedPreferencesProvider(LandaZoSdkManager instance,
      SharedPreferencesProvider sharedPreferencesProvider) {
    instance.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static void injectCoroutineScope(LandaZoSdkManager instance,
      LandaZoCoroutineScope coroutineScope) {
    // No null check is made, so a null scope passed here is stored as is.
    instance.coroutineScope = coroutineScope;
  }

  public static void injectReadingEventHelper(LandaZoSdkManager instance,
      ReadingEventHelper readingEventHelper) {
    instance.readingEventHelper = readingEventHelper;
  }
}
