/*
 * Supplies ConfigDataSourceContract.Remote by taking a ConfigRemoteDataSourceImpl from a provider
 * and running it through CoreRemoteModule.provideConfigRemoteDataSource. Each get() repeats the
 * provider lookup and the module call, and the module's result is checked for null before it is
 * returned.
 */
package landaZo.core.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.remote.datasource.ConfigRemoteDataSourceImpl;
import landaZo.core.data.source.config.ConfigDataSourceContract;

public final class CoreRemoteModule_ProvideConfigRemoteDataSourceFactory implements Factory<ConfigDataSourceContract.Remote> {
  private final CoreRemoteModule module;

  /**
   * Lookup is deferred to get(), so the config implementation is not resolved when the factory is
   * created.
   */
  private final Provider<ConfigRemoteDataSourceImpl> configRemoteDataSourceProvider;

  public CoreRemoteModule_ProvideConfigRemoteDataSourceFactory(CoreRemoteModule module,
      Provider<ConfigRemoteDataSourceImpl> configRemoteDataSourceProvider) {
    this.module = module;
    this.configRemoteDataSourceProvider = configRemoteDataSourceProvider;
  }

  @Override
  public ConfigDataSourceContract.Remote get() {
    return provideConfigRemoteDataSource(module, configRemoteDataSourceProvider.get());
  }

  public static CoreRemoteModule_ProvideConfigRemoteDataSourceFactory create(
      CoreRemoteModule module,
      Provider<ConfigRemoteDataSourceImpl> configRemoteDataSourceProvider) {
    return new CoreRemoteModule_ProvideConfigRemoteDataSourceFactory(module, configRemoteDataSourceProvider);
  }

  public static ConfigDataSourceContract.Remote provideConfigRemoteDataSource(CoreRemoteModule instance,
      ConfigRemoteDataSourceImpl configRemoteDataSource) {
    // A null config source from the module throws NullPointerException here with the stated
    // message.
    return Preconditions.checkNotNull(instance.provideConfigRemoteDataSource(configRemoteDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
