/*
 * Binds AdsLocalDataSource to an implementation. get() pulls an AdsLocalDataSourceImpl from its
 * provider and passes it through LocalModule.provideAdsLocalDataSource. The result is returned as
 * the AdsLocalDataSource interface. The static helper rejects a null return, so consumers never
 * receive null.
 */
package landaZo.core.data.cache.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.cache.datasource.AdsLocalDataSourceImpl;
import landaZo.core.data.source.ads.AdsLocalDataSource;

public final class LocalModule_ProvideAdsLocalDataSourceFactory implements Factory<AdsLocalDataSource> {
  private final LocalModule module;

  /**
   * The concrete AdsLocalDataSourceImpl comes from here. The module method decides what is exposed
   * as AdsLocalDataSource.
   */
  private final Provider<AdsLocalDataSourceImpl> adsLocalDataSourceImplProvider;

  public LocalModule_ProvideAdsLocalDataSourceFactory(LocalModule module,
      Provider<AdsLocalDataSourceImpl> adsLocalDataSourceImplProvider) {
    this.module = module;
    this.adsLocalDataSourceImplProvider = adsLocalDataSourceImplProvider;
  }

  @Override
  public AdsLocalDataSource get() {
    // This factory stores no result, so each call goes back through the provider and the module.
    return provideAdsLocalDataSource(module, adsLocalDataSourceImplProvider.get());
  }

  public static LocalModule_ProvideAdsLocalDataSourceFactory create(LocalModule module,
      Provider<AdsLocalDataSourceImpl> adsLocalDataSourceImplProvider) {
    return new LocalModule_ProvideAdsLocalDataSourceFactory(module, adsLocalDataSourceImplProvider);
  }

  public static AdsLocalDataSource provideAdsLocalDataSource(LocalModule instance,
      AdsLocalDataSourceImpl adsLocalDataSourceImpl) {
    return Preconditions.checkNotNull(instance.provideAdsLocalDataSource(adsLocalDataSourceImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
