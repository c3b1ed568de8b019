/*
 * Builds LoginPromptUseCase objects for Dagger from a provider of the SDK manager. get() pulls the
 * manager from the provider and passes it to newInstance, which calls the constructor, so each
 * get() call yields a new use case.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.LandaZoSdkManager;

public final class LoginPromptUseCase_Factory implements Factory<LoginPromptUseCase> {
  private final Provider<LandaZoSdkManager> sdkManagerProvider;

  public LoginPromptUseCase_Factory(Provider<LandaZoSdkManager> sdkManagerProvider) {
    this.sdkManagerProvider = sdkManagerProvider;
  }

  @Override
  public LoginPromptUseCase get() {
    return newInstance(sdkManagerProvider.get());
  }

  public static LoginPromptUseCase_Factory create(Provider<LandaZoSdkManager> sdkManagerProvider) {
    return new LoginPromptUseCase_Factory(sdkManagerProvider);
  }

  public static LoginPromptUseCase newInstance(LandaZoSdkManager sdkManager) {
    return new LoginPromptUseCase(sdkManager);
  }
}
