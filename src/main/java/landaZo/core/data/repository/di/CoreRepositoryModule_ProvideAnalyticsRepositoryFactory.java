/*
 * Exposes AnalyticsRepository by calling CoreRepositoryModule.provideAnalyticsRepository with an
 * AnalyticsRepositoryImpl taken from a provider. get() fetches the implementation and delegates to
 * the static helper. The helper can also be called directly by code that already holds the module
 * and an implementation.
 */
package landaZo.core.data.repository.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.repository.AnalyticsRepositoryImpl;
import landaZo.core.domain.repository.AnalyticsRepository;

public final class CoreRepositoryModule_ProvideAnalyticsRepositoryFactory implements Factory<AnalyticsRepository> {
  /**
   * The module whose provide method produces the value, reused by every get() call.
   */
  private final CoreRepositoryModule module;

  private final Provider<AnalyticsRepositoryImpl> analyticsRepositoryImplProvider;

  public CoreRepositoryModule_ProvideAnalyticsRepositoryFactory(CoreRepositoryModule module,
      Provider<AnalyticsRepositoryImpl> analyticsRepositoryImplProvider) {
    this.module = module;
    this.analyticsRepositoryImplProvider = analyticsRepositoryImplProvider;
  }

  @Override
  public AnalyticsRepository get() {
    // Obtains the implementation lazily, so creating this factory does not construct the analytics
    // implementation.
    return provideAnalyticsRepository(module, analyticsRepositoryImplProvider.get());
  }

  public static CoreRepositoryModule_ProvideAnalyticsRepositoryFactory create(
      CoreRepositoryModule module,
      Provider<AnalyticsRepositoryImpl> analyticsRepositoryImplProvider) {
    return new CoreRepositoryModule_ProvideAnalyticsRepositoryFactory(module, analyticsRepositoryImplProvider);
  }

  public static AnalyticsRepository provideAnalyticsRepository(CoreRepositoryModule instance,
      AnalyticsRepositoryImpl analyticsRepositoryImpl) {
    // A null return from the module ends in a NullPointerException carrying this message rather
    // than a null binding.
    return Preconditions.checkNotNull(instance.provideAnalyticsRepository(analyticsRepositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
