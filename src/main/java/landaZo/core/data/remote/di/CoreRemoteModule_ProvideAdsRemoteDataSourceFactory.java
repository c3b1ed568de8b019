/*
 * Binds AdsRemoteDataSource for Dagger: get() fetches an AdsRemoteDataSourceImpl from the stored
 * provider and passes it through CoreRemoteModule.provideAdsRemoteDataSource, whose result must be
 * non-null.
 */
package landaZo.core.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.remote.datasource.AdsRemoteDataSourceImpl;
import landaZo.core.data.source.ads.AdsRemoteDataSource;

public final class CoreRemoteModule_ProvideAdsRemoteDataSourceFactory implements Factory<AdsRemoteDataSource> {
  private final CoreRemoteModule module;

  /**
   * The provider is held rather than resolved in the constructor, so the implementation is looked
   * up lazily at each get().
   */
  private final Provider<AdsRemoteDataSourceImpl> adsRemoteDataSourceImplProvider;

  public CoreRemoteModule_ProvideAdsRemoteDataSourceFactory(CoreRemoteModule module,
      Provider<AdsRemoteDataSourceImpl> adsRemoteDataSourceImplProvider) {
    this.module = module;
    this.adsRemoteDataSourceImplProvider = adsRemoteDataSourceImplProvider;
  }

  @Override
  public AdsRemoteDataSource get() {
    return provideAdsRemoteDataSource(module, adsRemoteDataSourceImplProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it resolves nothing, so neither argument is
   * used until get().
   */
  public static CoreRemoteModule_ProvideAdsRemoteDataSourceFactory create(
      CoreRemoteModule module,
      Provider<AdsRemoteDataSourceImpl> adsRemoteDataSourceImplProvider) {
    return new CoreRemoteModule_ProvideAdsRemoteDataSourceFactory(module, adsRemoteDataSourceImplProvider);
  }

  /**
   * Callable without a factory instance when the caller already holds the implementation; a null
   * return from the module throws NullPointerException.
   */
  public static AdsRemoteDataSource provideAdsRemoteDataSource(CoreRemoteModule instance,
      AdsRemoteDataSourceImpl adsRemoteDataSourceImpl) {
    return Preconditions.checkNotNull(instance.provideAdsRemoteDataSource(adsRemoteDataSourceImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
