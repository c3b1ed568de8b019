/*
 * Creates NotificationsRemoteDataSourceImpl for Dagger from a Provider of NotificationsService.
 * That interface fetches notifications and marks them as read.
 */
package landaZo.core.data.remote.datasource;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.api.service.NotificationsService;

public final class NotificationsRemoteDataSourceImpl_Factory implements Factory<NotificationsRemoteDataSourceImpl> {
  private final Provider<NotificationsService> notificationsServiceProvider;

  public NotificationsRemoteDataSourceImpl_Factory(Provider<NotificationsService> notificationsServiceProvider) {
    this.notificationsServiceProvider = notificationsServiceProvider;
  }

  @Override
  public NotificationsRemoteDataSourceImpl get() {
    // Asks the provider each time and returns a newly built data source; nothing is cached.
    return newInstance(notificationsServiceProvider.get());
  }

  public static NotificationsRemoteDataSourceImpl_Factory create(Provider<NotificationsService> notificationsServiceProvider) {
    return new NotificationsRemoteDataSourceImpl_Factory(notificationsServiceProvider);
  }

  /**
   * Skips the Provider and takes the service directly.
   */
  public static NotificationsRemoteDataSourceImpl newInstance(NotificationsService notificationsService) {
    return new NotificationsRemoteDataSourceImpl(notificationsService);
  }
}
