/*
 * Dagger factory for UpdateAbTestGroupUseCase. It stores the provider of the AB test groups
 * repository and turns it into a use case on demand.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.domain.repository.AbTestGroupsRepository;

public final class UpdateAbTestGroupUseCase_Factory implements Factory<UpdateAbTestGroupUseCase> {
  private final Provider<AbTestGroupsRepository> abTestGroupsRepositoryProvider;

  public UpdateAbTestGroupUseCase_Factory(Provider<AbTestGroupsRepository> abTestGroupsRepositoryProvider) {
    this.abTestGroupsRepositoryProvider = abTestGroupsRepositoryProvider;
  }

  @Override
  public UpdateAbTestGroupUseCase get() {
    // A new use case is built on every call, bound to whatever repository the provider hands out
    // at that moment. Whether that is one shared repository is decided by the provider, not here.
    return newInstance(abTestGroupsRepositoryProvider.get());
  }

  public static UpdateAbTestGroupUseCase_Factory create(Provider<AbTestGroupsRepository> abTestGroupsRepositoryProvider) {
    return new UpdateAbTestGroupUseCase_Factory(abTestGroupsRepositoryProvider);
  }

  public static UpdateAbTestGroupUseCase newInstance(AbTestGroupsRepository abTestGroupsRepository) {
    return new UpdateAbTestGroupUseCase(abTestGroupsRepository);
  }
}
