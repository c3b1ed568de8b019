/*
 * Supplies LogoutUseCase objects to Dagger, built from an authorization repository and a
 * ResetLocalSessionDataUseCase. The constructor only keeps the two providers. get() asks each
 * provider for an instance, in parameter order, and hands both to newInstance, which calls the use
 * case constructor, so every get() builds a new object.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.domain.repository.AuthorizationRepository;

public final class LogoutUseCase_Factory implements Factory<LogoutUseCase> {
  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<ResetLocalSessionDataUseCase> resetLocalSessionDataUseCaseProvider;

  public LogoutUseCase_Factory(Provider<AuthorizationRepository> authorizationRepositoryProvider, Provider<ResetLocalSessionDataUseCase> resetLocalSessionDataUseCaseProvider) {
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.resetLocalSessionDataUseCaseProvider = resetLocalSessionDataUseCaseProvider;
  }

  @Override
  public LogoutUseCase get() {
    // Both providers are called here, not in the constructor, so neither dependency is created
    // until a LogoutUseCase is requested.
    return newInstance(authorizationRepositoryProvider.get(), resetLocalSessionDataUseCaseProvider.get());
  }

  public static LogoutUseCase_Factory create(Provider<AuthorizationRepository> authorizationRepositoryProvider, Provider<ResetLocalSessionDataUseCase> resetLocalSessionDataUseCaseProvider) {
    return new LogoutUseCase_Factory(authorizationRepositoryProvider, resetLocalSessionDataUseCaseProvider);
  }

  public static LogoutUseCase newInstance(AuthorizationRepository authorizationRepository, ResetLocalSessionDataUseCase resetLocalSessionDataUseCase) {
    return new LogoutUseCase(authorizationRepository, resetLocalSessionDataUseCase);
  }
}
