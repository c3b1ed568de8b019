/*
 * Supplies RefreshUserTokenUseCase objects to Dagger from a user repository and an authorization
 * repository. Both providers are stored as given and only called inside get(). get() passes the
 * user repository first, then the authorization repository, to newInstance; that order matches the
 * use case constructor, and each call makes a new object.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.domain.repository.AuthorizationRepository;
import landaZo.core.domain.repository.UserRepository;

public final class RefreshUserTokenUseCase_Factory implements Factory<RefreshUserTokenUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  public RefreshUserTokenUseCase_Factory(Provider<UserRepository> userRepositoryProvider, Provider<AuthorizationRepository> authorizationRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
  }

  @Override
  public RefreshUserTokenUseCase get() {
    return newInstance(userRepositoryProvider.get(), authorizationRepositoryProvider.get());
  }

  /**
   * Static entry point that simply calls the constructor; the factory keeps no state beyond the
   * two providers.
   */
  public static RefreshUserTokenUseCase_Factory create(Provider<UserRepository> userRepositoryProvider, Provider<AuthorizationRepository> authorizationRepositoryProvider) {
    return new RefreshUserTokenUseCase_Factory(userRepositoryProvider, authorizationRepositoryProvider);
  }

  public static RefreshUserTokenUseCase newInstance(UserRepository userRepository, AuthorizationRepository authorizationRepository) {
    return new RefreshUserTokenUseCase(userRepository, authorizationRepository);
  }
}
