/*
 * Builds GetSocialNetworkUrlUseCase for Dagger from providers of the shared preferences provider
 * and of the resource provider. Each get asks both and hands them, preferences first, to a new use
 * case. That use case reads the spot id, the guid and the app scheme from them only when it builds
 * a URL.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.source.preferences.SharedPreferencesProvider;
import landaZo.core.utils.ResourceProvider;

public final class GetSocialNetworkUrlUseCase_Factory implements Factory<GetSocialNetworkUrlUseCase> {
  /**
   * Despite its name, this field is a Dagger provider that wraps the shared preferences provider,
   * not the preferences provider itself.
   */
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public GetSocialNetworkUrlUseCase_Factory(Provider<SharedPreferencesProvider> sharedPreferencesProvider, Provider<ResourceProvider> resourceProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public GetSocialNetworkUrlUseCase get() {
    return newInstance(sharedPreferencesProvider.get(), resourceProvider.get());
  }

  public static GetSocialNetworkUrlUseCase_Factory create(Provider<SharedPreferencesProvider> sharedPreferencesProvider, Provider<ResourceProvider> resourceProvider) {
    return new GetSocialNetworkUrlUseCase_Factory(sharedPreferencesProvider, resourceProvider);
  }

  public static GetSocialNetworkUrlUseCase newInstance(SharedPreferencesProvider sharedPreferencesProvider, ResourceProvider resourceProvider) {
    return new GetSocialNetworkUrlUseCase(sharedPreferencesProvider, resourceProvider);
  }
}
