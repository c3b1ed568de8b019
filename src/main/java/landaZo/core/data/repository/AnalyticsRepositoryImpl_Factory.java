/*
 * Dagger factory for AnalyticsRepositoryImpl, which needs only the remote analytics source. get()
 * resolves that source through its provider on each call and hands it to newInstance.
 */
package landaZo.core.data.repository;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.source.analytics.AnalyticsRemoteDataSource;

public final class AnalyticsRepositoryImpl_Factory implements Factory<AnalyticsRepositoryImpl> {
  private final Provider<AnalyticsRemoteDataSource> analyticsRemoteDataSourceProvider;

  public AnalyticsRepositoryImpl_Factory(Provider<AnalyticsRemoteDataSource> analyticsRemoteDataSourceProvider) {
    this.analyticsRemoteDataSourceProvider = analyticsRemoteDataSourceProvider;
  }

  @Override
  public AnalyticsRepositoryImpl get() {
    // The provider is asked anew on each call, so this factory keeps no repository instance.
    return newInstance(analyticsRemoteDataSourceProvider.get());
  }

  public static AnalyticsRepositoryImpl_Factory create(Provider<AnalyticsRemoteDataSource> analyticsRemoteDataSourceProvider) {
    return new AnalyticsRepositoryImpl_Factory(analyticsRemoteDataSourceProvider);
  }

  public static AnalyticsRepositoryImpl newInstance(AnalyticsRemoteDataSource analyticsRemoteDataSource) {
    return new AnalyticsRepositoryImpl(analyticsRemoteDataSource);
  }
}
