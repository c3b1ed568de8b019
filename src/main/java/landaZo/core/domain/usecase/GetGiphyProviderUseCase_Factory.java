/*
 * Builds GetGiphyProviderUseCase for Dagger from two providers, one of GetConfigUseCase and one of
 * the SDK manager. Each get asks both and passes the config use case first and the manager second
 * to a new use case.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.LandaZoSdkManager;

public final class GetGiphyProviderUseCase_Factory implements Factory<GetGiphyProviderUseCase> {
  private final Provider<GetConfigUseCase> getConfigUseCaseProvider;

  private final Provider<LandaZoSdkManager> sdkManagerProvider;

  /**
   * The parameter order here, in get and in newInstance follows the use case constructor, and
   * since the two types differ a swap would not compile.
   */
  public GetGiphyProviderUseCase_Factory(Provider<GetConfigUseCase> getConfigUseCaseProvider, Provider<LandaZoSdkManager> sdkManagerProvider) {
    this.getConfigUseCaseProvider = getConfigUseCaseProvider;
    this.sdkManagerProvider = sdkManagerProvider;
  }

  @Override
  public GetGiphyProviderUseCase get() {
    return newInstance(getConfigUseCaseProvider.get(), sdkManagerProvider.get());
  }

  public static GetGiphyProviderUseCase_Factory create(Provider<GetConfigUseCase> getConfigUseCaseProvider, Provider<LandaZoSdkManager> sdkManagerProvider) {
    return new GetGiphyProviderUseCase_Factory(getConfigUseCaseProvider, sdkManagerProvider);
  }

  public static GetGiphyProviderUseCase newInstance(GetConfigUseCase getConfigUseCase, LandaZoSdkManager sdkManager) {
    return new GetGiphyProviderUseCase(getConfigUseCase, sdkManager);
  }
}
