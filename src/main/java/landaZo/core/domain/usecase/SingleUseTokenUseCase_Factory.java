/*
 * Supplies SingleUseTokenUseCase objects to Dagger, each built around the ProfileRepository the
 * provider returns, and every get() gives a new object. The use case passes the spot id and both
 * tokens to getSingleUseToken, turning a null token into an empty string, and keeps no per-call
 * state.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.domain.repository.ProfileRepository;

public final class SingleUseTokenUseCase_Factory implements Factory<SingleUseTokenUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public SingleUseTokenUseCase_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public SingleUseTokenUseCase get() {
    return newInstance(profileRepositoryProvider.get());
  }

  public static SingleUseTokenUseCase_Factory create(Provider<ProfileRepository> profileRepositoryProvider) {
    return new SingleUseTokenUseCase_Factory(profileRepositoryProvider);
  }

  public static SingleUseTokenUseCase newInstance(ProfileRepository profileRepository) {
    return new SingleUseTokenUseCase(profileRepository);
  }
}
