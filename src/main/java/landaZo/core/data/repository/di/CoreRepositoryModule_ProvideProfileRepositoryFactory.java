/*
 * Exposes ProfileRepository by calling CoreRepositoryModule.provideProfileRepository with a
 * ProfileRepositoryImpl drawn from a provider. Every get() resolves the implementation and routes
 * it through the static helper. The helper refuses a null result.
 */
package landaZo.core.data.repository.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.repository.ProfileRepositoryImpl;
import landaZo.core.domain.repository.ProfileRepository;

public final class CoreRepositoryModule_ProvideProfileRepositoryFactory implements Factory<ProfileRepository> {
  private final CoreRepositoryModule module;

  /**
   * Consulted once per get() call. Instance reuse is governed by this provider.
   */
  private final Provider<ProfileRepositoryImpl> profileRepositoryImplProvider;

  public CoreRepositoryModule_ProvideProfileRepositoryFactory(CoreRepositoryModule module,
      Provider<ProfileRepositoryImpl> profileRepositoryImplProvider) {
    this.module = module;
    this.profileRepositoryImplProvider = profileRepositoryImplProvider;
  }

  @Override
  public ProfileRepository get() {
    // The implementation must exist before the module is called, since it is passed as the
    // method's argument.
    return provideProfileRepository(module, profileRepositoryImplProvider.get());
  }

  public static CoreRepositoryModule_ProvideProfileRepositoryFactory create(
      CoreRepositoryModule module,
      Provider<ProfileRepositoryImpl> profileRepositoryImplProvider) {
    return new CoreRepositoryModule_ProvideProfileRepositoryFactory(module, profileRepositoryImplProvider);
  }

  public static ProfileRepository provideProfileRepository(CoreRepositoryModule instance,
      ProfileRepositoryImpl profileRepositoryImpl) {
    // Callable without a factory instance. A null return from the module becomes a
    // NullPointerException.
    return Preconditions.checkNotNull(instance.provideProfileRepository(profileRepositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
