/*
 * Dagger factory for AuthorizationRepositoryImpl, built from a remote authorization source and a
 * local one. get() pulls both through their providers on every call, remote first, and passes them
 * to newInstance. newInstance is also public, so code holding both sources can build the
 * repository directly.
 */
package landaZo.core.data.repository;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.source.authorization.AuthorizationLocalDataSource;
import landaZo.core.data.source.authorization.AuthorizationRemoteDataSource;

public final class AuthorizationRepositoryImpl_Factory implements Factory<AuthorizationRepositoryImpl> {
  private final Provider<AuthorizationRemoteDataSource> authorizationRemoteDataSourceProvider;

  /**
   * The local source holds the login status. This factory only forwards it and does not read it.
   */
  private final Provider<AuthorizationLocalDataSource> authorizationLocalDataSourceProvider;

  public AuthorizationRepositoryImpl_Factory(Provider<AuthorizationRemoteDataSource> authorizationRemoteDataSourceProvider, Provider<AuthorizationLocalDataSource> authorizationLocalDataSourceProvider) {
    this.authorizationRemoteDataSourceProvider = authorizationRemoteDataSourceProvider;
    this.authorizationLocalDataSourceProvider = authorizationLocalDataSourceProvider;
  }

  @Override
  public AuthorizationRepositoryImpl get() {
    // The remote source is resolved before the local one, in the same order as the constructor's
    // parameters.
    return newInstance(authorizationRemoteDataSourceProvider.get(), authorizationLocalDataSourceProvider.get());
  }

  public static AuthorizationRepositoryImpl_Factory create(Provider<AuthorizationRemoteDataSource> authorizationRemoteDataSourceProvider, Provider<AuthorizationLocalDataSource> authorizationLocalDataSourceProvider) {
    return new AuthorizationRepositoryImpl_Factory(authorizationRemoteDataSourceProvider, authorizationLocalDataSourceProvider);
  }

  public static AuthorizationRepositoryImpl newInstance(AuthorizationRemoteDataSource authorizationRemoteDataSource, AuthorizationLocalDataSource authorizationLocalDataSource) {
    // Each call creates a new repository. Sharing one instance is left to whatever scopes this
    // binding.
    return new AuthorizationRepositoryImpl(authorizationRemoteDataSource, authorizationLocalDataSource);
  }
}
