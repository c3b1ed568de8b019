/*
 * Resolves ProfileDataSourceContract.Remote for Dagger by obtaining ProfileRemoteDataSourceImpl
 * from a provider and delegating to CoreRemoteModule, with a null check on the module's result.
 * get() adds only the provider lookup and then routes through the static provide method, so both
 * entry points share the same delegation and check.
 */
package landaZo.core.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.remote.datasource.ProfileRemoteDataSourceImpl;
import landaZo.core.data.source.profile.ProfileDataSourceContract;

public final class CoreRemoteModule_ProvideProfileRemoteDataSourceFactory implements Factory<ProfileDataSourceContract.Remote> {
  private final CoreRemoteModule module;

  /**
   * Held as a Provider so no profile implementation is obtained until get() runs.
   */
  private final Provider<ProfileRemoteDataSourceImpl> profileRemoteDataSourceImplProvider;

  public CoreRemoteModule_ProvideProfileRemoteDataSourceFactory(CoreRemoteModule module,
      Provider<ProfileRemoteDataSourceImpl> profileRemoteDataSourceImplProvider) {
    this.module = module;
    this.profileRemoteDataSourceImplProvider = profileRemoteDataSourceImplProvider;
  }

  @Override
  public ProfileDataSourceContract.Remote get() {
    return provideProfileRemoteDataSource(module, profileRemoteDataSourceImplProvider.get());
  }

  public static CoreRemoteModule_ProvideProfileRemoteDataSourceFactory create(
      CoreRemoteModule module,
      Provider<ProfileRemoteDataSourceImpl> profileRemoteDataSourceImplProvider) {
    return new CoreRemoteModule_ProvideProfileRemoteDataSourceFactory(module, profileRemoteDataSourceImplProvider);
  }

  public static ProfileDataSourceContract.Remote provideProfileRemoteDataSource(
      CoreRemoteModule instance, ProfileRemoteDataSourceImpl profileRemoteDataSourceImpl) {
    // A NullPointerException with this message is thrown if the module returns null, before
    // anything reaches the caller.
    return Preconditions.checkNotNull(instance.provideProfileRemoteDataSource(profileRemoteDataSourceImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
