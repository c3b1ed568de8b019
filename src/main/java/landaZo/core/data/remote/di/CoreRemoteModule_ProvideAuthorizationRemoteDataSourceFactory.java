/*
 * Resolves the AuthorizationRemoteDataSource interface for Dagger by obtaining
 * AuthorizationRemoteDataSourceImpl from a provider and delegating to CoreRemoteModule. Apart from
 * the two final references set at construction the class holds no state, so one instance can serve
 * repeated get() calls.
 */
package landaZo.core.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.remote.datasource.AuthorizationRemoteDataSourceImpl;
import landaZo.core.data.source.authorization.AuthorizationRemoteDataSource;

public final class CoreRemoteModule_ProvideAuthorizationRemoteDataSourceFactory implements Factory<AuthorizationRemoteDataSource> {
  private final CoreRemoteModule module;

  /**
   * Provider of the concrete implementation; its scope, not this factory, determines whether get()
   * yields a shared or a new object.
   */
  private final Provider<AuthorizationRemoteDataSourceImpl> authorizationRemoteDataSourceImplProvider;

  public CoreRemoteModule_ProvideAuthorizationRemoteDataSourceFactory(CoreRemoteModule module,
      Provider<AuthorizationRemoteDataSourceImpl> authorizationRemoteDataSourceImplProvider) {
    this.module = module;
    this.authorizationRemoteDataSourceImplProvider = authorizationRemoteDataSourceImplProvider;
  }

  @Override
  public AuthorizationRemoteDataSource get() {
    // Resolution order is implementation first, then the module method with that implementation as
    // its only argument.
    return provideAuthorizationRemoteDataSource(module, authorizationRemoteDataSourceImplProvider.get());
  }

  public static CoreRemoteModule_ProvideAuthorizationRemoteDataSourceFactory create(
      CoreRemoteModule module,
      Provider<AuthorizationRemoteDataSourceImpl> authorizationRemoteDataSourceImplProvider) {
    return new CoreRemoteModule_ProvideAuthorizationRemoteDataSourceFactory(module, authorizationRemoteDataSourceImplProvider);
  }

  public static AuthorizationRemoteDataSource provideAuthorizationRemoteDataSource(
      CoreRemoteModule instance,
      AuthorizationRemoteDataSourceImpl authorizationRemoteDataSourceImpl) {
    // If the module returns null, a NullPointerException with this message is thrown here, so
    // consumers never receive a null authorization source.
    return Preconditions.checkNotNull(instance.provideAuthorizationRemoteDataSource(authorizationRemoteDataSourceImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
