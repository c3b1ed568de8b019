/*
 * Supplies AnalyticsRemoteDataSourceImpl to Dagger. Its AnalyticsService comes through a Provider
 * that is asked only when an instance is built.
 */
package landaZo.core.data.remote.datasource;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.api.service.AnalyticsService;

public final class AnalyticsRemoteDataSourceImpl_Factory implements Factory<AnalyticsRemoteDataSourceImpl> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  public AnalyticsRemoteDataSourceImpl_Factory(Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public AnalyticsRemoteDataSourceImpl get() {
    // Resolves the service and builds a fresh data source on each call.
    return newInstance(analyticsServiceProvider.get());
  }

  public static AnalyticsRemoteDataSourceImpl_Factory create(Provider<AnalyticsService> analyticsServiceProvider) {
    return new AnalyticsRemoteDataSourceImpl_Factory(analyticsServiceProvider);
  }

  /**
   * Lets callers that already hold an AnalyticsService build the data source without a Provider.
   */
  public static AnalyticsRemoteDataSourceImpl newInstance(AnalyticsService analyticsService) {
    return new AnalyticsRemoteDataSourceImpl(analyticsService);
  }
}
