/*
 * Supplies ShouldShowBannersUseCase objects to Dagger, each wrapping the GetConfigUseCase the
 * provider returns. The use case looks at the existing config on every execute() call and gives
 * false on an error or a missing pre-conversation banner flag, so it does not matter whether a
 * config is loaded when get() runs.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ShouldShowBannersUseCase_Factory implements Factory<ShouldShowBannersUseCase> {
  private final Provider<GetConfigUseCase> getConfigUseCaseProvider;

  public ShouldShowBannersUseCase_Factory(Provider<GetConfigUseCase> getConfigUseCaseProvider) {
    this.getConfigUseCaseProvider = getConfigUseCaseProvider;
  }

  @Override
  public ShouldShowBannersUseCase get() {
    return newInstance(getConfigUseCaseProvider.get());
  }

  public static ShouldShowBannersUseCase_Factory create(Provider<GetConfigUseCase> getConfigUseCaseProvider) {
    return new ShouldShowBannersUseCase_Factory(getConfigUseCaseProvider);
  }

  public static ShouldShowBannersUseCase newInstance(GetConfigUseCase getConfigUseCase) {
    return new ShouldShowBannersUseCase(getConfigUseCase);
  }
}
