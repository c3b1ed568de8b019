/*
 * Binds NotificationsDataSourceContract.Remote: each get() asks its provider for a
 * NotificationsRemoteDataSourceImpl, hands it to
 * CoreRemoteModule.provideNotificationsRemoteDataSource and returns the non-null result. The same
 * module instance is used on every call, while the implementation comes from the provider each
 * time.
 */
package landaZo.core.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.remote.datasource.NotificationsRemoteDataSourceImpl;
import landaZo.core.data.source.notifications.NotificationsDataSourceContract;

public final class CoreRemoteModule_ProvideNotificationsRemoteDataSourceFactory implements Factory<NotificationsDataSourceContract.Remote> {
  private final CoreRemoteModule module;

  /**
   * Deferred lookup keeps the notifications implementation unresolved until a consumer actually
   * calls get().
   */
  private final Provider<NotificationsRemoteDataSourceImpl> notificationsRemoteDataSourceProvider;

  public CoreRemoteModule_ProvideNotificationsRemoteDataSourceFactory(CoreRemoteModule module,
      Provider<NotificationsRemoteDataSourceImpl> notificationsRemoteDataSourceProvider) {
    this.module = module;
    this.notificationsRemoteDataSourceProvider = notificationsRemoteDataSourceProvider;
  }

  @Override
  public NotificationsDataSourceContract.Remote get() {
    return provideNotificationsRemoteDataSource(module, notificationsRemoteDataSourceProvider.get());
  }

  public static CoreRemoteModule_ProvideNotificationsRemoteDataSourceFactory create(
      CoreRemoteModule module,
      Provider<NotificationsRemoteDataSourceImpl> notificationsRemoteDataSourceProvider) {
    // Stores both arguments as given; a null argument only surfaces as a NullPointerException on
    // the first get().
    return new CoreRemoteModule_ProvideNotificationsRemoteDataSourceFactory(module, notificationsRemoteDataSourceProvider);
  }

  public static NotificationsDataSourceContract.Remote provideNotificationsRemoteDataSource(
      CoreRemoteModule instance, NotificationsRemoteDataSourceImpl notificationsRemoteDataSource) {
    // The module's return value is checked, and a NullPointerException with this message is thrown
    // when it is null.
    return Preconditions.checkNotNull(instance.provideNotificationsRemoteDataSource(notificationsRemoteDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
