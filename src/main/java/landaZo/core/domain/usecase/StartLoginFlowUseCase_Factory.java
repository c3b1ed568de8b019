/*
 * Supplies StartLoginFlowUseCase by combining a GetConfigUseCase provider with a LandaZoSdkManager
 * provider. get() resolves both and builds the use case through newInstance.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.LandaZoSdkManager;

public final class StartLoginFlowUseCase_Factory implements Factory<StartLoginFlowUseCase> {
  private final Provider<GetConfigUseCase> configUseCaseProvider;

  private final Provider<LandaZoSdkManager> sdkManagerProvider;

  public StartLoginFlowUseCase_Factory(Provider<GetConfigUseCase> configUseCaseProvider,
      Provider<LandaZoSdkManager> sdkManagerProvider) {
    this.configUseCaseProvider = configUseCaseProvider;
    this.sdkManagerProvider = sdkManagerProvider;
  }

  @Override
  public StartLoginFlowUseCase get() {
    // If the config provider is itself a factory such as GetConfigUseCase_Factory, this call also
    // builds a fresh GetConfigUseCase along with its six dependencies.
    return newInstance(configUseCaseProvider.get(), sdkManagerProvider.get());
  }

  public static StartLoginFlowUseCase_Factory create(
      Provider<GetConfigUseCase> configUseCaseProvider,
      Provider<LandaZoSdkManager> sdkManagerProvider) {
    return new StartLoginFlowUseCase_Factory(configUseCaseProvider, sdkManagerProvider);
  }

  public static StartLoginFlowUseCase newInstance(GetConfigUseCase configUseCase,
      LandaZoSdkManager sdkManager) {
    return new StartLoginFlowUseCase(configUseCase, sdkManager);
  }
}
