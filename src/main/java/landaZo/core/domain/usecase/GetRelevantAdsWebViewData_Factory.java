/*
 * Builds GetRelevantAdsWebViewData for Dagger from a provider of AbTestGroupRepositoryImpl and one
 * of GetConfigUseCase. Each get asks both and builds a new instance with them in that order.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.repository.AbTestGroupRepositoryImpl;

public final class GetRelevantAdsWebViewData_Factory implements Factory<GetRelevantAdsWebViewData> {
  /**
   * The field is typed as the concrete repository class because the use case constructor takes
   * that class, so the binding has to provide AbTestGroupRepositoryImpl itself.
   */
  private final Provider<AbTestGroupRepositoryImpl> abTestGroupRepositoryProvider;

  private final Provider<GetConfigUseCase> getConfigUseCaseProvider;

  public GetRelevantAdsWebViewData_Factory(Provider<AbTestGroupRepositoryImpl> abTestGroupRepositoryProvider, Provider<GetConfigUseCase> getConfigUseCaseProvider) {
    this.abTestGroupRepositoryProvider = abTestGroupRepositoryProvider;
    this.getConfigUseCaseProvider = getConfigUseCaseProvider;
  }

  @Override
  public GetRelevantAdsWebViewData get() {
    // Both providers are called again on each get.
    return newInstance(abTestGroupRepositoryProvider.get(), getConfigUseCaseProvider.get());
  }

  public static GetRelevantAdsWebViewData_Factory create(Provider<AbTestGroupRepositoryImpl> abTestGroupRepositoryProvider, Provider<GetConfigUseCase> getConfigUseCaseProvider) {
    return new GetRelevantAdsWebViewData_Factory(abTestGroupRepositoryProvider, getConfigUseCaseProvider);
  }

  public static GetRelevantAdsWebViewData newInstance(AbTestGroupRepositoryImpl abTestGroupRepository, GetConfigUseCase getConfigUseCase) {
    return new GetRelevantAdsWebViewData(abTestGroupRepository, getConfigUseCase);
  }
}
