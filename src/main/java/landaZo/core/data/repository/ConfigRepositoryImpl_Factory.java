/*
 * Dagger factory for ConfigRepositoryImpl, built from a local config source, a remote config
 * source and a ValidationTimeHandler. get() resolves all three providers on every call and passes
 * them to newInstance, which calls the constructor. Unlike AdsRepositoryImpl_Factory, this factory
 * takes the local source first.
 */
package landaZo.core.data.repository;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.source.config.ConfigDataSourceContract;

public final class ConfigRepositoryImpl_Factory implements Factory<ConfigRepositoryImpl> {
  private final Provider<ConfigDataSourceContract.Local> localDataSourceProvider;

  private final Provider<ConfigDataSourceContract.Remote> remoteDataSourceProvider;

  /**
   * The same ValidationTimeHandler type is also injected into AdsRepositoryImpl.
   */
  private final Provider<ValidationTimeHandler> validationTimeHandlerProvider;

  public ConfigRepositoryImpl_Factory(Provider<ConfigDataSourceContract.Local> localDataSourceProvider, Provider<ConfigDataSourceContract.Remote> remoteDataSourceProvider, Provider<ValidationTimeHandler> validationTimeHandlerProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.validationTimeHandlerProvider = validationTimeHandlerProvider;
  }

  @Override
  public ConfigRepositoryImpl get() {
    // The order local, remote, handler must match the constructor. Both sources live inside
    // ConfigDataSourceContract, and only their nested types tell them apart.
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get(), validationTimeHandlerProvider.get());
  }

  public static ConfigRepositoryImpl_Factory create(Provider<ConfigDataSourceContract.Local> localDataSourceProvider, Provider<ConfigDataSourceContract.Remote> remoteDataSourceProvider, Provider<ValidationTimeHandler> validationTimeHandlerProvider) {
    return new ConfigRepositoryImpl_Factory(localDataSourceProvider, remoteDataSourceProvider, validationTimeHandlerProvider);
  }

  public static ConfigRepositoryImpl newInstance(ConfigDataSourceContract.Local localDataSource, ConfigDataSourceContract.Remote remoteDataSource, ValidationTimeHandler validationTimeHandler) {
    // Each call creates a new ConfigRepositoryImpl from the given sources.
    return new ConfigRepositoryImpl(localDataSource, remoteDataSource, validationTimeHandler);
  }
}
