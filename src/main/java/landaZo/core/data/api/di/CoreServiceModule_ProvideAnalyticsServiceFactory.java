/*
 * Supplies an AnalyticsService for injection. get() fetches a Retrofit from its provider, passes
 * it to CoreServiceModule.provideAnalyticsService, and returns the result after a null check. The
 * static create builds the factory. The static provideAnalyticsService runs the same module call
 * and check without needing a factory.
 */
package landaZo.core.data.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import landaZo.core.data.api.service.AnalyticsService;

public final class CoreServiceModule_ProvideAnalyticsServiceFactory implements Factory<AnalyticsService> {
  private final CoreServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CoreServiceModule_ProvideAnalyticsServiceFactory(CoreServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AnalyticsService get() {
    // Nothing is cached here, so every call resolves Retrofit again and calls the module method
    // again.
    return provideAnalyticsService(module, retrofitProvider.get());
  }

  public static CoreServiceModule_ProvideAnalyticsServiceFactory create(CoreServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CoreServiceModule_ProvideAnalyticsServiceFactory(module, retrofitProvider);
  }

  public static AnalyticsService provideAnalyticsService(CoreServiceModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideAnalyticsService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
