/*
 * Supplies NotificationsRepository by passing a NotificationsRepositoryImpl to
 * CoreRepositoryModule.provideNotificationsRepository. The constructor only stores the module and
 * the provider. Each get() obtains the implementation and forwards both to the static helper,
 * which rejects a null module result.
 */
package landaZo.core.data.repository.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.repository.NotificationsRepositoryImpl;
import landaZo.core.domain.repository.NotificationsRepository;

public final class CoreRepositoryModule_ProvideNotificationsRepositoryFactory implements Factory<NotificationsRepository> {
  private final CoreRepositoryModule module;

  /**
   * Produces the implementation each time get() asks. The factory keeps no copy of the result.
   */
  private final Provider<NotificationsRepositoryImpl> notificationsRepositoryImplProvider;

  public CoreRepositoryModule_ProvideNotificationsRepositoryFactory(CoreRepositoryModule module,
      Provider<NotificationsRepositoryImpl> notificationsRepositoryImplProvider) {
    this.module = module;
    this.notificationsRepositoryImplProvider = notificationsRepositoryImplProvider;
  }

  @Override
  public NotificationsRepository get() {
    // Delegates to the static helper, so the instance path and direct static calls share the same
    // null check.
    return provideNotificationsRepository(module, notificationsRepositoryImplProvider.get());
  }

  public static CoreRepositoryModule_ProvideNotificationsRepositoryFactory create(
      CoreRepositoryModule module,
      Provider<NotificationsRepositoryImpl> notificationsRepositoryImplProvider) {
    return new CoreRepositoryModule_ProvideNotificationsRepositoryFactory(module, notificationsRepositoryImplProvider);
  }

  public static NotificationsRepository provideNotificationsRepository(CoreRepositoryModule instance,
      NotificationsRepositoryImpl notificationsRepositoryImpl) {
    // If the module method returns null, checkNotNull raises a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideNotificationsRepository(notificationsRepositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
