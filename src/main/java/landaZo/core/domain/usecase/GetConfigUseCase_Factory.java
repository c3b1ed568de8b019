/*
 * Assembles a GetConfigUseCase from six providers: authorization, user, config, ads, shared
 * preferences and A/B test groups. The providers stay unresolved in final fields until get()
 * resolves each one once per call. get() forwards the results to newInstance, which passes them by
 * position to the use case constructor. create() and the public constructor build the same
 * factory, and neither resolves any dependency. Because values travel by position through the
 * fields, constructor, create, get and newInstance, a change to the order in one list must be
 * mirrored in all of them.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.data.source.preferences.SharedPreferencesProvider;
import landaZo.core.domain.repository.AbTestGroupsRepository;
import landaZo.core.domain.repository.AdsRepository;
import landaZo.core.domain.repository.AuthorizationRepository;
import landaZo.core.domain.repository.ConfigRepository;
import landaZo.core.domain.repository.UserRepository;

public final class GetConfigUseCase_Factory implements Factory<GetConfigUseCase> {
  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<AdsRepository> adsRepositoryProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<AbTestGroupsRepository> abTestGroupsRepositoryProvider;

  public GetConfigUseCase_Factory(Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AdsRepository> adsRepositoryProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<AbTestGroupsRepository> abTestGroupsRepositoryProvider) {
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.adsRepositoryProvider = adsRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.abTestGroupsRepositoryProvider = abTestGroupsRepositoryProvider;
  }

  @Override
  public GetConfigUseCase get() {
    // Providers are resolved in constructor order: authorization, user, config, ads, shared
    // preferences, then A/B test groups. Any provider that throws stops the call before later
    // providers run and before the use case is built.
    return newInstance(authorizationRepositoryProvider.get(), userRepositoryProvider.get(), configRepositoryProvider.get(), adsRepositoryProvider.get(), sharedPreferencesProvider.get(), abTestGroupsRepositoryProvider.get());
  }

  public static GetConfigUseCase_Factory create(
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AdsRepository> adsRepositoryProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<AbTestGroupsRepository> abTestGroupsRepositoryProvider) {
    return new GetConfigUseCase_Factory(authorizationRepositoryProvider, userRepositoryProvider, configRepositoryProvider, adsRepositoryProvider, sharedPreferencesProvider, abTestGroupsRepositoryProvider);
  }

  /**
   * Nothing is cached here: each call builds a new GetConfigUseCase from exactly the six arguments
   * given.
   */
  public static GetConfigUseCase newInstance(AuthorizationRepository authorizationRepository,
      UserRepository userRepository, ConfigRepository configRepository,
      AdsRepository adsRepository, SharedPreferencesProvider sharedPreferencesProvider,
      AbTestGroupsRepository abTestGroupsRepository) {
    return new GetConfigUseCase(authorizationRepository, userRepository, configRepository, adsRepository, sharedPreferencesProvider, abTestGroupsRepository);
  }
}
