/*
 * Produces the AnalyticsRemoteDataSource binding. Each get() resolves an
 * AnalyticsRemoteDataSourceImpl through its provider and lets CoreRemoteModule decide what object
 * to expose under the interface type. The factory keeps no cache, so repeated get() calls repeat
 * both steps.
 */
package landaZo.core.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.remote.datasource.AnalyticsRemoteDataSourceImpl;
import landaZo.core.data.source.analytics.AnalyticsRemoteDataSource;

public final class CoreRemoteModule_ProvideAnalyticsRemoteDataSourceFactory implements Factory<AnalyticsRemoteDataSource> {
  private final CoreRemoteModule module;

  private final Provider<AnalyticsRemoteDataSourceImpl> analyticsRemoteDataSourceImplProvider;

  public CoreRemoteModule_ProvideAnalyticsRemoteDataSourceFactory(CoreRemoteModule module,
      Provider<AnalyticsRemoteDataSourceImpl> analyticsRemoteDataSourceImplProvider) {
    this.module = module;
    this.analyticsRemoteDataSourceImplProvider = analyticsRemoteDataSourceImplProvider;
  }

  @Override
  public AnalyticsRemoteDataSource get() {
    // The provider is queried first, then the module; an exception from either propagates to the
    // caller unchanged.
    return provideAnalyticsRemoteDataSource(module, analyticsRemoteDataSourceImplProvider.get());
  }

  public static CoreRemoteModule_ProvideAnalyticsRemoteDataSourceFactory create(
      CoreRemoteModule module,
      Provider<AnalyticsRemoteDataSourceImpl> analyticsRemoteDataSourceImplProvider) {
    return new CoreRemoteModule_ProvideAnalyticsRemoteDataSourceFactory(module, analyticsRemoteDataSourceImplProvider);
  }

  public static AnalyticsRemoteDataSource provideAnalyticsRemoteDataSource(CoreRemoteModule instance,
      AnalyticsRemoteDataSourceImpl analyticsRemoteDataSourceImpl) {
    // Preconditions.checkNotNull ensures an injected AnalyticsRemoteDataSource is never null, and
    // throws NullPointerException with this message otherwise.
    return Preconditions.checkNotNull(instance.provideAnalyticsRemoteDataSource(analyticsRemoteDataSourceImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
