/*
 * Supplies ProfileFeatureAvailabilityUseCase objects to Dagger. The stored GetConfigUseCase
 * provider is called once per get(), and its result goes through newInstance to the use case
 * constructor, giving a new object on each call.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileFeatureAvailabilityUseCase_Factory implements Factory<ProfileFeatureAvailabilityUseCase> {
  /**
   * Held rather than resolved at construction, so the config use case is looked up only when a use
   * case is built.
   */
  private final Provider<GetConfigUseCase> getConfigUseCaseProvider;

  public ProfileFeatureAvailabilityUseCase_Factory(Provider<GetConfigUseCase> getConfigUseCaseProvider) {
    this.getConfigUseCaseProvider = getConfigUseCaseProvider;
  }

  @Override
  public ProfileFeatureAvailabilityUseCase get() {
    return newInstance(getConfigUseCaseProvider.get());
  }

  public static ProfileFeatureAvailabilityUseCase_Factory create(Provider<GetConfigUseCase> getConfigUseCaseProvider) {
    return new ProfileFeatureAvailabilityUseCase_Factory(getConfigUseCaseProvider);
  }

  public static ProfileFeatureAvailabilityUseCase newInstance(GetConfigUseCase getConfigUseCase) {
    return new ProfileFeatureAvailabilityUseCase(getConfigUseCase);
  }
}
