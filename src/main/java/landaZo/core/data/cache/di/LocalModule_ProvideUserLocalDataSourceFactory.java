/*
 * Binds UserDataSourceContract.Local. It takes a UserLocalDataSourceImpl from its provider and
 * lets LocalModule.provideUserLocalDataSource return it as the Local contract. Code that depends
 * on the contract never names the implementation class. The null check in the static helper
 * applies to both get() and direct static calls.
 */
package landaZo.core.data.cache.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.cache.datasource.UserLocalDataSourceImpl;
import landaZo.core.data.source.user.UserDataSourceContract;

public final class LocalModule_ProvideUserLocalDataSourceFactory implements Factory<UserDataSourceContract.Local> {
  private final LocalModule module;

  /**
   * This provider supplies the concrete user data source that the module exposes as the contract
   * type.
   */
  private final Provider<UserLocalDataSourceImpl> userLocalDataSourceImplProvider;

  public LocalModule_ProvideUserLocalDataSourceFactory(LocalModule module,
      Provider<UserLocalDataSourceImpl> userLocalDataSourceImplProvider) {
    this.module = module;
    this.userLocalDataSourceImplProvider = userLocalDataSourceImplProvider;
  }

  @Override
  public UserDataSourceContract.Local get() {
    // The implementation is fetched from the provider each time, and the module method then runs
    // on it.
    return provideUserLocalDataSource(module, userLocalDataSourceImplProvider.get());
  }

  public static LocalModule_ProvideUserLocalDataSourceFactory create(LocalModule module,
      Provider<UserLocalDataSourceImpl> userLocalDataSourceImplProvider) {
    return new LocalModule_ProvideUserLocalDataSourceFactory(module, userLocalDataSourceImplProvider);
  }

  public static UserDataSourceContract.Local provideUserLocalDataSource(LocalModule instance,
      UserLocalDataSourceImpl userLocalDataSourceImpl) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideUserLocalDataSource(userLocalDataSourceImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
