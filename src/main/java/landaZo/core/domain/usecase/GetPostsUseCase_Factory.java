/*
 * Builds GetPostsUseCase for Dagger from a provider of the profile repository, and each get
 * constructs a new use case.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.domain.repository.ProfileRepository;

public final class GetPostsUseCase_Factory implements Factory<GetPostsUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public GetPostsUseCase_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public GetPostsUseCase get() {
    // A new instance starts with fresh paging state, holding no user and no cursor, so loadNext on
    // it returns an empty page until getPosts runs.
    return newInstance(profileRepositoryProvider.get());
  }

  public static GetPostsUseCase_Factory create(Provider<ProfileRepository> profileRepositoryProvider) {
    return new GetPostsUseCase_Factory(profileRepositoryProvider);
  }

  public static GetPostsUseCase newInstance(ProfileRepository profileRepository) {
    return new GetPostsUseCase(profileRepository);
  }
}
