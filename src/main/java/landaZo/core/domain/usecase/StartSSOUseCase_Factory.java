/*
 * Produces StartSSOUseCase from authorization repository, user repository and shared preferences
 * providers, the same three dependencies in the same order that CompleteSSOUseCase uses. The
 * providers are stored at construction and read on each get(). get() forwards the resolved values
 * to newInstance, which passes them to the use case constructor.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.data.source.preferences.SharedPreferencesProvider;
import landaZo.core.domain.repository.AuthorizationRepository;
import landaZo.core.domain.repository.UserRepository;

public final class StartSSOUseCase_Factory implements Factory<StartSSOUseCase> {
  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public StartSSOUseCase_Factory(Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public StartSSOUseCase get() {
    // Each call resolves all three providers again and returns a separate use case object. Nothing
    // is cached here between calls.
    return newInstance(authorizationRepositoryProvider.get(), userRepositoryProvider.get(), sharedPreferencesProvider.get());
  }

  public static StartSSOUseCase_Factory create(
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new StartSSOUseCase_Factory(authorizationRepositoryProvider, userRepositoryProvider, sharedPreferencesProvider);
  }

  /**
   * Arguments are passed by position, so the parameter order here must stay aligned with the
   * StartSSOUseCase constructor.
   */
  public static StartSSOUseCase newInstance(AuthorizationRepository authorizationRepository,
      UserRepository userRepository, SharedPreferencesProvider sharedPreferencesProvider) {
    return new StartSSOUseCase(authorizationRepository, userRepository, sharedPreferencesProvider);
  }
}
