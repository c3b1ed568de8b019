/*
 * Builds FollowUseCase for Dagger. The factory stores a provider of the profile repository, and
 * each get asks it for a repository and builds a new use case from it.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.domain.repository.ProfileRepository;

public final class FollowUseCase_Factory implements Factory<FollowUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public FollowUseCase_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public FollowUseCase get() {
    return newInstance(profileRepositoryProvider.get());
  }

  /**
   * Only wraps the provider, so the repository is first requested at get.
   */
  public static FollowUseCase_Factory create(Provider<ProfileRepository> profileRepositoryProvider) {
    return new FollowUseCase_Factory(profileRepositoryProvider);
  }

  public static FollowUseCase newInstance(ProfileRepository profileRepository) {
    return new FollowUseCase(profileRepository);
  }
}
