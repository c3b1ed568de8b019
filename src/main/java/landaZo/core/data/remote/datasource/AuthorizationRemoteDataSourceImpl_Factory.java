/*
 * Builds AuthorizationRemoteDataSourceImpl for Dagger from a Provider of AuthorizationService. The
 * same service also backs the config and user remote data sources.
 */
package landaZo.core.data.remote.datasource;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.api.service.AuthorizationService;

public final class AuthorizationRemoteDataSourceImpl_Factory implements Factory<AuthorizationRemoteDataSourceImpl> {
  private final Provider<AuthorizationService> authorizationServiceProvider;

  public AuthorizationRemoteDataSourceImpl_Factory(Provider<AuthorizationService> authorizationServiceProvider) {
    this.authorizationServiceProvider = authorizationServiceProvider;
  }

  @Override
  public AuthorizationRemoteDataSourceImpl get() {
    // Each call resolves the provider anew and constructs a new instance; nothing is kept between
    // calls.
    return newInstance(authorizationServiceProvider.get());
  }

  public static AuthorizationRemoteDataSourceImpl_Factory create(Provider<AuthorizationService> authorizationServiceProvider) {
    // Stores the Provider only; no service is fetched yet.
    return new AuthorizationRemoteDataSourceImpl_Factory(authorizationServiceProvider);
  }

  public static AuthorizationRemoteDataSourceImpl newInstance(AuthorizationService authorizationService) {
    return new AuthorizationRemoteDataSourceImpl(authorizationService);
  }
}
