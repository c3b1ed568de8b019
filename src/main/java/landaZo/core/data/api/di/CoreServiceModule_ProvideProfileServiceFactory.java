/*
 * Exposes CoreServiceModule.provideProfileService as a Factory<ProfileService>. get() resolves
 * Retrofit from the provider, then delegates to the static provideProfileService. That static
 * method calls the module and throws NullPointerException if the module returns null.
 */
package landaZo.core.data.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import landaZo.core.data.api.service.ProfileService;

public final class CoreServiceModule_ProvideProfileServiceFactory implements Factory<ProfileService> {
  private final CoreServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CoreServiceModule_ProvideProfileServiceFactory(CoreServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileService get() {
    return provideProfileService(module, retrofitProvider.get());
  }

  public static CoreServiceModule_ProvideProfileServiceFactory create(CoreServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CoreServiceModule_ProvideProfileServiceFactory(module, retrofitProvider);
  }

  public static ProfileService provideProfileService(CoreServiceModule instance, Retrofit retrofit) {
    // Callers holding a module and a Retrofit can call this directly to skip the provider and
    // still get the null check.
    return Preconditions.checkNotNull(instance.provideProfileService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
