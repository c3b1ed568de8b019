/*
 * Dagger factory for AbTestGroupRepositoryImpl, built from a remote and a local AB test group
 * source. get() asks each provider for a value at call time, remote first and then local, and
 * passes both to newInstance. Code that already holds both sources can call newInstance directly
 * and skip the providers.
 */
package landaZo.core.data.repository;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.source.ads.AbTestGroupContract;

public final class AbTestGroupRepositoryImpl_Factory implements Factory<AbTestGroupRepositoryImpl> {
  /**
   * Providers are kept instead of sources, so each get() asks for a source again; the provider
   * decides whether that source is new or shared.
   */
  private final Provider<AbTestGroupContract.Remote> abTestGroupRemoteDataSourceImplProvider;

  private final Provider<AbTestGroupContract.Local> abTestGroupLocalDataSourceProvider;

  public AbTestGroupRepositoryImpl_Factory(Provider<AbTestGroupContract.Remote> abTestGroupRemoteDataSourceImplProvider, Provider<AbTestGroupContract.Local> abTestGroupLocalDataSourceProvider) {
    this.abTestGroupRemoteDataSourceImplProvider = abTestGroupRemoteDataSourceImplProvider;
    this.abTestGroupLocalDataSourceProvider = abTestGroupLocalDataSourceProvider;
  }

  @Override
  public AbTestGroupRepositoryImpl get() {
    return newInstance(abTestGroupRemoteDataSourceImplProvider.get(), abTestGroupLocalDataSourceProvider.get());
  }

  public static AbTestGroupRepositoryImpl_Factory create(Provider<AbTestGroupContract.Remote> abTestGroupRemoteDataSourceImplProvider, Provider<AbTestGroupContract.Local> abTestGroupLocalDataSourceProvider) {
    return new AbTestGroupRepositoryImpl_Factory(abTestGroupRemoteDataSourceImplProvider, abTestGroupLocalDataSourceProvider);
  }

  public static AbTestGroupRepositoryImpl newInstance(AbTestGroupContract.Remote abTestGroupRemoteDataSourceImpl, AbTestGroupContract.Local abTestGroupLocalDataSource) {
    // Arguments go to the constructor in this order, remote then local; swapping them would not
    // compile, because the two types differ.
    return new AbTestGroupRepositoryImpl(abTestGroupRemoteDataSourceImpl, abTestGroupLocalDataSource);
  }
}
