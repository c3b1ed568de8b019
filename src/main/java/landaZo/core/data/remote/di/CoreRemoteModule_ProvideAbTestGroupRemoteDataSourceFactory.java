/*
 * Supplies the A/B test group remote contract to a Dagger graph. It asks a provider for
 * AbTestGroupsRemoteDataSourceImpl and hands that object to CoreRemoteModule, which returns the
 * object bound as AbTestGroupContract.Remote. The module and provider are fixed at construction,
 * and every get() repeats the same lookup-then-delegate path.
 */
package landaZo.core.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.remote.datasource.AbTestGroupsRemoteDataSourceImpl;
import landaZo.core.data.source.ads.AbTestGroupContract;

public final class CoreRemoteModule_ProvideAbTestGroupRemoteDataSourceFactory implements Factory<AbTestGroupContract.Remote> {
  private final CoreRemoteModule module;

  private final Provider<AbTestGroupsRemoteDataSourceImpl> abTestGroupsRemoteDataSourceImplProvider;

  public CoreRemoteModule_ProvideAbTestGroupRemoteDataSourceFactory(CoreRemoteModule module,
      Provider<AbTestGroupsRemoteDataSourceImpl> abTestGroupsRemoteDataSourceImplProvider) {
    this.module = module;
    this.abTestGroupsRemoteDataSourceImplProvider = abTestGroupsRemoteDataSourceImplProvider;
  }

  @Override
  public AbTestGroupContract.Remote get() {
    // The implementation is requested from its provider on each call, so any scoping or reuse is
    // decided by that provider, not here.
    return provideAbTestGroupRemoteDataSource(module, abTestGroupsRemoteDataSourceImplProvider.get());
  }

  public static CoreRemoteModule_ProvideAbTestGroupRemoteDataSourceFactory create(
      CoreRemoteModule module,
      Provider<AbTestGroupsRemoteDataSourceImpl> abTestGroupsRemoteDataSourceImplProvider) {
    return new CoreRemoteModule_ProvideAbTestGroupRemoteDataSourceFactory(module, abTestGroupsRemoteDataSourceImplProvider);
  }

  public static AbTestGroupContract.Remote provideAbTestGroupRemoteDataSource(
      CoreRemoteModule instance, AbTestGroupsRemoteDataSourceImpl abTestGroupsRemoteDataSourceImpl) {
    // A null result from the module fails fast here with a NullPointerException carrying this
    // message, so it never reaches an injection site.
    return Preconditions.checkNotNull(instance.provideAbTestGroupRemoteDataSource(abTestGroupsRemoteDataSourceImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
