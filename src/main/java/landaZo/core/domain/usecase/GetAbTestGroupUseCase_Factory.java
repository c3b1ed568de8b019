/*
 * Builds GetAbTestGroupUseCase for Dagger from two providers, one for the AB test groups
 * repository and one for GetConfigUseCase. Each get asks both providers, in that order, and passes
 * the results to newInstance, which constructs a new use case.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.domain.repository.AbTestGroupsRepository;

public final class GetAbTestGroupUseCase_Factory implements Factory<GetAbTestGroupUseCase> {
  private final Provider<AbTestGroupsRepository> abTestGroupsRepositoryProvider;

  private final Provider<GetConfigUseCase> getConfigUseCaseProvider;

  /**
   * The argument order matches the use case constructor, with the repository first and the config
   * use case second.
   */
  public GetAbTestGroupUseCase_Factory(Provider<AbTestGroupsRepository> abTestGroupsRepositoryProvider, Provider<GetConfigUseCase> getConfigUseCaseProvider) {
    this.abTestGroupsRepositoryProvider = abTestGroupsRepositoryProvider;
    this.getConfigUseCaseProvider = getConfigUseCaseProvider;
  }

  @Override
  public GetAbTestGroupUseCase get() {
    // Both providers are asked again on every call, so any sharing of instances is decided by
    // them.
    return newInstance(abTestGroupsRepositoryProvider.get(), getConfigUseCaseProvider.get());
  }

  public static GetAbTestGroupUseCase_Factory create(Provider<AbTestGroupsRepository> abTestGroupsRepositoryProvider, Provider<GetConfigUseCase> getConfigUseCaseProvider) {
    return new GetAbTestGroupUseCase_Factory(abTestGroupsRepositoryProvider, getConfigUseCaseProvider);
  }

  public static GetAbTestGroupUseCase newInstance(AbTestGroupsRepository abTestGroupsRepository, GetConfigUseCase getConfigUseCase) {
    return new GetAbTestGroupUseCase(abTestGroupsRepository, getConfigUseCase);
  }
}
