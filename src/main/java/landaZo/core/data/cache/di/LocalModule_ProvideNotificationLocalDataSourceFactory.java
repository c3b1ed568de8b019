/*
 * Provides NotificationsDataSourceContract.Local directly from
 * LocalModule.provideNotificationLocalDataSource. It needs no providers, and the static helper
 * turns a null return into a NullPointerException.
 */
package landaZo.core.data.cache.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import landaZo.core.data.source.notifications.NotificationsDataSourceContract;

public final class LocalModule_ProvideNotificationLocalDataSourceFactory implements Factory<NotificationsDataSourceContract.Local> {
  private final LocalModule module;

  public LocalModule_ProvideNotificationLocalDataSourceFactory(LocalModule module) {
    this.module = module;
  }

  @Override
  public NotificationsDataSourceContract.Local get() {
    // Every call invokes the module again. This factory keeps no instance.
    return provideNotificationLocalDataSource(module);
  }

  public static LocalModule_ProvideNotificationLocalDataSourceFactory create(LocalModule module) {
    return new LocalModule_ProvideNotificationLocalDataSourceFactory(module);
  }

  public static NotificationsDataSourceContract.Local provideNotificationLocalDataSource(LocalModule instance) {
    return Preconditions.checkNotNull(instance.provideNotificationLocalDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
