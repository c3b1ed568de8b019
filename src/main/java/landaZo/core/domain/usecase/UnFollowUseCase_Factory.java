/*
 * Dagger factory for UnFollowUseCase, holding the provider of the profile repository the use case
 * needs.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.domain.repository.ProfileRepository;

public final class UnFollowUseCase_Factory implements Factory<UnFollowUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public UnFollowUseCase_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public UnFollowUseCase get() {
    // Each get() takes the repository from the provider and builds a new use case. The static
    // newInstance does the same build from a repository already at hand, without a provider.
    return newInstance(profileRepositoryProvider.get());
  }

  public static UnFollowUseCase_Factory create(Provider<ProfileRepository> profileRepositoryProvider) {
    return new UnFollowUseCase_Factory(profileRepositoryProvider);
  }

  public static UnFollowUseCase newInstance(ProfileRepository profileRepository) {
    return new UnFollowUseCase(profileRepository);
  }
}
