/*
 * Supplies ResetLocalSessionDataUseCase objects to Dagger from four providers: a
 * SharedPreferencesProvider, an authorization repository, a user repository and an ads repository.
 * The constructor only stores the providers. get() resolves all four in that order and passes them
 * by position to newInstance, which calls the use case constructor, so each call yields a new
 * instance. LogoutUseCase_Factory takes a provider of this use case type, so a LogoutUseCase built
 * there receives an object of this type.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.source.preferences.SharedPreferencesProvider;
import landaZo.core.domain.repository.AdsRepository;
import landaZo.core.domain.repository.AuthorizationRepository;
import landaZo.core.domain.repository.UserRepository;

public final class ResetLocalSessionDataUseCase_Factory implements Factory<ResetLocalSessionDataUseCase> {
  /**
   * Despite its name this field is a Provider whose get() returns a SharedPreferencesProvider
   * object, the first constructor argument.
   */
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AdsRepository> adsRepositoryProvider;

  public ResetLocalSessionDataUseCase_Factory(Provider<SharedPreferencesProvider> sharedPreferencesProvider, Provider<AuthorizationRepository> authorizationRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<AdsRepository> adsRepositoryProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.adsRepositoryProvider = adsRepositoryProvider;
  }

  @Override
  public ResetLocalSessionDataUseCase get() {
    // All four dependencies are requested here, not earlier, and in the order the parameters are
    // listed.
    return newInstance(sharedPreferencesProvider.get(), authorizationRepositoryProvider.get(), userRepositoryProvider.get(), adsRepositoryProvider.get());
  }

  public static ResetLocalSessionDataUseCase_Factory create(Provider<SharedPreferencesProvider> sharedPreferencesProvider, Provider<AuthorizationRepository> authorizationRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<AdsRepository> adsRepositoryProvider) {
    return new ResetLocalSessionDataUseCase_Factory(sharedPreferencesProvider, authorizationRepositoryProvider, userRepositoryProvider, adsRepositoryProvider);
  }

  public static ResetLocalSessionDataUseCase newInstance(SharedPreferencesProvider sharedPreferencesProvider, AuthorizationRepository authorizationRepository, UserRepository userRepository, AdsRepository adsRepository) {
    return new ResetLocalSessionDataUseCase(sharedPreferencesProvider, authorizationRepository, userRepository, adsRepository);
  }
}
