/*
 * Produces a NotificationsService for injection. It combines the stored CoreServiceModule with a
 * Retrofit taken from its provider on each get(). It returns what provideNotificationService
 * yields, but only after the null check in the static helper of the same name.
 */
package landaZo.core.data.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import landaZo.core.data.api.service.NotificationsService;

public final class CoreServiceModule_ProvideNotificationServiceFactory implements Factory<NotificationsService> {
  private final CoreServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CoreServiceModule_ProvideNotificationServiceFactory(CoreServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationsService get() {
    // This does no caching of its own, so two calls run the module method twice with whatever
    // Retrofit the provider hands back.
    return provideNotificationService(module, retrofitProvider.get());
  }

  public static CoreServiceModule_ProvideNotificationServiceFactory create(CoreServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CoreServiceModule_ProvideNotificationServiceFactory(module, retrofitProvider);
  }

  public static NotificationsService provideNotificationService(CoreServiceModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideNotificationService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
