/*
 * Dagger factory for ProfileRepositoryImpl, which needs only the remote profile source. get()
 * resolves the source through its provider on each call and passes it to newInstance.
 */
package landaZo.core.data.repository;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.source.profile.ProfileDataSourceContract;

public final class ProfileRepositoryImpl_Factory implements Factory<ProfileRepositoryImpl> {
  private final Provider<ProfileDataSourceContract.Remote> remoteProvider;

  public ProfileRepositoryImpl_Factory(Provider<ProfileDataSourceContract.Remote> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public ProfileRepositoryImpl get() {
    // No instance is kept, so each call creates a new repository.
    return newInstance(remoteProvider.get());
  }

  public static ProfileRepositoryImpl_Factory create(Provider<ProfileDataSourceContract.Remote> remoteProvider) {
    return new ProfileRepositoryImpl_Factory(remoteProvider);
  }

  public static ProfileRepositoryImpl newInstance(ProfileDataSourceContract.Remote remote) {
    return new ProfileRepositoryImpl(remote);
  }
}
