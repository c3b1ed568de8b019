/*
 * Builds a CompleteSSOUseCase from three injected providers. The constructor or create() only
 * stores the providers. Each get() then asks every provider for an instance at that moment and
 * passes the results to newInstance in this order: authorization repository, user repository,
 * shared preferences. No instance is kept here, so whether repeated get() calls share dependencies
 * depends on the providers supplied.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.data.source.preferences.SharedPreferencesProvider;
import landaZo.core.domain.repository.AuthorizationRepository;
import landaZo.core.domain.repository.UserRepository;

public final class CompleteSSOUseCase_Factory implements Factory<CompleteSSOUseCase> {
  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public CompleteSSOUseCase_Factory(
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public CompleteSSOUseCase get() {
    // Providers are resolved inside get(), not at construction, so a dependency is fetched only
    // when a use case is actually requested. If one provider throws, no use case is built.
    return newInstance(authorizationRepositoryProvider.get(), userRepositoryProvider.get(), sharedPreferencesProvider.get());
  }

  public static CompleteSSOUseCase_Factory create(
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new CompleteSSOUseCase_Factory(authorizationRepositoryProvider, userRepositoryProvider, sharedPreferencesProvider);
  }

  /**
   * Arguments go straight to the constructor by position with no checks, so this order must stay
   * aligned with the CompleteSSOUseCase constructor.
   */
  public static CompleteSSOUseCase newInstance(AuthorizationRepository authorizationRepository,
      UserRepository userRepository, SharedPreferencesProvider sharedPreferencesProvider) {
    return new CompleteSSOUseCase(authorizationRepository, userRepository, sharedPreferencesProvider);
  }
}
