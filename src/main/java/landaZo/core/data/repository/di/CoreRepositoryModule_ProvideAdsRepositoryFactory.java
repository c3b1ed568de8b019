/*
 * Turns an AdsRepositoryImpl into the AdsRepository binding through
 * CoreRepositoryModule.provideAdsRepository. Every get() call resolves the implementation anew and
 * hands it to the static helper, which guards against a null return.
 */
package landaZo.core.data.repository.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.repository.AdsRepositoryImpl;
import landaZo.core.domain.repository.AdsRepository;

public final class CoreRepositoryModule_ProvideAdsRepositoryFactory implements Factory<AdsRepository> {
  private final CoreRepositoryModule module;

  /**
   * Queried once per get() call; this class never holds the value it returns.
   */
  private final Provider<AdsRepositoryImpl> adsRepositoryImplProvider;

  public CoreRepositoryModule_ProvideAdsRepositoryFactory(CoreRepositoryModule module,
      Provider<AdsRepositoryImpl> adsRepositoryImplProvider) {
    this.module = module;
    this.adsRepositoryImplProvider = adsRepositoryImplProvider;
  }

  @Override
  public AdsRepository get() {
    return provideAdsRepository(module, adsRepositoryImplProvider.get());
  }

  /**
   * Does not check its arguments, so a null module fails only later, inside provideAdsRepository.
   */
  public static CoreRepositoryModule_ProvideAdsRepositoryFactory create(CoreRepositoryModule module,
      Provider<AdsRepositoryImpl> adsRepositoryImplProvider) {
    return new CoreRepositoryModule_ProvideAdsRepositoryFactory(module, adsRepositoryImplProvider);
  }

  public static AdsRepository provideAdsRepository(CoreRepositoryModule instance,
      AdsRepositoryImpl adsRepositoryImpl) {
    // Throws a NullPointerException if the module returns null for a binding that is not declared
    // nullable.
    return Preconditions.checkNotNull(instance.provideAdsRepository(adsRepositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
