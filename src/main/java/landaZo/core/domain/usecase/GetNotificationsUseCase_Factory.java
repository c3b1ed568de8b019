/*
 * Builds GetNotificationsUseCase for Dagger. A stored provider of the notifications repository is
 * asked for a repository on each get, and a new use case is built from it.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.domain.repository.NotificationsRepository;

public final class GetNotificationsUseCase_Factory implements Factory<GetNotificationsUseCase> {
  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  public GetNotificationsUseCase_Factory(Provider<NotificationsRepository> notificationsRepositoryProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public GetNotificationsUseCase get() {
    // Each call gives a fresh use case, and whether the repository instance repeats is up to its
    // provider.
    return newInstance(notificationsRepositoryProvider.get());
  }

  public static GetNotificationsUseCase_Factory create(Provider<NotificationsRepository> notificationsRepositoryProvider) {
    return new GetNotificationsUseCase_Factory(notificationsRepositoryProvider);
  }

  public static GetNotificationsUseCase newInstance(NotificationsRepository notificationsRepository) {
    return new GetNotificationsUseCase(notificationsRepository);
  }
}
