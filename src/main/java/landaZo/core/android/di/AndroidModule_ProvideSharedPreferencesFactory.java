/*
 * Supplies a SharedPreferencesProvider, the type that the coroutine scope factory, the members
 * injector and the advertisement factory take through providers. Each get() calls
 * AndroidModule.provideSharedPreferences afresh, and nothing is cached here.
 */
package landaZo.core.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import landaZo.core.data.source.preferences.SharedPreferencesProvider;

public final class AndroidModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferencesProvider> {
  private final AndroidModule module;

  public AndroidModule_ProvideSharedPreferencesFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferencesProvider get() {
    return provideSharedPreferences(module);
  }

  public static AndroidModule_ProvideSharedPreferencesFactory create(AndroidModule module) {
    return new AndroidModule_ProvideSharedPreferencesFactory(module);
  }

  public static SharedPreferencesProvider provideSharedPreferences(AndroidModule instance) {
    // A null from the module becomes a NullPointerException with this message rather than a null
    // result.
    return Preconditions.checkNotNull(instance.provideSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
