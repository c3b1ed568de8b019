/*
 * Builds CommentRepositoryImpl objects from a remote comment source, a local comment source and a
 * SharedPreferencesProvider, each obtained from its own Provider. get resolves the three providers
 * and passes them to newInstance, which calls the constructor directly with no null checks of its
 * own.
 */
package landaZo.core.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.data.source.comment.CommentLocalDataSource;
import landaZo.core.data.source.comment.CommentRemoteDataSource;
import landaZo.core.data.source.preferences.SharedPreferencesProvider;

public final class CommentRepositoryImpl_Factory implements Factory<CommentRepositoryImpl> {
  private final Provider<CommentRemoteDataSource> commentRemoteDataSourceProvider;

  private final Provider<CommentLocalDataSource> commentLocalDataSourceProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public CommentRepositoryImpl_Factory(
      Provider<CommentRemoteDataSource> commentRemoteDataSourceProvider,
      Provider<CommentLocalDataSource> commentLocalDataSourceProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.commentRemoteDataSourceProvider = commentRemoteDataSourceProvider;
    this.commentLocalDataSourceProvider = commentLocalDataSourceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public CommentRepositoryImpl get() {
    // Because newInstance uses new, each get returns a distinct repository; sharing a single
    // instance would have to come from wrapping this factory.
    return newInstance(commentRemoteDataSourceProvider.get(), commentLocalDataSourceProvider.get(), sharedPreferencesProvider.get());
  }

  public static CommentRepositoryImpl_Factory create(
      Provider<CommentRemoteDataSource> commentRemoteDataSourceProvider,
      Provider<CommentLocalDataSource> commentLocalDataSourceProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new CommentRepositoryImpl_Factory(commentRemoteDataSourceProvider, commentLocalDataSourceProvider, sharedPreferencesProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the repository without going
   * through providers; the arguments go to the constructor in remote, local, preferences order.
   */
  public static CommentRepositoryImpl newInstance(CommentRemoteDataSource commentRemoteDataSource,
      CommentLocalDataSource commentLocalDataSource, SharedPreferencesProvider sharedPreferencesProvider) {
    return new CommentRepositoryImpl(commentRemoteDataSource, commentLocalDataSource, sharedPreferencesProvider);
  }
}
