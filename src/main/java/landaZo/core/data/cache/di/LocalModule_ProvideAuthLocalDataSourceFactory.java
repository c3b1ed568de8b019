/*
 * Provides an AuthorizationLocalDataSource straight from LocalModule.provideAuthLocalDataSource.
 * It has no other dependency, and a null return triggers a NullPointerException.
 */
package landaZo.core.data.cache.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import landaZo.core.data.source.authorization.AuthorizationLocalDataSource;

public final class LocalModule_ProvideAuthLocalDataSourceFactory implements Factory<AuthorizationLocalDataSource> {
  private final LocalModule module;

  public LocalModule_ProvideAuthLocalDataSourceFactory(LocalModule module) {
    this.module = module;
  }

  @Override
  public AuthorizationLocalDataSource get() {
    // The only input is the module, so create needs nothing besides a LocalModule.
    return provideAuthLocalDataSource(module);
  }

  public static LocalModule_ProvideAuthLocalDataSourceFactory create(LocalModule module) {
    return new LocalModule_ProvideAuthLocalDataSourceFactory(module);
  }

  public static AuthorizationLocalDataSource provideAuthLocalDataSource(LocalModule instance) {
    return Preconditions.checkNotNull(instance.provideAuthLocalDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
