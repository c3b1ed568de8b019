/*
 * Produces AdsRemoteDataSourceImpl for Dagger around a Provider of AdService, which is read only
 * inside get().
 */
package landaZo.core.data.remote.datasource;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.api.service.AdService;

public final class AdsRemoteDataSourceImpl_Factory implements Factory<AdsRemoteDataSourceImpl> {
  private final Provider<AdService> adServiceProvider;

  public AdsRemoteDataSourceImpl_Factory(Provider<AdService> adServiceProvider) {
    this.adServiceProvider = adServiceProvider;
  }

  @Override
  public AdsRemoteDataSourceImpl get() {
    // Every call constructs a separate data source; this factory keeps no instance.
    return newInstance(adServiceProvider.get());
  }

  public static AdsRemoteDataSourceImpl_Factory create(Provider<AdService> adServiceProvider) {
    // Only wraps the given Provider; nothing is resolved until get().
    return new AdsRemoteDataSourceImpl_Factory(adServiceProvider);
  }

  public static AdsRemoteDataSourceImpl newInstance(AdService adService) {
    return new AdsRemoteDataSourceImpl(adService);
  }
}
