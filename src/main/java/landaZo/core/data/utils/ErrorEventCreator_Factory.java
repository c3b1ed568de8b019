/*
 * Builds an ErrorEventCreator for Dagger from three providers: shared preferences, the user
 * repository and the user-id use case. get() pulls one value from each provider in that order and
 * hands them to newInstance, so each get() call yields a new ErrorEventCreator. create wraps the
 * providers in a new factory, and newInstance builds the creator straight from ready values.
 */
package landaZo.core.data.utils;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.source.preferences.SharedPreferencesProvider;
import landaZo.core.domain.repository.UserRepository;
import landaZo.core.domain.usecase.GetUserIdUseCase;

public final class ErrorEventCreator_Factory implements Factory<ErrorEventCreator> {
  private final Provider<SharedPreferencesProvider> prefProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GetUserIdUseCase> getUserIdUseCaseProvider;

  public ErrorEventCreator_Factory(Provider<SharedPreferencesProvider> prefProvider, Provider<UserRepository> userRepositoryProvider, Provider<GetUserIdUseCase> getUserIdUseCaseProvider) {
    this.prefProvider = prefProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.getUserIdUseCaseProvider = getUserIdUseCaseProvider;
  }

  @Override
  public ErrorEventCreator get() {
    // The providers are read here and not in the constructor, so no dependency is resolved until
    // an instance is asked for.
    return newInstance(prefProvider.get(), userRepositoryProvider.get(), getUserIdUseCaseProvider.get());
  }

  public static ErrorEventCreator_Factory create(Provider<SharedPreferencesProvider> prefProvider, Provider<UserRepository> userRepositoryProvider, Provider<GetUserIdUseCase> getUserIdUseCaseProvider) {
    return new ErrorEventCreator_Factory(prefProvider, userRepositoryProvider, getUserIdUseCaseProvider);
  }

  public static ErrorEventCreator newInstance(SharedPreferencesProvider pref, UserRepository userRepository, GetUserIdUseCase getUserIdUseCase) {
    return new ErrorEventCreator(pref, userRepository, getUserIdUseCase);
  }
}
