/*
 * Supplies ObserveNotificationCounterUseCase objects to Dagger from a NotificationsRepository
 * provider.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.domain.repository.NotificationsRepository;

public final class ObserveNotificationCounterUseCase_Factory implements Factory<ObserveNotificationCounterUseCase> {
  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  public ObserveNotificationCounterUseCase_Factory(Provider<NotificationsRepository> notificationsRepositoryProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public ObserveNotificationCounterUseCase get() {
    // The use case calls observeNotificationCounter() in its constructor, so each get() here asks
    // the repository for its counter LiveData right away. Each new use case holds whatever
    // LiveData that call returned.
    return newInstance(notificationsRepositoryProvider.get());
  }

  public static ObserveNotificationCounterUseCase_Factory create(Provider<NotificationsRepository> notificationsRepositoryProvider) {
    return new ObserveNotificationCounterUseCase_Factory(notificationsRepositoryProvider);
  }

  /**
   * The same eager call to the repository happens when the use case is built through this method
   * directly.
   */
  public static ObserveNotificationCounterUseCase newInstance(NotificationsRepository notificationsRepository) {
    return new ObserveNotificationCounterUseCase(notificationsRepository);
  }
}
