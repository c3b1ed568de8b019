/*
 * A Dagger factory for HeaderInterceptor that keeps providers for shared preferences and
 * resources. It resolves both on every get() and passes them to newInstance, which calls the
 * constructor. Nothing is cached here, so each get() makes a new interceptor.
 */
package landaZo.core.data.api.interceptor;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.source.preferences.SharedPreferencesProvider;
import landaZo.core.utils.ResourceProvider;

public final class HeaderInterceptor_Factory implements Factory<HeaderInterceptor> {
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public HeaderInterceptor_Factory(Provider<SharedPreferencesProvider> sharedPreferencesProvider, Provider<ResourceProvider> resourceProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Asks each provider anew on every call, in constructor order.
   */
  @Override
  public HeaderInterceptor get() {
    return newInstance(sharedPreferencesProvider.get(), resourceProvider.get());
  }

  /**
   * Stores the providers without calling them.
   */
  public static HeaderInterceptor_Factory create(Provider<SharedPreferencesProvider> sharedPreferencesProvider, Provider<ResourceProvider> resourceProvider) {
    return new HeaderInterceptor_Factory(sharedPreferencesProvider, resourceProvider);
  }

  public static HeaderInterceptor newInstance(SharedPreferencesProvider sharedPreferencesProvider, ResourceProvider resourceProvider) {
    return new HeaderInterceptor(sharedPreferencesProvider, resourceProvider);
  }
}
