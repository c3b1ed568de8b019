/*
 * Resolves an AuthorizationService on each get(). It takes a Retrofit from the injected provider
 * and lets CoreServiceModule build the service from it. Both the instance path and the static
 * provideAuthorizationService path go through the same null check, so they behave the same way.
 */
package landaZo.core.data.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import landaZo.core.data.api.service.AuthorizationService;

public final class CoreServiceModule_ProvideAuthorizationServiceFactory implements Factory<AuthorizationService> {
  private final CoreServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CoreServiceModule_ProvideAuthorizationServiceFactory(CoreServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthorizationService get() {
    return provideAuthorizationService(module, retrofitProvider.get());
  }

  public static CoreServiceModule_ProvideAuthorizationServiceFactory create(CoreServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CoreServiceModule_ProvideAuthorizationServiceFactory(module, retrofitProvider);
  }

  public static AuthorizationService provideAuthorizationService(CoreServiceModule instance,
      Retrofit retrofit) {
    // If the module method returns null, this throws NullPointerException with the given message.
    // The null never reaches the code that asked for the service.
    return Preconditions.checkNotNull(instance.provideAuthorizationService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
