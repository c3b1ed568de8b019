/*
 * Dagger factory for TrackEventDelegateUseCase. It holds a provider of the SDK manager and builds
 * a new use case from it whenever it is asked.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.LandaZoSdkManager;

public final class TrackEventDelegateUseCase_Factory implements Factory<TrackEventDelegateUseCase> {
  private final Provider<LandaZoSdkManager> sdkManagerProvider;

  public TrackEventDelegateUseCase_Factory(Provider<LandaZoSdkManager> sdkManagerProvider) {
    this.sdkManagerProvider = sdkManagerProvider;
  }

  @Override
  public TrackEventDelegateUseCase get() {
    // The manager is taken from the provider at each call and wrapped in a fresh use case. Nothing
    // is cached in this factory.
    return newInstance(sdkManagerProvider.get());
  }

  public static TrackEventDelegateUseCase_Factory create(Provider<LandaZoSdkManager> sdkManagerProvider) {
    return new TrackEventDelegateUseCase_Factory(sdkManagerProvider);
  }

  public static TrackEventDelegateUseCase newInstance(LandaZoSdkManager sdkManager) {
    return new TrackEventDelegateUseCase(sdkManager);
  }
}
