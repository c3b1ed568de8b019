/*
 * Gives Dagger AbTestGroupsRemoteDataSourceImpl instances built on AdService, the same service
 * type that backs AdsRemoteDataSourceImpl.
 */
package landaZo.core.data.remote.datasource;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.api.service.AdService;

public final class AbTestGroupsRemoteDataSourceImpl_Factory implements Factory<AbTestGroupsRemoteDataSourceImpl> {
  private final Provider<AdService> adServiceProvider;

  public AbTestGroupsRemoteDataSourceImpl_Factory(Provider<AdService> adServiceProvider) {
    this.adServiceProvider = adServiceProvider;
  }

  @Override
  public AbTestGroupsRemoteDataSourceImpl get() {
    // Resolves the AdService provider on each call and returns a new data source each time.
    return newInstance(adServiceProvider.get());
  }

  public static AbTestGroupsRemoteDataSourceImpl_Factory create(Provider<AdService> adServiceProvider) {
    return new AbTestGroupsRemoteDataSourceImpl_Factory(adServiceProvider);
  }

  /**
   * Builds directly from an AdService that is already at hand.
   */
  public static AbTestGroupsRemoteDataSourceImpl newInstance(AdService adService) {
    return new AbTestGroupsRemoteDataSourceImpl(adService);
  }
}
