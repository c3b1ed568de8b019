/*
 * Supplies SendErrorEventUseCase objects to Dagger, each wrapping the AnalyticsRepository the
 * provider returns.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.domain.repository.AnalyticsRepository;

public final class SendErrorEventUseCase_Factory implements Factory<SendErrorEventUseCase> {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * Stores the provider unresolved, so the repository is not built when the factory is.
   */
  public SendErrorEventUseCase_Factory(Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public SendErrorEventUseCase get() {
    // Each call constructs a new use case through newInstance rather than reusing an earlier one.
    return newInstance(analyticsRepositoryProvider.get());
  }

  public static SendErrorEventUseCase_Factory create(Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new SendErrorEventUseCase_Factory(analyticsRepositoryProvider);
  }

  public static SendErrorEventUseCase newInstance(AnalyticsRepository analyticsRepository) {
    return new SendErrorEventUseCase(analyticsRepository);
  }
}
