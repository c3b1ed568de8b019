/*
 * Builds GetUserIdUseCase for Dagger. A stored provider of the user repository is asked on each
 * get, and a new use case is built around the repository it returns.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.domain.repository.UserRepository;

public final class GetUserIdUseCase_Factory implements Factory<GetUserIdUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public GetUserIdUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetUserIdUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static GetUserIdUseCase_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new GetUserIdUseCase_Factory(userRepositoryProvider);
  }

  /**
   * Constructs the use case from a repository already in hand.
   */
  public static GetUserIdUseCase newInstance(UserRepository userRepository) {
    return new GetUserIdUseCase(userRepository);
  }
}
