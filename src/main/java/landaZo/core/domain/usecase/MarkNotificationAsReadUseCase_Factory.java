/*
 * Supplies MarkNotificationAsReadUseCase objects to Dagger, each built around the
 * NotificationsRepository the stored provider returns at that moment.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.domain.repository.NotificationsRepository;

public final class MarkNotificationAsReadUseCase_Factory implements Factory<MarkNotificationAsReadUseCase> {
  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  /**
   * Only keeps the provider; nothing is fetched until get() runs, so the repository need not exist
   * when this factory is made.
   */
  public MarkNotificationAsReadUseCase_Factory(Provider<NotificationsRepository> notificationsRepositoryProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public MarkNotificationAsReadUseCase get() {
    // Every call constructs a new use case, even if the provider returns the same repository each
    // time.
    return newInstance(notificationsRepositoryProvider.get());
  }

  public static MarkNotificationAsReadUseCase_Factory create(Provider<NotificationsRepository> notificationsRepositoryProvider) {
    return new MarkNotificationAsReadUseCase_Factory(notificationsRepositoryProvider);
  }

  public static MarkNotificationAsReadUseCase newInstance(NotificationsRepository notificationsRepository) {
    return new MarkNotificationAsReadUseCase(notificationsRepository);
  }
}
