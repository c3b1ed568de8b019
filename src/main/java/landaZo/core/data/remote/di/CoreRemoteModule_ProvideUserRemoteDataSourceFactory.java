/*
 * Supplies UserDataSourceContract.Remote: get() fetches a UserRemoteDataSourceImpl from its
 * provider, passes it to CoreRemoteModule.provideUserRemoteDataSource and returns the result only
 * if it is non-null.
 */
package landaZo.core.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.remote.datasource.UserRemoteDataSourceImpl;
import landaZo.core.data.source.user.UserDataSourceContract;

public final class CoreRemoteModule_ProvideUserRemoteDataSourceFactory implements Factory<UserDataSourceContract.Remote> {
  private final CoreRemoteModule module;

  private final Provider<UserRemoteDataSourceImpl> userRemoteDataSourceImplProvider;

  public CoreRemoteModule_ProvideUserRemoteDataSourceFactory(CoreRemoteModule module,
      Provider<UserRemoteDataSourceImpl> userRemoteDataSourceImplProvider) {
    this.module = module;
    this.userRemoteDataSourceImplProvider = userRemoteDataSourceImplProvider;
  }

  @Override
  public UserDataSourceContract.Remote get() {
    // The implementation argument is evaluated before the module call, so a failure in the
    // provider prevents the module method from running.
    return provideUserRemoteDataSource(module, userRemoteDataSourceImplProvider.get());
  }

  public static CoreRemoteModule_ProvideUserRemoteDataSourceFactory create(CoreRemoteModule module,
      Provider<UserRemoteDataSourceImpl> userRemoteDataSourceImplProvider) {
    // Equivalent to the constructor and does no resolution of its own.
    return new CoreRemoteModule_ProvideUserRemoteDataSourceFactory(module, userRemoteDataSourceImplProvider);
  }

  public static UserDataSourceContract.Remote provideUserRemoteDataSource(CoreRemoteModule instance,
      UserRemoteDataSourceImpl userRemoteDataSource) {
    // A null from the module throws NullPointerException here with the given message.
    return Preconditions.checkNotNull(instance.provideUserRemoteDataSource(userRemoteDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
