/*
 * A Dagger factory for LimitInterceptor, whose only dependency is the SDK availability use case.
 * get() resolves that dependency from its provider and builds a new interceptor on each call.
 */
package landaZo.core.data.api.interceptor;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.domain.usecase.SdkAvailabilityUseCase;

public final class LimitInterceptor_Factory implements Factory<LimitInterceptor> {
  private final Provider<SdkAvailabilityUseCase> sdkAvailabilityUseCaseProvider;

  /**
   * The provider stays unresolved until get() runs.
   */
  public LimitInterceptor_Factory(Provider<SdkAvailabilityUseCase> sdkAvailabilityUseCaseProvider) {
    this.sdkAvailabilityUseCaseProvider = sdkAvailabilityUseCaseProvider;
  }

  @Override
  public LimitInterceptor get() {
    return newInstance(sdkAvailabilityUseCaseProvider.get());
  }

  public static LimitInterceptor_Factory create(Provider<SdkAvailabilityUseCase> sdkAvailabilityUseCaseProvider) {
    return new LimitInterceptor_Factory(sdkAvailabilityUseCaseProvider);
  }

  /**
   * Builds from an instance already at hand, skipping the provider.
   */
  public static LimitInterceptor newInstance(SdkAvailabilityUseCase sdkAvailabilityUseCase) {
    return new LimitInterceptor(sdkAvailabilityUseCase);
  }
}
