/*
 * Supplies ConfigDataSourceContract.Local. It takes a ConfigLocalDataSourceImpl from its provider
 * and passes it through LocalModule.provideConfigLocalDataSource, which returns it as the Local
 * contract. Dependents see only the interface. get() and the static helper share one null-checked
 * path.
 */
package landaZo.core.data.cache.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.cache.datasource.ConfigLocalDataSourceImpl;
import landaZo.core.data.source.config.ConfigDataSourceContract;

public final class LocalModule_ProvideConfigLocalDataSourceFactory implements Factory<ConfigDataSourceContract.Local> {
  private final LocalModule module;

  /**
   * This provider yields the concrete config implementation that the module converts into the
   * contract type.
   */
  private final Provider<ConfigLocalDataSourceImpl> configLocalDataSourceImplProvider;

  public LocalModule_ProvideConfigLocalDataSourceFactory(LocalModule module,
      Provider<ConfigLocalDataSourceImpl> configLocalDataSourceImplProvider) {
    this.module = module;
    this.configLocalDataSourceImplProvider = configLocalDataSourceImplProvider;
  }

  @Override
  public ConfigDataSourceContract.Local get() {
    // The implementation provider is asked on every call, and the module method runs each time as
    // well.
    return provideConfigLocalDataSource(module, configLocalDataSourceImplProvider.get());
  }

  public static LocalModule_ProvideConfigLocalDataSourceFactory create(LocalModule module,
      Provider<ConfigLocalDataSourceImpl> configLocalDataSourceImplProvider) {
    return new LocalModule_ProvideConfigLocalDataSourceFactory(module, configLocalDataSourceImplProvider);
  }

  public static ConfigDataSourceContract.Local provideConfigLocalDataSource(LocalModule instance,
      ConfigLocalDataSourceImpl configLocalDataSourceImpl) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideConfigLocalDataSource(configLocalDataSourceImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
