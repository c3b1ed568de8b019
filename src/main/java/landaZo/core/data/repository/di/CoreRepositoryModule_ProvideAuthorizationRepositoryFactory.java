/*
 * Provides AuthorizationRepository by routing an AuthorizationRepositoryImpl through
 * CoreRepositoryModule.provideAuthorizationRepository. Construction only stores the module and the
 * provider. The implementation is requested from the provider inside get() and then validated as
 * non-null by the static helper.
 */
package landaZo.core.data.repository.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.repository.AuthorizationRepositoryImpl;
import landaZo.core.domain.repository.AuthorizationRepository;

public final class CoreRepositoryModule_ProvideAuthorizationRepositoryFactory implements Factory<AuthorizationRepository> {
  private final CoreRepositoryModule module;

  /**
   * Supplies the concrete implementation each time get() runs.
   */
  private final Provider<AuthorizationRepositoryImpl> authorizationRepositoryImplProvider;

  public CoreRepositoryModule_ProvideAuthorizationRepositoryFactory(CoreRepositoryModule module,
      Provider<AuthorizationRepositoryImpl> authorizationRepositoryImplProvider) {
    this.module = module;
    this.authorizationRepositoryImplProvider = authorizationRepositoryImplProvider;
  }

  @Override
  public AuthorizationRepository get() {
    return provideAuthorizationRepository(module, authorizationRepositoryImplProvider.get());
  }

  /**
   * Equivalent to the constructor. It is the static entry point for building the factory from a
   * module and a provider.
   */
  public static CoreRepositoryModule_ProvideAuthorizationRepositoryFactory create(
      CoreRepositoryModule module,
      Provider<AuthorizationRepositoryImpl> authorizationRepositoryImplProvider) {
    return new CoreRepositoryModule_ProvideAuthorizationRepositoryFactory(module, authorizationRepositoryImplProvider);
  }

  public static AuthorizationRepository provideAuthorizationRepository(CoreRepositoryModule instance,
      AuthorizationRepositoryImpl authorizationRepositoryImpl) {
    // Requires a non-null result: if the module returns null, checkNotNull throws a
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.provideAuthorizationRepository(authorizationRepositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
