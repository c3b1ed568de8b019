/*
 * Builds ConfigRemoteDataSourceImpl for Dagger. Its dependency is AuthorizationService rather than
 * a config-specific service, fetched through a Provider only when get() runs.
 */
package landaZo.core.data.remote.datasource;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.api.service.AuthorizationService;

public final class ConfigRemoteDataSourceImpl_Factory implements Factory<ConfigRemoteDataSourceImpl> {
  private final Provider<AuthorizationService> authorizationServiceProvider;

  public ConfigRemoteDataSourceImpl_Factory(Provider<AuthorizationService> authorizationServiceProvider) {
    this.authorizationServiceProvider = authorizationServiceProvider;
  }

  @Override
  public ConfigRemoteDataSourceImpl get() {
    // Returns a fresh data source on each call, built on whatever the provider gives at that
    // moment.
    return newInstance(authorizationServiceProvider.get());
  }

  public static ConfigRemoteDataSourceImpl_Factory create(Provider<AuthorizationService> authorizationServiceProvider) {
    // Wraps the provider without resolving it.
    return new ConfigRemoteDataSourceImpl_Factory(authorizationServiceProvider);
  }

  public static ConfigRemoteDataSourceImpl newInstance(AuthorizationService authorizationService) {
    return new ConfigRemoteDataSourceImpl(authorizationService);
  }
}
