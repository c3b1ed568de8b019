/*
 * Hands EnableLandscapeUseCase to Dagger. get asks the stored SDK manager provider for a manager
 * and wraps it in a new use case.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.LandaZoSdkManager;

public final class EnableLandscapeUseCase_Factory implements Factory<EnableLandscapeUseCase> {
  private final Provider<LandaZoSdkManager> sdkManagerProvider;

  public EnableLandscapeUseCase_Factory(Provider<LandaZoSdkManager> sdkManagerProvider) {
    this.sdkManagerProvider = sdkManagerProvider;
  }

  @Override
  public EnableLandscapeUseCase get() {
    return newInstance(sdkManagerProvider.get());
  }

  public static EnableLandscapeUseCase_Factory create(Provider<LandaZoSdkManager> sdkManagerProvider) {
    return new EnableLandscapeUseCase_Factory(sdkManagerProvider);
  }

  /**
   * Builds the use case from a manager already in hand, and get also goes through here.
   */
  public static EnableLandscapeUseCase newInstance(LandaZoSdkManager sdkManager) {
    return new EnableLandscapeUseCase(sdkManager);
  }
}
