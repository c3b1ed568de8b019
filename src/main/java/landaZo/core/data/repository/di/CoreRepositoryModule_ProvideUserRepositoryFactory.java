/*
 * Provides UserRepository from a UserRepositoryImpl through
 * CoreRepositoryModule.provideUserRepository. get() asks the stored provider for the
 * implementation, then lets the static helper invoke the module and verify the result is not null.
 */
package landaZo.core.data.repository.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.repository.UserRepositoryImpl;
import landaZo.core.domain.repository.UserRepository;

public final class CoreRepositoryModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final CoreRepositoryModule module;

  /**
   * Queried lazily in get(), so constructing the factory does not build a user implementation.
   */
  private final Provider<UserRepositoryImpl> userRepositoryImplProvider;

  public CoreRepositoryModule_ProvideUserRepositoryFactory(CoreRepositoryModule module,
      Provider<UserRepositoryImpl> userRepositoryImplProvider) {
    this.module = module;
    this.userRepositoryImplProvider = userRepositoryImplProvider;
  }

  @Override
  public UserRepository get() {
    return provideUserRepository(module, userRepositoryImplProvider.get());
  }

  /**
   * Wraps the constructor without validating arguments.
   */
  public static CoreRepositoryModule_ProvideUserRepositoryFactory create(
      CoreRepositoryModule module, Provider<UserRepositoryImpl> userRepositoryImplProvider) {
    return new CoreRepositoryModule_ProvideUserRepositoryFactory(module, userRepositoryImplProvider);
  }

  public static UserRepository provideUserRepository(CoreRepositoryModule instance,
      UserRepositoryImpl userRepositoryImpl) {
    // Throws a NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(instance.provideUserRepository(userRepositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
