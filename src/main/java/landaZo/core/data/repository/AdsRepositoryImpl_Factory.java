/*
 * Dagger factory for AdsRepositoryImpl, built from a remote ads source, a local ads source and a
 * ValidationTimeHandler. Each get() pulls one value from every provider and passes them to
 * newInstance, which calls the constructor. Callers that already hold all three dependencies can
 * use newInstance without providers.
 */
package landaZo.core.data.repository;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.source.ads.AdsLocalDataSource;
import landaZo.core.data.source.ads.AdsRemoteDataSource;

public final class AdsRepositoryImpl_Factory implements Factory<AdsRepositoryImpl> {
  private final Provider<AdsRemoteDataSource> adsRemoteDataSourceImplProvider;

  private final Provider<AdsLocalDataSource> adsLocalDataSourceProvider;

  /**
   * The same ValidationTimeHandler type is also injected into ConfigRepositoryImpl.
   */
  private final Provider<ValidationTimeHandler> validationTimeHandlerProvider;

  public AdsRepositoryImpl_Factory(Provider<AdsRemoteDataSource> adsRemoteDataSourceImplProvider, Provider<AdsLocalDataSource> adsLocalDataSourceProvider, Provider<ValidationTimeHandler> validationTimeHandlerProvider) {
    this.adsRemoteDataSourceImplProvider = adsRemoteDataSourceImplProvider;
    this.adsLocalDataSourceProvider = adsLocalDataSourceProvider;
    this.validationTimeHandlerProvider = validationTimeHandlerProvider;
  }

  @Override
  public AdsRepositoryImpl get() {
    // Dependencies are resolved in constructor order: remote, local, then validation handler. Each
    // provider is asked again on every get() call.
    return newInstance(adsRemoteDataSourceImplProvider.get(), adsLocalDataSourceProvider.get(), validationTimeHandlerProvider.get());
  }

  public static AdsRepositoryImpl_Factory create(Provider<AdsRemoteDataSource> adsRemoteDataSourceImplProvider, Provider<AdsLocalDataSource> adsLocalDataSourceProvider, Provider<ValidationTimeHandler> validationTimeHandlerProvider) {
    return new AdsRepositoryImpl_Factory(adsRemoteDataSourceImplProvider, adsLocalDataSourceProvider, validationTimeHandlerProvider);
  }

  public static AdsRepositoryImpl newInstance(AdsRemoteDataSource adsRemoteDataSourceImpl, AdsLocalDataSource adsLocalDataSource, ValidationTimeHandler validationTimeHandler) {
    // The argument order here is remote first, which is the reverse of ConfigRepositoryImpl's
    // local-first order.
    return new AdsRepositoryImpl(adsRemoteDataSourceImpl, adsLocalDataSource, validationTimeHandler);
  }
}
