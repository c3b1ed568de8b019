/*
 * Yields an AdService by passing a Retrofit to CoreServiceModule.provideAdService. The Retrofit is
 * taken from the provider on each get(). The static create and provideAdService methods give the
 * same result without direct construction, and both go through the null check.
 */
package landaZo.core.data.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import landaZo.core.data.api.service.AdService;

/**
 * Dagger factory for AdService, backed by CoreServiceModule.
 */
public final class ServiceModule_ProvideAdServiceFactory implements Factory<AdService> {
  private final CoreServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideAdServiceFactory(CoreServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AdService get() {
    // The provider is queried on every call, so the module method also runs once per call.
    return provideAdService(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideAdServiceFactory create(CoreServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideAdServiceFactory(module, retrofitProvider);
  }

  public static AdService provideAdService(CoreServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideAdService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
