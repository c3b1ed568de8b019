/*
 * Builds GetAdProviderTypeUseCase for Dagger. It holds providers for the AB test groups repository
 * and for GetConfigUseCase, and each get fetches one of each and constructs a new use case with
 * them in that order.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.domain.repository.AbTestGroupsRepository;

public final class GetAdProviderTypeUseCase_Factory implements Factory<GetAdProviderTypeUseCase> {
  private final Provider<AbTestGroupsRepository> abTestGroupsRepositoryProvider;

  private final Provider<GetConfigUseCase> getConfigUseCaseProvider;

  public GetAdProviderTypeUseCase_Factory(Provider<AbTestGroupsRepository> abTestGroupsRepositoryProvider, Provider<GetConfigUseCase> getConfigUseCaseProvider) {
    this.abTestGroupsRepositoryProvider = abTestGroupsRepositoryProvider;
    this.getConfigUseCaseProvider = getConfigUseCaseProvider;
  }

  @Override
  public GetAdProviderTypeUseCase get() {
    // Nothing is cached here, so every call produces a new use case and asks both providers
    // afresh.
    return newInstance(abTestGroupsRepositoryProvider.get(), getConfigUseCaseProvider.get());
  }

  public static GetAdProviderTypeUseCase_Factory create(Provider<AbTestGroupsRepository> abTestGroupsRepositoryProvider, Provider<GetConfigUseCase> getConfigUseCaseProvider) {
    // Only stores the two providers, and neither is called until get.
    return new GetAdProviderTypeUseCase_Factory(abTestGroupsRepositoryProvider, getConfigUseCaseProvider);
  }

  public static GetAdProviderTypeUseCase newInstance(AbTestGroupsRepository abTestGroupsRepository, GetConfigUseCase getConfigUseCase) {
    return new GetAdProviderTypeUseCase(abTestGroupsRepository, getConfigUseCase);
  }
}
