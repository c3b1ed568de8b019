/*
 * Builds GetConnectNetworksUseCase for Dagger. The factory keeps a provider of the config
 * repository and, on each get, builds a new use case around whatever that provider returns.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.domain.repository.ConfigRepository;

public final class GetConnectNetworksUseCase_Factory implements Factory<GetConnectNetworksUseCase> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  public GetConnectNetworksUseCase_Factory(Provider<ConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public GetConnectNetworksUseCase get() {
    return newInstance(configRepositoryProvider.get());
  }

  public static GetConnectNetworksUseCase_Factory create(Provider<ConfigRepository> configRepositoryProvider) {
    return new GetConnectNetworksUseCase_Factory(configRepositoryProvider);
  }

  /**
   * Constructs the use case from a repository already in hand, and get also ends here.
   */
  public static GetConnectNetworksUseCase newInstance(ConfigRepository configRepository) {
    return new GetConnectNetworksUseCase(configRepository);
  }
}
