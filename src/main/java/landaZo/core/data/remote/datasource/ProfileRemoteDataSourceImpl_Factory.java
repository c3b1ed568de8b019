/*
 * Gives Dagger ProfileRemoteDataSourceImpl instances built on ProfileService. That service covers
 * profiles, posts, following and single-use tokens.
 */
package landaZo.core.data.remote.datasource;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.api.service.ProfileService;

public final class ProfileRemoteDataSourceImpl_Factory implements Factory<ProfileRemoteDataSourceImpl> {
  private final Provider<ProfileService> profileServiceProvider;

  public ProfileRemoteDataSourceImpl_Factory(Provider<ProfileService> profileServiceProvider) {
    this.profileServiceProvider = profileServiceProvider;
  }

  @Override
  public ProfileRemoteDataSourceImpl get() {
    // Reads the provider and makes a new instance on each call.
    return newInstance(profileServiceProvider.get());
  }

  public static ProfileRemoteDataSourceImpl_Factory create(Provider<ProfileService> profileServiceProvider) {
    // Holds the Provider unresolved until get().
    return new ProfileRemoteDataSourceImpl_Factory(profileServiceProvider);
  }

  public static ProfileRemoteDataSourceImpl newInstance(ProfileService profileService) {
    return new ProfileRemoteDataSourceImpl(profileService);
  }
}
