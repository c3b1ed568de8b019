/*
 * Exposes the AbTestGroupContract.Local binding. It takes an AbTestGroupLocalDataSourceImpl from
 * its provider and lets LocalModule.provideAbTestGroupLocalDataSource return it as the contract
 * type. Callers then depend only on the Local interface, not on the concrete class. Every result
 * passes a null check before it is returned.
 */
package landaZo.core.data.cache.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.cache.datasource.AbTestGroupLocalDataSourceImpl;
import landaZo.core.data.source.ads.AbTestGroupContract;

public final class LocalModule_ProvideAbTestGroupLocalDataSourceFactory implements Factory<AbTestGroupContract.Local> {
  private final LocalModule module;

  /**
   * This supplies the concrete implementation. The module method turns it into the abstract
   * binding.
   */
  private final Provider<AbTestGroupLocalDataSourceImpl> abTestGroupLocalDataSourceImplProvider;

  public LocalModule_ProvideAbTestGroupLocalDataSourceFactory(LocalModule module,
      Provider<AbTestGroupLocalDataSourceImpl> abTestGroupLocalDataSourceImplProvider) {
    this.module = module;
    this.abTestGroupLocalDataSourceImplProvider = abTestGroupLocalDataSourceImplProvider;
  }

  @Override
  public AbTestGroupContract.Local get() {
    // The implementation is resolved freshly from its provider on each call, and the module method
    // runs each time. Any reuse of instances is left to the provider and the module.
    return provideAbTestGroupLocalDataSource(module, abTestGroupLocalDataSourceImplProvider.get());
  }

  public static LocalModule_ProvideAbTestGroupLocalDataSourceFactory create(LocalModule module,
      Provider<AbTestGroupLocalDataSourceImpl> abTestGroupLocalDataSourceImplProvider) {
    return new LocalModule_ProvideAbTestGroupLocalDataSourceFactory(module, abTestGroupLocalDataSourceImplProvider);
  }

  public static AbTestGroupContract.Local provideAbTestGroupLocalDataSource(LocalModule instance,
      AbTestGroupLocalDataSourceImpl abTestGroupLocalDataSourceImpl) {
    // Throws NullPointerException with this message if the module returns null, whether reached
    // through get() or called statically.
    return Preconditions.checkNotNull(instance.provideAbTestGroupLocalDataSource(abTestGroupLocalDataSourceImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
