/*
 * Builds GetProfileUseCase for Dagger. The factory holds a provider of the profile repository and
 * builds a new use case from it on each get.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.domain.repository.ProfileRepository;

public final class GetProfileUseCase_Factory implements Factory<GetProfileUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public GetProfileUseCase_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public GetProfileUseCase get() {
    return newInstance(profileRepositoryProvider.get());
  }

  public static GetProfileUseCase_Factory create(Provider<ProfileRepository> profileRepositoryProvider) {
    return new GetProfileUseCase_Factory(profileRepositoryProvider);
  }

  /**
   * Constructs the use case from a repository already at hand, with no provider involved.
   */
  public static GetProfileUseCase newInstance(ProfileRepository profileRepository) {
    return new GetProfileUseCase(profileRepository);
  }
}
