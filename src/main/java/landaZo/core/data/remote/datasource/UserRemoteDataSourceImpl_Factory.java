/*
 * Builds UserRemoteDataSourceImpl for Dagger from a Provider of AuthorizationService, which is
 * resolved only when an instance is needed.
 */
package landaZo.core.data.remote.datasource;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.api.service.AuthorizationService;

public final class UserRemoteDataSourceImpl_Factory implements Factory<UserRemoteDataSourceImpl> {
  private final Provider<AuthorizationService> authorizationServiceProvider;

  public UserRemoteDataSourceImpl_Factory(Provider<AuthorizationService> authorizationServiceProvider) {
    this.authorizationServiceProvider = authorizationServiceProvider;
  }

  @Override
  public UserRemoteDataSourceImpl get() {
    // Builds a new data source on each call. The shared instance comes from the @Singleton binding
    // in CoreRemoteModule, which asks for one instance and keeps it.
    return newInstance(authorizationServiceProvider.get());
  }

  public static UserRemoteDataSourceImpl_Factory create(Provider<AuthorizationService> authorizationServiceProvider) {
    return new UserRemoteDataSourceImpl_Factory(authorizationServiceProvider);
  }

  public static UserRemoteDataSourceImpl newInstance(AuthorizationService authorizationService) {
    return new UserRemoteDataSourceImpl(authorizationService);
  }
}
