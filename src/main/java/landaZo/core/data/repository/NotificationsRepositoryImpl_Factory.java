/*
 * Dagger factory for NotificationsRepositoryImpl, built from the local and remote notification
 * sources. get() pulls both through their providers on every call, local first, and passes them to
 * newInstance. The local type declares no members, yet a provider for it is still needed to build
 * the repository.
 */
package landaZo.core.data.repository;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.source.notifications.NotificationsDataSourceContract;

public final class NotificationsRepositoryImpl_Factory implements Factory<NotificationsRepositoryImpl> {
  /**
   * This provider must still resolve to some implementation of the member-less Local interface.
   */
  private final Provider<NotificationsDataSourceContract.Local> notificationsLocalDataSourceProvider;

  private final Provider<NotificationsDataSourceContract.Remote> notificationsRemoteDataSourceProvider;

  public NotificationsRepositoryImpl_Factory(Provider<NotificationsDataSourceContract.Local> notificationsLocalDataSourceProvider, Provider<NotificationsDataSourceContract.Remote> notificationsRemoteDataSourceProvider) {
    this.notificationsLocalDataSourceProvider = notificationsLocalDataSourceProvider;
    this.notificationsRemoteDataSourceProvider = notificationsRemoteDataSourceProvider;
  }

  @Override
  public NotificationsRepositoryImpl get() {
    // The local source is resolved before the remote one, matching the order of the constructor's
    // parameters.
    return newInstance(notificationsLocalDataSourceProvider.get(), notificationsRemoteDataSourceProvider.get());
  }

  public static NotificationsRepositoryImpl_Factory create(Provider<NotificationsDataSourceContract.Local> notificationsLocalDataSourceProvider, Provider<NotificationsDataSourceContract.Remote> notificationsRemoteDataSourceProvider) {
    return new NotificationsRepositoryImpl_Factory(notificationsLocalDataSourceProvider, notificationsRemoteDataSourceProvider);
  }

  public static NotificationsRepositoryImpl newInstance(NotificationsDataSourceContract.Local notificationsLocalDataSource, NotificationsDataSourceContract.Remote notificationsRemoteDataSource) {
    // Each call creates a new repository from the given pair.
    return new NotificationsRepositoryImpl(notificationsLocalDataSource, notificationsRemoteDataSource);
  }
}
