/*
 * Supplies NotificationFeatureAvailabilityUseCase objects to Dagger, each wrapping the
 * GetConfigUseCase that the provider returns. The use case reads the already loaded config on each
 * isNotificationFeatureEnabled() call and answers false when that config is an error or lacks the
 * mobile-sdk flag, so building it here needs no config yet.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotificationFeatureAvailabilityUseCase_Factory implements Factory<NotificationFeatureAvailabilityUseCase> {
  private final Provider<GetConfigUseCase> getConfigUseCaseProvider;

  public NotificationFeatureAvailabilityUseCase_Factory(Provider<GetConfigUseCase> getConfigUseCaseProvider) {
    this.getConfigUseCaseProvider = getConfigUseCaseProvider;
  }

  @Override
  public NotificationFeatureAvailabilityUseCase get() {
    return newInstance(getConfigUseCaseProvider.get());
  }

  public static NotificationFeatureAvailabilityUseCase_Factory create(Provider<GetConfigUseCase> getConfigUseCaseProvider) {
    return new NotificationFeatureAvailabilityUseCase_Factory(getConfigUseCaseProvider);
  }

  public static NotificationFeatureAvailabilityUseCase newInstance(GetConfigUseCase getConfigUseCase) {
    return new NotificationFeatureAvailabilityUseCase(getConfigUseCase);
  }
}
