/*
 * Builds UserRepositoryImpl objects from the Remote and Local variants of UserDataSourceContract
 * plus a SharedPreferencesProvider. The constructor or create keeps one Provider per dependency.
 * get resolves them remote first, then local, then preferences, and newInstance passes them
 * straight to the repository constructor.
 */
package landaZo.core.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.data.source.preferences.SharedPreferencesProvider;
import landaZo.core.data.source.user.UserDataSourceContract;

public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  /**
   * Typed against the UserDataSourceContract interfaces, so any implementation the provider yields
   * is accepted.
   */
  private final Provider<UserDataSourceContract.Remote> userRemoteDataSourceProvider;

  private final Provider<UserDataSourceContract.Local> userLocalDataSourceProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public UserRepositoryImpl_Factory(
      Provider<UserDataSourceContract.Remote> userRemoteDataSourceProvider,
      Provider<UserDataSourceContract.Local> userLocalDataSourceProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.userRemoteDataSourceProvider = userRemoteDataSourceProvider;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // A fresh UserRepositoryImpl is constructed on every call; nothing here caches the result or
    // checks the dependencies for null.
    return newInstance(userRemoteDataSourceProvider.get(), userLocalDataSourceProvider.get(), sharedPreferencesProvider.get());
  }

  public static UserRepositoryImpl_Factory create(
      Provider<UserDataSourceContract.Remote> userRemoteDataSourceProvider,
      Provider<UserDataSourceContract.Local> userLocalDataSourceProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new UserRepositoryImpl_Factory(userRemoteDataSourceProvider, userLocalDataSourceProvider, sharedPreferencesProvider);
  }

  /**
   * Usable directly with already built dependencies, bypassing the providers.
   */
  public static UserRepositoryImpl newInstance(UserDataSourceContract.Remote userRemoteDataSource,
      UserDataSourceContract.Local userLocalDataSource, SharedPreferencesProvider sharedPreferencesProvider) {
    return new UserRepositoryImpl(userRemoteDataSource, userLocalDataSource, sharedPreferencesProvider);
  }
}
