/*
 * Supplies SdkAvailabilityUseCase objects to Dagger from a ConfigRepository provider, and each
 * get() makes a new one. The use case reads the repository's existing config on each
 * isSdkAvailable() call and answers false on an error or a missing flag, so it can be built before
 * any config is loaded.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.domain.repository.ConfigRepository;

public final class SdkAvailabilityUseCase_Factory implements Factory<SdkAvailabilityUseCase> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  public SdkAvailabilityUseCase_Factory(Provider<ConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public SdkAvailabilityUseCase get() {
    return newInstance(configRepositoryProvider.get());
  }

  public static SdkAvailabilityUseCase_Factory create(Provider<ConfigRepository> configRepositoryProvider) {
    return new SdkAvailabilityUseCase_Factory(configRepositoryProvider);
  }

  public static SdkAvailabilityUseCase newInstance(ConfigRepository configRepository) {
    return new SdkAvailabilityUseCase(configRepository);
  }
}
