/*
 * Supplies SSOStartLoginFlowModeUseCase objects to Dagger, each built around the SDK manager the
 * provider returns. The use case reads the manager's ssoStartLoginFlowMode on every query rather
 * than at construction, so a mode set on the manager after this factory runs still applies.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.LandaZoSdkManager;

public final class SSOStartLoginFlowModeUseCase_Factory implements Factory<SSOStartLoginFlowModeUseCase> {
  private final Provider<LandaZoSdkManager> sdkManagerProvider;

  public SSOStartLoginFlowModeUseCase_Factory(Provider<LandaZoSdkManager> sdkManagerProvider) {
    this.sdkManagerProvider = sdkManagerProvider;
  }

  @Override
  public SSOStartLoginFlowModeUseCase get() {
    return newInstance(sdkManagerProvider.get());
  }

  public static SSOStartLoginFlowModeUseCase_Factory create(Provider<LandaZoSdkManager> sdkManagerProvider) {
    return new SSOStartLoginFlowModeUseCase_Factory(sdkManagerProvider);
  }

  public static SSOStartLoginFlowModeUseCase newInstance(LandaZoSdkManager sdkManager) {
    return new SSOStartLoginFlowModeUseCase(sdkManager);
  }
}
