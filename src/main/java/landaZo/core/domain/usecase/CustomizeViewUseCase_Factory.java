/*
 * Builds a CustomizeViewUseCase for Dagger from a provider of LandaZoSdkManager. get() fetches the
 * manager from the provider at each call and wraps it in a new use case, and newInstance does the
 * same with a manager passed in.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.LandaZoSdkManager;

public final class CustomizeViewUseCase_Factory implements Factory<CustomizeViewUseCase> {
  private final Provider<LandaZoSdkManager> sdkManagerProvider;

  public CustomizeViewUseCase_Factory(Provider<LandaZoSdkManager> sdkManagerProvider) {
    this.sdkManagerProvider = sdkManagerProvider;
  }

  @Override
  public CustomizeViewUseCase get() {
    return newInstance(sdkManagerProvider.get());
  }

  public static CustomizeViewUseCase_Factory create(Provider<LandaZoSdkManager> sdkManagerProvider) {
    return new CustomizeViewUseCase_Factory(sdkManagerProvider);
  }

  public static CustomizeViewUseCase newInstance(LandaZoSdkManager sdkManager) {
    return new CustomizeViewUseCase(sdkManager);
  }
}
