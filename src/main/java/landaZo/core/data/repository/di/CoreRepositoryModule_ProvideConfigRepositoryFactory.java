/*
 * Maps a ConfigRepositoryImpl to the ConfigRepository binding using
 * CoreRepositoryModule.provideConfigRepository. get() resolves the implementation from the stored
 * provider and hands it to the static helper. The helper enforces that the module's result is not
 * null.
 */
package landaZo.core.data.repository.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.repository.ConfigRepositoryImpl;
import landaZo.core.domain.repository.ConfigRepository;

public final class CoreRepositoryModule_ProvideConfigRepositoryFactory implements Factory<ConfigRepository> {
  private final CoreRepositoryModule module;

  /**
   * Read on each get() call, never at construction.
   */
  private final Provider<ConfigRepositoryImpl> configRepositoryImplProvider;

  public CoreRepositoryModule_ProvideConfigRepositoryFactory(CoreRepositoryModule module,
      Provider<ConfigRepositoryImpl> configRepositoryImplProvider) {
    this.module = module;
    this.configRepositoryImplProvider = configRepositoryImplProvider;
  }

  @Override
  public ConfigRepository get() {
    return provideConfigRepository(module, configRepositoryImplProvider.get());
  }

  /**
   * Stores the arguments unchecked. A null provider surfaces as a NullPointerException on the
   * first get() call.
   */
  public static CoreRepositoryModule_ProvideConfigRepositoryFactory create(
      CoreRepositoryModule module, Provider<ConfigRepositoryImpl> configRepositoryImplProvider) {
    return new CoreRepositoryModule_ProvideConfigRepositoryFactory(module, configRepositoryImplProvider);
  }

  public static ConfigRepository provideConfigRepository(CoreRepositoryModule instance,
      ConfigRepositoryImpl configRepositoryImpl) {
    // Converts a null result from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideConfigRepository(configRepositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
